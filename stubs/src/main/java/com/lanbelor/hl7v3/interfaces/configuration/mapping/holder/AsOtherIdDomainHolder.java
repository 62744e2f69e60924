// Part of the stand-in for the maker's HL7 v3 library: an other-id domain read from a mapping configuration file.
package com.lanbelor.hl7v3.interfaces.configuration.mapping.holder;

import com.lanbelor.hl7v3.datatype.creators.AddressCreator;
import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.datatype.creators.NameCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.AsOtherIdDomain;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.ON;

/**
 * Holds the parts of an asOtherIdDomain entry as text and builds the scoping organization's id,
 * name and address from them.
 */
public class AsOtherIdDomainHolder implements AsOtherIdDomain {
	private String domainRootID = null;
	private String scopingOrganizationRootID = null;
	private String scopingOrganizationName = null;
	private String scopingOrganizationStreetAddressLine = null;
	private String scopingOrganizationStreetName = null;
	private String scopingOrganizationCity = null;
	private String scopingOrganizationState = null;
	private String scopingOrganizationPostalCode = null;
	private String scopingOrganizationCountry = null;

	public String getDomainRootID() {
		return domainRootID;
	}

	public void setDomainRootID(String domainRootID) {
		this.domainRootID = domainRootID;
	}

	public void setScopingOrganizationRootID(String scopingOrganizationRootID) {
		this.scopingOrganizationRootID = scopingOrganizationRootID;
	}

	public void setScopingOrganizationName(String scopingOrganizationName) {
		this.scopingOrganizationName = scopingOrganizationName;
	}

	public void setScopingOrganizationStreetAddressLine(String scopingOrganizationStreetAddressLine) {
		this.scopingOrganizationStreetAddressLine = scopingOrganizationStreetAddressLine;
	}

	public void setScopingOrganizationStreetName(String scopingOrganizationStreetName) {
		this.scopingOrganizationStreetName = scopingOrganizationStreetName;
	}

	public void setScopingOrganizationCity(String scopingOrganizationCity) {
		this.scopingOrganizationCity = scopingOrganizationCity;
	}

	public void setScopingOrganizationState(String scopingOrganizationState) {
		this.scopingOrganizationState = scopingOrganizationState;
	}

	public void setScopingOrganizationPostalCode(String scopingOrganizationPostalCode) {
		this.scopingOrganizationPostalCode = scopingOrganizationPostalCode;
	}

	public void setScopingOrganizationCountry(String scopingOrganizationCountry) {
		this.scopingOrganizationCountry = scopingOrganizationCountry;
	}

	@Override
	public II getOrganizationId() {
		return IdentifierCreator.createIdentifier(scopingOrganizationRootID, null);
	}

	@Override
	public ON getOrganizationName() {
		return NameCreator.createName(scopingOrganizationName, null, ON.class);
	}

	@Override
	public AD getOrganizationAddress() {
		return AddressCreator.createAddress(scopingOrganizationStreetAddressLine, scopingOrganizationStreetName, scopingOrganizationCity,
				scopingOrganizationState, scopingOrganizationPostalCode, null, scopingOrganizationCountry, null, null, null);
	}
}
