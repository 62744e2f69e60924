// Part of the stand-in for the maker's HL7 v3 library: fills a patient and its person.
package com.lanbelor.hl7v3.messages.creators.interfaces;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.datatype.creators.NameCreator;
import com.lanbelor.hl7v3.datatype.creators.TimeIntervalCreator;
import com.lanbelor.hl7v3.messages.ObjectFactories;
import com.lanbelor.hl7v3.util.CommandUtils;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.BL;
import com.lanbelor.hl7v3.ws.common.CD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.COCTMT030207UVLanguageCommunication;
import com.lanbelor.hl7v3.ws.common.COCTMT030207UVPerson;
import com.lanbelor.hl7v3.ws.common.COCTMT150007UVContactParty;
import com.lanbelor.hl7v3.ws.common.COCTMT150007UVOrganization;
import com.lanbelor.hl7v3.ws.common.COCTMT150007UVPerson;
import com.lanbelor.hl7v3.ws.common.COCTMT500000UV04CoveredParty;
import com.lanbelor.hl7v3.ws.common.COCTMT500000UV04PolicyOrAccount;
import com.lanbelor.hl7v3.ws.common.CS;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.INT;
import com.lanbelor.hl7v3.ws.common.IVLTS;
import com.lanbelor.hl7v3.ws.common.ON;
import com.lanbelor.hl7v3.ws.common.PN;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02BirthPlace;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Citizen;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02ContactParty;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02GuarantorRole;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Member;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Nation;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02OtherIDs;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Patient;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Person;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02PersonalRelationship;
import com.lanbelor.hl7v3.ws.common.TEL;
import com.lanbelor.hl7v3.ws.common.TS;

import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

/**
 * Every method is written once here, over the patient that getPatient gives. Values are added only
 * when present: a null value, list or list element adds nothing.
 */
public interface PatientCreator<T> {
	String MOTHER = "MTH";
	String NATION = "NAT";
	String PATIENT_IMPORTANCE = "2.16.840.1.113883.5.1075";

	/**
	 * The patient this creator fills, with its person.
	 */
	PRPAMT201301UV02Patient getPatient();

	/**
	 * Gives the patient an active status and the person.
	 */
	static <P extends PRPAMT201301UV02Patient> P newPatient(P patient, PRPAMT201301UV02Person person) {
		patient.setStatusCode(CodeCreator.createCode("active", CS.class));
		patient.setPatientPerson(ObjectFactories.pixmanagerObjectFactory.createPRPAMT201301UV02PatientPatientPerson(person));
		return patient;
	}

	private PRPAMT201301UV02Person person() {
		return getPatient().getPatientPerson().getValue();
	}

	default void addPatientId(II id) {
		CommandUtils.addIfNotNull(getPatient().getId(), id);
	}

	default void addPersonOtherIDs(II id, II organizationId, ON organizationName, AD organizationAddress) {
		if (id != null) {
			PRPAMT201301UV02OtherIDs otherIds = new PRPAMT201301UV02OtherIDs();
			otherIds.getId().add(id);
			otherIds.setScopingOrganization(organization(singleton(organizationId), singleton(organizationName), singleton(organizationAddress)));
			person().getAsOtherIDs().add(otherIds);
		}
	}

	default void addPersonName(PN name) {
		CommandUtils.addIfNotNull(person().getName(), name);
	}

	/**
	 * Adds a relative, named by its role code, with the given name.
	 */
	default void addPersonPersonalRelationshipName(EN name, String roleCode) {
		if (name != null) {
			PRPAMT201301UV02PersonalRelationship relationship = new PRPAMT201301UV02PersonalRelationship(CodeCreator.createCode(roleCode, CE.class));
			relationship.getRelationshipHolder1().getName().add(toPN(name));
			person().getPersonalRelationship().add(relationship);
		}
	}

	default void addPersonMotherId(II id) {
		if (id != null) {
			mother().getId().add(id);
		}
	}

	default void addPersonMotherName(EN name) {
		if (name != null) {
			mother().getName().add(toPN(name));
		}
	}

	/**
	 * The mother's ids and names go to one relative, added when the first of them comes.
	 */
	private COCTMT030207UVPerson mother() {
		PRPAMT201301UV02PersonalRelationship mother = person().getPersonalRelationship().stream()
				.filter(x -> x.getCode() != null && MOTHER.equals(x.getCode().getCode())).findFirst().orElse(null);
		if (mother == null) {
			mother = new PRPAMT201301UV02PersonalRelationship(CodeCreator.createCode(MOTHER, CE.class));
			person().getPersonalRelationship().add(mother);
		}
		return mother.getRelationshipHolder1();
	}

	default void setPersonBirthTime(TS birthTime) {
		person().setBirthTime(birthTime);
	}

	default void setPersonAdministrativeGender(CE gender) {
		person().setAdministrativeGenderCode(gender);
	}

	default void addPersonRace(CE race) {
		CommandUtils.addIfNotNull(person().getRaceCode(), race);
	}

	default void addPersonAddress(AD address) {
		CommandUtils.addIfNotNull(person().getAddr(), address);
	}

	default void addPersonTelecom(TEL telecom) {
		CommandUtils.addIfNotNull(person().getTelecom(), telecom);
	}

	default void addPersonLanguage(CE language) {
		CommandUtils.addIfNotNull(person().getLanguageCommunication(), language(language));
	}

	default void setPersonMaritalStatus(CE maritalStatus) {
		person().setMaritalStatusCode(maritalStatus);
	}

	default void setPersonReligion(CE religion) {
		person().setReligiousAffiliationCode(religion);
	}

	default void addPersonEthnicGroup(CE ethnicGroup) {
		CommandUtils.addIfNotNull(person().getEthnicGroupCode(), ethnicGroup);
	}

	default void addPersonBirthPlace(AD birthPlace) {
		if (birthPlace != null) {
			PRPAMT201301UV02BirthPlace place = new PRPAMT201301UV02BirthPlace();
			place.setAddr(birthPlace);
			person().setBirthPlace(place);
		}
	}

	default void setPersonMultipleBirthInd(BL multipleBirth) {
		person().setMultipleBirthInd(multipleBirth);
	}

	default void setPersonMultipleBirthOrder(INT birthOrder) {
		person().setMultipleBirthOrderNumber(birthOrder);
	}

	default void addPersonCitizenship(CD nation) {
		if (nation != null) {
			PRPAMT201301UV02Citizen citizen = new PRPAMT201301UV02Citizen();
			citizen.setPoliticalNation(new PRPAMT201301UV02Nation(NATION, CodeCreator.createCode(nation, CD.class)));
			person().getAsCitizen().add(citizen);
		}
	}

	/**
	 * Adds a membership of the group with the given code and class code ("NAT": a nation).
	 */
	default void addPersonMembership(CE group, String groupClassCode) {
		if (group != null) {
			PRPAMT201301UV02Member member = new PRPAMT201301UV02Member();
			member.setGroup(new PRPAMT201301UV02Nation(groupClassCode, CodeCreator.createCode(group, CD.class)));
			person().getAsMember().add(member);
		}
	}

	default void setPersonDeceasedInd(BL deceased) {
		person().setDeceasedInd(deceased);
	}

	default void setPersonDeceasedTime(TS deceasedTime) {
		person().setDeceasedTime(deceasedTime);
	}

	default void setPatientLastUpdateTime(IVLTS lastUpdate) {
		getPatient().setEffectiveTime(lastUpdate);
	}

	default void setPersonLivingArrangement(String livingArrangement) {
		person().setLivingArrangementCode(CodeCreator.createCode(livingArrangement, CE.class));
	}

	default void addPatientConfidentialityCode(String confidentialityCode) {
		CommandUtils.addIfNotNull(getPatient().getConfidentialityCode(), CodeCreator.createCode(confidentialityCode, CE.class));
	}

	/**
	 * VIP or NOVIP, in the HL7 PatientImportance code system.
	 */
	default void setPatientVIPCode(String vipCode) {
		getPatient().setVeryImportantPersonCode(CodeCreator.createCode(vipCode, PATIENT_IMPORTANCE, CE.class));
	}

	/**
	 * Adds a contact: its dates, role, addresses and telecoms, then a contact organization with its
	 * contact person (the organization values, when any is given) and a contact person (the person
	 * values, when any is given).
	 */
	default void addContactParty(String startDate, String endDate, CE role, List<AD> addresses, List<TEL> telecoms, List<ON> organizationNames,
			List<II> organizationIds, CE organizationCode, List<II> contactPersonIds, List<AD> contactPersonAddresses, List<TEL> contactPersonTelecoms,
			List<PN> contactPersonNames, List<II> personIds, List<PN> personNames, CE personGender, String personBirthTime, List<AD> personAddresses,
			List<TEL> personTelecoms, CE personLanguage) {
		PRPAMT201301UV02ContactParty contactParty = new PRPAMT201301UV02ContactParty();
		contactParty.setCode(role);
		addAll(contactParty.getAddr(), addresses);
		addAll(contactParty.getTelecom(), telecoms);
		contactParty.setEffectiveTime(TimeIntervalCreator.createTimeInterval(startDate, endDate, null));
		if (present(organizationNames, organizationIds, organizationCode, contactPersonIds, contactPersonAddresses, contactPersonTelecoms, contactPersonNames)) {
			COCTMT150007UVOrganization organization = new COCTMT150007UVOrganization();
			addAll(organization.getId(), organizationIds);
			addAll(organization.getName(), organizationNames);
			organization.setCode(organizationCode);
			addContact(organization, contactPersonIds, contactPersonAddresses, contactPersonTelecoms, contactPersonNames);
			contactParty.setContactOrganization(ObjectFactories.pixmanagerObjectFactory.createPRPAMT201301UV02ContactPartyContactOrganization(organization));
		}
		if (present(personIds, personNames, personGender, personBirthTime, personAddresses, personTelecoms, personLanguage)) {
			COCTMT030207UVPerson person = person(personIds, personNames, personAddresses, personBirthTime);
			person.setAdministrativeGenderCode(personGender);
			addAll(person.getTelecom(), personTelecoms);
			CommandUtils.addIfNotNull(person.getLanguageCommunication(), language(personLanguage));
			contactParty.setContactPerson(ObjectFactories.pixmanagerObjectFactory.createPRPAMT201301UV02ContactPartyContactPerson(person));
		}
		person().getContactParty().add(contactParty);
	}

	/**
	 * Adds a guarantor with its ids, address, telecom, dates and relationship code, and a guarantor
	 * person with its SSNs, names and languages.
	 */
	default void addGuarantor(List<II> ids, AD address, TEL telecom, String startDate, String endDate, List<II> ssn, List<PN> names, List<CS> languages,
			CS relationship) {
		PRPAMT201301UV02GuarantorRole guarantor = new PRPAMT201301UV02GuarantorRole();
		addAll(guarantor.getId(), ids);
		guarantor.setCode(relationship);
		CommandUtils.addIfNotNull(guarantor.getAddr(), address);
		CommandUtils.addIfNotNull(guarantor.getTelecom(), telecom);
		guarantor.setEffectiveTime(TimeIntervalCreator.createTimeInterval(startDate, endDate, null));
		if (present(ssn, names, languages)) {
			COCTMT030207UVPerson person = person(ssn, names, null, null);
			if (languages != null) {
				languages.forEach(x -> CommandUtils.addIfNotNull(person.getLanguageCommunication(), language(CodeCreator.createCode(x, CE.class))));
			}
			guarantor.setGuarantorPerson(person);
		}
		person().getGuarantorRole().add(guarantor);
	}

	/**
	 * Adds the patient as covered party of a policy: the set id, the policy number (as id) and the
	 * insured person with its relationship; the policy with its plan ids, plan type and dates, the
	 * insurance company with its contact, the group and the group's employer. Adds nothing when no argument holds a value.
	 */
	default void addCoveredParty(Integer setId, List<II> planIds, CD planType, CD policyNumber, List<II> companyIds, List<ON> companyNames,
			List<AD> companyAddresses, List<TEL> companyContactTelecoms, List<EN> companyContactNames, List<II> groupNumbers, String groupName,
			String planEffectiveDate, String planExpirationDate, List<PN> insuredNames, List<AD> insuredAddresses, String insuredBirthTime,
			CD insuredRelationship, List<II> employerIds, List<ON> employerNames) {
		if (!present(setId, planIds, planType, policyNumber, companyIds, companyNames, companyAddresses, companyContactTelecoms, companyContactNames,
				groupNumbers, groupName, planEffectiveDate, planExpirationDate, insuredNames, insuredAddresses, insuredBirthTime, insuredRelationship,
				employerIds, employerNames)) {
			return;
		}
		COCTMT500000UV04CoveredParty coveredParty = new COCTMT500000UV04CoveredParty();
		coveredParty.setSequenceNumber(setId != null ? new INT(setId.toString()) : null);
		if (policyNumber != null) {
			CommandUtils.addIfNotNull(coveredParty.getId(), IdentifierCreator.createIdentifier(policyNumber.getCodeSystem(), policyNumber.getCode()));
		}
		coveredParty.setCode(insuredRelationship);
		if (present(insuredNames, insuredAddresses, insuredBirthTime)) {
			coveredParty.setCoveredPartyPerson(person(null, insuredNames, insuredAddresses, insuredBirthTime));
		}
		COCTMT500000UV04PolicyOrAccount policy = new COCTMT500000UV04PolicyOrAccount();
		addAll(policy.getId(), planIds);
		policy.setCode(planType);
		policy.setEffectiveTime(TimeIntervalCreator.createTimeInterval(planEffectiveDate, planExpirationDate, null));
		COCTMT150007UVOrganization company = organization(companyIds, companyNames, companyAddresses);
		if (present(companyContactTelecoms, companyContactNames)) {
			company = company != null ? company : new COCTMT150007UVOrganization();
			addContact(company, null, null, companyContactTelecoms, companyContactNames != null ? companyContactNames.stream().map(PatientCreator::toPN).toList() : null);
		}
		policy.setUnderwritingOrganization(company);
		policy.setHolderOrganization(organization(groupNumbers, singleton(NameCreator.createName(groupName, null, ON.class)), null));
		policy.setEmployerOrganization(organization(employerIds, employerNames, null));
		coveredParty.setPolicyOrAccount(policy);
		getPatient().getCoveredPartyOf().add(coveredParty);
	}

	/**
	 * An organization with the given ids, names and addresses, or null when none is given.
	 */
	private static COCTMT150007UVOrganization organization(List<II> ids, List<ON> names, List<AD> addresses) {
		COCTMT150007UVOrganization organization = null;
		if (present(ids, names, addresses)) {
			organization = new COCTMT150007UVOrganization();
			addAll(organization.getId(), ids);
			addAll(organization.getName(), names);
			addAll(organization.getAddr(), addresses);
		}
		return organization;
	}

	private static void addContact(COCTMT150007UVOrganization organization, List<II> ids, List<AD> addresses, List<TEL> telecoms, List<PN> names) {
		if (present(ids, addresses, telecoms, names)) {
			COCTMT150007UVContactParty contact = new COCTMT150007UVContactParty();
			addAll(contact.getId(), ids);
			addAll(contact.getAddr(), addresses);
			addAll(contact.getTelecom(), telecoms);
			if (present(names)) {
				COCTMT150007UVPerson person = new COCTMT150007UVPerson();
				addAll(person.getName(), names);
				contact.setContactPerson(ObjectFactories.pixmanagerObjectFactory.createCOCTMT150007UVContactPartyContactPerson(person));
			}
			organization.getContactParty().add(contact);
		}
	}

	private static COCTMT030207UVPerson person(List<II> ids, List<PN> names, List<AD> addresses, String birthTime) {
		COCTMT030207UVPerson person = new COCTMT030207UVPerson();
		addAll(person.getId(), ids);
		addAll(person.getName(), names);
		addAll(person.getAddr(), addresses);
		person.setBirthTime(birthTime != null ? new TS(birthTime) : null);
		return person;
	}

	private static COCTMT030207UVLanguageCommunication language(CE languageCode) {
		COCTMT030207UVLanguageCommunication language = null;
		if (languageCode != null) {
			language = new COCTMT030207UVLanguageCommunication();
			language.setLanguageCode(languageCode);
		}
		return language;
	}

	private static PN toPN(EN name) {
		PN ret = null;
		if (name instanceof PN) {
			ret = (PN) name;
		} else if (name != null) {
			ret = new PN();
			ret.getContent().addAll(name.getContent());
			ret.getUse().addAll(name.getUse());
		}
		return ret;
	}

	private static <E> List<E> singleton(E value) {
		return value != null ? List.of(value) : null;
	}

	private static <E> void addAll(List<E> target, List<? extends E> values) {
		if (values != null) {
			values.forEach(x -> CommandUtils.addIfNotNull(target, x));
		}
	}

	/**
	 * True when one of the values is given: not null, and not an empty list.
	 */
	private static boolean present(Object... values) {
		return Stream.of(values).anyMatch(x -> x != null && !(x instanceof Collection && ((Collection<?>) x).isEmpty()));
	}
}
