// Part of the stand-in for the maker's HL7 v3 library: an organization: contact, scoping, insurer or employer.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.interfaces.Organization;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement(name = "organization")
@XmlType(name = "COCT_MT150007UV.Organization")
public class COCTMT150007UVOrganization implements Organization {
	@XmlAttribute
	protected String classCode = "ORG";
	@XmlAttribute
	protected String determinerCode = "INSTANCE";
	protected List<II> id;
	protected List<ON> name;
	protected CE code;
	protected List<AD> addr;
	protected List<COCTMT150007UVContactParty> contactParty;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public List<ON> getName() {
		if (name == null) {
			name = new ArrayList<>();
		}
		return name;
	}

	public CE getCode() {
		return code;
	}

	public void setCode(CE code) {
		this.code = code;
	}

	public List<AD> getAddr() {
		if (addr == null) {
			addr = new ArrayList<>();
		}
		return addr;
	}

	public List<COCTMT150007UVContactParty> getContactParty() {
		if (contactParty == null) {
			contactParty = new ArrayList<>();
		}
		return contactParty;
	}
}
