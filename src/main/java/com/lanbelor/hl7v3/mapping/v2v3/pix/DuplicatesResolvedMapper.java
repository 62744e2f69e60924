/*
 * Maps an HL7 v2 message carrying MSH, EVN, PID, PD1 and MRG segments onto a PRPAIN201304UV02
 * built by a DuplicatesResolvedCreator. The segments are located with HAPI's SegmentFinder rather
 * than by direct lookup on the message. Each converter then writes into the one shared creator in
 * the order MSH, PID, PD1, EVN, MRG.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pix;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.util.SegmentFinder;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.segments.EVNConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MRGConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PD1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PIDConverter;
import com.lanbelor.hl7v3.messages.creators.DuplicatesResolvedCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN201304UV02;

import java.util.Arrays;

public class DuplicatesResolvedMapper extends AbstractV2V3Mapper<PRPAIN201304UV02> {

	@Override
	protected PRPAIN201304UV02 map(Message msg,HL7v2MapperConfiguration mapperConfiguration) throws Exception {
		
		MappingUtils.requireNonNull(Arrays.asList(msg,mapperConfiguration));
		
		DuplicatesResolvedCreator creator = new DuplicatesResolvedCreator();
			
		// findSegment with repetition 0 takes the first segment matching each name, searched
		// through the message's groups, so these lookups do not depend on the group layout.
		SegmentFinder finder = new SegmentFinder(msg);
		
		Segment msh = finder.findSegment("MSH",0);
		Segment evn = finder.findSegment("EVN",0);
		Segment pid = finder.findSegment("PID",0);
		Segment pd1 = finder.findSegment("PD1",0);
		Segment mrg = finder.findSegment("MRG",0);

		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "AL");
		
		new PIDConverter(mapperConfiguration).convertPID(pid, creator);
		
		new PD1Converter(mapperConfiguration).convertPD1(pd1, creator);
		
		// EVN is looked up before PID but converted only after PD1.
		new EVNConverter(mapperConfiguration).convertEVN(evn, creator);
		
		new MRGConverter(mapperConfiguration).convertMRG(mrg, creator, 1);
		
		return creator.getMessage();
	}

}
