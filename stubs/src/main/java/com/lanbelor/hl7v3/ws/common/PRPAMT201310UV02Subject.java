// Part of the stand-in for the maker's HL7 v3 library: the link of a response patient to its query match observation.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT201310UV02.Subject")
public class PRPAMT201310UV02Subject {
	@XmlAttribute
	protected String typeCode = "SUBJ";
	protected PRPAMT201310UV02QueryMatchObservation queryMatchObservation;

	public PRPAMT201310UV02Subject() {
	}

	public PRPAMT201310UV02Subject(INT matchConfidence) {
		this.queryMatchObservation = new PRPAMT201310UV02QueryMatchObservation();
		this.queryMatchObservation.value = matchConfidence;
	}
}
