package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.DuplicatesResolvedCreator;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Converter class for populating a transaction object with the contents of MRG segments. It uses a
 * {@link MRGExtractor} to extract the prior identifier information from it, then sets this data on a passed
 * transaction creator through the use of {@link #convertMRG(Segment, DuplicatesResolvedCreator, int)}.
 * This is used for messages where resolved duplicate identifiers are reported.
 *
 */
public class MRGConverter extends SegmentConverter<MRGExtractor> {

    /**
     * Constructor. Takes a {@link HL7v2MapperConfiguration} as input used to construct the default
     * {@link MRGExtractor}. See {@link SegmentConverter#SegmentConverter(HL7v2MapperConfiguration)}.
     *
     * @param mapperConfiguration a class implementing the {@code HL7v2MapperConfiguration} interface to be used with
     *                            an extractor and converter instance of this class
     */
    public MRGConverter(HL7v2MapperConfiguration mapperConfiguration) {
        super(mapperConfiguration);
    }

    /**
     * Extracts the prior relevant identifier information from a MRG segment and sets them on a {@link DuplicatesResolvedCreator}.
     * This method uses an {@link MRGExtractor} for extracting the values and the various setters
     * of {@code DuplicatesResolvedCreator}.
     * It is the responsibility of the caller to ensure that the segment passed actually corresponds to a
     * HL7 v2 segment of type MRG.
     *
     * @param seg       a {@link Segment} to be used with an extractor; expected to convert to an MRG HL7 v2 segment
     * @param creator   a {@link DuplicatesResolvedCreator} to be populated
     * @param mrg1Index the index of the field holding the prior identifiers
     * @throws MappingException if an {@link HL7Exception} is thrown by the extractor
     */
    public void convertMRG(Segment seg, DuplicatesResolvedCreator creator, int mrg1Index) throws MappingException {

        // One merge id is added per repetition of field mrg1Index, in repetition order, and an
        // empty field adds none. The index is not range-checked here; it goes straight to
        // getField.
        try {

            // Check for required fields.
            MappingUtils.requireNonNull(Arrays.asList(seg, creator));

            // Extract and set all previous identifiers in the identifier field.
            for (int i = 0; i < seg.getField(mrg1Index).length; i++)
                creator.addMegeId(extractor.extractIdentifier(seg, mrg1Index, i));

        } catch (HL7Exception e) {
            // Wraps the HL7Exception, so callers only handle MappingException.
            throw new MappingException(e);
        }
    }

    @Override
    protected Function<HL7v2MapperConfiguration, MRGExtractor> extractorSupplier() {
        // Supplies the MRGExtractor constructor used to build the default extractor from the
        // configuration.
        return MRGExtractor::new;
    }
}
