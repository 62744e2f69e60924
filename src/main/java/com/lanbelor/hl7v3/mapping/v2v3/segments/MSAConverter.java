package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.mapping.v3v2.segments.ER7ErrorLocation;
import com.lanbelor.hl7v3.messages.creators.interfaces.ResponderMessageCreator;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.II;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.function.Function;

/**
 * Converter class for the MSA segment.
 * 
 */
public class MSAConverter extends SegmentConverter<MSAExtractor> {
	
	private static Hashtable<String, String> ackTypeCode = new Hashtable<String, String>();
	// Known error condition codes of ERR-3; any other code gives way to the application error code (ERR-5)
	private static List<String> messageErrorConditionCodes = new ArrayList<String>();
	
	static {
		ackTypeCode.put("AA", "CA");
		ackTypeCode.put("AE", "CE");
		ackTypeCode.put("AR", "CR");
		
		messageErrorConditionCodes.add("0");
		messageErrorConditionCodes.add("100");
		messageErrorConditionCodes.add("101");
		messageErrorConditionCodes.add("102");
		messageErrorConditionCodes.add("103");
		messageErrorConditionCodes.add("200");
		messageErrorConditionCodes.add("201");
		messageErrorConditionCodes.add("202");
		messageErrorConditionCodes.add("203");
		messageErrorConditionCodes.add("204");
		messageErrorConditionCodes.add("205");
		messageErrorConditionCodes.add("206");
		messageErrorConditionCodes.add("207");
	}

	/**
	 * Constructor for the {@link MSAConverter} object.
	 * 
	 * @param mapperConfiguration A mapper configuration.
	 */
	public MSAConverter(HL7v2MapperConfiguration mapperConfiguration) {
		super(mapperConfiguration);
	}

	/**
	 * Convert information from the MSA segment.
	 * 
	 * @param msa The MSA segment.
	 * @param err The error in the ERR segment.
	 * @param creator The {@link ResponderMessageCreator} responsible for creating acknowledgements.
	 * @throws MappingException Unmarshalling exception.
	 */
	public void convertMSA(final Segment msa, final Segment err, final ResponderMessageCreator<?> creator) throws MappingException {
		
		try {
			// Null check of arguments
			MappingUtils.requireNonNull(Arrays.asList(msa, err, creator));

			String xpath = null;
			CE code = null;
			String value = null;

			// Extract the message ID
			II targetMessageId = this.extractor.extractMessageId(msa);
			
			// Expect ERR segment to be available to report errors
			if (Arrays.asList("2.3", "2.3.1", "2.4").contains(msa.getMessage().getVersion())) {
				
				// In versions 2.3 to 2.4 the whole error sits in ERR-1: segment ID in component 1,
				// sequence in 2, field position in 3 and the error code in 4. Either the segment
				// ID or the code is enough to report an error.
				if (this.extractor.extractValue(err, 1, 0, 1, 1) != null ||
					this.extractor.extractValue(err, 1, 0, 4, 1) != null) {
					
					if (this.extractor.extractValue(err, 1, 0, 1, 1) != null) {
						ER7ErrorLocation er7ErrorLocation = new ER7ErrorLocation();
						er7ErrorLocation.setSegmentID(this.extractor.extractValue(err, 1, 0, 1, 1));
						
						if (this.extractor.extractValue(err, 1, 0, 2, 1) != null) {
							// A non-numeric sequence or position throws NumberFormatException,
							// which is not an HL7Exception and so leaves this method unwrapped.
							er7ErrorLocation.setSegmentSequence(Integer.parseInt(this.extractor.extractValue(err, 1, 0, 2, 1)));
						}
						if (this.extractor.extractValue(err, 1, 0, 3, 1) != null) {
							er7ErrorLocation.setFieldPosition(Integer.parseInt(this.extractor.extractValue(err, 1, 0, 3, 1)));
						}
						xpath = ER7XPathConverter.convert(er7ErrorLocation, 0);
					}
					
					code = CodeCreator.createCode(this.extractor.extractValue(err, 1, 0, 4, 1), CE.class);
					// ERR-1 has no message text in these versions, so the text comes from MSA-3.
					value = this.extractor.extractValue(msa, 3, 0, 1, 1);
				}
	
			}
			// Expect ERR segment to be available to report errors
			else {
	
				// From 2.5 on, the location is in ERR-2, the condition code in ERR-3, the severity
				// in ERR-4, the application code in ERR-5 and the user message in ERR-8. Any one
				// of them present starts the error report, even a lone severity.
				if (this.extractor.extractValue(err, 2, 0, 1, 1) != null ||
					this.extractor.extractValue(err, 3, 0, 1, 1) != null ||
					this.extractor.extractValue(err, 4, 0, 1, 1) != null ||
					this.extractor.extractValue(err, 5, 0, 1, 1) != null ||
					this.extractor.extractValue(err, 8, 0, 1, 1) != null) {
					
					if (this.extractor.extractValue(err, 2, 0, 1, 1) != null) {
						ER7ErrorLocation errorLocation = new ER7ErrorLocation();
						errorLocation.setSegmentID(this.extractor.extractValue(err, 2, 0, 1, 1));
						// Each location part is optional. Parts left unset stay at the
						// ER7ErrorLocation defaults, and the same NumberFormatException rule as
						// above applies.
						if (this.extractor.extractValue(err, 2, 0, 2, 1) != null) {
							errorLocation.setSegmentSequence(Integer.parseInt(this.extractor.extractValue(err, 2, 0, 2, 1)));
						}
						if (this.extractor.extractValue(err, 2, 0, 3, 1) != null) {
							errorLocation.setFieldPosition(Integer.parseInt(this.extractor.extractValue(err, 2, 0, 3, 1)));
						}
						if (this.extractor.extractValue(err, 2, 0, 4, 1) != null) {
							errorLocation.setFieldRepetition(Integer.parseInt(this.extractor.extractValue(err, 2, 0, 4, 1)));
						}
						if (this.extractor.extractValue(err, 2, 0, 5, 1) != null) {
							errorLocation.setComponentNumber(Integer.parseInt(this.extractor.extractValue(err, 2, 0, 5, 1)));
						}
						if (this.extractor.extractValue(err, 2, 0, 6, 1) != null) {
							errorLocation.setSubComponentNumber(Integer.parseInt(this.extractor.extractValue(err, 2, 0, 6, 1)));
						}
						
						xpath = ER7XPathConverter.convert(errorLocation, 0);
					}
						
					String codeValue = this.extractor.extractValue(err, 3, 0, 1, 1);
					String appCode = this.extractor.extractValue(err, 5, 0, 1, 1);
					// The ERR-3 code is kept only if it is in the known list. Otherwise ERR-5
					// replaces it when present. For example, "207" stays 207, "999" with ERR-5
					// "X1" becomes X1, and "999" without ERR-5 stays 999. A missing ERR-3 is not
					// in the list, so ERR-5 is used.
					if (!MSAConverter.messageErrorConditionCodes.contains(codeValue) && appCode != null) {
						codeValue = appCode;
					}
					code = CodeCreator.createCode(codeValue, CE.class);
					// The ERR-8 user message takes priority. MSA-3 text is only the fallback.
					value = this.extractor.extractValue(err, 8, 0, 1, 1);
					if (value == null) {
						value = this.extractor.extractValue(msa, 3, 0, 1, 1);
					}
	
				}
			}
			
			// Any detail taken from ERR makes this an error acknowledgement, whatever MSA-1 says.
			if (xpath != null || code != null || value != null) {
				creator.addERRORAcknowledgement(targetMessageId, value, code, xpath);
			}
			else {
				// Without ERR details, MSA-1 alone decides. Only AE, AR, CE and CR give an error.
				// Any other value, including a missing one, gives an INFO acknowledgement with the
				// MSA-3 text.
				if (Arrays.asList("AE", "AR", "CE", "CR").contains(this.extractor.extractValue(msa, 1, 0, 1, 1))) { // Error acknowledgments are reported as errors
					creator.addERRORAcknowledgement(targetMessageId, this.extractor.extractValue(msa, 3, 0, 1, 1), null, null);
				}
				else {
					creator.addINFOAcknowledgement(targetMessageId, this.extractor.extractValue(msa, 3, 0, 1, 1), null, null);
				}
			}

		} catch (HL7Exception e) {
			// HL7 parsing failures reach callers only as MappingException.
			throw new MappingException(e);
		}

	}

	@Override
	protected Function<HL7v2MapperConfiguration, MSAExtractor> extractorSupplier() {
		return MSAExtractor::new;
	}

}
