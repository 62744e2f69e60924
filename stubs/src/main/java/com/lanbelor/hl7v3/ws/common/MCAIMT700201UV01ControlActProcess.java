// Part of the stand-in for the maker's HL7 v3 library: the control act, shared by every message that carries one.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "MCAI_MT700201UV01.ControlActProcess")
public class MCAIMT700201UV01ControlActProcess {
	@XmlAttribute
	protected String classCode = "CACT";
	@XmlAttribute
	protected String moodCode = "EVN";
	protected CD code;
	protected IVLTS effectiveTime;
	protected CE languageCode;
	protected List<MCAIMT700201UV01DataEnterer> dataEnterer;
	protected List<CE> reasonCode;
	protected List<MFMIMT700701UV01Subject1> subject;
	protected MFMIMT700711UV01QueryAck queryAck;
	protected PRPAMT201306UV02QueryByParameter queryByParameter;
	protected QUQIMT000001UV01QueryContinuation queryContinuation;

	public void setCode(CD code) {
		this.code = code;
	}

	public IVLTS getEffectiveTime() {
		return effectiveTime;
	}

	public void setEffectiveTime(IVLTS effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public void setLanguageCode(CE languageCode) {
		this.languageCode = languageCode;
	}

	public List<MCAIMT700201UV01DataEnterer> getDataEnterer() {
		if (dataEnterer == null) {
			dataEnterer = new ArrayList<>();
		}
		return dataEnterer;
	}

	public List<CE> getReasonCode() {
		if (reasonCode == null) {
			reasonCode = new ArrayList<>();
		}
		return reasonCode;
	}

	public List<MFMIMT700701UV01Subject1> getSubject() {
		if (subject == null) {
			subject = new ArrayList<>();
		}
		return subject;
	}

	public void setQueryAck(MFMIMT700711UV01QueryAck queryAck) {
		this.queryAck = queryAck;
	}

	public PRPAMT201306UV02QueryByParameter getQueryByParameter() {
		return queryByParameter;
	}

	public void setQueryByParameter(PRPAMT201306UV02QueryByParameter queryByParameter) {
		this.queryByParameter = queryByParameter;
	}

	public void setQueryContinuation(QUQIMT000001UV01QueryContinuation queryContinuation) {
		this.queryContinuation = queryContinuation;
	}
}
