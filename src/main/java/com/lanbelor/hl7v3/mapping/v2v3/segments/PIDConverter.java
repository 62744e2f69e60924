/*
 * Maps an HL7 v2 PID segment onto HL7 v3 patient structures through three convertPID overloads,
 * each reading fields with a PIDExtractor and applying rules from mapperConfiguration. All three
 * add PID.3 identifiers first, then the patient account number and social security number, each
 * only when its configured root is not already among the PID.3 roots, as checked by
 * isDomainInside. The two creator-based overloads also drop identifiers whose extension is a
 * configured default value, and they send identifiers whose root has an AsOtherIdDomain entry to
 * addPersonOtherIDs instead of addPatientId. Any HL7Exception raised while reading the segment is
 * rethrown wrapped in a MappingException.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.AsOtherIdDomain;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.interfaces.PatientCreator;
import com.lanbelor.hl7v3.messages.patient.creators.GetIdentifiersResponsePatientCreator;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.CD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.COCTMT050001UV01Patient;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.PN;
import com.lanbelor.hl7v3.ws.common.PRPAMT201304UV02Person;
import com.lanbelor.hl7v3.ws.common.TEL;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

public class PIDConverter extends SegmentConverter<PIDExtractor> {
	
	public PIDConverter(HL7v2MapperConfiguration mapperConfiguration) {
		super(mapperConfiguration);
	}

	
	/**
	 * Returns the PIDExtractor constructor as a function of the mapper configuration, so the
	 * extractor is built with the same configuration this converter holds.
	 */
	@Override
	protected Function<HL7v2MapperConfiguration, PIDExtractor> extractorSupplier() {
		return PIDExtractor::new;
	}
	
	/**
	 * Lightest mapping: PID.3 identifiers go straight into patient.getId() with no default-value
	 * filtering and no other-domain routing, and only identifiers are mapped, never names or
	 * demographics.
	 */
	public void convertPID(Segment seg, COCTMT050001UV01Patient patient) throws MappingException {
		try {
			MappingUtils.requireNonNull(Arrays.asList(seg, patient, mapperConfiguration));
			//PID.3*
			List<II> ids = extractor.extractPatientIDs(seg);
			if (ids != null) {
				patient.getId().addAll(ids);
			}
			II accountNumber = extractor.extractPatientAccountNumber(seg);
			// Unlike the creator overloads, there is no null check on the account number root
			// here; isDomainInside returns false for a null root, so a non-null account number is
			// then always added.
			if (accountNumber != null && !isDomainInside(ids, mapperConfiguration.getAccountNumberRoot())) {
				patient.getId().add(accountNumber);
			}
			
			//PID-19-1
			II socialSecurityNumber = extractor.extractSocialSecurityNumber(seg);
			if (socialSecurityNumber != null && !isDomainInside(ids, mapperConfiguration.getSocialSecurityNumberRoot())) {
				patient.getId().add(socialSecurityNumber);
			}
		} catch (HL7Exception ex) {
			throw new MappingException(ex);
		}
	}
	
	/**
	 * Maps identifiers, names, citizenship, nationality and last update time into a
	 * GetIdentifiersResponsePatientCreator, and guarantees the person ends up with at least one
	 * name.
	 */
	public void convertPID(Segment seg, GetIdentifiersResponsePatientCreator creator) throws MappingException {
		try {
			MappingUtils.requireNonNull(Arrays.asList(seg, creator, mapperConfiguration));
			
			// Field lengths are the repetition counts of PID.3 and PID.5, read before extraction
			// so an empty segment can be skipped cheaply.
			int idsNumber = seg.getField(3).length;
            int namesNumber = seg.getField(5).length;
            
			// When both PID.3 and PID.5 have zero repetitions nothing at all is added, not even
			// the NA placeholder name or the last update time.
			if (idsNumber > 0 || namesNumber > 0) {
				//PID.3*
				List<II> ids = extractor.extractPatientIDs(seg);
				if (ids != null) {
				    for(II id : ids) {
				        // A PID.3 identifier is dropped only when its extension is in the
				        // configured default values; identifiers with a null extension are kept.
				        if(id.getExtension()!=null && mapperConfiguration.getDefaultIdValues().contains(id.getExtension())) {
                            continue;
				        }

                        // The root selects the routing: a configured AsOtherIdDomain makes it an
                        // other ID carrying that domain's organization id, name and address;
                        // otherwise it becomes a plain patient id.
                        AsOtherIdDomain asOtherIdDomain = mapperConfiguration.getAsOtherIdDomain(id.getRoot());
                        if(asOtherIdDomain!=null) {
                            creator.addPersonOtherIDs(id, asOtherIdDomain.getOrganizationId(),
                                    asOtherIdDomain.getOrganizationName(), asOtherIdDomain.getOrganizationAddress());
                        } else {
					        creator.addPatientId(id);
                        }
					}
				}
			
				// The account number is only looked at when a root is configured and no PID.3
				// identifier already uses it; for example with root 1.2.3 and a PID.3 id rooted
				// 1.2.3, it is skipped.
				if (mapperConfiguration.getAccountNumberRoot() != null && !isDomainInside(ids, mapperConfiguration.getAccountNumberRoot())) {
					II accountNumber = extractor.extractPatientAccountNumber(seg);
					// The extension must be present and must not be a configured default value,
					// the same filter applied to PID.3 identifiers.
					if (accountNumber != null && accountNumber.getExtension() != null
							&& !mapperConfiguration.getDefaultIdValues().contains(accountNumber.getExtension())) {

                        // Routing is looked up by the configured account number root rather than
                        // by accountNumber.getRoot().
                        AsOtherIdDomain asOtherIdDomain = mapperConfiguration.getAsOtherIdDomain(mapperConfiguration.getAccountNumberRoot());
                        if(asOtherIdDomain!=null) {
						    creator.addPersonOtherIDs(accountNumber, asOtherIdDomain.getOrganizationId(),
                                    asOtherIdDomain.getOrganizationName(), asOtherIdDomain.getOrganizationAddress());
                        } else {
                            creator.addPatientId(accountNumber);
                        }
					}
				}

				//PID-19-1
				if (mapperConfiguration.getSocialSecurityNumberRoot() != null && !isDomainInside(ids, mapperConfiguration.getSocialSecurityNumberRoot())) {
					// Same sequence as the account number: root configured, root not already in
					// PID.3, extension present and not a default value, then routed through
					// AsOtherIdDomain.
					II socialSecurityNumber = extractor.extractSocialSecurityNumber(seg);
					if (socialSecurityNumber != null && socialSecurityNumber.getExtension() != null
							&& !mapperConfiguration.getDefaultIdValues().contains(socialSecurityNumber.getExtension())) {

                        AsOtherIdDomain asOtherIdDomain = mapperConfiguration.getAsOtherIdDomain(mapperConfiguration.getSocialSecurityNumberRoot());
                        if(asOtherIdDomain!=null) {
                            creator.addPersonOtherIDs(socialSecurityNumber, asOtherIdDomain.getOrganizationId(),
                                  asOtherIdDomain.getOrganizationName(), asOtherIdDomain.getOrganizationAddress());
                        } else {
                            creator.addPatientId(socialSecurityNumber);
                        }
					}
				}

				//PID.5* - skipped when it holds exactly two empty names and the second one has type S
				if (namesNumber > 0 && (namesNumber != 2
						||	extractor.extractValue(seg, 5, 0, 1, 1) != null
						||	extractor.extractValue(seg, 5, 0, 2, 1) != null
						||	extractor.extractValue(seg, 5, 0, 3, 1) != null
						||	extractor.extractValue(seg, 5, 0, 4, 1) != null
						||	extractor.extractValue(seg, 5, 0, 5, 1) != null
						||	extractor.extractValue(seg, 5, 1, 1, 1) != null
						||	extractor.extractValue(seg, 5, 1, 2, 1) != null
						||	extractor.extractValue(seg, 5, 1, 3, 1) != null
						||	extractor.extractValue(seg, 5, 1, 4, 1) != null
						||	extractor.extractValue(seg, 5, 1, 5, 1) != null
						||	!"S".equals(extractor.extractValue(seg, 5, 1, 7, 1)))) {
					// With relationship name mapping disabled, every repetition is added as a PN;
					// with it enabled, a repetition is left out only when components 9.1 and 9.3
					// are both present and 9.3 equals RoleCode ignoring case.
					for(int i = 0; i < namesNumber; i++) {
						//personal relationship names are not mapped here
						if(!mapperConfiguration.isPersonalRelationshipNameMappingEnabled()
								|| extractor.extractValue(seg, 5, i, 9, 1) == null
								|| extractor.extractValue(seg, 5, i, 9, 3) == null
								|| !"RoleCode".equalsIgnoreCase(extractor.extractValue(seg, 5, i, 9, 3))) {
							creator.addPersonName(extractor.extractName(seg, 5, i, PN.class));
						}
					}
				}

				//PID.28* Citizenship CWE[]
				List<CD> citizenshipCodes = extractor.extractCitizenship(seg);
				if (citizenshipCodes != null) {
					// Citizenship comes back as CD and is converted to CE with CodeCreator before
					// being handed to the creator.
					citizenshipCodes.forEach(x -> creator.addPersonCitizenship(CodeCreator.createCode(x, CE.class)));
				}
				
				/**
				 * PID.26* Nationality CE[]
				 * Mapped to patient membership
				 */
				List<CE> nationalityCodes = extractor.extractNationality(seg);
				if (nationalityCodes != null) {
					// Each nationality code becomes a person membership under the fixed code NAT.
					nationalityCodes.forEach(x -> creator.addPersonMembership(x, "NAT"));
				}
				
				/**
				 * PID-33 - Patient last update time for patient
				 */
				creator.setPatientLastUpdateTime(extractor.extractValue(seg, 33, 0, 1, 1));
				
				//no name was mapped, so a dummy name with NA null flavour is added
				if(((PRPAMT201304UV02Person)creator.getPatient().getPatientPerson().getValue()).getName().size() == 0) {
					// Reached when PID.5 gave no names or all of them were left out; the cast in
					// the check above requires the creator's patient person to be a
					// PRPAMT201304UV02Person.
					PN name = new PN();
					name.getNullFlavor().add("NA");
					creator.addPersonName(name);
				}
			}
		} catch (HL7Exception ex) {
			throw new MappingException(ex);
		}
	}
	
	/**
	 * PID segment conversion into provided creator
	 */
	public void convertPID(Segment seg, PatientCreator<?> creator) throws MappingException {
		// Full mapping into any PatientCreator, with no early exit on empty PID.3 or PID.5, and
		// without the NA placeholder name added by the GetIdentifiers overload.
		try {
			MappingUtils.requireNonNull(Arrays.asList(seg, creator, mapperConfiguration));
			
			//PID.3*
			List<II> ids = extractor.extractPatientIDs(seg);
			if (ids != null) {
				for(II id : ids) {
					if(id.getExtension()!=null && mapperConfiguration.getDefaultIdValues().contains(id.getExtension())) {
						continue;
					}
					
					AsOtherIdDomain asOtherIdDomain = mapperConfiguration.getAsOtherIdDomain(id.getRoot());
					if(asOtherIdDomain!=null) {
						creator.addPersonOtherIDs(id, asOtherIdDomain.getOrganizationId(), asOtherIdDomain.getOrganizationName(), asOtherIdDomain.getOrganizationAddress());
					} else {
						creator.addPatientId(id);
					}
				}
			}
		
			if (mapperConfiguration.getAccountNumberRoot() != null && !isDomainInside(ids, mapperConfiguration.getAccountNumberRoot())) {
				II accountNumber = extractor.extractPatientAccountNumber(seg);
				if (accountNumber != null && accountNumber.getExtension() != null
						&& !mapperConfiguration.getDefaultIdValues().contains(accountNumber.getExtension())) {
					AsOtherIdDomain asOtherIdDomain = mapperConfiguration.getAsOtherIdDomain(mapperConfiguration.getAccountNumberRoot());
					if(asOtherIdDomain!=null) {
						creator.addPersonOtherIDs(accountNumber, asOtherIdDomain.getOrganizationId(), asOtherIdDomain.getOrganizationName(), asOtherIdDomain.getOrganizationAddress());
					} else {
						creator.addPatientId(accountNumber);
					}
				}
			}

			//PID-19-1
			if (mapperConfiguration.getSocialSecurityNumberRoot() != null && !isDomainInside(ids, mapperConfiguration.getSocialSecurityNumberRoot())) {
				II socialSecurityNumber = extractor.extractSocialSecurityNumber(seg);
				if (socialSecurityNumber != null && socialSecurityNumber.getExtension() != null
						&& !mapperConfiguration.getDefaultIdValues().contains(socialSecurityNumber.getExtension())) {
					AsOtherIdDomain asOtherIdDomain = mapperConfiguration.getAsOtherIdDomain(mapperConfiguration.getSocialSecurityNumberRoot());
					if(asOtherIdDomain!=null) {
						creator.addPersonOtherIDs(socialSecurityNumber, asOtherIdDomain.getOrganizationId(), asOtherIdDomain.getOrganizationName(), asOtherIdDomain.getOrganizationAddress());
					} else {
						creator.addPatientId(socialSecurityNumber);
					}
				}
			}

			//PID.5*
			for(int i = 0; i < seg.getField(5).length; i++) {
				// A personal relationship name is extracted as EN and added with component 9.1 as
				// its relationship value; every other repetition is extracted as PN, and a null
				// result from either extraction is skipped.
				if(mapperConfiguration.isPersonalRelationshipNameMappingEnabled()
						&& extractor.extractValue(seg, 5, i, 9, 1) != null
						&& extractor.extractValue(seg, 5, i, 9, 3) != null
						&& "RoleCode".equalsIgnoreCase(extractor.extractValue(seg, 5, i, 9, 3)))
						
				{
					EN name = extractor.extractName(seg, 5, i, EN.class);
					if(name != null) {
						creator.addPersonPersonalRelationshipName(name, extractor.extractValue(seg, 5, i, 9, 1));
					}
				} else {
					PN name = extractor.extractName(seg, 5, i, PN.class);
					if(name != null) {
						creator.addPersonName(name);
					}
				}
			}
			
			// Aliases are added as ordinary person names after the PID.5 names, so the creator
			// sees legal names before aliases.
			if(mapperConfiguration.isPatientAliasMappingEnabled()) {
				//PID.9* - mapped to patient.person.name = alias
				for(PN alias : extractor.extractPatientAlias(seg)) {
					creator.addPersonName(alias);
				}
			}
			
			//PID.21* - mapped as mother identifiers
			for(II id : extractor.extractMotherIds(seg)) {
				creator.addPersonMotherId(id);
			}
			
			//PID.6* - mapped as mother names
			for(EN motherName : extractor.extractMothersMaidenName(seg)) {
				creator.addPersonMotherName(motherName);
			}
			
			//PID.7-1
			creator.setPersonBirthTime(extractor.extratBirthTime(seg));
			
			//PID.8-1 - Administrative gender
			creator.setPersonAdministrativeGender(extractor.extractGender(seg));
			
			//PID.10* Race
			for(CE race : extractor.extractRace(seg)) {
				creator.addPersonRace(race);
			}
			
			//PID.11 address
			for(AD address : extractor.extractAddress(seg)) {
				creator.addPersonAddress(address);
			}
			
			//PID.13*: May optionally be considered home telecom use
			//PID.14* Phone - Business
			for(TEL telecom : extractor.extractTelecom(seg)) {
				creator.addPersonTelecom(telecom);
			}
			
			//PID.15-1
			CE languageCode = extractor.extractLanguage(seg);
			if(languageCode != null) {
				creator.addPersonLanguage(languageCode);
			}
			
			//PID.16-1
			creator.setPersonMaritalStatus(extractor.extractMaritalStatus(seg));
			
			//PID.17-1
			creator.setPersonReligion(extractor.extractReligiousAffiliation(seg));
			
			//PID.22*
			for(CE ethnicCode : extractor.extractEthnicGroup(seg)) {
				creator.addPersonEthnicGroup(ethnicCode);
			}			
			
			//PID.23 - birth place
			creator.addPersonBirthPlace(extractor.extractBirthPlace(seg));
			
			//PID.24-1
			creator.setPersonMultipleBirthInd(extractor.extractMultipleBirthIndicator(seg));
			
			//PID.25-1
			creator.setPersonMultipleBirthOrder(extractor.extractBirthOrder(seg));
			
			//PID.28* Citizenship CWE[],
			for(CD citizenshipCode : extractor.extractCitizenship(seg)) {
				creator.addPersonCitizenship(citizenshipCode);
			}
			
			/**
			 * PID.26* Nationality CE[]
			 * Mapped to patient membership
			 */
			for(CE nationalityCode : extractor.extractNationality(seg)) {
				creator.addPersonMembership(nationalityCode, "NAT");
			}
			
			//PID.29-1
			creator.setPersonDeceasedInd(extractor.extractDeceasedIndicator(seg));
			
			//PID.29-1.TS
			creator.setPersonDeceasedTime(extractor.extractDeceasedTime(seg));
			
			/**
			 * PID-33 - Patient last update time for patient
			 */
			creator.setPatientLastUpdateTime(extractor.extractLastUpdateTime(seg));
		} catch (HL7Exception ex) {
			throw new MappingException(ex);
		}
	}
	
	/**
	 * Answers whether any identifier in ids has a root equal to domain, ignoring case; a null
	 * list, a null domain or null entries never match, so for ids rooted A and b and domain B the
	 * result is true.
	 */
	private static boolean isDomainInside(List<? extends II> ids, String domain) {
		boolean ret = false;
		if(ids!=null && domain!=null) {
			ret = ids.stream().filter(x -> x != null && domain.equalsIgnoreCase(x.getRoot())).count() > 0;
		}
		return ret;
	}
}
