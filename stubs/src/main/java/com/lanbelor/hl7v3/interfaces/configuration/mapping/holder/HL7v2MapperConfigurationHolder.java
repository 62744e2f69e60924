// Part of the stand-in for the maker's HL7 v3 library: the settings of the HL7 v2 mappings, as set from a configuration file.
package com.lanbelor.hl7v3.interfaces.configuration.mapping.holder;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.AsOtherIdDomain;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.StreetTag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A configuration whose every getter works as it is built: no root is set, every option is off,
 * the street lines go to streetAddressLine and the value lists are empty.
 */
public class HL7v2MapperConfigurationHolder implements HL7v2MapperConfiguration {
	private StreetTag streetTag = StreetTag.STREETADDRESSLINE;
	private String accountNumberRoot = null;
	private String socialSecurityNumberRoot = null;
	private boolean useMultipleTelecomFields = false;
	private boolean useUnformattedTelephoneNumber = false;
	private boolean patientAliasMappingEnabled = false;
	private boolean personalRelationshipNameMappingEnabled = false;
	private String pdqQueryRoot = null;
	private List<String> defaultIdValues = new ArrayList<>();
	private boolean academicDegreeAsSuffixQualifierMappingEnabled = false;
	private List<String> acDegreePrefixValues = new ArrayList<>();
	private Set<String> ignoredValues = new HashSet<>();
	private List<AsOtherIdDomainHolder> asOtherIdDomains = new ArrayList<>();

	public HL7v2MapperConfigurationHolder() {
	}

	/**
	 * A copy of the given configuration, or a new one with the defaults when it is null.
	 */
	public HL7v2MapperConfigurationHolder(HL7v2MapperConfigurationHolder source) {
		if (source != null) {
			this.streetTag = source.streetTag;
			this.accountNumberRoot = source.accountNumberRoot;
			this.socialSecurityNumberRoot = source.socialSecurityNumberRoot;
			this.useMultipleTelecomFields = source.useMultipleTelecomFields;
			this.useUnformattedTelephoneNumber = source.useUnformattedTelephoneNumber;
			this.patientAliasMappingEnabled = source.patientAliasMappingEnabled;
			this.personalRelationshipNameMappingEnabled = source.personalRelationshipNameMappingEnabled;
			this.pdqQueryRoot = source.pdqQueryRoot;
			this.defaultIdValues = new ArrayList<>(source.defaultIdValues);
			this.academicDegreeAsSuffixQualifierMappingEnabled = source.academicDegreeAsSuffixQualifierMappingEnabled;
			this.acDegreePrefixValues = new ArrayList<>(source.acDegreePrefixValues);
			this.ignoredValues = new HashSet<>(source.ignoredValues);
			this.asOtherIdDomains = new ArrayList<>(source.asOtherIdDomains);
		}
	}

	@Override
	public StreetTag getStreetTag() {
		return streetTag;
	}

	public void setStreetTag(StreetTag streetTag) {
		this.streetTag = streetTag;
	}

	@Override
	public String getAccountNumberRoot() {
		return accountNumberRoot;
	}

	public void setAccountNumberRoot(String accountNumberRoot) {
		this.accountNumberRoot = accountNumberRoot;
	}

	@Override
	public String getSocialSecurityNumberRoot() {
		return socialSecurityNumberRoot;
	}

	public void setSocialSecurityNumberRoot(String socialSecurityNumberRoot) {
		this.socialSecurityNumberRoot = socialSecurityNumberRoot;
	}

	@Override
	public boolean isUseMultipleTelecomFields() {
		return useMultipleTelecomFields;
	}

	public void setUseMultipleTelecomFields(boolean useMultipleTelecomFields) {
		this.useMultipleTelecomFields = useMultipleTelecomFields;
	}

	@Override
	public boolean isUseUnformattedTelephoneNumber() {
		return useUnformattedTelephoneNumber;
	}

	public void setUseUnformattedTelephoneNumber(boolean useUnformattedTelephoneNumber) {
		this.useUnformattedTelephoneNumber = useUnformattedTelephoneNumber;
	}

	@Override
	public boolean isPatientAliasMappingEnabled() {
		return patientAliasMappingEnabled;
	}

	public void setPatientAliasMappingEnabled(boolean patientAliasMappingEnabled) {
		this.patientAliasMappingEnabled = patientAliasMappingEnabled;
	}

	@Override
	public boolean isPersonalRelationshipNameMappingEnabled() {
		return personalRelationshipNameMappingEnabled;
	}

	public void setPersonalRelationshipNameMappingEnabled(boolean personalRelationshipNameMappingEnabled) {
		this.personalRelationshipNameMappingEnabled = personalRelationshipNameMappingEnabled;
	}

	@Override
	public String getPdqQueryRoot() {
		return pdqQueryRoot;
	}

	public void setPdqQueryRoot(String pdqQueryRoot) {
		this.pdqQueryRoot = pdqQueryRoot;
	}

	@Override
	public List<String> getDefaultIdValues() {
		return defaultIdValues;
	}

	public void setDefaultIdValues(List<String> defaultIdValues) {
		this.defaultIdValues = defaultIdValues;
	}

	@Override
	public boolean isAcademicDegreeAsSuffixQualifierMappingEnabled() {
		return academicDegreeAsSuffixQualifierMappingEnabled;
	}

	public void setAcademicDegreeAsSuffixQualifierMappingEnabled(boolean academicDegreeAsSuffixQualifierMappingEnabled) {
		this.academicDegreeAsSuffixQualifierMappingEnabled = academicDegreeAsSuffixQualifierMappingEnabled;
	}

	@Override
	public List<String> getAcDegreePrefixValues() {
		return acDegreePrefixValues;
	}

	public void setAcDegreePrefixValues(List<String> acDegreePrefixValues) {
		this.acDegreePrefixValues = acDegreePrefixValues;
	}

	@Override
	public Set<String> getIgnoredValues() {
		return ignoredValues;
	}

	public void setIgnoredValues(Set<String> ignoredValues) {
		this.ignoredValues = ignoredValues;
	}

	/**
	 * Domains are kept in the order they are added; a root added twice is found at its first
	 * entry.
	 */
	public void addAsOtherIdDomain(AsOtherIdDomainHolder asOtherIdDomain) {
		asOtherIdDomains.add(asOtherIdDomain);
	}

	@Override
	public AsOtherIdDomain getAsOtherIdDomain(String root) {
		AsOtherIdDomain ret = null;
		if (root != null) {
			ret = asOtherIdDomains.stream().filter(x -> root.equals(x.getDomainRootID())).findFirst().orElse(null);
		}
		return ret;
	}
}
