// Part of the stand-in for the maker's HL7 v3 library: builds the find-candidates (PDQ) query message.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.messages.creators.interfaces.FindCandidatesQueryCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.QueryByParameterCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN201305UV02;
import com.lanbelor.hl7v3.ws.common.PRPAMT201306UV02QueryByParameter;

/**
 * The query values go to the control act's query by parameter.
 */
public class FindCandidatesCreator extends AbstractMessageCreator<PRPAIN201305UV02> implements FindCandidatesQueryCreator {

	public FindCandidatesCreator() {
		super(new PRPAIN201305UV02(), true);
		message.getControlActProcess().setQueryByParameter(QueryByParameterCreator.newQueryByParameter());
	}

	@Override
	public PRPAMT201306UV02QueryByParameter getQueryByParameter() {
		return message.getControlActProcess().getQueryByParameter();
	}
}
