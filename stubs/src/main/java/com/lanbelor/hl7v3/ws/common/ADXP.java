// Part of the stand-in for the maker's HL7 v3 library: the ADXP (address part) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

@XmlType(name = "ADXP")
@XmlSeeAlso({AdxpStreetName.class, AdxpStreetAddressLine.class})
public class ADXP {
	@XmlValue
	protected String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
