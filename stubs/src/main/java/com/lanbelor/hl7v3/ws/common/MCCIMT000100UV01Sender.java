// Part of the stand-in for the maker's HL7 v3 library: the sender of a message.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MCCI_MT000100UV01.Sender")
public class MCCIMT000100UV01Sender {
	@XmlAttribute
	protected String typeCode;
	protected MCCIMT000100UV01Device device;

	public MCCIMT000100UV01Sender() {
		this.typeCode = "SND";
	}

	/**
	 * The device with the given id, acting for the organization with the given id. Either may be
	 * null.
	 */
	public MCCIMT000100UV01Sender(II deviceId, II organizationId) {
		this();
		this.device = new MCCIMT000100UV01Device(deviceId, organizationId);
	}

	public MCCIMT000100UV01Device getDevice() {
		return device;
	}
}
