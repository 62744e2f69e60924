// Part of the stand-in for the maker's HL7 v3 library: builds the identifiers (PIX) query message.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.messages.creators.interfaces.GetIdentifiersQueryCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.QueryByParameterCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN201309UV02;
import com.lanbelor.hl7v3.ws.common.PRPAMT201306UV02QueryByParameter;

/**
 * The query values go to the control act's query by parameter.
 */
public class GetIdentifiersCreator extends AbstractMessageCreator<PRPAIN201309UV02> implements GetIdentifiersQueryCreator {

	public GetIdentifiersCreator() {
		super(new PRPAIN201309UV02(), true);
		message.getControlActProcess().setQueryByParameter(QueryByParameterCreator.newQueryByParameter());
	}

	@Override
	public PRPAMT201306UV02QueryByParameter getQueryByParameter() {
		return message.getControlActProcess().getQueryByParameter();
	}
}
