// Part of the stand-in for the maker's HL7 v3 library: the message an acknowledgement refers to.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MCCI_MT000100UV01.TargetMessage")
public class MCCIMT000100UV01TargetMessage {
	protected II id;

	public void setId(II id) {
		this.id = id;
	}
}
