// Part of the stand-in for the maker's HL7 v3 library: builds the patient location changed message.
package com.lanbelor.hl7v3.pam.creator;

import com.lanbelor.hl7v3.ws.common.PRPAIN302011UV02;

public class PatientLocationChangedCreator extends AbstractEncounterEventCreator<PRPAIN302011UV02> {

	public PatientLocationChangedCreator() {
		super(new PRPAIN302011UV02());
	}
}
