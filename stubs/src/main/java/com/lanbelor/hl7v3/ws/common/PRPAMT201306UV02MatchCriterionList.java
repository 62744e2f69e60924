// Part of the stand-in for the maker's HL7 v3 library: the match criteria of a query.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT201306UV02.MatchCriterionList")
public class PRPAMT201306UV02MatchCriterionList {
	protected PRPAMT201306UV02Parameter matchAlgorithm;

	public PRPAMT201306UV02MatchCriterionList() {
	}

	public PRPAMT201306UV02MatchCriterionList(PRPAMT201306UV02Parameter matchAlgorithm) {
		this.matchAlgorithm = matchAlgorithm;
	}
}
