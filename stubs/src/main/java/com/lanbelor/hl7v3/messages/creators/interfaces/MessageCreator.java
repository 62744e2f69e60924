// Part of the stand-in for the maker's HL7 v3 library: builds an HL7 v3 message from its transmission wrapper values.
package com.lanbelor.hl7v3.messages.creators.interfaces;

import com.lanbelor.hl7v3.ws.common.AcknowledgementCondition;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.INT;
import com.lanbelor.hl7v3.ws.common.ProcessingID;
import com.lanbelor.hl7v3.ws.common.ST;
import com.lanbelor.hl7v3.ws.common.TS;
import com.lanbelor.hl7v3.ws.interfaces.Message;

/**
 * Each setter accepts null, which leaves the value out.
 */
public interface MessageCreator<T extends Message> {

	/**
	 * The message being built; it exists from the creator's construction on.
	 */
	T getMessage();

	void setSender(II deviceId, II organizationId);

	void addReceiver(II deviceId, II organizationId);

	void setCreationTime(TS creationTime);

	void setSecurityText(ST securityText);

	void setId(String id);

	void setProcessingCode(ProcessingID processingCode);

	void setSequenceNumber(INT sequenceNumber);

	void setAcceptAckCode(AcknowledgementCondition acceptAckCode);

	void setControlActProcessLanguageCode(CE languageCode);
}
