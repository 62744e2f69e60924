// Part of the stand-in for the maker's HL7 v3 library: finds the encounter event and its patient in a PRPAIN302011UV02 message.
package com.lanbelor.hl7v3.pam.extractor;

import com.lanbelor.hl7v3.ws.common.COCTMT050001UV01Patient;
import com.lanbelor.hl7v3.ws.common.PRPAIN302011UV02;
import com.lanbelor.hl7v3.ws.common.PRPAMT302011UV02EncounterEvent;

public class PatientLocationChangedExtractor {

	public static PRPAMT302011UV02EncounterEvent extractEncounter(PRPAIN302011UV02 message) {
		return message.getControlActProcess().getSubject().get(0).getEncounterEvent();
	}

	public static COCTMT050001UV01Patient extractPatient(PRPAIN302011UV02 message) {
		return extractEncounter(message).getSubject().getPatient();
	}
}
