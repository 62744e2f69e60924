// Part of the stand-in for the maker's HL7 v3 library: the base of the creators that continue or cancel a query.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.ws.common.CS;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.QUQIIN000003UV01Type;
import com.lanbelor.hl7v3.ws.common.QUQIMT000001UV01QueryContinuation;

/**
 * The control act holds a query continuation with the status the creator gives.
 */
public abstract class QueryContinuationCreator extends AbstractMessageCreator<QUQIIN000003UV01Type> {
	protected final QUQIMT000001UV01QueryContinuation queryContinuation = new QUQIMT000001UV01QueryContinuation();

	protected QueryContinuationCreator(String statusCode) {
		super(new QUQIIN000003UV01Type(), true);
		queryContinuation.setStatusCode(CodeCreator.createCode(statusCode, CS.class));
		message.getControlActProcess().setQueryContinuation(queryContinuation);
	}

	public void setQueryId(II queryId) {
		queryContinuation.setQueryId(queryId);
	}
}
