// Part of the stand-in for the maker's HL7 v3 library: the person of a patient, shared by every patient-carrying message.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.interfaces.Person;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "PRPA_MT201301UV02.Person")
@XmlSeeAlso(PRPAMT201304UV02Person.class)
public class PRPAMT201301UV02Person implements Person {
	@XmlAttribute
	protected String classCode = "PSN";
	@XmlAttribute
	protected String determinerCode = "INSTANCE";
	protected List<PN> name;
	protected List<TEL> telecom;
	protected CE administrativeGenderCode;
	protected TS birthTime;
	protected BL deceasedInd;
	protected TS deceasedTime;
	protected BL multipleBirthInd;
	protected INT multipleBirthOrderNumber;
	protected List<AD> addr;
	protected CE maritalStatusCode;
	protected CE religiousAffiliationCode;
	protected List<CE> raceCode;
	protected List<CE> ethnicGroupCode;
	protected CE livingArrangementCode;
	protected List<PRPAMT201301UV02OtherIDs> asOtherIDs;
	protected List<PRPAMT201301UV02PersonalRelationship> personalRelationship;
	protected List<PRPAMT201301UV02Citizen> asCitizen;
	protected List<PRPAMT201301UV02Member> asMember;
	protected List<PRPAMT201301UV02ContactParty> contactParty;
	protected List<PRPAMT201301UV02GuarantorRole> guarantorRole;
	protected PRPAMT201301UV02BirthPlace birthPlace;
	protected List<COCTMT030207UVLanguageCommunication> languageCommunication;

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

	public void setAdministrativeGenderCode(CE administrativeGenderCode) {
		this.administrativeGenderCode = administrativeGenderCode;
	}

	public void setBirthTime(TS birthTime) {
		this.birthTime = birthTime;
	}

	public void setDeceasedInd(BL deceasedInd) {
		this.deceasedInd = deceasedInd;
	}

	public void setDeceasedTime(TS deceasedTime) {
		this.deceasedTime = deceasedTime;
	}

	public void setMultipleBirthInd(BL multipleBirthInd) {
		this.multipleBirthInd = multipleBirthInd;
	}

	public void setMultipleBirthOrderNumber(INT multipleBirthOrderNumber) {
		this.multipleBirthOrderNumber = multipleBirthOrderNumber;
	}

	public List<AD> getAddr() {
		if (addr == null) {
			addr = new ArrayList<>();
		}
		return addr;
	}

	public void setMaritalStatusCode(CE maritalStatusCode) {
		this.maritalStatusCode = maritalStatusCode;
	}

	public void setReligiousAffiliationCode(CE religiousAffiliationCode) {
		this.religiousAffiliationCode = religiousAffiliationCode;
	}

	public List<CE> getRaceCode() {
		if (raceCode == null) {
			raceCode = new ArrayList<>();
		}
		return raceCode;
	}

	public List<CE> getEthnicGroupCode() {
		if (ethnicGroupCode == null) {
			ethnicGroupCode = new ArrayList<>();
		}
		return ethnicGroupCode;
	}

	public void setLivingArrangementCode(CE livingArrangementCode) {
		this.livingArrangementCode = livingArrangementCode;
	}

	public List<PRPAMT201301UV02OtherIDs> getAsOtherIDs() {
		if (asOtherIDs == null) {
			asOtherIDs = new ArrayList<>();
		}
		return asOtherIDs;
	}

	public List<PRPAMT201301UV02PersonalRelationship> getPersonalRelationship() {
		if (personalRelationship == null) {
			personalRelationship = new ArrayList<>();
		}
		return personalRelationship;
	}

	public List<PRPAMT201301UV02Citizen> getAsCitizen() {
		if (asCitizen == null) {
			asCitizen = new ArrayList<>();
		}
		return asCitizen;
	}

	public List<PRPAMT201301UV02Member> getAsMember() {
		if (asMember == null) {
			asMember = new ArrayList<>();
		}
		return asMember;
	}

	public List<PRPAMT201301UV02ContactParty> getContactParty() {
		if (contactParty == null) {
			contactParty = new ArrayList<>();
		}
		return contactParty;
	}

	public List<PRPAMT201301UV02GuarantorRole> getGuarantorRole() {
		if (guarantorRole == null) {
			guarantorRole = new ArrayList<>();
		}
		return guarantorRole;
	}

	public void setBirthPlace(PRPAMT201301UV02BirthPlace birthPlace) {
		this.birthPlace = birthPlace;
	}

	public List<COCTMT030207UVLanguageCommunication> getLanguageCommunication() {
		if (languageCommunication == null) {
			languageCommunication = new ArrayList<>();
		}
		return languageCommunication;
	}
}
