package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.ws.common.II;

/**
 * Extractor for MSA segments.
 * 
 */
public class MSAExtractor extends SegmentExtractor {
	
	/**
	 * Constructor for the {@link MSAExtractor} object.
	 * 
	 * @param configuration The {@link HL7v2MapperConfiguration}.
	 */
	public MSAExtractor(final HL7v2MapperConfiguration configuration) {
		super(configuration);
	}
	
	/**
	 * Extract the MSA segment's message ID to an {@link II} data type.
	 *
	 * @param msa The MSA segment.
	 * @return The message ID  extracted from the MSA segment.
	 * @throws HL7Exception Error extracting information.
	 */
	public II extractMessageId(final Segment msa) throws HL7Exception {
		// MSA-2 holds the control ID of the message being acknowledged. It is mapped without a
		// root.
		return IdentifierCreator.createIdentifier(null, this.extractValue(msa, 2, 0, 1, 1));
	}
	
}
