/*
 * Copies the query id from a QID segment into a FindCandidates cancel-query creator, using
 * pdqQueryRoot as the identifier root and rethrowing HL7 errors as MappingException.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.FindCandidatesCancelQueryCreator;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Converts QID segments of HL7v2 messages into the query id of HL7v3 cancel query messages
 * 
 */

public class QIDConverter extends SegmentConverter<QIDExtractor> {
    public QIDConverter(HL7v2MapperConfiguration mapperConfiguration) {
        super(mapperConfiguration);
    }

    public void convertQID(Segment seg, FindCandidatesCancelQueryCreator creator, String pdqQueryRoot ) throws MappingException {
        try {
            MappingUtils.requireNonNull(Arrays.asList(seg, creator));
            // When pdqQueryRoot is null or field 1 is empty, the extractor returns null, and that
            // null is passed to setQueryId unchanged.
            creator.setQueryId(extractor.extractQueryID(seg, pdqQueryRoot));
        } catch (HL7Exception e) {
            throw new MappingException(e);
        }
    }
    
    /**
     * Returns the QIDExtractor constructor as a function of the configuration.
     */
    @Override
    protected Function<HL7v2MapperConfiguration, QIDExtractor> extractorSupplier() {
        return QIDExtractor::new;
    }

}
