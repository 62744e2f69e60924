// Part of the stand-in for the maker's HL7 v3 library: the referrer of an encounter appointment.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.pam.interfaces.Referrer;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT412001UV02.Referrer")
public class PRPAMT412001UV02Referrer extends AssignedPersonParticipation implements Referrer {
	public PRPAMT412001UV02Referrer() {
		super("REF");
	}
}
