// Part of the stand-in for the maker's HL7 v3 library: the attender of an encounter appointment.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.pam.interfaces.Attender;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT412001UV02.Attender")
public class PRPAMT412001UV02Attender extends AssignedPersonParticipation implements Attender {
	public PRPAMT412001UV02Attender() {
		super("ATND");
	}
}
