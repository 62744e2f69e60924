// Part of the stand-in for the maker's HL7 v3 library: a scheduled appointment.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRSC_MT020101UV01.ActAppointment")
public class PRSCMT020101UV01ActAppointment {
	@XmlAttribute
	protected String classCode = "ACT";
	@XmlAttribute
	protected String moodCode = "APT";
	protected II id;

	public void setId(II id) {
		this.id = id;
	}
}
