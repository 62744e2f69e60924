/*
 * Converts an HL7 v2 acknowledgement message into an MCCIIN000002UV01 using an
 * AcknowledgementCreator. Only three segments are read: MSH is converted first, then MSA is
 * converted together with ERR, and the creator's message is returned.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pix;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSAConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.messages.creators.AcknowledgementCreator;
import com.lanbelor.hl7v3.ws.common.MCCIIN000002UV01;

import java.util.Arrays;

public class AcknowledgementMapper extends AbstractV2V3Mapper<MCCIIN000002UV01>{

	@Override
	protected MCCIIN000002UV01 map(Message msg,
			HL7v2MapperConfiguration mapperConfiguration) throws Exception {
		
		MappingUtils.requireNonNull(Arrays.asList(msg,mapperConfiguration));
				
		AcknowledgementCreator creator = new AcknowledgementCreator();
		
		Segment msh = (Segment)msg.get("MSH");		
		Segment msa = (Segment)msg.get("MSA");
		Segment err = (Segment)msg.get("ERR");
		
		// Unlike the query mappers, no query root is resolved here, and the header is converted
		// with "NE" in place of "AL".
		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "NE");		
		new MSAConverter(mapperConfiguration).convertMSA(msa, err, creator);
		
		return creator.getMessage();
	}

}
