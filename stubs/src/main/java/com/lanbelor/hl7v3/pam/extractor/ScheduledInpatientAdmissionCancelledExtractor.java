// Part of the stand-in for the maker's HL7 v3 library: finds the cancelled appointment in a PRSCIN020101UV01 message.
package com.lanbelor.hl7v3.pam.extractor;

import com.lanbelor.hl7v3.ws.common.PRSCMT020101UV01ActAppointment;
import com.lanbelor.hl7v3.ws.common.PRSCIN020101UV01;

public class ScheduledInpatientAdmissionCancelledExtractor {

	public static PRSCMT020101UV01ActAppointment extractEncounter(PRSCIN020101UV01 message) {
		return message.getControlActProcess().getSubject().get(0).getActAppointment();
	}
}
