/*
 * Converts an HL7 v2 get-identifiers query with MSH, QPD and RCP segments into a PRPAIN201309UV02
 * through a GetIdentifiersCreator. The flow matches the find-candidates query mapper: MSH first,
 * then QPD with a query root resolved from MSH or configuration, then RCP, all into the same
 * creator. The creator's message is returned.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pix;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.DataTypeExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.QPDConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.RCPConverter;
import com.lanbelor.hl7v3.messages.creators.GetIdentifiersCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN201309UV02;

import java.util.Arrays;

public class GetIdentifiersQueryMapper extends AbstractV2V3Mapper<PRPAIN201309UV02> {

	@Override
	protected PRPAIN201309UV02 map(Message msg,HL7v2MapperConfiguration mapperConfiguration) throws Exception {
		
		MappingUtils.requireNonNull(Arrays.asList(msg,mapperConfiguration));
		
		GetIdentifiersCreator creator = new GetIdentifiersCreator();
		
		Segment msh = (Segment)msg.get("MSH");
		Segment qpd = (Segment)msg.get("QPD");
		Segment rcp = (Segment)msg.get("RCP");
		
		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "AL");

		// Query root taken from MSH-3 (sending application), falling back to the configured root
		String pdqQueryRoot = new DataTypeExtractor(mapperConfiguration.getIgnoredValues()).extractValue(msh, 3, 0, 2, 1);
		// The fallback reads getPdqQueryRoot even for this get-identifiers query, so both query
		// kinds share one configured root.
		if(pdqQueryRoot == null){
			pdqQueryRoot = mapperConfiguration.getPdqQueryRoot();
		}
		new QPDConverter(mapperConfiguration).convertQPD(qpd, creator,pdqQueryRoot);
		
		// RCP is converted last and takes no query root.
		new RCPConverter(mapperConfiguration).convertRCP(rcp, creator);
		
		return creator.getMessage();		
	}
}
