package com.lanbelor.hl7v3.mapping.v2v3.pam;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.v2v3.pam.segments.PV1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.pam.segments.PV2Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.EVNConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PIDConverter;
import com.lanbelor.hl7v3.pam.creator.ScheduledInpatientAdmissionRevisedCreator;
import com.lanbelor.hl7v3.pam.extractor.ScheduledInpatientAdmissionRevisedExtractor;
import com.lanbelor.hl7v3.ws.common.PRPAIN412002UV02;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02EncounterAppointment;

/**
 * This class contains the rules to translate an Scheduled Inpatient Admission
 * Revised message from HL7v2 to HL7v3
 *
 */
public class ScheduledInpatientAdmissionRevisedMapper
        extends AbstractV2V3Mapper<PRPAIN412002UV02> {

    /**
     * This method converts an HL7v2 message to an Scheduled Inpatient Admission
     * Revised HL7v3
     *
     * @param msg The HL7v2 message
     * @param mapperConfiguration The mapping configuration
     * @return a PRPAIN412002UV02
     * @throws Exception if a mapping error occurs
     */
    @Override
    protected PRPAIN412002UV02 map(Message msg,
            HL7v2MapperConfiguration mapperConfiguration) throws Exception {

        // A new creator is used per call. Its message is filled by the converters below and
        // returned.
        final ScheduledInpatientAdmissionRevisedCreator creator = new ScheduledInpatientAdmissionRevisedCreator();

        // Segments are looked up by name; for a repeating structure this yields its first
        // repetition. PV2 is read only by this mapper.
        Segment msh = (Segment) msg.get("MSH");
        Segment evn = (Segment) msg.get("EVN");
        Segment pid = (Segment) msg.get("PID");
        Segment pv1 = (Segment) msg.get("PV1");
        Segment pv2 = (Segment) msg.get("PV2");

        // Use always T for processing id and
        // AL for accept ack type
        new MSHConverter(mapperConfiguration).convertMSH(msh, creator, "T",
                "AL");
        new EVNConverter(mapperConfiguration).convertEVN(evn, creator);
        new PIDConverter(mapperConfiguration).convertPID(pid, creator);
        // The encounter appointment is filled from both PV1 and PV2
        PRPAMT412001UV02EncounterAppointment encounter = ScheduledInpatientAdmissionRevisedExtractor
                .extractEncounter(creator.getMessage());
        // PV1 and PV2 write into the same encounter object. Where both set the same element, the
        // PV2 value is applied last.
        new PV1Converter(mapperConfiguration).convertPV1(pv1, encounter);
        new PV2Converter(mapperConfiguration).convertPV2(pv2, encounter);

        return creator.getMessage();
    }

}
