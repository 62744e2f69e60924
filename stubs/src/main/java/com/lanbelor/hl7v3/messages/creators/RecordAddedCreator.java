// Part of the stand-in for the maker's HL7 v3 library: builds the record added (PIX feed) message.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.ws.common.PRPAIN201301UV02;

/**
 * The control act's subject is the registration of the patient.
 */
public class RecordAddedCreator extends AbstractPatientMessageCreator<PRPAIN201301UV02> {

	public RecordAddedCreator() {
		super(new PRPAIN201301UV02());
		addRegistrationEvent(patient);
	}
}
