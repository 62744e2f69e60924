package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.interfaces.PatientCreator;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.ON;

import java.util.Arrays;
import java.util.List;

/**
 * Converter class for the NK1 segment.
 * 
 */
public class NK1Converter {

	/**
	 * The {@link NK1Extractor} to process the NK1 segment.
	 */
	private NK1Extractor extractor = null;

	/**
	 * Constructor for the {@link NK1Converter} object.
	 * 
	 * @param mapperConfiguration A mapper configuration.
	 */
	public NK1Converter(final HL7v2MapperConfiguration mapperConfiguration) {
		this.extractor = new NK1Extractor(mapperConfiguration);
	}

	/**
	 * Convert information from the NK1 segment.
	 * 
	 * @param nk1 The NK1 segment.
	 * @param patientCreator The {@link PatientCreator} responsible for the concrete type of {@link Message}.
	 * @throws MappingException Unmarshalling exception.
	 */
	public void convertNK1(final Segment nk1, final PatientCreator<?> patientCreator) throws MappingException {
		
		try {
			// Null check of arguments
			MappingUtils.requireNonNull(Arrays.asList(nk1, patientCreator));

			// An NK1 with organization names in NK1-13 is mapped as an organization contact.
			// Otherwise it is mapped as a person. The arguments are positional, so the order of
			// each call must match addContactParty.
			II ssn = this.extractor.extractSocialSecurityNumber(nk1);
			
			II employerNumber = this.extractor.extractAssociatedPartiesEmployeeNumber(nk1);
			
			List<ON> organizationName = this.extractor.extractOrganizationNames(nk1);
			// In the organization branch, NK1-30 to NK1-32 describe the contact person. The single
			// IDs are wrapped in one-element lists, or null when absent.
			if (organizationName != null && organizationName.size() > 0) {
				patientCreator.addContactParty(this.extractor.extractStartDate(nk1), this.extractor.extractEndDate(nk1), this.extractor.extractContactRole(nk1), this.extractor.extractAddress(nk1), this.extractor.extractTelecom(nk1),
						this.extractor.extractOrganizationNames(nk1), employerNumber != null ? Arrays.asList(employerNumber) : null, this.extractor.extractAssociatedPartiesJobCode(nk1), ssn != null ? Arrays.asList(ssn) : null,
						this.extractor.extractContactPersonAddress(nk1), this.extractor.extractContactPersonTelecom(nk1), this.extractor.extractContactPersonNames(nk1), null, null, null, null, null, null, null);
			}
			else {
				// In the person branch, the names, gender, birth time and language belong to the
				// contact itself. NK1-30 contact person names are not passed.
				patientCreator.addContactParty(this.extractor.extractStartDate(nk1), this.extractor.extractEndDate(nk1), this.extractor.extractContactRole(nk1), this.extractor.extractAddress(nk1), this.extractor.extractTelecom(nk1), null,
						null, null, null, null, null, null, ssn != null ? Arrays.asList(ssn) : null, this.extractor.extractNames(nk1), this.extractor.extractGender(nk1), this.extractor.extratBirthTime(nk1), this.extractor.extractContactPersonAddress(nk1),
						this.extractor.extractContactPersonTelecom(nk1), this.extractor.extractLanguage(nk1));
			}

		} catch (HL7Exception e) {
			// Wraps parsing failures so callers see only MappingException.
			throw new MappingException(e);
		}

	}
	
}
