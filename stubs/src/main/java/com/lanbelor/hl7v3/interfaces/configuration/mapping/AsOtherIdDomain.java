// Part of the stand-in for the maker's HL7 v3 library: an id domain mapped to other ids, with its scoping organization.
package com.lanbelor.hl7v3.interfaces.configuration.mapping;

import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.ON;

public interface AsOtherIdDomain {

	/**
	 * The scoping organization's id, or null.
	 */
	II getOrganizationId();

	/**
	 * The scoping organization's name, or null.
	 */
	ON getOrganizationName();

	/**
	 * The scoping organization's address, or null.
	 */
	AD getOrganizationAddress();
}
