// Part of the stand-in for the maker's HL7 v3 library: builds the referrer of an encounter.
package com.lanbelor.hl7v3.pam.datatype.creator;

import com.lanbelor.hl7v3.ws.common.AssignedPersonParticipation;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.pam.interfaces.Referrer;

public class ReferrerCreator {

	/**
	 * The referrer with the given id and name, or null when both are null.
	 */
	public static <T extends Referrer> T createReferrer(II id, EN name, Class<T> referrerClass) {
		return AssignedPersonParticipation.create(referrerClass, id, name);
	}
}
