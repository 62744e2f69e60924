// Part of the stand-in for the maker's HL7 v3 library: an encounter and its current and prior location.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * An encounter event whose id list is created on the first getId call. Code, subject and both
 * locations are set through setters, and only the subject can be read back.
 */
@XmlType(name = "PRPA_MT302011UV02.EncounterEvent")
public class PRPAMT302011UV02EncounterEvent {
	@XmlAttribute
	protected String classCode = "ENC";
	@XmlAttribute
	protected String moodCode = "EVN";
	protected List<II> id;
	protected CD code;
	protected PRPAMT302011UV02Subject1 subject;
	protected PRPAMT302011UV02Location1 location1;
	protected PRPAMT302011UV02Location2 location2;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public void setCode(CD code) {
		this.code = code;
	}

	public PRPAMT302011UV02Subject1 getSubject() {
		return subject;
	}

	public void setSubject(PRPAMT302011UV02Subject1 subject) {
		this.subject = subject;
	}

	public void setLocation1(PRPAMT302011UV02Location1 location1) {
		this.location1 = location1;
	}

	public void setLocation2(PRPAMT302011UV02Location2 location2) {
		this.location2 = location2;
	}
}
