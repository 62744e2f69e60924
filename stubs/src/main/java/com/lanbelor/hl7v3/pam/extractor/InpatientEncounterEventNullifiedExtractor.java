// Part of the stand-in for the maker's HL7 v3 library: finds the nullified encounter in a PRPAIN402006UV02 message.
package com.lanbelor.hl7v3.pam.extractor;

import com.lanbelor.hl7v3.ws.common.COMTMT001103UV01ActGenericStatus;
import com.lanbelor.hl7v3.ws.common.PRPAIN402006UV02;

public class InpatientEncounterEventNullifiedExtractor {

	public static COMTMT001103UV01ActGenericStatus extractActGenericStatus(PRPAIN402006UV02 message) {
		return message.getControlActProcess().getSubject().get(0).getActGenericStatus();
	}
}
