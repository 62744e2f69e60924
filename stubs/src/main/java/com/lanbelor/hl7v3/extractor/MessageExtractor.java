// Part of the stand-in for the maker's HL7 v3 library: reads values out of HL7 v3 messages.
package com.lanbelor.hl7v3.extractor;

import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01Message;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01Sender;

public class MessageExtractor {

	/**
	 * The first id of the message's sender device, or null when there is none.
	 */
	public static II extractSenderID(MCCIMT000100UV01Message message) {
		MCCIMT000100UV01Sender sender = message.getSender();
		II ret = null;
		if (sender != null && sender.getDevice() != null && !sender.getDevice().getId().isEmpty()) {
			ret = sender.getDevice().getId().get(0);
		}
		return ret;
	}
}
