/*
 * Maps an HL7 v2 message into a PRPA_IN201302UV02 record-revised message. It takes the same steps
 * as the record-added mapping, but all converters write into one shared RecordRevisedCreator. MSH,
 * EVN, PID and PD1 are converted first, then each NK1 and GT1 segment, then the IN1 segment from
 * each insurance group. The creator's finished message is returned.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pix;

import ca.uhn.hl7v2.model.Group;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.model.Structure;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.segments.EVNConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.GT1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.IN1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.NK1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PD1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PIDConverter;
import com.lanbelor.hl7v3.messages.creators.RecordRevisedCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN201302UV02;

import java.util.Arrays;

/** Represents mapper of an HL7 v2 message to PRPA_IN201302UV02 (Record Revised) message.
 * */
public class RecordRevisedMapper extends AbstractV2V3Mapper<PRPAIN201302UV02> {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper#map(ca.uhn.hl7v2.model.Message
     * , com.lanbelor.hl7v3.interfaces.configuration.mapping.
     * HL7v2MapperConfiguration)
     */
	@Override
	protected PRPAIN201302UV02 map(Message msg, HL7v2MapperConfiguration mapperConfiguration) throws Exception {
		// The message and configuration must both pass the non-null check before any mapping
		// starts.
		MappingUtils.requireNonNull(Arrays.asList(msg, mapperConfiguration));

		final RecordRevisedCreator creator = new RecordRevisedCreator();
		
		// Each get(name) returns only the first repetition, so a second PID or PD1 in the message
		// is not mapped.
		Segment msh = (Segment) msg.get("MSH");
		Segment evn = (Segment) msg.get("EVN");
		Segment pid = (Segment) msg.get("PID");
		Segment pd1 = (Segment) msg.get("PD1");
		// A null array from this lookup is tolerated, because the loops below guard against it.
		Segment[] nk1Segments = getAllOptional(msg, "NK1");
		Segment[] gt1Segments = getAllOptional(msg, "GT1");
		
		// "T" and "AL" are fixed arguments, identical for every revised message.
		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "AL");
		new EVNConverter(mapperConfiguration).convertEVN(evn, creator);
		new PIDConverter(mapperConfiguration).convertPID(pid, creator);
		new PD1Converter(mapperConfiguration).convertPD1(pd1, creator);
	
		if (nk1Segments != null) {
			for (Segment nk1 : nk1Segments) {
				// Each NK1 gets its own converter instance, and all of them append to the shared
				// creator in segment order.
				new NK1Converter(mapperConfiguration).convertNK1(nk1, creator);
			}
		}
		
		//GT1
		if (gt1Segments != null) {
			for	(Segment gt1 : gt1Segments) {
				new GT1Converter(mapperConfiguration).convertGT1(gt1, creator);
			}
		}
		
		//IN1s
		String in1GroupName =  getGroupName(msg, "IN1"); //it's optional
		// With no insurance group name found, the IN1 step is skipped and the message maps without
		// coverage data.
		if (in1GroupName != null) {
			Structure[] insurances = msg.getAll(in1GroupName);
			for	(Structure in1 : insurances) {
				// Each repetition is cast to a Group, and only its IN1 segment is passed to the
				// converter.
				Group group = (Group) in1;
				Segment in1Segment = (Segment)group.get("IN1");
				new IN1Converter(mapperConfiguration).convertIN1(in1Segment, creator);
			}
		}
		
        // The creator holds everything added by the converters above.
        return creator.getMessage();
    }

}
