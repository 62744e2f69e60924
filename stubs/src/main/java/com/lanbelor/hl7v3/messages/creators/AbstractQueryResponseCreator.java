// Part of the stand-in for the maker's HL7 v3 library: the base of the query response creators.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.messages.creators.interfaces.ResponderMessageCreator;
import com.lanbelor.hl7v3.ws.common.CS;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.INT;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01Message;
import com.lanbelor.hl7v3.ws.common.MFMIMT700711UV01QueryAck;

public abstract class AbstractQueryResponseCreator<T extends MCCIMT000100UV01Message> extends AbstractMessageCreator<T> implements ResponderMessageCreator<T> {

	protected AbstractQueryResponseCreator(T message) {
		super(message, true);
	}

	/**
	 * Sets the query acknowledgement: the response code, the query id and the result quantities.
	 */
	public void setQueryAck(CS queryResponseCode, II queryId, int resultTotalQuantity, int resultCurrentQuantity, int resultRemainingQuantity) {
		message.getControlActProcess().setQueryAck(new MFMIMT700711UV01QueryAck(queryId, queryResponseCode, new INT(String.valueOf(resultTotalQuantity)),
				new INT(String.valueOf(resultCurrentQuantity)), new INT(String.valueOf(resultRemainingQuantity))));
	}
}
