// Part of the stand-in for the maker's HL7 v3 library: builds the patient of an identifiers (PIX) query response.
package com.lanbelor.hl7v3.messages.patient.creators;

import com.lanbelor.hl7v3.datatype.creators.TimeIntervalCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.PatientCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN201310UV02;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Patient;
import com.lanbelor.hl7v3.ws.common.PRPAMT201304UV02Person;

/**
 * The patient's person is a PRPAMT201304UV02Person.
 */
public class GetIdentifiersResponsePatientCreator implements PatientCreator<PRPAIN201310UV02> {
	private final PRPAMT201301UV02Patient patient = PatientCreator.newPatient(new PRPAMT201301UV02Patient(), new PRPAMT201304UV02Person());

	@Override
	public PRPAMT201301UV02Patient getPatient() {
		return patient;
	}

	/**
	 * The last update as the HL7 timestamp it is given in.
	 */
	public void setPatientLastUpdateTime(String lastUpdate) {
		setPatientLastUpdateTime(TimeIntervalCreator.createTimeInterval(null, null, lastUpdate));
	}
}
