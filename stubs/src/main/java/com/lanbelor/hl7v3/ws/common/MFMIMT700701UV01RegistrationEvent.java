// Part of the stand-in for the maker's HL7 v3 library: the registration of a patient, or a prior registration it replaces.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "MFMI_MT700701UV01.RegistrationEvent")
public class MFMIMT700701UV01RegistrationEvent {
	@XmlAttribute
	protected String classCode = "REG";
	@XmlAttribute
	protected String moodCode = "EVN";
	protected CS statusCode;
	protected MFMIMT700701UV01Subject2 subject1;
	protected List<MFMIMT700701UV01ReplacementOf> replacementOf;

	public void setStatusCode(CS statusCode) {
		this.statusCode = statusCode;
	}

	public MFMIMT700701UV01Subject2 getSubject1() {
		return subject1;
	}

	public void setSubject1(MFMIMT700701UV01Subject2 subject1) {
		this.subject1 = subject1;
	}

	public List<MFMIMT700701UV01ReplacementOf> getReplacementOf() {
		if (replacementOf == null) {
			replacementOf = new ArrayList<>();
		}
		return replacementOf;
	}
}
