package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.FindCandidatesContinueQueryCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.FindCandidatesQueryCreator;
import com.lanbelor.hl7v3.messages.creators.interfaces.GetIdentifiersQueryCreator;
import com.lanbelor.hl7v3.ws.common.ResponseModality;
import com.lanbelor.hl7v3.ws.common.ResponseMode;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Fills HL7v3 query creators from an RCP segment. Each overload copies only the RCP fields that
 * its query type uses.
 */
public class RCPConverter extends SegmentConverter<RCPExtractor> {

	public RCPConverter(HL7v2MapperConfiguration mapperConfiguration) {
		super(mapperConfiguration);
	}

	/**
	 * Extracts data from RCP segment into {@link FindCandidatesQueryCreator}.
	 * 
	 * @param seg
	 *            The RCP segment
	 * @param creator
	 *            The find candidates query creator
	 * @throws MappingException
	 *             An error occurred in the HL7v2 to HL7v3 converter
	 */
	public void convertRCP(Segment seg, FindCandidatesQueryCreator creator) throws MappingException {
		try {
			// This runs before any extraction or setter, so the argument check happens before the
			// creator is partly filled.
			MappingUtils.requireNonNull(Arrays.asList(seg, creator));
			String responsePriorityCode = extractor.extractResponsePriorityCode(seg);
			// When the priority code is absent, "I" is used before the enum lookup, so getEnum
			// never gets null from this path.
			creator.setResponsePriorityCode(MappingUtils.getEnum(ResponseMode.class, responsePriorityCode != null ? responsePriorityCode : "I"));
			Integer initialQuantity = extractor.extractInitialQuantity(seg);
			// The quantity is set only when present. Otherwise the creator keeps whatever quantity
			// it already holds.
			if (initialQuantity != null) {
				creator.setInitialQuantity(initialQuantity);
			}
			String initialQuantityCode = extractor.extractInitialQuantityCode(seg);
			// When the unit code (RCP.2.2) is absent, "RD" is used instead.
			creator.setInitialQuantityCode(initialQuantityCode != null ? initialQuantityCode : "RD");
			String responseModalityCode = extractor.extractResponseModalityCode(seg);
			// When the modality code is absent, "R" is used before the enum lookup.
			creator.setResponseModalityCode(MappingUtils.getEnum(ResponseModality.class, responseModalityCode != null ? responseModalityCode : "R"));
			// These two values are passed on without a default, so an empty field reaches the
			// creator as null.
			creator.setExecutionAndDeliveryTime(extractor.extractExecutionAndDeliveryTime(seg));			
			creator.setModifyCode(extractor.extractModifyCode(seg));
		} catch (HL7Exception e) {
			// Wraps the exception so callers handle only MappingException. A NumberFormatException
			// from the quantity is not caught here.
			throw new MappingException(e);
		}
	}
	
	/**
	 * Extracts data from RCP segment into {@link GetIdentifiersQueryCreator}.
	 * 
	 * @param seg
	 *            The RCP segment
	 * @param creator
	 *            The get identifiers query creator
	 * @throws MappingException
	 *             An error occurred in the HL7v2 to HL7v3 converter
	 */
	public void convertRCP(Segment seg, GetIdentifiersQueryCreator creator) throws MappingException {
		try {
			MappingUtils.requireNonNull(Arrays.asList(seg, creator));
			String responsePriorityCode = extractor.extractResponsePriorityCode(seg);
			creator.setResponsePriorityCode(MappingUtils.getEnum(ResponseMode.class, responsePriorityCode != null ? responsePriorityCode : "I"));
			creator.setExecutionAndDeliveryTime(extractor.extractExecutionAndDeliveryTime(seg));			
			creator.setModifyCode(extractor.extractModifyCode(seg));
		} catch (HL7Exception e) {
			throw new MappingException(e);
		}
	}	

	/**
	 * Extracts data from RCP segment into {@link FindCandidatesContinueQueryCreator}.
	 * 
	 * @param seg
	 *            The RCP segment
	 * @param creator
	 *            The find candidates continue query creator
	 * @throws MappingException
	 *             An error occurred in the HL7v2 to HL7v3 converter
	 */
	public void convertRCP(Segment seg, FindCandidatesContinueQueryCreator creator) throws MappingException {
		try {
			MappingUtils.requireNonNull(Arrays.asList(seg, creator));
			Integer initialQuantity = extractor.extractInitialQuantity(seg);
			if (initialQuantity != null) {
				// The continue query reads its continuation quantity from RCP.2.1, the same field
				// the other overload uses as the initial quantity.
				creator.setContinuationQuantity(initialQuantity);
			}
		} catch (HL7Exception e) {
			throw new MappingException(e);
		}
	}	

	
	@Override
	protected Function<HL7v2MapperConfiguration, RCPExtractor> extractorSupplier() {
		return RCPExtractor::new;
	}	
}
