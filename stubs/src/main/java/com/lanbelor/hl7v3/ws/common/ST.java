// Part of the stand-in for the maker's HL7 v3 library: the ST (character string) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

@XmlType(name = "ST")
public class ST {
	@XmlValue
	protected String value;

	public ST() {
	}

	public ST(String value) {
		this.value = value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
