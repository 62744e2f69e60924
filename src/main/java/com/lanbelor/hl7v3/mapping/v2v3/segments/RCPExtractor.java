package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;

/**
 * Reads RCP fields by position: field, repetition 0, component, subcomponent 1. Each getter
 * returns null when the field is not set.
 */
public class RCPExtractor extends SegmentExtractor {
	
	/**
	 * Constructor.
	 * 
	 * @param configuration
	 *            The mapping configuration.
	 */
	public RCPExtractor(HL7v2MapperConfiguration configuration) {
		super(configuration);
	}
	
	/**
	 * @param seg
	 *            Segment to extract data from
	 * @return The Code attribute of the .1 field, null if not set
	 * @throws HL7Exception
	 *             An error occurred converting the segment
	 */
	public String extractResponsePriorityCode(Segment seg) throws HL7Exception {
		return extractValue(seg, 1, 0, 1, 1);
	}
	
	/**
	 * @param seg
	 *            Segment to extract data from
	 * @return The integer value of the .2.1 field, null if not set
	 * @throws HL7Exception
	 *             An error occurred converting the segment
	 */
	public Integer extractInitialQuantity(Segment seg) throws HL7Exception {
		Integer ret = null;
		String value = extractValue(seg, 2, 0, 1, 1);
		if (value != null) {			
			// Non-numeric text throws an unchecked NumberFormatException, not an HL7Exception, so
			// it passes through convertRCP unwrapped.
			ret = Integer.parseInt(value);
		}
		return ret;
	}	
	
	/**
	 * @param seg
	 *            Segment to extract data from
	 * @return The CodeSystem attribute of the .2.2 field, null if not set
	 * @throws HL7Exception
	 *             An error occurred converting the segment
	 */
	public String extractInitialQuantityCode(Segment seg) throws HL7Exception {
		// This is component 2 of the same field as the quantity. RCPConverter substitutes "RD"
		// when it is null.
		return extractValue(seg, 2, 0, 2, 1);
	}	
	
	/**
	 * @param seg
	 *            Segment to extract data from
	 * @return The Code attribute of the .3 field, null if not set
	 * @throws HL7Exception
	 *             An error occurred converting the segment
	 */
	public String extractResponseModalityCode(Segment seg) throws HL7Exception {
		return extractValue(seg, 3, 0, 1, 1);
	}
	
	/**
	 * @param seg
	 *            Segment to extract data from
	 * @return The HL7v2 value of the .4 field, null if not set
	 * @throws HL7Exception
	 *             An error occurred converting the segment
	 */
	public String extractExecutionAndDeliveryTime(Segment seg) throws HL7Exception {
		return extractValue(seg, 4, 0, 1, 1);
	}
	
	/**
	 * @param seg
	 *            Segment to extract data from
	 * @return The Code attribute of the .5 field, null if not set
	 * @throws HL7Exception
	 *             An error occurred converting the segment
	 */
	public String extractModifyCode(Segment seg) throws HL7Exception {
		return extractValue(seg, 5, 0, 1, 1);
	}
	
}
