package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.FindCandidatesContinueQueryCreator;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Converter class for populating a {@link FindCandidatesContinueQueryCreator} with the contents of DSC segments. It first uses a
 * {@link DSCExtractor} to extract the continuation pointer, then uses
 * {@link #convertDSC(Segment, FindCandidatesContinueQueryCreator)} to set the extracted continuation pointer on a passed
 * {@code FindCandidatesContinueQueryCreator}.
 *
 */
public class DSCConverter extends SegmentConverter<DSCExtractor> {

    /**
     * Constructor. Takes a {@link HL7v2MapperConfiguration} as input used to construct the default
     * {@link DSCExtractor}. See {@link SegmentConverter#SegmentConverter(HL7v2MapperConfiguration)}.
     *
     * @param mapperConfiguration a class implementing the {@code HL7v2MapperConfiguration} interface to be used with an
     *                            extractor and converter instance of this class
     */
    public DSCConverter(HL7v2MapperConfiguration mapperConfiguration) {
        super(mapperConfiguration);
    }

    /**
     * Extracts the continuation pointer from a segment using an extractor. The part of the pointer following the
     * TSQP marker is set as the continuation pointer on a {@code FindCandidatesContinueQueryCreator}. This method
     * takes a DSC segment; pointers without the TSQP marker are ignored.
     *
     * @param seg     a {@link Segment} to be used with an extractor; expected to convert to a DSC HL7 v2 segment
     * @param creator a {@link FindCandidatesContinueQueryCreator} to be populated
     * @throws MappingException if an {@link HL7Exception} is thrown in the process
     */
    public void convertDSC(Segment seg, FindCandidatesContinueQueryCreator creator) throws MappingException {

        // Only the text after the first "TSQP" is kept, and the marker is four characters long,
        // hence the offset. "ABCTSQP17" sets "17", and a bare "TSQP" sets an empty string. A
        // pointer that is null or has no marker leaves the creator untouched and raises no error.
        try {

            // Check for required fields.
            MappingUtils.requireNonNull(Arrays.asList(seg, creator));

            // Extract the continuation pointer.
            String dsc1 = extractor.extractContinuationPointer(seg);

            // If we found a continuation pointer, extract the actual value and set it on the creator (unless it doesn't have
            // TSQP).
            if (dsc1 != null && dsc1.contains("TSQP"))
                creator.setContinuationPointer(dsc1.substring(dsc1.indexOf("TSQP") + 4));

        } catch (HL7Exception e) {
            // The HL7Exception is wrapped, so callers of this converter only ever handle
            // MappingException.
            throw new MappingException(e);
        }
    }

    @Override
    protected Function<HL7v2MapperConfiguration, DSCExtractor> extractorSupplier() {
        // Supplies the DSCExtractor constructor that builds this converter's extractor from the
        // configuration.
        return DSCExtractor::new;
    }
}
