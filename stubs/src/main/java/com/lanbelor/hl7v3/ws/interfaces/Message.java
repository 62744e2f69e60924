// Part of the stand-in for the maker's HL7 v3 library: what every HL7 v3 message offers.
package com.lanbelor.hl7v3.ws.interfaces;

import com.lanbelor.hl7v3.ws.common.CS;
import com.lanbelor.hl7v3.ws.common.MCAIMT700201UV01ControlActProcess;
import com.lanbelor.hl7v3.ws.common.TS;

public interface Message {

	/**
	 * The control act, or null for a message without one (an accept acknowledgement).
	 */
	MCAIMT700201UV01ControlActProcess getControlActProcess();

	TS getCreationTime();

	void setProcessingModeCode(CS processingModeCode);
}
