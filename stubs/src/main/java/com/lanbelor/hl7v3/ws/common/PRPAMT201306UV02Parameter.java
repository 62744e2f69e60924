// Part of the stand-in for the maker's HL7 v3 library: one query parameter: its value, of any datatype (written with an xsi:type), and what it means.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "PRPA_MT201306UV02.Parameter")
public class PRPAMT201306UV02Parameter {
	protected List<Object> value;
	protected ST semanticsText;

	public PRPAMT201306UV02Parameter() {
	}

	public PRPAMT201306UV02Parameter(Object value, String semanticsText) {
		getValue().add(value);
		this.semanticsText = new ST(semanticsText);
	}

	public List<Object> getValue() {
		if (value == null) {
			value = new ArrayList<>();
		}
		return value;
	}
}
