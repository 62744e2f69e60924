// Part of the stand-in for the maker's HL7 v3 library: the INT (integer) datatype; its value is kept as the text it was given.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "INT")
public class INT {
	@XmlAttribute
	protected String value;

	public INT() {
	}

	public INT(String value) {
		this.value = value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
