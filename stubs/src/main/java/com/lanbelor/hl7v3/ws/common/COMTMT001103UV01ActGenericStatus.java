// Part of the stand-in for the maker's HL7 v3 library: an act whose status changes, such as a nullified encounter.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "COMT_MT001103UV01.ActGenericStatus")
public class COMTMT001103UV01ActGenericStatus {
	@XmlAttribute
	protected String classCode = "ACT";
	@XmlAttribute
	protected String moodCode = "EVN";
	protected List<II> id;
	protected MFMIMT700701UV01Subject2 subject;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public void setSubject(MFMIMT700701UV01Subject2 subject) {
		this.subject = subject;
	}
}
