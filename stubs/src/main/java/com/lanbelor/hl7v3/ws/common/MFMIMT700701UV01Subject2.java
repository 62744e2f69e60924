// Part of the stand-in for the maker's HL7 v3 library: the patient of a registration or an act, or the prior registered role of a replaced registration.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MFMI_MT700701UV01.Subject2")
public class MFMIMT700701UV01Subject2 {
	@XmlAttribute
	protected String typeCode = "SBJ";
	protected PRPAMT201301UV02Patient patient;
	protected PRPAMT201301UV02Patient priorRegisteredRole;

	public PRPAMT201301UV02Patient getPatient() {
		return patient;
	}

	public void setPatient(PRPAMT201301UV02Patient patient) {
		this.patient = patient;
	}

	public PRPAMT201301UV02Patient getPriorRegisteredRole() {
		return priorRegisteredRole;
	}

	public void setPriorRegisteredRole(PRPAMT201301UV02Patient priorRegisteredRole) {
		this.priorRegisteredRole = priorRegisteredRole;
	}
}
