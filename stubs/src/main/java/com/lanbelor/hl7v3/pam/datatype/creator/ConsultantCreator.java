// Part of the stand-in for the maker's HL7 v3 library: builds the consultant of an encounter.
package com.lanbelor.hl7v3.pam.datatype.creator;

import com.lanbelor.hl7v3.ws.common.AssignedPersonParticipation;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.pam.interfaces.Consultant;

public class ConsultantCreator {

	/**
	 * The consultant with the given id and name, or null when both are null.
	 */
	public static <T extends Consultant> T createConsultant(II id, EN name, Class<T> consultantClass) {
		return AssignedPersonParticipation.create(consultantClass, id, name);
	}
}
