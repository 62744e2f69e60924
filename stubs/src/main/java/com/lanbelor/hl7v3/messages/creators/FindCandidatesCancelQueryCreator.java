// Part of the stand-in for the maker's HL7 v3 library: builds the message that cancels a find-candidates query.
package com.lanbelor.hl7v3.messages.creators;

public class FindCandidatesCancelQueryCreator extends QueryContinuationCreator {

	public FindCandidatesCancelQueryCreator() {
		super("aborted");
	}
}
