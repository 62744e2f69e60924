// Part of the stand-in for the maker's HL7 v3 library: builds the record revised (PIX feed) message.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.ws.common.PRPAIN201302UV02;

/**
 * The control act's subject is the registration of the patient.
 */
public class RecordRevisedCreator extends AbstractPatientMessageCreator<PRPAIN201302UV02> {

	public RecordRevisedCreator() {
		super(new PRPAIN201302UV02());
		addRegistrationEvent(patient);
	}
}
