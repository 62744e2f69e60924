package com.lanbelor.hl7v3.mapping.v2v3.pam.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.v2v3.segments.SegmentExtractor;

public class PV2Extractor extends SegmentExtractor {
    public PV2Extractor(HL7v2MapperConfiguration configuration) {
        super(configuration);
    }

    /**
     * Extract admission date (PV2.8)
     * 
     * @param seg
     *            The PV2 segment
     * @return The admission date
     * @throws HL7Exception
     */
    public String extractAdmissionDate(Segment seg) throws HL7Exception {
        // The first component of PV2.8 is returned as a raw string. PV2Converter pairs it with
        // PV2.9 to build the effective time interval.
        return extractValue(seg, 8, 0, 1, 1);
    }

    /**
     * Extract discharge date (PV2.9)
     * 
     * @param seg
     *            The PV2 segment
     * @return The discharge date
     * @throws HL7Exception
     */
    public String extractDischargeDate(Segment seg) throws HL7Exception {
        return extractValue(seg, 9, 0, 1, 1);
    }
}
