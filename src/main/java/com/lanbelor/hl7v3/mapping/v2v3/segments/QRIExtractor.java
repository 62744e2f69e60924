/*
 * Reads the candidate confidence of a QRI segment as an int, treating a missing value as 100.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;

public class QRIExtractor extends SegmentExtractor {

	public QRIExtractor(HL7v2MapperConfiguration configuration) {
		super(configuration);
	}

	public int extractCandidateConfidence(Segment seg) throws HL7Exception {
		String candidateConfidence = this.extractValue(seg, 1, 0, 1, 1);
		if(candidateConfidence == null) {
			candidateConfidence = "100";
		}
		// Integer.valueOf throws NumberFormatException for text that is not a number, and the
		// result is unboxed to int.
		return Integer.valueOf(candidateConfidence);
	}
	
}
