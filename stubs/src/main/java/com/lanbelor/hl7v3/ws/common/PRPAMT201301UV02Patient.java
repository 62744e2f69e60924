// Part of the stand-in for the maker's HL7 v3 library: the patient, shared by every patient-carrying message.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.interfaces.Patient;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "PRPA_MT201301UV02.Patient")
@XmlSeeAlso(PRPAMT201310UV02Patient.class)
public class PRPAMT201301UV02Patient implements Patient {
	@XmlAttribute
	protected String classCode = "PAT";
	protected List<II> id;
	protected CS statusCode;
	protected IVLTS effectiveTime;
	protected List<CE> confidentialityCode;
	protected CE veryImportantPersonCode;
	@XmlElementRef(name = "patientPerson", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	protected JAXBElement<PRPAMT201301UV02Person> patientPerson;
	protected List<COCTMT500000UV04CoveredParty> coveredPartyOf;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public void setStatusCode(CS statusCode) {
		this.statusCode = statusCode;
	}

	public void setEffectiveTime(IVLTS effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public List<CE> getConfidentialityCode() {
		if (confidentialityCode == null) {
			confidentialityCode = new ArrayList<>();
		}
		return confidentialityCode;
	}

	public void setVeryImportantPersonCode(CE veryImportantPersonCode) {
		this.veryImportantPersonCode = veryImportantPersonCode;
	}

	public JAXBElement<PRPAMT201301UV02Person> getPatientPerson() {
		return patientPerson;
	}

	public void setPatientPerson(JAXBElement<PRPAMT201301UV02Person> patientPerson) {
		this.patientPerson = patientPerson;
	}

	public List<COCTMT500000UV04CoveredParty> getCoveredPartyOf() {
		if (coveredPartyOf == null) {
			coveredPartyOf = new ArrayList<>();
		}
		return coveredPartyOf;
	}
}
