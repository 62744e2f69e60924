// Part of the stand-in for the maker's HL7 v3 library: the contact party of an organization.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "COCT_MT150007UV.ContactParty")
public class COCTMT150007UVContactParty {
	@XmlAttribute
	protected String classCode = "CON";
	protected List<II> id;
	protected List<AD> addr;
	protected List<TEL> telecom;
	@XmlElementRef(name = "contactPerson", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	protected JAXBElement<COCTMT150007UVPerson> contactPerson;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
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

	public JAXBElement<COCTMT150007UVPerson> getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(JAXBElement<COCTMT150007UVPerson> contactPerson) {
		this.contactPerson = contactPerson;
	}
}
