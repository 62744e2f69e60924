/*
 * Fills the query acknowledgement of an HL7v3 response from a QAK segment. The two overloads
 * differ only in the creator type and run the same steps: check inputs, choose the root for the
 * query id, then pass the response code, query id and three result counts to setQueryAck. The
 * values come from the inherited extractor, a QAKExtractor, and any HL7Exception is rethrown as
 * MappingException.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.extractor.MessageExtractor;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.FindCandidatesResponseCreator;
import com.lanbelor.hl7v3.messages.creators.GetIdentifiersResponseCreator;
import com.lanbelor.hl7v3.ws.common.II;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Converts QAK segments of HL7v2 messages into the query acknowledgement of HL7v3 responses
 * 
 */

public class QAKConverter extends SegmentConverter<QAKExtractor>{

    public QAKConverter(HL7v2MapperConfiguration mapperConfiguration) {
        super(mapperConfiguration);
    }

    public void convertQAK(Segment seg, FindCandidatesResponseCreator creator, String defaultQueryDomainRoot ) throws MappingException {
        try {
            // Only seg and creator are checked; defaultQueryDomainRoot may be null, in which case
            // a message with no sender root yields a null query id.
            MappingUtils.requireNonNull(Arrays.asList(seg, creator));
            II senderId = MessageExtractor.extractSenderID(creator.getMessage());
            II queryId = null;
            // The sender root from the creator's message wins over the default, so that message
            // must already carry its sender before this call if the sender root is to be used.
            if(senderId != null && senderId.getRoot() != null) {
                queryId = extractor.extractQueryId(seg, senderId.getRoot());
            } else {
                queryId = extractor.extractQueryId(seg, defaultQueryDomainRoot);    
            }
            // The three counts come from QAK fields 4, 5 and 6 and are 0 when a field is missing
            // or not a number.
            creator.setQueryAck(
                    extractor.extractQueryResponseCode(seg),
                    queryId, 
                    extractor.extractResultTotalQuantity(seg),
                    extractor.extractResultCurrentQuantity(seg),
                    extractor.extractResultRemainingQuantity(seg));          
        } catch (HL7Exception e) {
            throw new MappingException(e);
        }
    }

    /**
     * Same steps as the FindCandidates overload, so the two stay in step only if both are edited
     * together.
     */
    public void convertQAK(Segment seg, GetIdentifiersResponseCreator creator, String defaultQueryDomainRoot ) throws MappingException {
        try {
            MappingUtils.requireNonNull(Arrays.asList(seg, creator));
            II senderId = MessageExtractor.extractSenderID(creator.getMessage());
            II queryId = null;
            if(senderId != null && senderId.getRoot() != null) {
                queryId = extractor.extractQueryId(seg, senderId.getRoot());
            } else {
                queryId = extractor.extractQueryId(seg, defaultQueryDomainRoot);    
            }
            creator.setQueryAck(
                    extractor.extractQueryResponseCode(seg),
                    queryId, 
                    extractor.extractResultTotalQuantity(seg),
                    extractor.extractResultCurrentQuantity(seg),
                    extractor.extractResultRemainingQuantity(seg));          
        } catch (HL7Exception e) {
            throw new MappingException(e);
        }
    }

    
    /**
     * Returns the QAKExtractor constructor as a function of the configuration, matching the
     * extractor type this converter is declared with.
     */
    @Override
    protected Function<HL7v2MapperConfiguration, QAKExtractor> extractorSupplier() {
        return QAKExtractor::new;
    }

}
