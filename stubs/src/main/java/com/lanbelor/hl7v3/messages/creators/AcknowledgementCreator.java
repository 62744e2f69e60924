// Part of the stand-in for the maker's HL7 v3 library: builds the accept acknowledgement message.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.messages.creators.interfaces.ResponderMessageCreator;
import com.lanbelor.hl7v3.ws.common.MCCIIN000002UV01;

/**
 * The message has no control act: only the transmission wrapper and the acknowledgement.
 */
public class AcknowledgementCreator extends AbstractMessageCreator<MCCIIN000002UV01> implements ResponderMessageCreator<MCCIIN000002UV01> {

	public AcknowledgementCreator() {
		super(new MCCIIN000002UV01(), false);
	}
}
