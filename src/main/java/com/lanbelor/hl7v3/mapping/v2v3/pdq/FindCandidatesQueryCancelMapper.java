/*
 * Converts a parsed HL7 v2 message holding MSH and QID segments into a QUQIIN000003UV01Type cancel
 * message. A FindCandidatesCancelQueryCreator collects the output: the MSH converter writes into
 * it first, then a query root is resolved from MSH or from configuration, and the QID converter
 * writes into the same creator using that root. The built message is then returned.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pdq;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.DataTypeExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.QIDConverter;
import com.lanbelor.hl7v3.messages.creators.FindCandidatesCancelQueryCreator;
import com.lanbelor.hl7v3.ws.common.QUQIIN000003UV01Type;

import java.util.Arrays;

public class FindCandidatesQueryCancelMapper extends AbstractV2V3Mapper<QUQIIN000003UV01Type> {

	@Override
	protected QUQIIN000003UV01Type map(Message msg,HL7v2MapperConfiguration mapperConfiguration) throws Exception {
		
		MappingUtils.requireNonNull(Arrays.asList(msg,mapperConfiguration));
		
		FindCandidatesCancelQueryCreator creator = new FindCandidatesCancelQueryCreator();
		
		Segment msh = (Segment)msg.get("MSH");
		Segment qid = (Segment)msg.get("QID");
		
		new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T", "AL");

		// Query root taken from MSH-3 (sending application), falling back to the configured root
		String pdqQueryRoot = new DataTypeExtractor(mapperConfiguration.getIgnoredValues()).extractValue(msh, 3, 0, 2, 1);
		// Only null triggers the fallback, so any non-null value from the extractor is used as the
		// root unchanged.
		if(pdqQueryRoot == null){
			pdqQueryRoot = mapperConfiguration.getPdqQueryRoot();
		}
		new QIDConverter(mapperConfiguration).convertQID(qid, creator,pdqQueryRoot);
		
		return creator.getMessage();		
	}

}
