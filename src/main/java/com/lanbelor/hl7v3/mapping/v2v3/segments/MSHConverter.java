package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.interfaces.MessageCreator;
import com.lanbelor.hl7v3.ws.common.CS;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Converter class for the MSH segment.
 * 
 */
public class MSHConverter extends SegmentConverter<MSHExtractor> {

	/**
	 * Constructor for the {@link MSHConverter} object.
	 * 
	 * @param mapperConfiguration A mapper configuration.
	 */
	public MSHConverter(final HL7v2MapperConfiguration mapperConfiguration) {
		super(mapperConfiguration);
	}
	
	/**
	 * Convert an HL7 v2.x MSH segment via a {@link MessageCreator}.
	 * 
	 * @param msh The MSH segment.
	 * @param creator A {@link MessageCreator}.
	 * @param defaultProcessingModeCode The default processing mode code if MSH-11.2 is not available.
	 * @param defaultAcceptAckCode The default acknowledgement condition if MSH-15 is not available.
	 * @throws MappingException Error extracting information.
	 */
	public void convertMSH(final Segment msh, final MessageCreator<?> creator, final String defaultProcessingModeCode, final String defaultAcceptAckCode) throws MappingException {
		
		try {
			// Null check of arguments
			MappingUtils.requireNonNull(Arrays.asList(msh, creator));

			// The sender comes from MSH-3 (device) and MSH-4 (organization). The receiver from
			// MSH-5 and MSH-6 is added rather than set.
			creator.setSender(this.extractor.extractSenderDeviceID(msh), this.extractor.extractSenderOrganizationID(msh));
			creator.addReceiver(this.extractor.extractReceiverDeviceID(msh), this.extractor.extractReceiverOrganizationID(msh));
			creator.setCreationTime(this.extractor.extractCreationTime(msh));
			creator.setSecurityText(this.extractor.extractSecurityText(msh));
			// MSH-10 becomes the message ID. A missing value is passed on as null.
			creator.setId(this.extractor.extractMessageControlID(msh));
			creator.setProcessingCode(this.extractor.extractProcessingCode(msh));
			// The processing mode is set on the message directly, not through the creator. It
			// takes MSH-11.2, or the given default when that component is empty.
			creator.getMessage().setProcessingModeCode(CodeCreator.createCode(this.extractor.extractProcessingModeCodeValue(msh, defaultProcessingModeCode), CS.class));
			creator.setSequenceNumber(this.extractor.extractSequenceNumber(msh));
			// The given default applies only when MSH-15 is empty.
			creator.setAcceptAckCode(this.extractor.extractAcceptAckCode(msh, defaultAcceptAckCode));
			creator.setControlActProcessLanguageCode(this.extractor.extractLanguageCode(msh));

		} catch (HL7Exception e) {
			throw new MappingException(e);
		}

	}

	@Override
	protected Function<HL7v2MapperConfiguration, MSHExtractor> extractorSupplier() {
		return MSHExtractor::new;
	}
	
}
