// Part of the stand-in for the maker's HL7 v3 library: the base of the creators whose message reports a change of an encounter's location.
package com.lanbelor.hl7v3.pam.creator;

import com.lanbelor.hl7v3.messages.creators.AbstractMessageCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.InitiatorMessageCreator;
import com.lanbelor.hl7v3.ws.common.COCTMT050001UV01Patient;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01Message;
import com.lanbelor.hl7v3.ws.common.PRPAMT302011UV02EncounterEvent;
import com.lanbelor.hl7v3.ws.common.PRPAMT302011UV02Subject1;

/**
 * The control act's subject is an encounter event with its patient, both empty until the PID and
 * PV1 converters fill them.
 */
public abstract class AbstractEncounterEventCreator<T extends MCCIMT000100UV01Message> extends AbstractMessageCreator<T> implements InitiatorMessageCreator<T> {

	protected AbstractEncounterEventCreator(T message) {
		super(message, true);
		PRPAMT302011UV02EncounterEvent encounter = new PRPAMT302011UV02EncounterEvent();
		encounter.setSubject(new PRPAMT302011UV02Subject1());
		encounter.getSubject().setPatient(new COCTMT050001UV01Patient());
		addSubject().setEncounterEvent(encounter);
	}
}
