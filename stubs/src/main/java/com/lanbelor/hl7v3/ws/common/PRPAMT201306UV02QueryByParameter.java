// Part of the stand-in for the maker's HL7 v3 library: the query by parameter, shared by the find-candidates and the identifiers queries.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

/**
 * Carries a query's control fields through setters only. The constructor creates the parameter
 * list, so getParameterList is not null after construction, while the match criterion list stays
 * null until it is set.
 */
@XmlType(name = "PRPA_MT201306UV02.QueryByParameter")
public class PRPAMT201306UV02QueryByParameter {
	protected II queryId;
	protected CS statusCode;
	protected CS modifyCode;
	protected CS responseModalityCode;
	protected CS responsePriorityCode;
	protected INT initialQuantity;
	protected CE initialQuantityCode;
	protected TS executionAndDeliveryTime;
	protected PRPAMT201306UV02MatchCriterionList matchCriterionList;
	protected PRPAMT201306UV02ParameterList parameterList;

	public PRPAMT201306UV02QueryByParameter() {
		this.parameterList = new PRPAMT201306UV02ParameterList();
	}

	public void setQueryId(II queryId) {
		this.queryId = queryId;
	}

	public void setStatusCode(CS statusCode) {
		this.statusCode = statusCode;
	}

	public void setModifyCode(CS modifyCode) {
		this.modifyCode = modifyCode;
	}

	public void setResponseModalityCode(CS responseModalityCode) {
		this.responseModalityCode = responseModalityCode;
	}

	public void setResponsePriorityCode(CS responsePriorityCode) {
		this.responsePriorityCode = responsePriorityCode;
	}

	public void setInitialQuantity(INT initialQuantity) {
		this.initialQuantity = initialQuantity;
	}

	public void setInitialQuantityCode(CE initialQuantityCode) {
		this.initialQuantityCode = initialQuantityCode;
	}

	public void setExecutionAndDeliveryTime(TS executionAndDeliveryTime) {
		this.executionAndDeliveryTime = executionAndDeliveryTime;
	}

	public void setMatchCriterionList(PRPAMT201306UV02MatchCriterionList matchCriterionList) {
		this.matchCriterionList = matchCriterionList;
	}

	public PRPAMT201306UV02ParameterList getParameterList() {
		return parameterList;
	}
}
