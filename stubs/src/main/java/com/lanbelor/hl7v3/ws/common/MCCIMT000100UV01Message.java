// Part of the stand-in for the maker's HL7 v3 library: the transmission wrapper that every message shares.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.interfaces.Message;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Every message class extends it: the transmission wrapper (id, creation time, interaction id,
 * processing codes, sequence number, sender, receivers, acknowledgements) and the control act.
 */
@XmlType(name = "MCCI_MT000100UV01.Message")
public abstract class MCCIMT000100UV01Message implements Message {
	@XmlAttribute(name = "ITSVersion")
	protected String itsVersion = "XML_1.0";
	protected II id;
	protected TS creationTime;
	protected ST securityText;
	protected II interactionId;
	protected CS processingCode;
	protected CS processingModeCode;
	protected CS acceptAckCode;
	protected INT sequenceNumber;
	protected List<MCCIMT000100UV01Receiver> receiver;
	protected MCCIMT000100UV01Sender sender;
	protected List<MCCIMT000100UV01Acknowledgement> acknowledgement;
	protected MCAIMT700201UV01ControlActProcess controlActProcess;

	public void setId(II id) {
		this.id = id;
	}

	public TS getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(TS creationTime) {
		this.creationTime = creationTime;
	}

	public void setSecurityText(ST securityText) {
		this.securityText = securityText;
	}

	public void setInteractionId(II interactionId) {
		this.interactionId = interactionId;
	}

	public void setProcessingCode(CS processingCode) {
		this.processingCode = processingCode;
	}

	public void setProcessingModeCode(CS processingModeCode) {
		this.processingModeCode = processingModeCode;
	}

	public void setAcceptAckCode(CS acceptAckCode) {
		this.acceptAckCode = acceptAckCode;
	}

	public void setSequenceNumber(INT sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public List<MCCIMT000100UV01Receiver> getReceiver() {
		if (receiver == null) {
			receiver = new ArrayList<>();
		}
		return receiver;
	}

	public MCCIMT000100UV01Sender getSender() {
		return sender;
	}

	public void setSender(MCCIMT000100UV01Sender sender) {
		this.sender = sender;
	}

	public List<MCCIMT000100UV01Acknowledgement> getAcknowledgement() {
		if (acknowledgement == null) {
			acknowledgement = new ArrayList<>();
		}
		return acknowledgement;
	}

	public MCAIMT700201UV01ControlActProcess getControlActProcess() {
		return controlActProcess;
	}

	public void setControlActProcess(MCAIMT700201UV01ControlActProcess controlActProcess) {
		this.controlActProcess = controlActProcess;
	}
}
