// Part of the stand-in for the maker's HL7 v3 library: the link of a registration to the prior registration it replaces.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MFMI_MT700701UV01.ReplacementOf")
public class MFMIMT700701UV01ReplacementOf {
	@XmlAttribute
	protected String typeCode = "RPLC";
	protected MFMIMT700701UV01RegistrationEvent priorRegistration;

	public MFMIMT700701UV01RegistrationEvent getPriorRegistration() {
		return priorRegistration;
	}

	public void setPriorRegistration(MFMIMT700701UV01RegistrationEvent priorRegistration) {
		this.priorRegistration = priorRegistration;
	}
}
