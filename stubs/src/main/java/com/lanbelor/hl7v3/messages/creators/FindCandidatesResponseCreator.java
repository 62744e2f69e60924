// Part of the stand-in for the maker's HL7 v3 library: builds the find-candidates (PDQ) query response message.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.ws.common.PRPAIN201306UV02;
import com.lanbelor.hl7v3.ws.common.PRPAMT201306UV02QueryByParameter;
import com.lanbelor.hl7v3.ws.common.PRPAMT201310UV02Patient;

public class FindCandidatesResponseCreator extends AbstractQueryResponseCreator<PRPAIN201306UV02> {

	public FindCandidatesResponseCreator() {
		super(new PRPAIN201306UV02());
	}

	/**
	 * The query answered; the response holds this object, so values set on it later appear too.
	 */
	public void setqueryByParameter(PRPAMT201306UV02QueryByParameter queryByParameter) {
		message.getControlActProcess().setQueryByParameter(queryByParameter);
	}

	/**
	 * Adds a patient found, registered as a subject of its own.
	 */
	public void addPatient(PRPAMT201310UV02Patient patient) {
		addRegistrationEvent(patient);
	}
}
