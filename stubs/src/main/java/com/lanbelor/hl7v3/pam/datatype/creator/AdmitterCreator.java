// Part of the stand-in for the maker's HL7 v3 library: builds the admitter of an encounter.
package com.lanbelor.hl7v3.pam.datatype.creator;

import com.lanbelor.hl7v3.ws.common.AssignedPersonParticipation;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.pam.interfaces.Admitter;

public class AdmitterCreator {

	/**
	 * The admitter with the given id and name, or null when both are null.
	 */
	public static <T extends Admitter> T createAdmitter(II id, EN name, Class<T> admitterClass) {
		return AssignedPersonParticipation.create(admitterClass, id, name);
	}
}
