// Part of the stand-in for the maker's HL7 v3 library: builds the duplicates resolved message, also used to link and unlink patients.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.MFMIMT700701UV01RegistrationEvent;
import com.lanbelor.hl7v3.ws.common.MFMIMT700701UV01ReplacementOf;
import com.lanbelor.hl7v3.ws.common.MFMIMT700701UV01Subject2;
import com.lanbelor.hl7v3.ws.common.PRPAIN201304UV02;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Patient;

/**
 * The control act's subject is the registration of the surviving patient, which replaces the prior
 * registration of the merged ids.
 */
public class DuplicatesResolvedCreator extends AbstractPatientMessageCreator<PRPAIN201304UV02> {
	private final MFMIMT700701UV01RegistrationEvent registrationEvent;

	public DuplicatesResolvedCreator() {
		super(new PRPAIN201304UV02());
		registrationEvent = addRegistrationEvent(patient);
	}

	/**
	 * Adds an id of the prior registered patient; nothing for null.
	 */
	public void addMegeId(II id) {
		if (id != null) {
			if (registrationEvent.getReplacementOf().isEmpty()) {
				MFMIMT700701UV01RegistrationEvent priorRegistration = new MFMIMT700701UV01RegistrationEvent();
				priorRegistration.setSubject1(new MFMIMT700701UV01Subject2());
				priorRegistration.getSubject1().setPriorRegisteredRole(new PRPAMT201301UV02Patient());
				MFMIMT700701UV01ReplacementOf replacementOf = new MFMIMT700701UV01ReplacementOf();
				replacementOf.setPriorRegistration(priorRegistration);
				registrationEvent.getReplacementOf().add(replacementOf);
			}
			registrationEvent.getReplacementOf().get(0).getPriorRegistration().getSubject1().getPriorRegisteredRole().getId().add(id);
		}
	}
}
