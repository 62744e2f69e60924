package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.IVLTS;

/**
 * SegmentExtractor subclass which provides methods for extracting the contents of a HL7 v2 EVN segment.
 * It effectively allows the retrieval of all appropriate content from EVN segments through the use of
 * type-specific getters. EVN segment attributes are of a relatively wide variety, 
 * ranging from identifiers to names to {@link IVLTS} items. This
 * means that specialized methods based on the underlying type are more appropriate, as opposed to a
 * general {@code String} extraction.
 *
 */
public class EVNExtractor extends SegmentExtractor {

	/**
	 * @see SegmentExtractor#SegmentExtractor(HL7v2MapperConfiguration)
	 */
	public EVNExtractor(HL7v2MapperConfiguration configuration) {

		super(configuration);
	}


	/**
	 * Convenience method for extracting the date the event was recorded in the EVN segment.
	 * This is contained in an {@link IVLTS} object whose value is set to the recorded date.
	 * The value for the IVLTS is obtained from {@link #extractValue(Segment, int, int, int, int)}.
	 *
	 * @param EVN A {@link Segment} expected to represent an EVN segment. This will not be checked.
	 * @return An {@link IVLTS} element representing the recorded date, or null if none is present.
	 * @throws HL7Exception if thrown by {@link #extractValue(Segment, int, int, int, int)}
	 */
	public IVLTS extractRecordedDate(Segment EVN) throws HL7Exception {

		// Stays null when field 2 is empty, so callers get null rather than an IVLTS without a
		// value.
		IVLTS time = null;
		// Only the first repetition of field 2 is read, as raw text. No date format is checked, so
		// whatever field 2 holds becomes the IVLTS value.
		String value = extractValue(EVN, 2, 0, 1, 1);

		// If there is actually a time here, set it and return it.
		if (value != null) {

			time = new IVLTS();
			time.setValue(value);
		}

		return time;
	}

	/**
	 * Helper method for extracting a reason code from the segment. This is determined
	 * using the first repetition, first subcomponent of the 4th field of the segment using
	 * a {@link CodeCreator}. The type of the created code is specified. Its value is obtained using
	 * {@link #extractValue(Segment, int, int, int, int)}.
	 *
	 * @param EVN A {@link Segment} expected to represent an EVN HL7 v2 segment.
	 * @return A reason code as a {@link CE} if present, otherwise null.
	 * @throws HL7Exception if thrown by {@link #extractValue(Segment, int, int, int, int)}
	 */
    public CE extractReasonCode(Segment EVN) throws HL7Exception
    {
		// Only component 1 of the first repetition of field 4 becomes the code. Other components
		// of that field are not read.
		return CodeCreator.createCode(extractValue(EVN, 4, 0, 1, 1), CE.class);
    }

	/**
	 * Helper method for extracting the name of a data enterer from the segment. This is based upon
	 * the given field of the segment; i.e. the one denoting the operator. The method used for extraction is
	 * {@link NameExtractor#extractXPNName(Segment, int, int)}.
	 *
	 * @param EVN A {@link Segment} expected to represent an EVN HL7 v2 segment.
	 * @param i The field index of the segment using which the value is to be extracted. Note
	 *          that this is not checked against the repetition index to see if it is
	 *          valid, this is the responsibility of the caller.
	 * @param j The field repetition index of the segment using which the value is to be extracted. Note
	 *          that this is not checked against the field index to see if it is
	 *          valid, this is the responsibility of the caller.
	 * @return The resulting data enterer name as an {@link EN} element if present, otherwise null.
	 * @throws HL7Exception if thrown by {@link NameExtractor#extractXPNName(Segment, int, int)}
	 */
    public EN extractOperatorName(Segment EVN, int i, int j) throws HL7Exception {

    	// The caller chooses the field and repetition. convertEVN passes field 5 and the
    	// repetition it is looping over.
    	return nameExtractor.extractXPNName(EVN, i, j);
    }

	/**
	 * Helper method for extracting an identifier of a data enterer from the segment. This is based 
	 * upon the given field of the segment; i.e. the one denoting the operator.
	 *
	 * @param EVN A {@link Segment} expected to represent an EVN HL7 v2 segment.
	 * @param i The field index of the segment using which the value is to be extracted. Note
	 *          that this is not checked against the repetition index to see if it is
	 *          valid, this is the responsibility of the caller.
	 * @param j The field repetition index of the segment using which the value is to be extracted. Note
	 *          that this is not checked against the field index to see if it is
	 *          valid, this is the responsibility of the caller.
	 * @return The corresponding data enterer identifier as an {@link II} item.
	 * @throws HL7Exception if thrown by {@link IdentifierExtractor#extractXPNId(Segment, int, int, Class)}
	 */
    public II extractOperatorId(Segment EVN, int i, int j) throws HL7Exception {

    	// Takes the same field and repetition arguments as extractOperatorName, so identical i and
    	// j give the id and name of the same operator.
    	return identifierExtractor.extractXPNId(EVN, i, j, II.class);
    }
}
