// Part of the stand-in for the maker's HL7 v3 library: one detail (error, warning or information) of an acknowledgement.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.util.CommandUtils;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "MCCI_MT000100UV01.AcknowledgementDetail")
public class MCCIMT000100UV01AcknowledgementDetail {
	@XmlAttribute
	protected String typeCode;
	protected CE code;
	protected ST text;
	protected List<ST> location;

	public MCCIMT000100UV01AcknowledgementDetail() {
	}

	public MCCIMT000100UV01AcknowledgementDetail(String typeCode, CE code, ST text, ST location) {
		this.typeCode = typeCode;
		this.code = code;
		this.text = text;
		CommandUtils.addIfNotNull(getLocation(), location);
	}

	public List<ST> getLocation() {
		if (location == null) {
			location = new ArrayList<>();
		}
		return location;
	}
}
