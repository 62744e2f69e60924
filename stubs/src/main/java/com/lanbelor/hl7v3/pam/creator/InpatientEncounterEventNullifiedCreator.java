// Part of the stand-in for the maker's HL7 v3 library: builds the inpatient encounter nullified message.
package com.lanbelor.hl7v3.pam.creator;

import com.lanbelor.hl7v3.messages.creators.AbstractPatientMessageCreator;
import com.lanbelor.hl7v3.ws.common.COMTMT001103UV01ActGenericStatus;
import com.lanbelor.hl7v3.ws.common.PRPAIN402006UV02;

/**
 * The control act's subject is the nullified encounter, as an act with its patient.
 */
public class InpatientEncounterEventNullifiedCreator extends AbstractPatientMessageCreator<PRPAIN402006UV02> {

	public InpatientEncounterEventNullifiedCreator() {
		super(new PRPAIN402006UV02());
		COMTMT001103UV01ActGenericStatus act = new COMTMT001103UV01ActGenericStatus();
		act.setSubject(subjectOf(patient));
		addSubject().setActGenericStatus(act);
	}
}
