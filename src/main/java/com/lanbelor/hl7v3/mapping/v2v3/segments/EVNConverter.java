package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.exception.InvalidFieldException;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.interfaces.InitiatorMessageCreator;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Converter class for populating a transaction object with the contents of EVN segments. It first uses a
 * {@link EVNExtractor} to extract each of the data elements from the segment, then uses the respective setters in
 * {@link #convertEVN(Segment, InitiatorMessageCreator)} to create the appropriate data objects and set them on a
 * passed message transaction object.
 *
 */
public class EVNConverter extends SegmentConverter<EVNExtractor> {

	/**
	 * Constructor. Takes a {@link HL7v2MapperConfiguration} as input used to construct the default
	 * {@link EVNExtractor}. See {@link SegmentConverter#SegmentConverter(HL7v2MapperConfiguration)}.
	 *
	 * @param mapperConfiguration a class implementing the {@code HL7v2MapperConfiguration} interface to be used with
	 *                            an extractor and converter instance of this class
	 */
	public EVNConverter(HL7v2MapperConfiguration mapperConfiguration) {
		super(mapperConfiguration);
	}


	/**
	 * Extracts all relevant data elements from an EVN segment and sets them on a {@link InitiatorMessageCreator}.
	 * This method uses an {@link EVNExtractor} for the extraction of the values, and the various setters of
	 * {@code InitiatorMessageCreator}. The specific data elements obtained and set are the recorded date, reason code,
	 * and operator information.
	 *
	 * @param seg     a {@link Segment} to be used with an extractor; expected to convert to an EVN HL7 v2 segment
	 * @param creator a {@link InitiatorMessageCreator} to be populated
	 * @throws MappingException if an {@link HL7Exception} or {@link InvalidFieldException} is thrown in the process
	 */
	public void convertEVN(Segment seg, InitiatorMessageCreator<?> creator) throws MappingException {

		// The recorded date goes to the creator even when it is null because field 2 is empty. The
		// reason code, by contrast, is added only when present.
		try {

			// Check for required fields.
			MappingUtils.requireNonNull(Arrays.asList(seg, creator));

			// Set the event effective time.
			creator.setControlActProcessEffectiveTime(extractor.extractRecordedDate(seg));

			// Extract and set the reason code.
			CE reasonCode = extractor.extractReasonCode(seg);

			if (reasonCode != null)
				creator.addControlActProcessReasonCode(reasonCode);

			// Set all operators, if any: one data enterer per repetition of field 5.
			for (int i = 0; i < seg.getField(5).length; i++) {

				// getField(5).length is the number of repetitions of field 5, so an empty field
				// adds no data enterers. Both extractors get the same index i, which keeps each id
				// paired with the name from the same repetition.
				II operatorId = extractor.extractOperatorId(seg, 5, i);
				EN operatorName = extractor.extractOperatorName(seg, 5, i); // Get the name information from the
																			// field.

				// Set it as a dataEnterer on the transaction creator.
				creator.addDataEnterer(operatorId, operatorName);
			}

		} catch (HL7Exception | InvalidFieldException e) {
			// Both HL7 errors and invalid field content reach callers as MappingException, which
			// wraps the original exception.
			throw new MappingException(e);
		}
	}

	@Override
	protected Function<HL7v2MapperConfiguration, EVNExtractor> extractorSupplier() {
		// Supplies the EVNExtractor constructor used to build the default extractor from the
		// configuration.
		return EVNExtractor::new;
	}
}
