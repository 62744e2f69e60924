// Part of the stand-in for the maker's HL7 v3 library: finds the revised encounter appointment in a PRPAIN412002UV02 message.
package com.lanbelor.hl7v3.pam.extractor;

import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02EncounterAppointment;
import com.lanbelor.hl7v3.ws.common.PRPAIN412002UV02;

public class ScheduledInpatientAdmissionRevisedExtractor {

	public static PRPAMT412001UV02EncounterAppointment extractEncounter(PRPAIN412002UV02 message) {
		return message.getControlActProcess().getSubject().get(0).getEncounterAppointment();
	}
}
