// Part of the stand-in for the maker's HL7 v3 library: the subject of the control act: one of a registration, an encounter or an act.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MFMI_MT700701UV01.Subject1")
public class MFMIMT700701UV01Subject1 {
	@XmlAttribute
	protected String typeCode = "SUBJ";
	protected MFMIMT700701UV01RegistrationEvent registrationEvent;
	protected PRPAMT302011UV02EncounterEvent encounterEvent;
	protected PRPAMT412001UV02EncounterAppointment encounterAppointment;
	protected COMTMT001103UV01ActGenericStatus actGenericStatus;
	protected PRSCMT020101UV01ActAppointment actAppointment;

	public MFMIMT700701UV01RegistrationEvent getRegistrationEvent() {
		return registrationEvent;
	}

	public void setRegistrationEvent(MFMIMT700701UV01RegistrationEvent registrationEvent) {
		this.registrationEvent = registrationEvent;
	}

	public PRPAMT302011UV02EncounterEvent getEncounterEvent() {
		return encounterEvent;
	}

	public void setEncounterEvent(PRPAMT302011UV02EncounterEvent encounterEvent) {
		this.encounterEvent = encounterEvent;
	}

	public PRPAMT412001UV02EncounterAppointment getEncounterAppointment() {
		return encounterAppointment;
	}

	public void setEncounterAppointment(PRPAMT412001UV02EncounterAppointment encounterAppointment) {
		this.encounterAppointment = encounterAppointment;
	}

	public COMTMT001103UV01ActGenericStatus getActGenericStatus() {
		return actGenericStatus;
	}

	public void setActGenericStatus(COMTMT001103UV01ActGenericStatus actGenericStatus) {
		this.actGenericStatus = actGenericStatus;
	}

	public PRSCMT020101UV01ActAppointment getActAppointment() {
		return actAppointment;
	}

	public void setActAppointment(PRSCMT020101UV01ActAppointment actAppointment) {
		this.actAppointment = actAppointment;
	}
}
