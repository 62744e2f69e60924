// Part of the stand-in for the maker's HL7 v3 library: builds an encounter message, its patient and its encounter.
package com.lanbelor.hl7v3.messages.creators.interfaces;

import com.lanbelor.hl7v3.exception.InvalidFieldException;
import com.lanbelor.hl7v3.ws.common.BL;
import com.lanbelor.hl7v3.ws.common.CD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.IVLTS;
import com.lanbelor.hl7v3.ws.interfaces.Message;

/**
 * @param <T> the message built
 * @param <U> the encounter that the encounter values go to
 */
public interface EncounterMessageCreator<T extends Message, U> extends InitiatorMessageCreator<T>, PatientCreator<T> {

	void setEncounterCode(CD code);

	/**
	 * Sets the encounter's location from its type, id and parts; any may be null.
	 */
	void addEncounterLocation(CE type, II id, String wing, String room, String bed, String building, String floor) throws InvalidFieldException;

	void setEncounterPriorityCode(CE priorityCode);

	void addEncounterAttender(II id, EN name);

	void addEncounterConsultant(II id, EN name);

	void setEncounterReferrer(II id, EN name);

	void setEncounterPreAdmitTestInd(BL preAdmitTest);

	void setEncounterAdmissionReferralSourceCode(CE admitSource);

	void addEncounterSpecialArrangementCode(CE code);

	void addEncounterSpecialCourtesiesCode(CE code);

	void setEncounterAdmitter(II id, EN name);

	void addEncounterId(II id);

	void setEncounterDischargeDispositionCode(CE code);

	void setEncounterEffectiveTime(IVLTS effectiveTime);
}
