// Part of the stand-in for the maker's HL7 v3 library: builds the identifiers (PIX) query response message.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.ws.common.PRPAIN201310UV02;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Patient;
import com.lanbelor.hl7v3.ws.common.PRPAMT201306UV02QueryByParameter;

public class GetIdentifiersResponseCreator extends AbstractQueryResponseCreator<PRPAIN201310UV02> {

	public GetIdentifiersResponseCreator() {
		super(new PRPAIN201310UV02());
	}

	/**
	 * The query answered; the response holds this object, so values set on it later appear too.
	 */
	public void setQueryByParameter(PRPAMT201306UV02QueryByParameter queryByParameter) {
		message.getControlActProcess().setQueryByParameter(queryByParameter);
	}

	/**
	 * The patient found, registered as the response's subject.
	 */
	public void setPatient(PRPAMT201301UV02Patient patient) {
		addRegistrationEvent(patient);
	}
}
