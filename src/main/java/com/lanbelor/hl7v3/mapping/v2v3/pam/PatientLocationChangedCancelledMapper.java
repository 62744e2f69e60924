package com.lanbelor.hl7v3.mapping.v2v3.pam;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.v2v3.pam.segments.PV1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.EVNConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PIDConverter;
import com.lanbelor.hl7v3.pam.creator.PatientLocationChangedCancelledCreator;
import com.lanbelor.hl7v3.pam.extractor.PatientLocationChangedCancelledExtractor;
import com.lanbelor.hl7v3.ws.common.PRPAIN302012UV02;

/**
 * This class contains the rules to translate a Patient Location Changed
 * Cancelled message from HL7v2 to HL7v3
 *
 */
public class PatientLocationChangedCancelledMapper extends
        AbstractV2V3Mapper<PRPAIN302012UV02> {

    /**
     * This method converts an HL7v2 message to a Patient Location Changed
     * Cancelled HL7v3
     *
     * @param msg The HL7v2 message
     * @param mapperConfiguration The mapping configuration
     * @return a PRPAIN302012UV02
     * @throws Exception if a mapping error occurs
     */
    @Override
    protected PRPAIN302012UV02 map(Message msg,
            HL7v2MapperConfiguration mapperConfiguration) throws Exception {

        // A new creator is used per call. Its message is filled by the converters below and
        // returned.
        final PatientLocationChangedCancelledCreator creator = new PatientLocationChangedCancelledCreator();

        // Segments are looked up by name; for a repeating structure this yields its first
        // repetition.
        Segment msh = (Segment) msg.get("MSH");
        Segment evn = (Segment) msg.get("EVN");
        Segment pid = (Segment) msg.get("PID");
        Segment pv1 = (Segment) msg.get("PV1");

        // Use always T for processing id and
        // AL for accept ack type
        new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T",
                "AL");
        new EVNConverter(mapperConfiguration).convertEVN(evn, creator);
        // PID goes into the patient part and PV1 into the encounter part, both extracted from the
        // message under construction rather than passed the creator.
        new PIDConverter(mapperConfiguration).convertPID(pid,
                PatientLocationChangedCancelledExtractor
                        .extractPatient(creator.getMessage()));
        new PV1Converter(mapperConfiguration).convertPV1(pv1,
                PatientLocationChangedCancelledExtractor
                        .extractEncounter(creator.getMessage()));

        return creator.getMessage();
    }

}
