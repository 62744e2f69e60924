// Part of the stand-in for the maker's HL7 v3 library: a patient of a find-candidates response, with its match confidence.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "PRPA_MT201310UV02.Patient")
public class PRPAMT201310UV02Patient extends PRPAMT201301UV02Patient {
	protected List<PRPAMT201310UV02Subject> subjectOf1;

	public List<PRPAMT201310UV02Subject> getSubjectOf1() {
		if (subjectOf1 == null) {
			subjectOf1 = new ArrayList<>();
		}
		return subjectOf1;
	}
}
