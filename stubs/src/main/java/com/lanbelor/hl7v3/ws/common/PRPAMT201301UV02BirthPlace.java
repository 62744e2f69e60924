// Part of the stand-in for the maker's HL7 v3 library: the person's place of birth.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT201301UV02.BirthPlace")
public class PRPAMT201301UV02BirthPlace {
	@XmlAttribute
	protected String classCode = "BIRTHPL";
	protected AD addr;

	public void setAddr(AD addr) {
		this.addr = addr;
	}
}
