// Part of the stand-in for the maker's HL7 v3 library: the consultant of an encounter appointment.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.pam.interfaces.Consultant;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT412001UV02.Consultant")
public class PRPAMT412001UV02Consultant extends AssignedPersonParticipation implements Consultant {
	public PRPAMT412001UV02Consultant() {
		super("CON");
	}
}
