// Part of the stand-in for the maker's HL7 v3 library: a guarantor of the person.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "PRPA_MT201301UV02.GuarantorRole")
public class PRPAMT201301UV02GuarantorRole {
	@XmlAttribute
	protected String classCode = "GUAR";
	protected List<II> id;
	protected CS code;
	protected List<AD> addr;
	protected List<TEL> telecom;
	protected IVLTS effectiveTime;
	protected COCTMT030207UVPerson guarantorPerson;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public void setCode(CS code) {
		this.code = code;
	}

	public List<AD> getAddr() {
		if (addr == null) {
			addr = new ArrayList<>();
		}
		return addr;
	}

	public List<TEL> getTelecom() {
		if (telecom == null) {
			telecom = new ArrayList<>();
		}
		return telecom;
	}

	public void setEffectiveTime(IVLTS effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public void setGuarantorPerson(COCTMT030207UVPerson guarantorPerson) {
		this.guarantorPerson = guarantorPerson;
	}
}
