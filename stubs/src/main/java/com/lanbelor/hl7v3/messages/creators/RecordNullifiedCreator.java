// Part of the stand-in for the maker's HL7 v3 library: builds the record nullified (PIX feed) message.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.ws.common.PRPAIN201303UV02;

/**
 * The control act's subject is the registration of the patient.
 */
public class RecordNullifiedCreator extends AbstractPatientMessageCreator<PRPAIN201303UV02> {

	public RecordNullifiedCreator() {
		super(new PRPAIN201303UV02());
		addRegistrationEvent(patient);
	}
}
