// Part of the stand-in for the maker's HL7 v3 library: a receiver of a message.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MCCI_MT000100UV01.Receiver")
public class MCCIMT000100UV01Receiver extends MCCIMT000100UV01Sender {
	public MCCIMT000100UV01Receiver() {
		this.typeCode = "RCV";
	}

	public MCCIMT000100UV01Receiver(II deviceId, II organizationId) {
		super(deviceId, organizationId);
		this.typeCode = "RCV";
	}
}
