// Part of the stand-in for the maker's HL7 v3 library: the person's citizenship.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT201301UV02.Citizen")
public class PRPAMT201301UV02Citizen {
	@XmlAttribute
	protected String classCode = "CIT";
	protected PRPAMT201301UV02Nation politicalNation;

	public void setPoliticalNation(PRPAMT201301UV02Nation politicalNation) {
		this.politicalNation = politicalNation;
	}
}
