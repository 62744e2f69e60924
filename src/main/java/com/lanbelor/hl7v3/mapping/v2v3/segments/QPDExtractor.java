/*
 * Reads the query-level values of a QPD segment through the inherited extractValue. The query
 * identifier combines the first component of QPD-2 with a root chosen by the caller, and the match
 * algorithm is returned as plain text.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.ws.common.II;

public class QPDExtractor extends SegmentExtractor {

	public QPDExtractor(HL7v2MapperConfiguration configuration) {
		super(configuration);
	}

	/**
	 * Returns null when either the QPD-2 value or the root is null, and the converter then passes
	 * that null to the creator.
	 */
	public II extractQueryID(Segment qpd, String queryIdRoot) throws HL7Exception {
		II id = null;
		String queryId = this.extractValue(qpd, 2, 0, 1, 1);
		if(queryId != null && queryIdRoot != null) {
			id = IdentifierCreator.createIdentifier(queryIdRoot, queryId);
		}
		return id;
	}
	
	public String extractMatchAlgorithm(Segment qpd) throws HL7Exception {
		// Only the first repetition's first component of QPD-5 is read.
		return this.extractValue(qpd, 5, 0, 1, 1);
	}
	
}
