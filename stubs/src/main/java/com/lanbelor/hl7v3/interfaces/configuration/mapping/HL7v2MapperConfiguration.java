// Part of the stand-in for the maker's HL7 v3 library: the settings of the HL7 v2 mappings.
package com.lanbelor.hl7v3.interfaces.configuration.mapping;

import java.util.List;
import java.util.Set;

/**
 * The settings every mapping reads; see the mapperConf.xml of the jar for their meaning.
 */
public interface HL7v2MapperConfiguration {

	/**
	 * HL7 v2 values that count as absent; may be null.
	 */
	Set<String> getIgnoredValues();

	boolean isAcademicDegreeAsSuffixQualifierMappingEnabled();

	/**
	 * Name prefixes that are academic degrees; never null.
	 */
	List<String> getAcDegreePrefixValues();

	boolean isUseMultipleTelecomFields();

	boolean isUseUnformattedTelephoneNumber();

	StreetTag getStreetTag();

	/**
	 * The root of account numbers, or null when they are not mapped.
	 */
	String getAccountNumberRoot();

	String getSocialSecurityNumberRoot();

	/**
	 * Id extensions that stand for no id; never null.
	 */
	List<String> getDefaultIdValues();

	/**
	 * The other-id domain whose root is the given one, or null.
	 */
	AsOtherIdDomain getAsOtherIdDomain(String root);

	boolean isPersonalRelationshipNameMappingEnabled();

	boolean isPatientAliasMappingEnabled();

	/**
	 * The root of query ids when the message names none.
	 */
	String getPdqQueryRoot();
}
