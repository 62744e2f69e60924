// Part of the stand-in for the maker's HL7 v3 library: the admitter of an encounter appointment.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.pam.interfaces.Admitter;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT412001UV02.Admitter")
public class PRPAMT412001UV02Admitter extends AssignedPersonParticipation implements Admitter {
	public PRPAMT412001UV02Admitter() {
		super("ADM");
	}
}
