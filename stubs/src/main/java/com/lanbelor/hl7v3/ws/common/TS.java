// Part of the stand-in for the maker's HL7 v3 library: the TS (point in time) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "TS")
@XmlSeeAlso(IVLTS.class)
public class TS {
	@XmlAttribute
	protected String value;

	public TS() {
	}

	public TS(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
