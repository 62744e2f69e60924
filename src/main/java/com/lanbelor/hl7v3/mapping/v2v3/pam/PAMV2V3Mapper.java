package com.lanbelor.hl7v3.mapping.v2v3.pam;

import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.exception.InvalidFieldException;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.v2v3.pam.segments.PV1Converter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.EVNConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.MSHConverter;
import com.lanbelor.hl7v3.mapping.v2v3.segments.PIDConverter;
import com.lanbelor.hl7v3.messages.creators.interfaces.EncounterMessageCreator;
import com.lanbelor.hl7v3.ws.interfaces.Message;

/**
 * This is a generic class to map different encounter events and their
 * respective HL7v2 messages to their HL7v3 representation.
 *
 * @param <T> The HL7v3 message instance of the mapping
 */
public abstract class PAMV2V3Mapper<T extends Message> extends
        AbstractV2V3Mapper<T> {

    /**
     * This method converts an HL7v2 message to an HL7v3 message
     *
     * @param msg The HL7v2 message
     * @param mapperConfiguration The mapping configuration
     * @return the HL7v3 message
     * @throws Exception if a mapping error occurs
     */
    @Override
    protected T map(ca.uhn.hl7v2.model.Message msg,
            HL7v2MapperConfiguration mapperConfiguration) throws Exception {

        // The subclass decides the creator and so the HL7v3 message type. getCreator is called
        // once per mapping.
        final EncounterMessageCreator<T, ?> creator = getCreator();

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
        // Unlike the standalone mappers, PV1 is written directly through the creator. So the
        // creator must also accept the encounter data that PV1Converter writes.
        new PV1Converter(mapperConfiguration).convertPV1(pv1, creator);

        return creator.getMessage();
    }

    /**
     * This method returns a message creator to be used in the mapping process
     *
     * @return An instance of a message creator
     */
    protected abstract EncounterMessageCreator<T, ?> getCreator()
            throws InvalidFieldException;

}
