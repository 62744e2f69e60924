// Part of the stand-in for the maker's HL7 v3 library: how well a response patient matches the query.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT201310UV02.QueryMatchObservation")
public class PRPAMT201310UV02QueryMatchObservation {
	@XmlAttribute
	protected String classCode = "COND";
	@XmlAttribute
	protected String moodCode = "EVN";
	protected INT value;
}
