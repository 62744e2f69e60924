// Part of the stand-in for the maker's HL7 v3 library: builds the scheduled inpatient admission cancelled message.
package com.lanbelor.hl7v3.pam.creator;

import com.lanbelor.hl7v3.messages.creators.AbstractMessageCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.InitiatorMessageCreator;
import com.lanbelor.hl7v3.ws.common.PRSCIN020101UV01;
import com.lanbelor.hl7v3.ws.common.PRSCMT020101UV01ActAppointment;

/**
 * The control act's subject is the cancelled appointment.
 */
public class ScheduledInpatientAdmissionCancelledCreator extends AbstractMessageCreator<PRSCIN020101UV01> implements InitiatorMessageCreator<PRSCIN020101UV01> {

	public ScheduledInpatientAdmissionCancelledCreator() {
		super(new PRSCIN020101UV01(), true);
		addSubject().setActAppointment(new PRSCMT020101UV01ActAppointment());
	}
}
