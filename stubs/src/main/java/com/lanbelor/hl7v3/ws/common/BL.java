// Part of the stand-in for the maker's HL7 v3 library: the BL (boolean) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "BL")
public class BL {
	@XmlAttribute
	protected Boolean value;

	public void setValue(boolean value) {
		this.value = value;
	}
}
