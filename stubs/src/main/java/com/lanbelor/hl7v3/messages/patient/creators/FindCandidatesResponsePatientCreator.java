// Part of the stand-in for the maker's HL7 v3 library: builds a patient of a find-candidates (PDQ) query response.
package com.lanbelor.hl7v3.messages.patient.creators;

import com.lanbelor.hl7v3.messages.creators.interfaces.PatientCreator;
import com.lanbelor.hl7v3.ws.common.INT;
import com.lanbelor.hl7v3.ws.common.PRPAIN201306UV02;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Person;
import com.lanbelor.hl7v3.ws.common.PRPAMT201310UV02Patient;
import com.lanbelor.hl7v3.ws.common.PRPAMT201310UV02Subject;

public class FindCandidatesResponsePatientCreator implements PatientCreator<PRPAIN201306UV02> {
	private final PRPAMT201310UV02Patient patient = PatientCreator.newPatient(new PRPAMT201310UV02Patient(), new PRPAMT201301UV02Person());

	@Override
	public PRPAMT201310UV02Patient getPatient() {
		return patient;
	}

	/**
	 * How well the patient matches the query, in percent.
	 */
	public void addMatchConfidence(int matchConfidence) {
		patient.getSubjectOf1().add(new PRPAMT201310UV02Subject(new INT(String.valueOf(matchConfidence))));
	}
}
