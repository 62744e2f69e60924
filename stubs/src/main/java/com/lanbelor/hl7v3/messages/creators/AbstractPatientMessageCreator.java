// Part of the stand-in for the maker's HL7 v3 library: the base of the creators whose message reports an event of a patient.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.messages.creators.interfaces.InitiatorMessageCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.PatientCreator;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01Message;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Patient;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Person;

/**
 * Holds the patient that PatientCreator fills; each creator puts it into its message.
 */
public abstract class AbstractPatientMessageCreator<T extends MCCIMT000100UV01Message> extends AbstractMessageCreator<T>
		implements InitiatorMessageCreator<T>, PatientCreator<T> {
	protected final PRPAMT201301UV02Patient patient = PatientCreator.newPatient(new PRPAMT201301UV02Patient(), new PRPAMT201301UV02Person());

	protected AbstractPatientMessageCreator(T message) {
		super(message, true);
	}

	@Override
	public PRPAMT201301UV02Patient getPatient() {
		return patient;
	}
}
