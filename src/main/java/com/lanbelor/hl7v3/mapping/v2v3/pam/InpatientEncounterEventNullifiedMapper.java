package com.lanbelor.hl7v3.mapping.v2v3.pam;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.v2v3.pam.segments.PV1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.EVNConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PIDConverter;
import com.lanbelor.hl7v3.pam.creator.InpatientEncounterEventNullifiedCreator;
import com.lanbelor.hl7v3.pam.extractor.InpatientEncounterEventNullifiedExtractor;
import com.lanbelor.hl7v3.ws.common.PRPAIN402006UV02;

/**
 * This class contains the rules to translate an Inpatient Encounter Event
 * Nullified message from HL7v2 to HL7v3
 *
 */
public class InpatientEncounterEventNullifiedMapper extends
        AbstractV2V3Mapper<PRPAIN402006UV02> {

    /**
     * This method converts an HL7v2 message to an Inpatient Encounter Event
     * Nullified HL7v3
     *
     * @param msg The HL7v2 message
     * @param mapperConfiguration The mapping configuration
     * @return a PRPAIN402006UV02
     * @throws Exception if a mapping error occurs
     */
    @Override
    protected PRPAIN402006UV02 map(Message msg,
            HL7v2MapperConfiguration mapperConfiguration) throws Exception {

        // A new creator is used per call. The converters below all write into its message, which
        // is then returned.
        final InpatientEncounterEventNullifiedCreator creator = new InpatientEncounterEventNullifiedCreator();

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
        new PIDConverter(mapperConfiguration).convertPID(pid, creator);
        // PV1 is written into the act status taken from the message being built, not into the
        // creator. So the message must already exist when the extractor reads it.
        new PV1Converter(mapperConfiguration)
                .convertPV1(pv1, InpatientEncounterEventNullifiedExtractor
                        .extractActGenericStatus(creator.getMessage()));

        return creator.getMessage();
    }

}
