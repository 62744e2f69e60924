package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.interfaces.PatientCreator;
import com.lanbelor.hl7v3.ws.common.CS;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.TEL;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * Converter class for populating a transaction object with the contents of GT1 segments. It first uses a
 * {@link GT1Extractor} to extract each data elements from the segment, then uses the respective setters in
 * {@link #convertGT1(Segment, PatientCreator)} to create the appropriate data objects and set them on a
 * passed message transaction object. This functionality depends on the provided segment being of type GT1.
 *
 */
public class GT1Converter extends SegmentConverter<GT1Extractor> {

	/**
	 * Constructor. Takes a {@link HL7v2MapperConfiguration} as input used to construct the default
	 * {@link GT1Extractor}. See {@link SegmentConverter#SegmentConverter(HL7v2MapperConfiguration)}.
	 *
	 * @param mapperConfiguration a class implementing the {@code HL7v2MapperConfiguration} interface to be used with
	 *                            an extractor and converter instance of this class
	 */
	public GT1Converter(HL7v2MapperConfiguration mapperConfiguration) {
		super(mapperConfiguration);
	}


	/**
	 * Extracts all relevant data elements from a GT1 segment and sets them on a {@link PatientCreator}.
	 * This method uses an {@link GT1Extractor} for the extraction of the values, and the various setters
	 * of {@code PatientCreator}. The specific data elements obtained and set primarily comprise of demographic
	 * information, such as addresses, codes, guarantor numbers, and name. It is the responsibility of the
	 * caller of this method to ensure that the segment passed in corresponds to a HL7 v2 segment of type
	 * GT1, as this method does not verify this.
	 *
	 * @param seg     a {@link Segment} to be used with an extractor; expected to convert to a GT1 HL7 v2 segment
	 * @param creator a {@link PatientCreator} to be populated
	 * @throws MappingException if an {@link HL7Exception} is thrown by the extractor
	 */
	public void convertGT1(Segment seg, PatientCreator<?> creator) throws MappingException {

		// SSN and language are wrapped into one-element lists only when present. When absent they
		// are passed as null, not as a list holding null.
		try {

			// Check for required fields.
			MappingUtils.requireNonNull(Arrays.asList(seg, creator));

			// Extract the guarantor's language.
			CS language = extractor.extractLanguage(seg);

			// Extract the guarantor's SSN.
			II ssn = extractor.extractGuarantorSSN(seg);

			// The guarantor gets only the first home telecom, and later repetitions of field 6 are
			// dropped. A null or empty list becomes null. Business telecoms from field 7 are not
			// used here.
			List<TEL> homeTelecomList = extractor.extractGuarantorHomeTelecom(seg);
			TEL homeTelecom = (homeTelecomList != null && homeTelecomList.size() > 0) ? homeTelecomList.get(0) : null;

			// Add a guarantor using the demographic information extracted from the segment.
			creator.addGuarantor(extractor.extractGuarantorNumber(seg), extractor.extractGuarantorAddress(seg),
					homeTelecom, extractor.extractStartDate(seg), extractor.extractEndtDate(seg),
					(ssn != null) ? Arrays.asList(ssn) : null, extractor.extractGuarantorName(seg),
					(language != null) ? Arrays.asList(language) : null, extractor.extractGuarantorRelationshipCode(seg));

		} catch (HL7Exception e) {
			// Wraps the HL7Exception, so callers only handle MappingException.
			throw new MappingException(e);
		}
	}

	@Override
	protected Function<HL7v2MapperConfiguration, GT1Extractor> extractorSupplier() {
		// Supplies the GT1Extractor constructor used to build the default extractor from the
		// configuration.
		return GT1Extractor::new;
	}
}
