package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.ws.common.II;

/**
 * This is a service class that extracts various values of interest from a QID segments of HL7v2 messages
 * 
 */
public class QIDExtractor extends SegmentExtractor {

    public QIDExtractor(HL7v2MapperConfiguration configuration) {
        super(configuration);
    }

    public II extractQueryID(Segment qid, String queryIdRoot) throws HL7Exception {
        II id = null;
        String queryId =  extractValue(qid, 1,0, 1, 1);
        // Returns null unless both the QID-1 value and a root are present.
        if(queryId != null && queryIdRoot != null) {
            id = IdentifierCreator.createIdentifier(queryIdRoot, queryId);
        }
        return id;
    }
    
}
