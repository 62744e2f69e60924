// Part of the stand-in for the maker's HL7 v3 library: builds the message that asks for more results of a find-candidates query.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.ws.common.INT;

public class FindCandidatesContinueQueryCreator extends QueryContinuationCreator {

	public FindCandidatesContinueQueryCreator() {
		super("waitContinuedQueryResponse");
	}

	/**
	 * How many more results are asked for.
	 */
	public void setContinuationQuantity(Integer quantity) {
		queryContinuation.setContinuationQuantity(quantity != null ? new INT(quantity.toString()) : null);
	}

	/**
	 * Where the results go on: the number of the first result asked for.
	 */
	public void setContinuationPointer(String pointer) {
		queryContinuation.setStartResultNumber(pointer != null ? new INT(pointer) : null);
	}
}
