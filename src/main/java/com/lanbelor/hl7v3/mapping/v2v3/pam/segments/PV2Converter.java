/*
 * Sets an encounter appointment's effective time from the PV2 segment's admission (PV2.8) and
 * discharge (PV2.9) date strings, read through a PV2Extractor built from the mapper configuration.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pam.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.TimeIntervalCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.v2v3.segments.SegmentConverter;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02EncounterAppointment;

import java.util.function.Function;

public class PV2Converter extends SegmentConverter<PV2Extractor> {

    public PV2Converter(HL7v2MapperConfiguration mapperConfiguration) {
        super(mapperConfiguration);
    }

    /**
     * Convert a PV2 segment to a PRPAMT412001UV02EncounterAppointment
     *
     * @param seg       The PV2 segment to convert
     * @param encounter The encounter to populate
     * @throws MappingException
     */
    public void convertPV2(Segment seg, PRPAMT412001UV02EncounterAppointment encounter) throws MappingException {
        try {
            // The setter replaces the interval, so running this after PV1Converter's appointment
            // overload overwrites the PV1.44/PV1.45 interval.
            encounter.setEffectiveTime(TimeIntervalCreator.createTimeInterval(extractor.extractAdmissionDate(seg), extractor.extractDischargeDate(seg), null));
        } catch (HL7Exception e) {
            MappingException me = new MappingException(e.getMessage());
            me.setStackTrace(e.getStackTrace());
            throw me;
        }
    }

    @Override
    protected Function<HL7v2MapperConfiguration, PV2Extractor> extractorSupplier() {
        return PV2Extractor::new;
    }

}
