package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;

/**
 * SegmentExtractor subclass which provides a method for extracting the continuation pointer from a segment. See
 * {@link #extractContinuationPointer(Segment)}.
 *
 */
public class DSCExtractor extends SegmentExtractor {

    /**
     * @see SegmentExtractor#SegmentExtractor(HL7v2MapperConfiguration)
     */
    public DSCExtractor(HL7v2MapperConfiguration configuration) {

        super(configuration);
    }

    /**
     * Extracts the continuation pointer in the segment. The continuation pointer is specified in the first field of
     * the segment.
     *
     * @param DSC A {@link Segment} expected to correspond to a segment of type DSC, used together with a
     *            {@link SegmentExtractor} to obtain the correct value. This is not checked, meaning incorrect behavior can
     *            result from passing a segment of any other type.
     * @return A continuation pointer if present, otherwise null.
     * @throws HL7Exception if {@link SegmentExtractor#extractValue(Segment, int, int, int, int)} does
     */
    public String extractContinuationPointer(Segment DSC) throws HL7Exception {

        // Reads field 1, repetition 0, component 1, subcomponent 1. Repetitions count from zero,
        // components and subcomponents from one. Any further repetitions of the field are ignored.
        return extractValue(DSC, 1, 0, 1, 1);
    }
}
