// Part of the stand-in for the maker's HL7 v3 library: a nation or other group, by its code.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT201301UV02.Nation")
public class PRPAMT201301UV02Nation {
	@XmlAttribute
	protected String classCode;
	@XmlAttribute
	protected String determinerCode = "INSTANCE";
	protected CD code;

	public PRPAMT201301UV02Nation() {
	}

	public PRPAMT201301UV02Nation(String classCode, CD code) {
		this.classCode = classCode;
		this.code = code;
	}
}
