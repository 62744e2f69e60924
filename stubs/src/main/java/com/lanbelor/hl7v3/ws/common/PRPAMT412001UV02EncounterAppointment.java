// Part of the stand-in for the maker's HL7 v3 library: a scheduled inpatient encounter.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * A scheduled encounter filled mostly through setters. The two code lists and the consultant list
 * are created on the first get and are added to through that getter. Admitter, attender, referrer
 * and location are held as JAXBElement wrappers, and of these only the attender has a getter.
 */
@XmlType(name = "PRPA_MT412001UV02.EncounterAppointment")
public class PRPAMT412001UV02EncounterAppointment {
	@XmlAttribute
	protected String classCode = "ENC";
	@XmlAttribute
	protected String moodCode = "APT";
	protected II id;
	protected CD code;
	protected IVLTS effectiveTime;
	protected CE priorityCode;
	protected CE admissionReferralSourceCode;
	protected BL preAdmitTestInd;
	protected List<CE> specialArrangementCode;
	protected List<CE> specialCourtesiesCode;
	protected CE dischargeDispositionCode;
	protected MFMIMT700701UV01Subject2 subject;
	@XmlElementRef(name = "admitter", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	protected JAXBElement<PRPAMT412001UV02Admitter> admitter;
	@XmlElementRef(name = "attender", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	protected JAXBElement<PRPAMT412001UV02Attender> attender;
	protected List<PRPAMT412001UV02Consultant> consultant;
	@XmlElementRef(name = "referrer", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	protected JAXBElement<PRPAMT412001UV02Referrer> referrer;
	@XmlElementRef(name = "location", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	protected JAXBElement<PRPAMT412001UV02Location1> location;

	public void setId(II id) {
		this.id = id;
	}

	public void setCode(CD code) {
		this.code = code;
	}

	public void setEffectiveTime(IVLTS effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public void setPriorityCode(CE priorityCode) {
		this.priorityCode = priorityCode;
	}

	public void setAdmissionReferralSourceCode(CE admissionReferralSourceCode) {
		this.admissionReferralSourceCode = admissionReferralSourceCode;
	}

	public void setPreAdmitTestInd(BL preAdmitTestInd) {
		this.preAdmitTestInd = preAdmitTestInd;
	}

	public List<CE> getSpecialArrangementCode() {
		if (specialArrangementCode == null) {
			specialArrangementCode = new ArrayList<>();
		}
		return specialArrangementCode;
	}

	public List<CE> getSpecialCourtesiesCode() {
		if (specialCourtesiesCode == null) {
			specialCourtesiesCode = new ArrayList<>();
		}
		return specialCourtesiesCode;
	}

	public void setDischargeDispositionCode(CE dischargeDispositionCode) {
		this.dischargeDispositionCode = dischargeDispositionCode;
	}

	public void setSubject(MFMIMT700701UV01Subject2 subject) {
		this.subject = subject;
	}

	public void setAdmitter(JAXBElement<PRPAMT412001UV02Admitter> admitter) {
		this.admitter = admitter;
	}

	public JAXBElement<PRPAMT412001UV02Attender> getAttender() {
		return attender;
	}

	public void setAttender(JAXBElement<PRPAMT412001UV02Attender> attender) {
		this.attender = attender;
	}

	public List<PRPAMT412001UV02Consultant> getConsultant() {
		if (consultant == null) {
			consultant = new ArrayList<>();
		}
		return consultant;
	}

	public void setReferrer(JAXBElement<PRPAMT412001UV02Referrer> referrer) {
		this.referrer = referrer;
	}

	public void setLocation(JAXBElement<PRPAMT412001UV02Location1> location) {
		this.location = location;
	}
}
