/*
 * Maps a parsed HL7 v2 query-continuation message with MSH, QPD, RCP and DSC segments onto a
 * QUQIIN000003UV01Type built by a FindCandidatesContinueQueryCreator. All four segments are read
 * up front. They are then converted in the order MSH, QPD, RCP, DSC into that one creator, with
 * the query root resolved from MSH or configuration before QPD needs it.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pdq;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.DataTypeExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.segments.DSCConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.QPDConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.RCPConverter;
import com.lanbelor.hl7v3.messages.creators.FindCandidatesContinueQueryCreator;
import com.lanbelor.hl7v3.ws.common.QUQIIN000003UV01Type;

import java.util.Arrays;

public class QueryContinuationMapper extends AbstractV2V3Mapper<QUQIIN000003UV01Type> {

	@Override
	protected QUQIIN000003UV01Type map(Message msg,
			HL7v2MapperConfiguration mapperConfiguration) throws Exception {

		MappingUtils.requireNonNull(Arrays.asList(msg,mapperConfiguration));
		
		FindCandidatesContinueQueryCreator creator = new FindCandidatesContinueQueryCreator();
		
		Segment msh = (Segment)msg.get("MSH");
		Segment qpd = (Segment)msg.get("QPD");
		Segment rcp = (Segment)msg.get("RCP");
		Segment dsc = (Segment)msg.get("DSC");
		
		// Uses the same fixed "T" and "AL" arguments as the other query mappers.
		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "AL");
		
		// Query root taken from MSH-3 (sending application), falling back to the configured root
		String pdqQueryRoot = new DataTypeExtractor(mapperConfiguration.getIgnoredValues()).extractValue(msh, 3, 0, 2, 1);
		if(pdqQueryRoot == null){
			pdqQueryRoot = mapperConfiguration.getPdqQueryRoot();
		}
		new QPDConverter(mapperConfiguration).convertQPD(qpd, creator,pdqQueryRoot);
		
		new RCPConverter(mapperConfiguration).convertRCP(rcp, creator);
		
		// DSC is converted last, after the query parameters and RCP have been written. It is the
		// one segment here that the plain find-candidates query mapper does not read.
		new DSCConverter(mapperConfiguration).convertDSC(dsc, creator);
		
		return creator.getMessage();
	}

}
