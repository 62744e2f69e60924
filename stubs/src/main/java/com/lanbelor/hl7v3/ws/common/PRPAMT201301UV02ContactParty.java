// Part of the stand-in for the maker's HL7 v3 library: a contact of the person: a contact person or a contact organization.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.interfaces.ContactParty;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "PRPA_MT201301UV02.ContactParty")
public class PRPAMT201301UV02ContactParty implements ContactParty {
	@XmlAttribute
	protected String classCode = "CON";
	protected CE code;
	protected List<AD> addr;
	protected List<TEL> telecom;
	protected IVLTS effectiveTime;
	@XmlElementRef(name = "contactPerson", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	protected JAXBElement<COCTMT030207UVPerson> contactPerson;
	@XmlElementRef(name = "contactOrganization", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	protected JAXBElement<COCTMT150007UVOrganization> contactOrganization;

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

	public List<TEL> getTelecom() {
		if (telecom == null) {
			telecom = new ArrayList<>();
		}
		return telecom;
	}

	public IVLTS getEffectiveTime() {
		return effectiveTime;
	}

	public void setEffectiveTime(IVLTS effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public JAXBElement<COCTMT030207UVPerson> getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(JAXBElement<COCTMT030207UVPerson> contactPerson) {
		this.contactPerson = contactPerson;
	}

	public JAXBElement<COCTMT150007UVOrganization> getContactOrganization() {
		return contactOrganization;
	}

	public void setContactOrganization(JAXBElement<COCTMT150007UVOrganization> contactOrganization) {
		this.contactOrganization = contactOrganization;
	}
}
