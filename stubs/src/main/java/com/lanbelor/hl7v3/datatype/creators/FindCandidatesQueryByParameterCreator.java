// Part of the stand-in for the maker's HL7 v3 library: builds the query by parameter of a find-candidates (PDQ) query on its own.
package com.lanbelor.hl7v3.datatype.creators;

import com.lanbelor.hl7v3.messages.creators.interfaces.FindCandidatesQueryCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.QueryByParameterCreator;
import com.lanbelor.hl7v3.ws.common.PRPAMT201306UV02QueryByParameter;

/**
 * A response repeats the query it answers: this creator fills that query.
 */
public class FindCandidatesQueryByParameterCreator implements FindCandidatesQueryCreator {
	private final PRPAMT201306UV02QueryByParameter queryByParameter = QueryByParameterCreator.newQueryByParameter();

	@Override
	public PRPAMT201306UV02QueryByParameter getQueryByParameter() {
		return queryByParameter;
	}
}
