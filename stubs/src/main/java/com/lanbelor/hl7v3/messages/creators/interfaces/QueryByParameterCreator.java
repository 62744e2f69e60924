// Part of the stand-in for the maker's HL7 v3 library: fills a query by parameter.
package com.lanbelor.hl7v3.messages.creators.interfaces;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.ws.common.CS;
import com.lanbelor.hl7v3.ws.common.PRPAMT201306UV02Parameter;
import com.lanbelor.hl7v3.ws.common.PRPAMT201306UV02QueryByParameter;
import com.lanbelor.hl7v3.ws.common.ResponseMode;
import com.lanbelor.hl7v3.ws.common.TS;

import java.util.List;

/**
 * What the find-candidates and the identifiers queries share, written once over the query that
 * getQueryByParameter gives.
 */
public interface QueryByParameterCreator {

	PRPAMT201306UV02QueryByParameter getQueryByParameter();

	/**
	 * A new query, with the status "new".
	 */
	static PRPAMT201306UV02QueryByParameter newQueryByParameter() {
		PRPAMT201306UV02QueryByParameter query = new PRPAMT201306UV02QueryByParameter();
		query.setStatusCode(CodeCreator.createCode("new", CS.class));
		return query;
	}

	/**
	 * Adds a parameter holding the value and its meaning to the parameter list, unless the value is
	 * null.
	 */
	static void addParameter(List<PRPAMT201306UV02Parameter> parameters, Object value, String semanticsText) {
		if (value != null) {
			parameters.add(new PRPAMT201306UV02Parameter(value, semanticsText));
		}
	}

	default void setResponsePriorityCode(ResponseMode priority) {
		getQueryByParameter().setResponsePriorityCode(priority != null ? CodeCreator.createCode(priority.name(), CS.class) : null);
	}

	default void setExecutionAndDeliveryTime(String time) {
		getQueryByParameter().setExecutionAndDeliveryTime(time != null ? new TS(time) : null);
	}

	default void setModifyCode(String modifyCode) {
		getQueryByParameter().setModifyCode(CodeCreator.createCode(modifyCode, CS.class));
	}
}
