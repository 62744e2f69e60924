// Part of the stand-in for the maker's HL7 v3 library: the acknowledgement of a query in its response.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MFMI_MT700711UV01.QueryAck")
public class MFMIMT700711UV01QueryAck {
	protected II queryId;
	protected CS queryResponseCode;
	protected INT resultTotalQuantity;
	protected INT resultCurrentQuantity;
	protected INT resultRemainingQuantity;

	public MFMIMT700711UV01QueryAck() {
	}

	public MFMIMT700711UV01QueryAck(II queryId, CS queryResponseCode, INT resultTotalQuantity, INT resultCurrentQuantity, INT resultRemainingQuantity) {
		this.queryId = queryId;
		this.queryResponseCode = queryResponseCode;
		this.resultTotalQuantity = resultTotalQuantity;
		this.resultCurrentQuantity = resultCurrentQuantity;
		this.resultRemainingQuantity = resultRemainingQuantity;
	}
}
