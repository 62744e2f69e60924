/*
 * Turns an HL7 v2 QPD query segment into HL7 v3 query parameters by pushing values into one of
 * three query creators. Each convertQPD overload sets a query identifier from QPD-2 through the
 * QPDExtractor. The find-candidates overload also sets the match algorithm from QPD-5. It then
 * walks the QPD-3 parameter/value pairs, collects repeated parts into parallel lists, and emits
 * names, addresses, identifiers and phone numbers once every pair has been read. The
 * get-identifiers overload reads patient identifiers from QPD-3 and data sources from QPD-4, while
 * the mapper configuration supplies the fallback query root, the account number root and the
 * street tag.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.AddressCreator;
import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.datatype.creators.NameCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.StreetTag;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.FindCandidatesContinueQueryCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.FindCandidatesQueryCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.GetIdentifiersQueryCreator;
import com.lanbelor.hl7v3.ws.common.CV;
import com.lanbelor.hl7v3.ws.common.PN;
import com.lanbelor.hl7v3.ws.common.TEL;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

public class QPDConverter extends SegmentConverter<QPDExtractor> {
	
	static private Hashtable<String, String> REPRESENTATION_CODE_MAPPING = new Hashtable<>();

	static {
		REPRESENTATION_CODE_MAPPING.put("A", "ABC"); 
		REPRESENTATION_CODE_MAPPING.put("I", "IDE"); 
		REPRESENTATION_CODE_MAPPING.put("P", "SYL");
	}
	
	public QPDConverter(HL7v2MapperConfiguration mapperConfiguration) {
		super(mapperConfiguration);
	}
	
	/**
	 * Failures from the HAPI segment API are rethrown as MappingException, so callers see a single
	 * checked exception type.
	 */
	public void convertQPD(Segment seg, FindCandidatesQueryCreator creator, String sendingApplicationUniversalID) throws MappingException{
		try {
			MappingUtils.requireNonNull(Arrays.asList(seg, creator));
			
			// When no sending application ID is given, the configured PDQ query root is used
			// instead. Because extractQueryID returns null when the root is null, this fallback
			// keeps the query id set whenever QPD-2 has a value.
			creator.setQueryId(extractor.extractQueryID(seg, sendingApplicationUniversalID != null ? sendingApplicationUniversalID : mapperConfiguration.getPdqQueryRoot()));
			
			creator.setMatchAlgorithm(extractor.extractMatchAlgorithm(seg));
			
			convertParameterList(seg, creator);
		} catch (HL7Exception e) {
			throw new MappingException(e);
		}
	}
	
	/**
	 * Unlike the find-candidates overload, this one has no fallback root, so a null
	 * sendingApplicationUniversalID leaves the query identifier null.
	 */
	public void convertQPD(Segment seg, GetIdentifiersQueryCreator creator, String sendingApplicationUniversalID) throws MappingException{
		try {
			MappingUtils.requireNonNull(Arrays.asList(seg, creator));
			
			creator.setQueryIdentifier(extractor.extractQueryID(seg, sendingApplicationUniversalID));
			
			convertParameterList(seg, creator);
		} catch (HL7Exception e) {
			throw new MappingException(e);
		}
	}
	
	/**
	 * Only the query id is copied for a continuation query. HL7Exception propagates unwrapped here
	 * instead of becoming a MappingException.
	 */
	public void convertQPD(Segment seg, FindCandidatesContinueQueryCreator creator, String queryRootId) throws HL7Exception{
		MappingUtils.requireNonNull(Arrays.asList(seg, creator));
		creator.setQueryId(extractor.extractQueryID(seg, queryRootId));
	}
	
	private void convertParameterList(Segment qpd, GetIdentifiersQueryCreator creator) throws  HL7Exception {
		if(qpd != null && creator != null) {
			// Segment.getField returns one element per repetition, so each repetition of QPD-3
			// becomes one patient identifier.
			int idsSize = qpd.getField(3).length;
			for (int i=0; i<idsSize; i++) {
				// The three values are passed in the same order as the root, extension and
				// assigning-authority lists used further down: positions (4,2), (1,1) and (4,1) of
				// repetition i.
				creator.addPatientIdentifierToParameterList(IdentifierCreator.createIdentifier(extractor.extractValue(qpd, 3, i, 4, 2), extractor.extractValue(qpd, 3, i, 1, 1), extractor.extractValue(qpd, 3, i, 4, 1)));
			}
			
			int dataSourceSize = qpd.getField(4).length;
			for (int i=0; i< dataSourceSize; i++) {
				// Data sources carry no extension; only the (4,2) and (4,1) positions of each
				// QPD-4 repetition are used.
				creator.addDataSourceToParameterList(IdentifierCreator.createIdentifier(extractor.extractValue(qpd, 4, i, 4, 2), null, extractor.extractValue(qpd, 4, i, 4, 1)));
			}
		}
	}

	private void convertParameterList(Segment qpd, FindCandidatesQueryCreator creator) throws  HL7Exception {
		
		
		int qpd3length = qpd.getField(3).length;
		
		// Everything below runs only when QPD-3 has at least one repetition, and that includes the
		// QPD-8 scoping organizations at the end.
		if(qpd3length>0){
			// Parts that belong together are gathered into parallel lists and matched by position,
			// so the i-th value of each parameter forms the i-th name, address or identifier.
			List<String> extension = new ArrayList<>();
			List<String> root = new ArrayList<>();
			List<String> assigningAuthority = new ArrayList<>();
			
			List<String> givenName = new ArrayList<>();
			List<String> familyName = new ArrayList<>();
			List<String> middleName = new ArrayList<>();
			List<String> prefix = new ArrayList<>();
			List<String> suffix = new ArrayList<>();
			List<String> nameUses = new ArrayList<>();
			List<String> nameRepresentationCode = new ArrayList<>();

			List<String> streetAddressLine = new ArrayList<>();
			List<String> city = new ArrayList<>();
			List<String> postalCode = new ArrayList<>();
			List<String> country = new ArrayList<>();
			List<String> state = new ArrayList<>();
			List<String> addressUses = new ArrayList<>();
			List<String> addressRepresentationCode = new ArrayList<>();
		
			List<String> motherGivenName = new ArrayList<>();
			List<String> motherFamilyName = new ArrayList<>();
			List<String> motherMiddleName = new ArrayList<>();
			List<String> motherPrefix = new ArrayList<>();
			List<String> motherSuffix = new ArrayList<>();
			List<String> motherUses = new ArrayList<>();
			List<String> motherRepresentationCode = new ArrayList<>();

			List<String> homePhoneCountryCode = new ArrayList<>();
			List<String> homePhoneAreaCode = new ArrayList<>();
			List<String> homePhoneLocalNumber = new ArrayList<>();

			List<String> businessPhoneCountryCode = new ArrayList<>();
			List<String> businessPhoneAreaCode = new ArrayList<>();
			List<String> businessPhoneLocalNumber = new ArrayList<>();

			// A later @PID.18.1 overwrites an earlier one, so only the last account number is
			// kept.
			String accountNumber=null;

			for( int i=0; i<qpd3length; i++){
				String parameter = extractor.extractValue(qpd, 3, i, 1, 1);
				String value = extractor.extractValue(qpd, 3, i, 2, 1);
				// Each QPD-3 repetition holds a parameter path and a value. Pairs with a missing
				// path or a missing or blank value are skipped, and paths not listed below fall to
				// the default branch and are ignored.
				if(parameter!=null && value!=null && value.trim().length()!=0){
					switch (parameter) {
					case "@PID.3.1.1":
					case "@PID.3.1":
						extension.add(value);
						break;
					case "@PID.3.4.1":
						assigningAuthority.add(value);
						break;
					case "@PID.3.4.2":
						root.add(value);
						break;

					case "@PID.5.1.1":
					case "@PID.5.1":
						familyName.add(value);
						break;
					case "@PID.5.2":
						givenName.add(value);
						break;
					case "@PID.5.3":
						middleName.add(value);
						break;
					case "@PID.5.4":
						suffix.add(value);
						break;
					case "@PID.5.5":
						prefix.add(value);
						break;
					case "@PID.5.7":
						nameUses.add(value);
						break;
					case "@PID.5.8":
						nameRepresentationCode.add(value);
						break;
					case "@PID.6.1.1":
					case "@PID.6.1":
						motherFamilyName.add(value);
						break;
					case "@PID.6.2":
						motherGivenName.add(value);
						break;
					case "@PID.6.3":
						motherMiddleName.add(value);
						break;
					case "@PID.6.4":
						motherSuffix.add(value);
						break;
					case "@PID.6.5":
						motherPrefix.add(value);
						break;
					case "@PID.6.7":
						motherUses.add(value);
						break;
					case "@PID.6.8":
						motherRepresentationCode.add(value);
						break;

					// Birth time, gender, deceased time, status and explicit telecoms are added
					// straight away, in the order the pairs arrive, rather than being collected.
					case "@PID.7.1":
					case "@PID.7":
						creator.addLivingSubjectBirthTime(value);
						break;
					case "@PID.8.1":
					case "@PID.8":
						creator.addLivingSubjectAdministrativeGender(value);
						break;

					// PID-11.1 and PID-11.2 feed the same list in arrival order, so each of them
					// counts as a separate street line slot.
					case "@PID.11.1.1":
					case "@PID.11.1":
					case "@PID.11.2.1":
					case "@PID.11.2":
						streetAddressLine.add(value);
						break;
					case "@PID.11.3.1":
					case "@PID.11.3":
						city.add(value);
						break;
					case "@PID.11.4.1":
					case "@PID.11.4":
						state.add(value);
						break;
					case "@PID.11.5.1":
					case "@PID.11.5":
						postalCode.add(value);
						break;
					case "@PID.11.6.1":
					case "@PID.11.6":
						country.add(value);
						break;
					
					case "@PID.11.7":
						addressUses.add(value);
						break;

					case "@PID.11.11":
						addressRepresentationCode.add(value);
						break;

					// Values for PID-13 become home telecoms with use "H", and values for PID-14
					// become business telecoms with use "PUB". The first component is prefixed
					// "tel:" and the fourth "mailto:".
					case "@PID.13":
					case "@PID.13.1":
						creator.addPatientTelecom(createTEL("tel:"+value, "H"));
						break;

					case "@PID.13.4":
						creator.addPatientTelecom(createTEL("mailto:"+value, "H"));
						break;

					// Phone parts are held back and joined into one number per index after the
					// loop.
					case "@PID.13.5":
						homePhoneCountryCode.add(value);
						break;

					case "@PID.13.6":
						homePhoneAreaCode.add(value);
						break;

					case "@PID.13.7":
						homePhoneLocalNumber.add(value);
						break;

					case "@PID.14":
					case "@PID.14.1":
						creator.addPatientTelecom(createTEL("tel:"+value, "PUB"));
						break;

					case "@PID.14.4":
						creator.addPatientTelecom(createTEL("mailto:"+value, "PUB"));
						break;

					case "@PID.14.5":
						businessPhoneCountryCode.add(value);
						break;

					case "@PID.14.6":
						businessPhoneAreaCode.add(value);
						break;

					case "@PID.14.7":
						businessPhoneLocalNumber.add(value);
						break;

					case "@PID.18.1":
						accountNumber=value;
						break;

					case "@PID.29":
					case "@PID.29.1":
						creator.addLivingSubjectDeceasedTime(value);
						break;

					case "@PD1.12.1":
					case "@PD1.12":
						// Only the exact strings "Y" and "N" produce a status code; any other
						// value adds nothing.
						if(value.equals("Y")) {
							creator.addPatientStatusCode(CodeCreator.createCode("VIP", "2.16.840.1.113883.5.1075", CV.class));
						} else if(value.equals("N")) {
							creator.addPatientStatusCode(CodeCreator.createCode("NOVIP", "2.16.840.1.113883.5.1075", CV.class));
						}
						break;

					default:
						break;
					}
				}				
			}

			// The number of identifiers is the largest list size, and shorter lists give null at
			// the missing indexes. For example, two extensions and one root give two identifiers,
			// the second without a root. The get() cannot fail because the stream is never empty.
			int limit = Stream.of(
					extension.size(),
					root.size(),
					assigningAuthority.size()).max(Comparator.naturalOrder()).get();
			for(int i=0; i < limit; i++) {
				creator.addLivingSubjectId(IdentifierCreator.createIdentifier(
						root.size()>i?root.get(i):null,
								extension.size()>i?extension.get(i):null,
										assigningAuthority.size()>i?assigningAuthority.get(i):null)
						);
			}

			limit = Stream.of(
					familyName.size(), 
					givenName.size(), 
					middleName.size(), 
					prefix.size(),
					suffix.size(),
					nameUses.size(),
					nameRepresentationCode.size()
					).max(Comparator.naturalOrder()).get();

			for(int i=0; i < limit; i++) {	
				List<String> nameUse = new ArrayList<>();
				if(nameUses.size() > i) {
					// A use value is split on single spaces, so "L P" adds the two uses "L" and
					// "P". The mapped representation code is then appended after them.
					nameUse.addAll(Arrays.asList(nameUses.get(i).split(" ")));
				}
				if(nameRepresentationCode.size() > i) {
					nameUse.add(REPRESENTATION_CODE_MAPPING.get(nameRepresentationCode.get(i)));
				}
				// Middle name is passed before suffix and prefix, and the sixth argument is always
				// null.
				creator.addLivingSubjectName(NameCreator.createName(
						familyName.size()>i?familyName.get(i):null,
								givenName.size()>i?givenName.get(i):null,
										middleName.size()>i?middleName.get(i):null,
												suffix.size()>i?suffix.get(i):null,
														prefix.size()>i?prefix.get(i):null,
																null, nameUse, PN.class));
			}

			limit = Stream.of(
					motherFamilyName.size(),
					motherGivenName.size(),
					motherMiddleName.size(),
					motherPrefix.size(),
					motherSuffix.size(),
					motherUses.size(),
					motherRepresentationCode.size()).max(Comparator.naturalOrder()).get();
			for(int i=0; i < limit; i++) {
				List<String> nameUse = new ArrayList<>();
				if(motherUses.size() > i) {
					nameUse.addAll(Arrays.asList(motherUses.get(i).split(" ")));
				}
				if(motherRepresentationCode.size() > i) {
					nameUse.add(REPRESENTATION_CODE_MAPPING.get(motherRepresentationCode.get(i)));
				}
				creator.addMothersMaidenName(
						NameCreator.createName(
								motherFamilyName.size()>i?motherFamilyName.get(i):null,
										motherGivenName.size()>i?motherGivenName.get(i):null,
												motherMiddleName.size()>i?motherMiddleName.get(i):null,
														motherSuffix.size()>i?motherSuffix.get(i):null,
																motherPrefix.size()>i?motherPrefix.get(i):null, null, nameUse, PN.class));
			}			

			limit = Stream.of(
					streetAddressLine.size(),
					city.size(),
					state.size(),
					country.size(),
					postalCode.size(),
					addressUses.size(),
					addressRepresentationCode.size()).max(Comparator.naturalOrder()).get();
			for(int i=0; i < limit; i++) {
				List<String> addressUse = new ArrayList<>();
				if(addressUses.size() > i) {
					addressUse.addAll(Arrays.asList(addressUses.get(i).split(" ")));
				}
				if(addressRepresentationCode.size() > i) {
					addressUse.add(REPRESENTATION_CODE_MAPPING.get(addressRepresentationCode.get(i)));
				}
				creator.addPatientAddress(
						AddressCreator.createAddress(
								streetAddressLine.size() > i && !StreetTag.STREETNAME.equals(mapperConfiguration.getStreetTag()) ? streetAddressLine.get(i) : null, 
				                streetAddressLine.size() > i && StreetTag.STREETNAME.equals(mapperConfiguration.getStreetTag()) ? streetAddressLine.get(i) : null, 
								city.size() > i ? city.get(i) : null, 
                                state.size() > i ? state.get(i) : null, 
		                        postalCode.size() > i ? postalCode.get(i) : null, 
			                    null,
			                    country.size() > i ? country.get(i) : null, 
			                    null,
			                    null, addressUse));
			}

			limit = Stream.of(
					homePhoneCountryCode.size(),
					homePhoneAreaCode.size(),
					homePhoneLocalNumber.size()).max(Comparator.naturalOrder()).get();
			for(int i=0; i < limit; i++) {
				// The number is the parts that are present, joined with "-". Country "1", area
				// "555" and local "1234" give "tel:1-555-1234", and area "555" with local "1234"
				// alone gives "tel:555-1234". If none of the parts is present, no telecom is
				// added.
				String phoneNumber = "";
				if(homePhoneCountryCode.size()>i) {
					phoneNumber += homePhoneCountryCode.get(i);
				}
				if(homePhoneAreaCode.size()>i) {
					if(phoneNumber.length()>0) {
						phoneNumber += "-";
					}
					phoneNumber += homePhoneAreaCode.get(i);
				}
				if(homePhoneLocalNumber.size()>i) {
					if(phoneNumber.length()>0) {
						phoneNumber += "-";
					}
					phoneNumber += homePhoneLocalNumber.get(i);
				}

				if(phoneNumber.length()>0) {
					TEL telecom = new TEL();
					telecom.setValue("tel:"+phoneNumber);
					telecom.getUse().add("H");
					creator.addPatientTelecom(telecom);
				}
			}

			limit = Stream.of(
					businessPhoneCountryCode.size(),
					businessPhoneAreaCode.size(),
					businessPhoneLocalNumber.size()).max(Comparator.naturalOrder()).get();
			// Same assembly as for home phones, but the result is tagged "PUB".
			for(int i=0; i < limit; i++) {
				String phoneNumber = "";
				if(businessPhoneCountryCode.size()>i) {
					phoneNumber += businessPhoneCountryCode.get(i);
				}
				if(businessPhoneAreaCode.size()>i) {
					if(phoneNumber.length()>0) {
						phoneNumber += "-";
					}
					phoneNumber += businessPhoneAreaCode.get(i);
				}
				if(businessPhoneLocalNumber.size()>i) {
					if(phoneNumber.length()>0) {
						phoneNumber += "-";
					}
					phoneNumber += businessPhoneLocalNumber.get(i);
				}

				if(phoneNumber.length()>0) {
					TEL telecom = new TEL();
					telecom.setValue("tel:"+phoneNumber);
					telecom.getUse().add("PUB");
					creator.addPatientTelecom(telecom);
				}
			}

			// The account number becomes an extra living subject id only when the configuration
			// defines a root for it. Otherwise it is dropped.
			if(accountNumber!=null && mapperConfiguration.getAccountNumberRoot()!=null){
				creator.addLivingSubjectId(IdentifierCreator.createIdentifier(mapperConfiguration.getAccountNumberRoot(), accountNumber));
			}

			for( int i=0; i<qpd.getField(8).length; i++){
				// Each QPD-8 repetition becomes a scoping organization identifier built from its
				// (4,2) and (4,1) positions, with no extension.
				creator.addOtherIDsScopingOrganization(IdentifierCreator.createIdentifier(extractor.extractValue(qpd, 8, i, 4, 2), null, extractor.extractValue(qpd, 8, i, 4, 1)));
			}
		}
	}
	
	

	/**
	 * Returns null unless both value and use are given. Every caller here passes a prefixed,
	 * non-null value and a literal use.
	 */
	private static TEL createTEL(String value, String use) {
		TEL ret = null;
		if(value != null && use != null) {
			ret = new TEL();
			ret.setValue(value);
			ret.getUse().add(use);
		}
		return ret;
	}

	@Override
	protected Function<HL7v2MapperConfiguration, QPDExtractor> extractorSupplier() {
		return QPDExtractor::new;
	}

}
