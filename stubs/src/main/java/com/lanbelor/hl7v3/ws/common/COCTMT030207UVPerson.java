// Part of the stand-in for the maker's HL7 v3 library: a person related to the patient: contact, guarantor, insured or relative.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "COCT_MT030207UV.Person")
public class COCTMT030207UVPerson {
	@XmlAttribute
	protected String classCode = "PSN";
	@XmlAttribute
	protected String determinerCode = "INSTANCE";
	protected List<II> id;
	protected List<PN> name;
	protected List<TEL> telecom;
	protected CE administrativeGenderCode;
	protected TS birthTime;
	protected List<AD> addr;
	protected List<COCTMT030207UVLanguageCommunication> languageCommunication;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public List<PN> getName() {
		if (name == null) {
			name = new ArrayList<>();
		}
		return name;
	}

	public List<TEL> getTelecom() {
		if (telecom == null) {
			telecom = new ArrayList<>();
		}
		return telecom;
	}

	public CE getAdministrativeGenderCode() {
		return administrativeGenderCode;
	}

	public void setAdministrativeGenderCode(CE administrativeGenderCode) {
		this.administrativeGenderCode = administrativeGenderCode;
	}

	public TS getBirthTime() {
		return birthTime;
	}

	public void setBirthTime(TS birthTime) {
		this.birthTime = birthTime;
	}

	public List<AD> getAddr() {
		if (addr == null) {
			addr = new ArrayList<>();
		}
		return addr;
	}

	public List<COCTMT030207UVLanguageCommunication> getLanguageCommunication() {
		if (languageCommunication == null) {
			languageCommunication = new ArrayList<>();
		}
		return languageCommunication;
	}
}
