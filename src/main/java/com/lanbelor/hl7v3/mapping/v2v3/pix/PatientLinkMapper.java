package com.lanbelor.hl7v3.mapping.v2v3.pix;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.util.SegmentFinder;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.segments.EVNConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MRGConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PD1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PIDConverter;
import com.lanbelor.hl7v3.messages.creators.DuplicatesResolvedCreator;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.PRPAIN201304UV02;

import java.util.Arrays;

/**
 * Represents mapper of an HL7 v2 message to PRPA_IN201304UV02 (Patient Link) message.
 */
public class PatientLinkMapper extends AbstractV2V3Mapper<PRPAIN201304UV02> {
	
	@Override
	protected PRPAIN201304UV02 map(final Message msg, final HL7v2MapperConfiguration mapperConfiguration)
			throws Exception {
		MappingUtils.requireNonNull(Arrays.asList(msg, mapperConfiguration));

		final DuplicatesResolvedCreator creator = new DuplicatesResolvedCreator();
		// The finder keeps a cursor and searches only forward, so these lookups must stay in
		// message order; moving the PD1 lookup after the second PID would search past it.
		SegmentFinder finder = new SegmentFinder(msg);

		Segment msh = finder.findSegment("MSH", 0);
		Segment evn = finder.findSegment("EVN", 0);
		Segment pid = finder.findSegment("PID", 0);
		Segment pd1 = finder.findSegment("PD1", 0);
		// the finder continues from its current position, so this is the next PID
		Segment mrgPid = finder.findSegment("PID", 0);

		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "AL");
		new PIDConverter(mapperConfiguration).convertPID(pid, creator);
		new PD1Converter(mapperConfiguration).convertPD1(pd1, creator);
		new EVNConverter(mapperConfiguration).convertEVN(evn, creator);
		// The MRG data comes from the second PID segment, not from an MRG segment.
		new MRGConverter(mapperConfiguration).convertMRG(mrgPid, creator, 3);

		// The LINK reason code added next is the only thing that sets this mapping apart from
		// the unlink mapping.
		PRPAIN201304UV02 ret = creator.getMessage();
		//reason code
		ret.getControlActProcess().getReasonCode().add(CodeCreator.createCode("LINK", CE.class));
		return ret;
    }
}
