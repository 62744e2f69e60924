package com.lanbelor.hl7v3.mapping.v3v2.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Group;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.util.Terser;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.v3v2.datatype.AddressSetter;
import com.lanbelor.hl7v3.mapping.v3v2.datatype.CodeSetter;
import com.lanbelor.hl7v3.mapping.v3v2.datatype.IdentifierSetter;
import com.lanbelor.hl7v3.mapping.v3v2.datatype.NameSetter;
import com.lanbelor.hl7v3.mapping.v3v2.datatype.TelecomSetter;
import com.lanbelor.hl7v3.ws.common.COCTMT030207UVLanguageCommunication;
import com.lanbelor.hl7v3.ws.common.COCTMT030207UVPerson;
import com.lanbelor.hl7v3.ws.common.COCTMT150007UVContactParty;
import com.lanbelor.hl7v3.ws.common.COCTMT150007UVOrganization;
import com.lanbelor.hl7v3.ws.holders.TimeIntervalHolder;
import com.lanbelor.hl7v3.ws.interfaces.ContactParty;
import com.lanbelor.hl7v3.ws.interfaces.Patient;

/**
 * Writes HL7v3 contact parties into NK1 segments. The overloads dispatch on the kind of contact:
 * person, organization, or organization contact party.
 */
public class NK1Converter {

	/**
	 * Converts the HL7v3 patient's contact parties to NK1 segments.
	 * 
	 * @param msg
	 *            The HL7v2 group
	 * @param patient
	 *            The HL7v3 patient
	 * @param mapperConfiguration
	 *            The configuration
	 * @throws HL7Exception
	 *            An error occured while converting the patient
	 */	
	public static void convertNK1(Group msg, Patient patient, HL7v2MapperConfiguration mapperConfiguration) throws HL7Exception {
		// Without a patient, patient person or contact list, no NK1 segment is created.
		if (patient != null && patient.getPatientPerson() != null && patient.getPatientPerson().getValue().getContactParty() != null) {
			int repetition = 0;
			for (ContactParty contactParty : patient.getPatientPerson().getValue().getContactParty()) {
				// A contact with none of address, effective time, organization, person or telecom
				// is skipped and uses no repetition. A contact carrying only a code is skipped
				// too.
				if (contactParty != null && (contactParty.getAddr() != null || contactParty.getEffectiveTime() != null || contactParty.getContactOrganization() != null || contactParty.getContactPerson() != null || contactParty.getTelecom() != null)) {
					// repetition counts only written contacts, so segments stay contiguous. For
					// example, if the third contact is skipped, the fourth is written to
					// repetition 2.
					Segment nk1 = (Segment) msg.get("NK1", repetition);
					convertNK1(nk1, contactParty, mapperConfiguration);
					// Set ID is 1-based: repetition 0 gets "1".
					Terser.set(nk1, 1, 0, 1, 1, "" + (repetition + 1));	// Set NK1 .1 set id on the occurrence of the NK1				
					repetition++;
				}
			}
		}
	}

	/**
	 * Converts a contact party to an NK1 segment
	 * 
	 * @param nk1
	 *            The NK1 segment
	 * @param contactParty
	 *            The contact party
	 * @param mapperConfiguration
	 *            The mapping configuration
	 * @throws HL7Exception
	 *            An error has occured
	 */
	public static void convertNK1(Segment nk1, ContactParty contactParty, HL7v2MapperConfiguration mapperConfiguration) throws HL7Exception {		
		TimeIntervalHolder timeIntervalHolder = new TimeIntervalHolder(contactParty.getEffectiveTime());
		// Start and end dates come from the low and high bounds of the effective time.
		Terser.set(nk1, 8, 0, 1, 1, timeIntervalHolder.getLow()); // .8 Start Date
		Terser.set(nk1, 9, 0, 1, 1, timeIntervalHolder.getHigh()); // .9 End Date
		CodeSetter.setCode(nk1, 7, 0, contactParty.getCode());
		AddressSetter.setAddresses(nk1, 4, contactParty.getAddr());
		// Telecoms are split across fields 5 and 6. The two configuration flags control use of
		// multiple fields and unformatted numbers.
		TelecomSetter.setTelecoms(nk1, 5, 6, contactParty.getTelecom(), mapperConfiguration.isUseMultipleTelecomFields(), mapperConfiguration.isUseUnformattedTelephoneNumber());		
		// A contact person takes precedence. The organization is mapped only when no person is
		// set.
		if (contactParty.getContactPerson() != null) {
			convertNK1(nk1, contactParty.getContactPerson().getValue(), mapperConfiguration);
		} else if (contactParty.getContactOrganization() != null) {
			convertNK1(nk1, contactParty.getContactOrganization().getValue(), mapperConfiguration);
		}
	}

	/**
	 * Converts an contact organization to an NK1 segment
	 * 
	 * @param nk1
	 *            The NK1 segment
	 * @param organization
	 *            The contact organization
	 * @param mapperConfiguration
	 *            The mapping configuration
	 * @throws HL7Exception
	 *            An error has occured
	 */
	public static void convertNK1(Segment nk1, COCTMT150007UVOrganization organization, HL7v2MapperConfiguration mapperConfiguration) throws HL7Exception {
		// The organization name goes to NK1.13, its identifiers to NK1.12 and its code to NK1.11.
		NameSetter.setNames(nk1, 13, organization.getName(), mapperConfiguration.isAcademicDegreeAsSuffixQualifierMappingEnabled(), mapperConfiguration.getAcDegreePrefixValues());
		IdentifierSetter.setIds(nk1, 12, organization.getId());
		if (organization.getCode() != null) {
			Terser.set(nk1, 11, 0, 1, 1, organization.getCode().getCode());
			Terser.set(nk1, 11, 0, 2, 1, organization.getCode().getCodeSystem());
		}
		// Only the organization's first contact party is mapped, filling fields 30, 31, 32 and 37.
		if (organization.getContactParty() != null && organization.getContactParty().size() > 0) {
			convertNK1(nk1, organization.getContactParty().get(0), mapperConfiguration);
		}
	}

	/**
	 * Converts an contact party to an NK1 segment
	 * 
	 * @param nk1
	 *            The NK1 segment
	 * @param contactParty
	 *            The contact party
	 * @param mapperConfiguration
	 *            The mapping configuration
	 * @throws HL7Exception
	 *            An error has occurred while converting
	 */
	public static void convertNK1(Segment nk1, COCTMT150007UVContactParty contactParty, HL7v2MapperConfiguration mapperConfiguration) throws HL7Exception {
		// The SSN is chosen from the id list by the configured SSN root and written to NK1.37.
		IdentifierSetter.setSSN(nk1, 37, contactParty.getId(), mapperConfiguration.getSocialSecurityNumberRoot(), true);
		AddressSetter.setAddresses(nk1, 32, contactParty.getAddr());
		TelecomSetter.setTelecoms(nk1, 31, contactParty.getTelecom(), mapperConfiguration.isUseMultipleTelecomFields(), mapperConfiguration.isUseUnformattedTelephoneNumber());		
		if (contactParty.getContactPerson() != null) {
			// The contact person's name is written only when a person is attached. Address and
			// telecom are written regardless.
			NameSetter.setNames(nk1, 30, contactParty.getContactPerson().getValue().getName(), mapperConfiguration.isAcademicDegreeAsSuffixQualifierMappingEnabled(), mapperConfiguration.getAcDegreePrefixValues());
		}
	}	
	
	/**
	 * Converts an contact person to an NK1 segment
	 * 
	 * @param nk1
	 *            The NK1 segment
	 * @param person
	 *            The contact person
	 * @param mapperConfiguration
	 *            The mapping configuration
	 * @throws HL7Exception 
	 *            An error occurred while converting
	 */
	public static void convertNK1(Segment nk1, COCTMT030207UVPerson person, HL7v2MapperConfiguration mapperConfiguration) throws HL7Exception {
		if (person.getAdministrativeGenderCode() != null) {
			Terser.set(nk1, 15, 0, 1, 1, person.getAdministrativeGenderCode().getCode());
		}
		if (person.getBirthTime() != null) {
			Terser.set(nk1, 16, 0, 1, 1, person.getBirthTime().getValue());
		}
		if (person.getLanguageCommunication() != null) {
			int repetition = 0;
			// The repetition advances only for entries that have a language code, so skipped
			// entries leave no gap.
			for (COCTMT030207UVLanguageCommunication language : person.getLanguageCommunication()) {
				if (language.getLanguageCode() != null) {
					CodeSetter.setCode(nk1, 20, repetition, language.getLanguageCode());
					repetition++;
				}
			}
		}
		// A person's address, telecom and SSN use the same fields (32, 31, 37) as an
		// organization's contact party, while the name goes to NK1.2.
		AddressSetter.setAddresses(nk1, 32, person.getAddr());
		NameSetter.setNames(nk1, 2, person.getName(), mapperConfiguration.isAcademicDegreeAsSuffixQualifierMappingEnabled(), mapperConfiguration.getAcDegreePrefixValues());
		TelecomSetter.setTelecoms(nk1, 31, person.getTelecom(), mapperConfiguration.isUseMultipleTelecomFields(), mapperConfiguration.isUseUnformattedTelephoneNumber());		
		IdentifierSetter.setSSN(nk1, 37, person.getId(), mapperConfiguration.getSocialSecurityNumberRoot(), true);
	}	
}
