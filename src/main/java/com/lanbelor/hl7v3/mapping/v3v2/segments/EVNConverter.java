/*
 * Writes event information from an HL7v3 message into an HL7v2 EVN segment through HAPI's Terser.
 * Nothing is written when the message is null; otherwise EVN-1 takes the given trigger event, and
 * the recorded time, reason code and operator fields are filled only when the control act process
 * is present. Each data enterer becomes one EVN-5 repetition built from its first identifier and
 * first name. Any HL7Exception is rethrown as a MappingException.
 */
package com.lanbelor.hl7v3.mapping.v3v2.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.util.Terser;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.ws.common.COCTMT090100UV01AssignedPerson;
import com.lanbelor.hl7v3.ws.interfaces.Message;

public class EVNConverter {

	
	/**
	 * Converts the HL7v3 message's event related information into an EVN segment.
	 * 
	 * @param evn
	 *             The EVN segment
	 * @param msg
	 *             The HL7v3 message
	 * @param triggerEvent
	 *             The trigger event
	 * @throws MappingException
	 *             An error occurred in the HL7v3 to HL7v2 converter
	 * @param mapperConfiguration
	 *             The mapping configuration.
	 */	
	public static void convertEVN(Segment evn, Message msg, String triggerEvent, HL7v2MapperConfiguration mapperConfiguration) throws MappingException {
		try {
			if (msg != null) {
				Terser.set(evn, 1, 0, 1, 1, triggerEvent); // EVN .1 Event Type Code
				if (msg.getControlActProcess() != null) {
					if (msg.getControlActProcess().getEffectiveTime() != null) {
						// The control act effective time wins; the message creation time is used
						// only when it is null, and neither is written when the control act
						// process itself is absent.
						Terser.set(evn, 2, 0, 1, 1, msg.getControlActProcess().getEffectiveTime().getValue()); // EVN .2 Recorded Date/Time
					} else if (msg.getCreationTime() != null) {
						Terser.set(evn, 2, 0, 1, 1, msg.getCreationTime().getValue()); // EVN .2 Recorded Date/Time
					}
					if (msg.getControlActProcess().getReasonCode() != null && msg.getControlActProcess().getReasonCode().size() > 0) {
						// Only the first reason code is used.
						Terser.set(evn, 4, 0, 1, 1, msg.getControlActProcess().getReasonCode().get(0).getCode()); // EVN .4 Event Reason Code						
					}
					if (msg.getControlActProcess().getDataEnterer() != null) {
						// The repetition index is the data enterer's list index, so skipped null
						// entries leave gaps: enterers [A, null, C] fill EVN-5 repetitions 0 and
						// 2.
						for (int i = 0; i < msg.getControlActProcess().getDataEnterer().size(); i++) {
							if (msg.getControlActProcess().getDataEnterer().get(i) != null && msg.getControlActProcess().getDataEnterer().get(i).getAssignedPerson() != null) {
								COCTMT090100UV01AssignedPerson assignedPerson = msg.getControlActProcess().getDataEnterer().get(i).getAssignedPerson();
								if (assignedPerson.getId() != null && assignedPerson.getId().size() > 0) {
									// Only the first identifier is mapped: its extension goes to
									// component 1, and its assigning authority name and root go to
									// subcomponents 1 and 2 of component 9.
									Terser.set(evn, 5, i, 1, 1, assignedPerson.getId().get(0).getExtension()); // EVN .5 Operator ID									
									Terser.set(evn, 5, i, 9, 1, assignedPerson.getId().get(0).getAssigningAuthorityName());									
									Terser.set(evn, 5, i, 9, 2, assignedPerson.getId().get(0).getRoot());									
								}
								if (assignedPerson.getAssignedPerson() != null && assignedPerson.getAssignedPerson().getValue().getName() != null && assignedPerson.getAssignedPerson().getValue().getName().size() > 0) {
									// The configuration is read only here, for academic degree
									// handling; convert may return null, in which case no name
									// components are set.
									NameEntity name = NameEntity.convert(assignedPerson.getAssignedPerson().getValue().getName().get(0), mapperConfiguration.isAcademicDegreeAsSuffixQualifierMappingEnabled(), mapperConfiguration.getAcDegreePrefixValues());
									if (name != null) {
										if (name.getFamily() != null) {
											Terser.set(evn, 5, i, 2, 1, name.getFamily());										
										}
										if (name.getGiven() != null) {
											Terser.set(evn, 5, i, 3, 1, name.getGiven());										
										}
										if (name.getMiddleName() != null) {
											Terser.set(evn, 5, i, 4, 1, name.getMiddleName());										
										}
										if (name.getPrefix() != null) {
											Terser.set(evn, 5, i, 6, 1, name.getPrefix());										
										}
										if (name.getSuffix() != null) {
											Terser.set(evn, 5, i, 5, 1, name.getSuffix());										
										}
										if (name.getAcademicDegree() != null) {
											Terser.set(evn, 5, i, 7, 1, name.getAcademicDegree());										
										}
										// Only the first name use is written, to component 10.
										if (name.getUse().size() > 0) {
											Terser.set(evn, 5, i, 10, 1, name.getUse().get(0));																	
										}
									}
								}
							}
						}
					}
				}
			}
		} catch(HL7Exception e) {
			// Only the message and stack trace of the HL7Exception are carried over, so the
			// rethrown exception points at the original failure site.
			MappingException me = new MappingException(e.getMessage());
			me.setStackTrace(e.getStackTrace());
			throw me;
		}
	}
	
}
