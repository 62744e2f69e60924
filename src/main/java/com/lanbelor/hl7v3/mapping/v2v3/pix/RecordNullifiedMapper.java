/*
 * Maps an HL7 v2 message into a PRPA_IN201303UV02 record-nullified message. Only its MSH, PID and
 * EVN segments are converted, into one shared RecordNullifiedCreator, and the message that creator
 * builds is returned. No PD1, NK1, GT1 or insurance data is read.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pix;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.segments.EVNConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PIDConverter;
import com.lanbelor.hl7v3.messages.creators.RecordNullifiedCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN201303UV02;

import java.util.Arrays;

/** Represents mapper of an HL7 v2 message to PRPA_IN201303UV02 (Record Nullified) message.
 * */
public class RecordNullifiedMapper extends AbstractV2V3Mapper<PRPAIN201303UV02> {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper#map(ca.uhn.hl7v2.model.Message
     * , com.lanbelor.hl7v3.interfaces.configuration.mapping.
     * HL7v2MapperConfiguration)
     */
	@Override
	protected PRPAIN201303UV02 map(Message msg, HL7v2MapperConfiguration mapperConfiguration) throws Exception {
		// Both arguments are checked together before any segment is looked up.
		MappingUtils.requireNonNull(Arrays.asList(msg, mapperConfiguration));

		final RecordNullifiedCreator creator = new RecordNullifiedCreator();
		
		// get(name) yields the first repetition of each named segment, and only these three
		// segments are used.
		Segment msh = (Segment) msg.get("MSH");
		Segment evn = (Segment) msg.get("EVN");
		Segment pid = (Segment) msg.get("PID");
	
		// The fixed "T" and "AL" arguments give every nullified message the same values for them.
		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "AL");
		// PID is converted before EVN here, the reverse of the order used in the record-added and
		// record-revised mappings.
		new PIDConverter(mapperConfiguration).convertPID(pid, creator);
		new EVNConverter(mapperConfiguration).convertEVN(evn, creator);
		
		return creator.getMessage();
    }

}
