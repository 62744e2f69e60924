// Part of the stand-in for the maker's HL7 v3 library: the acknowledgement of a target message.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "MCCI_MT000100UV01.Acknowledgement")
public class MCCIMT000100UV01Acknowledgement {
	protected CS typeCode;
	protected MCCIMT000100UV01TargetMessage targetMessage;
	protected List<MCCIMT000100UV01AcknowledgementDetail> acknowledgementDetail;

	public void setTypeCode(CS typeCode) {
		this.typeCode = typeCode;
	}

	public void setTargetMessage(MCCIMT000100UV01TargetMessage targetMessage) {
		this.targetMessage = targetMessage;
	}

	public List<MCCIMT000100UV01AcknowledgementDetail> getAcknowledgementDetail() {
		if (acknowledgementDetail == null) {
			acknowledgementDetail = new ArrayList<>();
		}
		return acknowledgementDetail;
	}
}
