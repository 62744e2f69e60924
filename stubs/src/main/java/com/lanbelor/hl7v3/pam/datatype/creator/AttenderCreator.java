// Part of the stand-in for the maker's HL7 v3 library: builds the attender of an encounter.
package com.lanbelor.hl7v3.pam.datatype.creator;

import com.lanbelor.hl7v3.ws.common.AssignedPersonParticipation;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.pam.interfaces.Attender;

public class AttenderCreator {

	/**
	 * The attender with the given id and name, or null when both are null.
	 */
	public static <T extends Attender> T createAttender(II id, EN name, Class<T> attenderClass) {
		return AssignedPersonParticipation.create(attenderClass, id, name);
	}
}
