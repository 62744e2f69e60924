// Part of the stand-in for the maker's HL7 v3 library: builds a message that acknowledges another.
package com.lanbelor.hl7v3.messages.creators.interfaces;

import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.interfaces.Message;

public interface ResponderMessageCreator<T extends Message> extends MessageCreator<T> {

	/**
	 * Acknowledges the target message as an application error, with a detail of the text, code
	 * and location (an XPath) that are given.
	 */
	void addERRORAcknowledgement(II targetMessageId, String text, CE code, String location);

	/**
	 * Acknowledges the target message as accepted, with an informational detail of what is given.
	 */
	void addINFOAcknowledgement(II targetMessageId, String text, CE code, String location);
}
