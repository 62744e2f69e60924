package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.ws.common.II;

/**
 * SegmentExtractor subclass that extracts identifiers from a MRG segment. It uses a getter for extraction of
 * the values of the field, then creates an identifier in another utility.
 */
public class MRGExtractor extends SegmentExtractor {

	/**
	 * @see SegmentExtractor#SegmentExtractor(HL7v2MapperConfiguration)
	 */
	public MRGExtractor(HL7v2MapperConfiguration configuration) {
		
		super(configuration);
	}

	/**
	 * Convenience method for extracting a prior identifier from a MRG segment.
	 * This method uses an {@link IdentifierCreator} to generate an identifier from the
	 * second subcomponent of the fourth component, the first component, and the first
	 * subcomponent of the fourth component of the given field repetition. It
	 * is the responsibility of the caller to ensure that the given segment actually converts
	 * to an MRG HL7 v2 segment.
	 *
	 * @param MRG A {@link Segment} expected to represent an MRG HL7 v2 segment.
	 * @param i The field index of the segment using which the value is to be extracted. Note
	 *          that this is not checked against the repetition index to see if it is
	 *          valid, this is the responsibility of the caller.
	 * @param j The field repetition index of the segment using which the value is to be extracted. Note
	 *          that this is not checked against the field index to see if it is
	 *          valid, this is the responsibility of the caller.
	 * @return An identifier extracted from the MRG segment.
	 * @throws HL7Exception if {@link #extractValue(Segment, int, int, int, int)} does
	 */
    public II extractIdentifier(Segment MRG, int i, int j) throws HL7Exception
    {
		// Passes, in this order, component 4 subcomponent 2, then component 1, then component 4
		// subcomponent 1. For the repetition "123^^^HOSP&1.2.3" that is "1.2.3", "123" and "HOSP".
		// Each part is read on its own, so a missing part does not affect the others.
		return IdentifierCreator.createIdentifier(extractValue(MRG, i, j, 4, 2), extractValue(MRG, i, j, 1, 1),
				extractValue(MRG, i, j, 4, 1));
    }

}
