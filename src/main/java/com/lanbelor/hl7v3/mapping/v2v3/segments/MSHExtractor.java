package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.ws.common.AcknowledgementCondition;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.INT;
import com.lanbelor.hl7v3.ws.common.ProcessingID;
import com.lanbelor.hl7v3.ws.common.ProcessingMode;
import com.lanbelor.hl7v3.ws.common.ST;
import com.lanbelor.hl7v3.ws.common.TS;

/**
 * Extractor for MSH segments.
 * 
 */
public class MSHExtractor extends SegmentExtractor {

	/**
	 * Create a new {@link MSHExtractor} object.
	 * 
	 * @param configuration The {@link HL7v2MapperConfiguration}.
	 */
	public MSHExtractor(final HL7v2MapperConfiguration configuration) {
		super(configuration);
	}

	/**
	 * Extract the sender device identifier in the MSH segment.
	 * 
	 * Extracts MSH-3 sending application to an {@link II}.
	 * 
	 * @param msh The MSH segment.
	 * @return An {@link II}.
	 * @throws HL7Exception Error extracting information.
	 */
	public II extractSenderDeviceID(final Segment msh) throws HL7Exception {
		// The universal ID (HD.2) goes in the first argument and the namespace ID (HD.1) in the
		// third. The same layout is used for MSH-4, MSH-5 and MSH-6.
		return IdentifierCreator.createIdentifier(this.extractValue(msh, 3, 0, 2, 1), null, this.extractValue(msh, 3, 0, 1, 1));
	}

	/**
	 * Extract the sender organization identifier in the MSH segment.
	 * 
	 * Extracts MSH-4 sending facility to an {@link II}.
	 * 
	 * @param msh The MSH segment.
	 * @return An {@link II}.
	 * @throws HL7Exception Error extracting information.
	 */
	public II extractSenderOrganizationID(final Segment msh) throws HL7Exception {
		return IdentifierCreator.createIdentifier(this.extractValue(msh, 4, 0, 2, 1), null, this.extractValue(msh, 4, 0, 1, 1));
	}

	/**
	 * Extract the receiver device identifier in the MSH segment.
	 * 
	 * Extracts MSH-5 receiving application to an {@link II}.
	 * 
	 * @param msh The MSH segment.
	 * @return An {@link II}.
	 * @throws HL7Exception Error extracting information.
	 */
	public II extractReceiverDeviceID(final Segment msh) throws HL7Exception {
		return IdentifierCreator.createIdentifier(this.extractValue(msh, 5, 0, 2, 1), null, this.extractValue(msh, 5, 0, 1, 1));
	}

	/**
	 * Extract the receiver organization identifier in the MSH segment.
	 * 
	 * Extracts MSH-6 receiving facility to an {@link II}.
	 * 
	 * @param msh The MSH segment.
	 * @return An {@link II}.
	 * @throws HL7Exception Error extracting information.
	 */
	public II extractReceiverOrganizationID(final Segment msh) throws HL7Exception {
		return IdentifierCreator.createIdentifier(this.extractValue(msh, 6, 0, 2, 1), null, this.extractValue(msh, 6, 0, 1, 1));
	}

	/**
	 * Extract the creation time in the MSH segment. Extracts MSH-7 date/time of
	 * message to a {@link TS} datatype.
	 * 
	 * @param msh The MSH segment.
	 * @return An {@link TS}.
	 * @throws HL7Exception Error extracting information.
	 */
	public TS extractCreationTime(final Segment msh) throws HL7Exception {
		TS ts = null;

		// Returns null when MSH-7 is empty. The timestamp text is copied as is, with no format
		// conversion.
		if (this.extractValue(msh, 7, 0, 1, 1) != null) {
			ts = new TS();
			ts.setValue(this.extractValue(msh, 7, 0, 1, 1));
		}
		return ts;
	}

	/**
	 * Maps MSH-8 security to an ST, or returns null when MSH-8 is empty.
	 */
	public ST extractSecurityText(final Segment msh) throws HL7Exception {
		ST st = null;

		if (this.extractValue(msh, 8, 0, 1, 1) != null) {
			st = new ST();
			st.setValue(this.extractValue(msh, 8, 0, 1, 1));
		}

		return st;
	}

	/**
	 * Returns MSH-10, the message control ID, as raw text.
	 */
	public String extractMessageControlID(final Segment msh) throws HL7Exception {
		return this.extractValue(msh, 10, 0, 1, 1);
	}

	/**
	 * Maps MSH-11.1 to a ProcessingID, or returns null when it is empty.
	 */
	public ProcessingID extractProcessingCode(final Segment msh) throws HL7Exception {
		ProcessingID cs = null;

		if (this.extractValue(msh, 11, 0, 1, 1) != null) {
			cs = MappingUtils.getEnum(ProcessingID.class, this.extractValue(msh, 11, 0, 1, 1));
		}

		return cs;
	}

	/**
	 * Same lookup as below, but converted to the ProcessingMode enum.
	 */
	public ProcessingMode extractProcessingModeCode(final Segment msh, final String defaultProcessingModeCode) throws HL7Exception {
		return MappingUtils.getEnum(ProcessingMode.class, this.extractProcessingModeCodeValue(msh, defaultProcessingModeCode));
	}
	
	/**
	 * Falls back to the default only when MSH-11.2 is empty. A null default gives null.
	 */
	public String extractProcessingModeCodeValue(final Segment msh, final String defaultProcessingModeCode) throws HL7Exception {
		String ret = null;

		if (this.extractValue(msh, 11, 0, 2, 1) != null) {
			ret = this.extractValue(msh, 11, 0, 2, 1);
		}
		else {
			ret = defaultProcessingModeCode;
		}

		return ret;
	}

	/**
	 * Returns null when MSH-13 is empty. The sequence number is copied as text and is not parsed.
	 */
	public INT extractSequenceNumber(final Segment msh) throws HL7Exception {
		INT in = null;

		if (this.extractValue(msh, 13, 0, 1, 1) != null) {
			in = new INT();
			in.setValue(this.extractValue(msh, 13, 0, 1, 1));
		}

		return in;
	}

	/**
	 * Maps MSH-15 to an AcknowledgementCondition, or maps the given default when MSH-15 is empty.
	 */
	public AcknowledgementCondition extractAcceptAckCode(final Segment msh, final String defaultAcceptAckCode) throws HL7Exception {

		AcknowledgementCondition cs = null;

		if (this.extractValue(msh, 15, 0, 1, 1) != null) {
			cs = MappingUtils.getEnum(AcknowledgementCondition.class, this.extractValue(msh, 15, 0, 1, 1));
		}
		else {
			cs = MappingUtils.getEnum(AcknowledgementCondition.class, defaultAcceptAckCode);
		}

		return cs;
	}

	/**
	 * Maps MSH-19 to a code.
	 */
	public CE extractLanguageCode(final Segment msh) throws HL7Exception {
		return CodeCreator.createCode(this.extractValue(msh, 19, 0, 1, 1), CE.class);
	}

}
