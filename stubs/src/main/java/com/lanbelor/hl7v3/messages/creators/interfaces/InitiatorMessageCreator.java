// Part of the stand-in for the maker's HL7 v3 library: builds a message that reports an event.
package com.lanbelor.hl7v3.messages.creators.interfaces;

import com.lanbelor.hl7v3.exception.InvalidFieldException;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.IVLTS;
import com.lanbelor.hl7v3.ws.interfaces.Message;

public interface InitiatorMessageCreator<T extends Message> extends MessageCreator<T> {

	void setControlActProcessEffectiveTime(IVLTS effectiveTime);

	void addControlActProcessReasonCode(CE reasonCode);

	/**
	 * Adds a data enterer with the given id and name; nothing when both are null.
	 */
	void addDataEnterer(II id, EN name) throws InvalidFieldException;
}
