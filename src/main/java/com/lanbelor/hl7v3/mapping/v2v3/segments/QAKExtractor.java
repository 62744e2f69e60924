package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.ws.common.CS;
import com.lanbelor.hl7v3.ws.common.II;

/**
 * This is a service class that extracts various values of interest from a QAK segments of HL7v2 messages
 * 
 */
public class QAKExtractor extends SegmentExtractor {

    public QAKExtractor(HL7v2MapperConfiguration configuration) {
        super(configuration);
    }

    public II extractQueryId(Segment qak, String queryIdRoot) throws HL7Exception {
        II id = null;
        String queryId =  extractValue(qak, 1,0, 1, 1);
        // Returns null unless both the QAK-1 value and a root are present.
        if(queryId != null && queryIdRoot != null) {
            id = IdentifierCreator.createIdentifier(queryIdRoot, queryId);
        }
        return id;
    }

    public CS extractQueryResponseCode(Segment qak) throws HL7Exception {
        return CodeCreator.createCode(extractValue(qak, 2, 0, 1, 1), CS.class);
    }
    
    /**
     * QAK-4 to QAK-6 are counts. A missing or non-numeric count reads as 0, so "12" gives 12 but
     * "abc" gives 0, the same as an explicit "0".
     */
    public int extractResultTotalQuantity(Segment qak) throws HL7Exception {
        return getInt(extractValue(qak, 4, 0, 1, 1));
    }

    public int extractResultCurrentQuantity(Segment qak) throws HL7Exception {
        return getInt(extractValue(qak, 5, 0, 1, 1));
    }
    
    public int extractResultRemainingQuantity(Segment qak) throws HL7Exception {
        return getInt(extractValue(qak, 6, 0, 1, 1));
    }

    // Parses the value as an int, falling back to 0 when it is missing or not a number
    private static int getInt(String s) {
        int ret = 0;
        if (s != null) {
            try {
                ret = Integer.parseInt(s);
            } catch (Exception e) {
            }
        }
        return ret;
    }

}
