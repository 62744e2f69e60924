package com.lanbelor.hl7v3.mapping.v2v3.pam;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.v2v3.pam.segments.PV1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.EVNConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.pam.creator.ScheduledInpatientAdmissionCancelledCreator;
import com.lanbelor.hl7v3.pam.extractor.ScheduledInpatientAdmissionCancelledExtractor;
import com.lanbelor.hl7v3.ws.common.PRSCIN020101UV01;

/**
 * This class contains the rules to translate a scheduled inpatient admission
 * cancelled message from HL7v2 to HL7v3
 *
 */
public class ScheduledInpatientAdmissionCancelledMapper
        extends AbstractV2V3Mapper<PRSCIN020101UV01> {

    /**
     * This method converts an HL7v2 message to a scheduled inpatient admission
     * cancelled HL7v3
     *
     * @param msg The HL7v2 message
     * @param mapperConfiguration The mapping configuration
     * @return a PRSCIN020101UV01
     * @throws Exception if a mapping error occurs
     */
    @Override
    protected PRSCIN020101UV01 map(Message msg,
            HL7v2MapperConfiguration mapperConfiguration) throws Exception {

        // A new creator is used per call. Its message is filled by the converters below and
        // returned.
        final ScheduledInpatientAdmissionCancelledCreator creator = new ScheduledInpatientAdmissionCancelledCreator();

        // Only MSH, EVN and PV1 are read. No PID is mapped for this cancellation, so patient data
        // in the HL7v2 message is ignored.
        Segment msh = (Segment) msg.get("MSH");
        Segment evn = (Segment) msg.get("EVN");
        Segment pv1 = (Segment) msg.get("PV1");

        // Use always T for processing id and
        // AL for accept ack type
        new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T",
                "AL");
        new EVNConverter(mapperConfiguration).convertEVN(evn, creator);
        // PV1 is written into the encounter extracted from the message under construction, not
        // into the creator.
        new PV1Converter(mapperConfiguration).convertPV1(pv1,
                ScheduledInpatientAdmissionCancelledExtractor
                        .extractEncounter(creator.getMessage()));

        return creator.getMessage();
    }

}
