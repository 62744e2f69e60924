/*
 * Turns a parsed HL7 v2 query carrying MSH, QPD and RCP segments into a PRPAIN201305UV02
 * find-candidates query. One FindCandidatesCreator is shared by three segment converters, which
 * run in a fixed sequence: MSH, then QPD with a query root resolved between them, then RCP. The
 * creator's message is returned at the end.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pdq;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.DataTypeExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.QPDConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.RCPConverter;
import com.lanbelor.hl7v3.messages.creators.FindCandidatesCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN201305UV02;

import java.util.Arrays;

public class FindCandidatesQueryMapper extends AbstractV2V3Mapper<PRPAIN201305UV02> {

	@Override
	protected PRPAIN201305UV02 map(Message msg,HL7v2MapperConfiguration mapperConfiguration) throws Exception {
		
		MappingUtils.requireNonNull(Arrays.asList(msg,mapperConfiguration));
		
		FindCandidatesCreator creator = new FindCandidatesCreator();
		
		Segment msh = (Segment)msg.get("MSH");
		Segment qpd = (Segment)msg.get("QPD");
		Segment rcp = (Segment)msg.get("RCP");
		
		// The literals "T" and "AL" are fixed for this query type, while the response and
		// acknowledgement mappers pass "NE" instead.
		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "AL");

		// Query root taken from MSH-3 (sending application), falling back to the configured root
		String pdqQueryRoot = new DataTypeExtractor(mapperConfiguration.getIgnoredValues()).extractValue(msh, 3, 0, 2, 1);
		if(pdqQueryRoot == null){
			pdqQueryRoot = mapperConfiguration.getPdqQueryRoot();
		}
		// The root must be resolved before this call, because the QPD converter receives it as an
		// argument.
		new QPDConverter(mapperConfiguration).convertQPD(qpd, creator,pdqQueryRoot);
		
		
		new RCPConverter(mapperConfiguration).convertRCP(rcp, creator);
		
		return creator.getMessage();		
	}

	

}
