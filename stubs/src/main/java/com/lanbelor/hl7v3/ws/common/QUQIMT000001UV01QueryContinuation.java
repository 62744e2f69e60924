// Part of the stand-in for the maker's HL7 v3 library: the continuation or cancellation of a query.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "QUQI_MT000001UV01.QueryContinuation")
public class QUQIMT000001UV01QueryContinuation {
	protected II queryId;
	protected CS statusCode;
	protected INT startResultNumber;
	protected INT continuationQuantity;

	public void setQueryId(II queryId) {
		this.queryId = queryId;
	}

	public void setStatusCode(CS statusCode) {
		this.statusCode = statusCode;
	}

	public void setStartResultNumber(INT startResultNumber) {
		this.startResultNumber = startResultNumber;
	}

	public void setContinuationQuantity(INT continuationQuantity) {
		this.continuationQuantity = continuationQuantity;
	}
}
