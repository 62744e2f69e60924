// Part of the stand-in for the maker's HL7 v3 library: the creator base, writing the transmission wrapper and the control act.
package com.lanbelor.hl7v3.messages.creators;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.MessageCreator;
import com.lanbelor.hl7v3.util.CommandUtils;
import com.lanbelor.hl7v3.ws.common.AcknowledgementCondition;
import com.lanbelor.hl7v3.ws.common.AssignedPersonParticipation;
import com.lanbelor.hl7v3.ws.common.CD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.CS;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.INT;
import com.lanbelor.hl7v3.ws.common.IVLTS;
import com.lanbelor.hl7v3.ws.common.MCAIMT700201UV01ControlActProcess;
import com.lanbelor.hl7v3.ws.common.MCAIMT700201UV01DataEnterer;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01Acknowledgement;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01AcknowledgementDetail;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01Message;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01Receiver;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01Sender;
import com.lanbelor.hl7v3.ws.common.MCCIMT000100UV01TargetMessage;
import com.lanbelor.hl7v3.ws.common.MFMIMT700701UV01RegistrationEvent;
import com.lanbelor.hl7v3.ws.common.MFMIMT700701UV01Subject1;
import com.lanbelor.hl7v3.ws.common.MFMIMT700701UV01Subject2;
import com.lanbelor.hl7v3.ws.common.PRPAMT201301UV02Patient;
import com.lanbelor.hl7v3.ws.common.ProcessingID;
import com.lanbelor.hl7v3.ws.common.ST;
import com.lanbelor.hl7v3.ws.common.TS;

import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Writes what every message shares. The message gets its interaction id from its root element name
 * and, unless it is an accept acknowledgement, a control act whose code is the matching trigger
 * event. The methods of the initiator and responder creators are written here too; each creator
 * names the interfaces it serves.
 */
public abstract class AbstractMessageCreator<T extends MCCIMT000100UV01Message> implements MessageCreator<T> {
	private static final String INTERACTION_ROOT = "2.16.840.1.113883.1.6";

	protected final T message;

	protected AbstractMessageCreator(T message, boolean withControlActProcess) {
		this.message = message;
		String interaction = message.getClass().getAnnotation(XmlRootElement.class).name();
		message.setInteractionId(IdentifierCreator.createIdentifier(INTERACTION_ROOT, interaction));
		if (withControlActProcess) {
			MCAIMT700201UV01ControlActProcess controlActProcess = new MCAIMT700201UV01ControlActProcess();
			controlActProcess.setCode(CodeCreator.createCode(interaction.replace("_IN", "_TE"), INTERACTION_ROOT, CD.class));
			message.setControlActProcess(controlActProcess);
		}
	}

	@Override
	public T getMessage() {
		return message;
	}

	@Override
	public void setSender(II deviceId, II organizationId) {
		message.setSender(new MCCIMT000100UV01Sender(deviceId, organizationId));
	}

	@Override
	public void addReceiver(II deviceId, II organizationId) {
		message.getReceiver().add(new MCCIMT000100UV01Receiver(deviceId, organizationId));
	}

	@Override
	public void setCreationTime(TS creationTime) {
		message.setCreationTime(creationTime);
	}

	@Override
	public void setSecurityText(ST securityText) {
		message.setSecurityText(securityText);
	}

	@Override
	public void setId(String id) {
		message.setId(IdentifierCreator.createIdentifier(null, id));
	}

	@Override
	public void setProcessingCode(ProcessingID processingCode) {
		message.setProcessingCode(code(processingCode));
	}

	@Override
	public void setSequenceNumber(INT sequenceNumber) {
		message.setSequenceNumber(sequenceNumber);
	}

	@Override
	public void setAcceptAckCode(AcknowledgementCondition acceptAckCode) {
		message.setAcceptAckCode(code(acceptAckCode));
	}

	@Override
	public void setControlActProcessLanguageCode(CE languageCode) {
		if (message.getControlActProcess() != null) {
			message.getControlActProcess().setLanguageCode(languageCode);
		}
	}

	private static CS code(Enum<?> code) {
		return code != null ? CodeCreator.createCode(code.name(), CS.class) : null;
	}

	public void setControlActProcessEffectiveTime(IVLTS effectiveTime) {
		message.getControlActProcess().setEffectiveTime(effectiveTime);
	}

	public void addControlActProcessReasonCode(CE reasonCode) {
		CommandUtils.addIfNotNull(message.getControlActProcess().getReasonCode(), reasonCode);
	}

	public void addDataEnterer(II id, EN name) {
		CommandUtils.addIfNotNull(message.getControlActProcess().getDataEnterer(), AssignedPersonParticipation.create(MCAIMT700201UV01DataEnterer.class, id, name));
	}

	public void addERRORAcknowledgement(II targetMessageId, String text, CE code, String location) {
		addAcknowledgement("AE", "E", targetMessageId, text, code, location);
	}

	public void addINFOAcknowledgement(II targetMessageId, String text, CE code, String location) {
		addAcknowledgement("AA", "I", targetMessageId, text, code, location);
	}

	/**
	 * Adds an acknowledgement of the given type of the target message, with a detail of the given
	 * type when a text, code or location is given.
	 */
	private void addAcknowledgement(String typeCode, String detailTypeCode, II targetMessageId, String text, CE code, String location) {
		MCCIMT000100UV01Acknowledgement acknowledgement = new MCCIMT000100UV01Acknowledgement();
		acknowledgement.setTypeCode(CodeCreator.createCode(typeCode, CS.class));
		MCCIMT000100UV01TargetMessage targetMessage = new MCCIMT000100UV01TargetMessage();
		targetMessage.setId(targetMessageId);
		acknowledgement.setTargetMessage(targetMessage);
		if (text != null || code != null || location != null) {
			acknowledgement.getAcknowledgementDetail().add(new MCCIMT000100UV01AcknowledgementDetail(detailTypeCode, code,
					text != null ? new ST(text) : null, location != null ? new ST(location) : null));
		}
		message.getAcknowledgement().add(acknowledgement);
	}

	/**
	 * Adds a subject to the control act; the creator sets what it holds.
	 */
	protected MFMIMT700701UV01Subject1 addSubject() {
		MFMIMT700701UV01Subject1 subject = new MFMIMT700701UV01Subject1();
		message.getControlActProcess().getSubject().add(subject);
		return subject;
	}

	/**
	 * Adds a subject holding an active registration of the patient.
	 */
	protected MFMIMT700701UV01RegistrationEvent addRegistrationEvent(PRPAMT201301UV02Patient patient) {
		MFMIMT700701UV01RegistrationEvent registrationEvent = new MFMIMT700701UV01RegistrationEvent();
		registrationEvent.setStatusCode(CodeCreator.createCode("active", CS.class));
		registrationEvent.setSubject1(subjectOf(patient));
		addSubject().setRegistrationEvent(registrationEvent);
		return registrationEvent;
	}

	protected static MFMIMT700701UV01Subject2 subjectOf(PRPAMT201301UV02Patient patient) {
		MFMIMT700701UV01Subject2 subject = new MFMIMT700701UV01Subject2();
		subject.setPatient(patient);
		return subject;
	}
}
