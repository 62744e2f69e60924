/*
 * Base type for the HL7 v2 to v3 mappers. The public map only works out which configuration to
 * use, and each subclass builds its message of type T in the protected two-argument map.
 */
package com.lanbelor.hl7v3.mapping;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.ws.interfaces.Message;

/**
 * Superclass of the mappers of an HL7 v2 message to an HL7 v3 message.
 *
 * @param <T> The HL7 v3 message the mapper builds.
 */
public abstract class AbstractV2V3Mapper<T extends Message> extends AbstractMapper {

	/**
	 * Map the HL7 v2 message with the configuration of this mapper: the one loaded or set, else the
	 * default one.
	 * @param msg The HL7 v2 message.
	 * @return The HL7 v3 message.
	 * @throws Exception the {@link Exception} thrown when the message cannot be mapped.
	 */
	public T map(ca.uhn.hl7v2.model.Message msg) throws Exception {
		// The configuration is read again on every call, so one loaded or set between two calls
		// applies to the next mapping.
		return map(msg, getMapperConfiguration());
	}

	/**
	 * Map the HL7 v2 message with the given configuration.
	 */
	protected abstract T map(ca.uhn.hl7v2.model.Message msg, HL7v2MapperConfiguration mapperConfiguration) throws Exception;
}
