// Part of the stand-in for the maker's HL7 v3 library: builds the patient location change cancelled message.
package com.lanbelor.hl7v3.pam.creator;

import com.lanbelor.hl7v3.ws.common.PRPAIN302012UV02;

public class PatientLocationChangedCancelledCreator extends AbstractEncounterEventCreator<PRPAIN302012UV02> {

	public PatientLocationChangedCancelledCreator() {
		super(new PRPAIN302012UV02());
	}
}
