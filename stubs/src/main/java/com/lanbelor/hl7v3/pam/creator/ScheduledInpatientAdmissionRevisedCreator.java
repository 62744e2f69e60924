// Part of the stand-in for the maker's HL7 v3 library: builds the scheduled inpatient admission revised message.
package com.lanbelor.hl7v3.pam.creator;

import com.lanbelor.hl7v3.exception.InvalidFieldException;
import com.lanbelor.hl7v3.messages.ObjectFactories;
import com.lanbelor.hl7v3.messages.creators.AbstractPatientMessageCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.EncounterMessageCreator;
import com.lanbelor.hl7v3.pam.datatype.creator.AdmitterCreator;
import com.lanbelor.hl7v3.pam.datatype.creator.AttenderCreator;
import com.lanbelor.hl7v3.pam.datatype.creator.ConsultantCreator;
import com.lanbelor.hl7v3.pam.datatype.creator.LocationCreator;
import com.lanbelor.hl7v3.pam.datatype.creator.ReferrerCreator;
import com.lanbelor.hl7v3.util.CommandUtils;
import com.lanbelor.hl7v3.ws.common.BL;
import com.lanbelor.hl7v3.ws.common.CD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.IVLTS;
import com.lanbelor.hl7v3.ws.common.ObjectFactory;
import com.lanbelor.hl7v3.ws.common.PRPAIN412002UV02;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02Admitter;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02Attender;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02Consultant;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02EncounterAppointment;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02Location1;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02Referrer;

/**
 * The control act's subject is the revised encounter appointment with its patient. As an
 * encounter message creator it writes the encounter values into that appointment.
 */
public class ScheduledInpatientAdmissionRevisedCreator extends AbstractPatientMessageCreator<PRPAIN412002UV02>
		implements EncounterMessageCreator<PRPAIN412002UV02, PRPAMT412001UV02EncounterAppointment> {
	private final PRPAMT412001UV02EncounterAppointment encounter = new PRPAMT412001UV02EncounterAppointment();
	private final ObjectFactory factory = ObjectFactories.peconsumerObjectFactory;

	public ScheduledInpatientAdmissionRevisedCreator() {
		super(new PRPAIN412002UV02());
		encounter.setSubject(subjectOf(patient));
		addSubject().setEncounterAppointment(encounter);
	}

	@Override
	public void setEncounterCode(CD code) {
		encounter.setCode(code);
	}

	@Override
	public void addEncounterLocation(CE type, II id, String wing, String room, String bed, String building, String floor) throws InvalidFieldException {
		PRPAMT412001UV02Location1 location = LocationCreator.createLocation(type, id, wing, room, bed, building, floor, PRPAMT412001UV02Location1.class);
		encounter.setLocation(location != null ? factory.createPRPAMT412001UV02EncounterAppointmentLocation(location) : null);
	}

	@Override
	public void setEncounterPriorityCode(CE priorityCode) {
		encounter.setPriorityCode(priorityCode);
	}

	/**
	 * The appointment holds one attender: the first one added.
	 */
	@Override
	public void addEncounterAttender(II id, EN name) {
		PRPAMT412001UV02Attender attender = AttenderCreator.createAttender(id, name, PRPAMT412001UV02Attender.class);
		if (encounter.getAttender() == null && attender != null) {
			encounter.setAttender(factory.createPRPAMT412001UV02EncounterAppointmentAttender(attender));
		}
	}

	@Override
	public void addEncounterConsultant(II id, EN name) {
		CommandUtils.addIfNotNull(encounter.getConsultant(), ConsultantCreator.createConsultant(id, name, PRPAMT412001UV02Consultant.class));
	}

	@Override
	public void setEncounterReferrer(II id, EN name) {
		PRPAMT412001UV02Referrer referrer = ReferrerCreator.createReferrer(id, name, PRPAMT412001UV02Referrer.class);
		encounter.setReferrer(referrer != null ? factory.createPRPAMT412001UV02EncounterAppointmentReferrer(referrer) : null);
	}

	@Override
	public void setEncounterPreAdmitTestInd(BL preAdmitTest) {
		encounter.setPreAdmitTestInd(preAdmitTest);
	}

	@Override
	public void setEncounterAdmissionReferralSourceCode(CE admitSource) {
		encounter.setAdmissionReferralSourceCode(admitSource);
	}

	@Override
	public void addEncounterSpecialArrangementCode(CE code) {
		CommandUtils.addIfNotNull(encounter.getSpecialArrangementCode(), code);
	}

	@Override
	public void addEncounterSpecialCourtesiesCode(CE code) {
		CommandUtils.addIfNotNull(encounter.getSpecialCourtesiesCode(), code);
	}

	@Override
	public void setEncounterAdmitter(II id, EN name) {
		PRPAMT412001UV02Admitter admitter = AdmitterCreator.createAdmitter(id, name, PRPAMT412001UV02Admitter.class);
		encounter.setAdmitter(admitter != null ? factory.createPRPAMT412001UV02EncounterAppointmentAdmitter(admitter) : null);
	}

	/**
	 * The appointment holds one id: the last one added.
	 */
	@Override
	public void addEncounterId(II id) {
		encounter.setId(id);
	}

	@Override
	public void setEncounterDischargeDispositionCode(CE code) {
		encounter.setDischargeDispositionCode(code);
	}

	@Override
	public void setEncounterEffectiveTime(IVLTS effectiveTime) {
		encounter.setEffectiveTime(effectiveTime);
	}
}
