// Part of the stand-in for the maker's HL7 v3 library: the patient of an encounter event.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT302011UV02.Subject1")
public class PRPAMT302011UV02Subject1 {
	@XmlAttribute
	protected String typeCode = "SBJ";
	protected COCTMT050001UV01Patient patient;

	public COCTMT050001UV01Patient getPatient() {
		return patient;
	}

	public void setPatient(COCTMT050001UV01Patient patient) {
		this.patient = patient;
	}
}
