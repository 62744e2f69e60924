package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.CS;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.PN;
import com.lanbelor.hl7v3.ws.common.TEL;

import java.util.List;

/**
 * SegmentExtractor subclass which provides methods for extracting the contents of a HL7 v2 GT1 segment.
 * It effectively allows the retrieval of all appropriate content from GT1 segments through the use of
 * type-specific getters. GT1 segment attributes are of a relatively wide variety, ranging from identifiers
 * to demographic content to dates. This means that specialized methods based on the underlying type are
 * more appropriate, as opposed to a general purpose {@code String} extraction.
 *
 */
public class GT1Extractor extends SegmentExtractor {

	
	/**
	 * @see SegmentExtractor#SegmentExtractor(HL7v2MapperConfiguration)
	 */
	public GT1Extractor(HL7v2MapperConfiguration configuration) {
		
		super(configuration);
	}


	/**
	 * Convenience method for extracting the guarantor's identifiers from a GT1 segment.
	 * This method extracts all identifiers present in field 2 of the segment. The heavy
	 * lifting is actually done by {@link IdentifierExtractor#extractIds(Segment, int, Class)}.
	 *
	 * @param GT1 A {@link Segment} expected to represent an GT1 HL7 v2 segment. This will not be checked.
	 * @return An {@link II} list representing the guarantor identifiers of the message, or null if none is present.
	 * @throws HL7Exception if thrown by {@link IdentifierExtractor#extractIds(Segment, int, Class)}
	 */
    public List<II> extractGuarantorNumber(Segment GT1) throws HL7Exception
    {
        // Every identifier present in field 2 is returned, not only the first.
        return identifierExtractor.extractIds(GT1, 2, II.class);
    }

    
	/**
	 * Convenience method for extracting the guarantor's name from a GT1 segment.
	 * This method extracts the full name present in field 3 of the segment. The heavy
	 * lifting is done by {@link SegmentExtractor#extractNameList(Segment, int, Class)}.
	 *
	 * @param GT1 A {@link Segment} expected to represent an GT1 HL7 v2 segment. This will not be checked.
	 * @return A {@link PN} list representing the guarantor's name, or null/empty if none is present.
	 * @throws HL7Exception if thrown by {@link SegmentExtractor#extractNameList(Segment, int, Class)}
	 */
    public List<PN> extractGuarantorName(Segment GT1) throws HL7Exception
    {
        return extractNameList(GT1, 3, PN.class);
    }
    
	/**
	 * Helper method for extracting a single address of the guarantor from a GT1 segment. This is determined
	 * by selecting the first element of the list produced by {@link #extractAddress(Segment, int)} (if present). 
	 * Take note that all addresses present in field 5 of the GT1 segment are returned together by
	 * {@link #extractAddress(Segment, int)}; hence, care should be taken when using this convenience method if multiple 
	 * addresses are present in the message.
	 *
	 * @param GT1 A {@link Segment} expected to represent an GT1 HL7 v2 segment.
	 * @return An {@link AD} item representing the first address in the list provided by
	 *         {@link #extractAddress(Segment, int)}, or null if none is present.
	 * @throws HL7Exception if thrown by {@link #extractAddress(Segment, int)}
	 */
    public AD extractGuarantorAddress(Segment GT1) throws HL7Exception
    {
        AD ret = null;

        // Every address in field 5 is built before the first one is picked, so later repetitions
        // are parsed and then discarded.
        List<AD> address = extractAddress(GT1, 5);

        if (address != null && address.size() > 0)
            ret = address.get(0);

        return ret;
    }

    /**
     * Extracts the guarantor's home telecoms from a GT1 segment.
     *
     * @param GT1 The GT1 segment from which to extract.
     * @return The guarantor's home telecoms, if any.
     * @throws HL7Exception if an {@code HL7Exception} is thrown
     */
	public List<TEL> extractGuarantorHomeTelecom(Segment GT1) throws HL7Exception {

		// Home telecoms come from field 6; the business counterpart below reads field 7.
		return extractHomeTelecom(GT1, 6);
	}

    /**
     * Extracts the guarantor's business telecoms from a GT1 segment.
     *
     * @param GT1 The GT1 segment from which to extract.
     * @return The guarantor's business telecoms, if any.
     * @throws HL7Exception if an {@code HL7Exception} is thrown
     */
	public List<TEL> extractGuarantorBusinessTelecom(Segment GT1) throws HL7Exception {

		return extractBusinessTelecom(GT1, 7);
	}
	
	public CS extractGuarantorRelationshipCode(Segment GT1) throws HL7Exception {
		// Only the first repetition (index 0) of field 11 is read, returned as a CS.
		return codeExtractor.extractCode(GT1, 11, 0, CS.class);
	}

	public II extractGuarantorSSN(Segment GT1) throws HL7Exception {
		II ii = null;

		// Field 12 is read twice, once to test for presence and once to build the identifier. When
		// it is empty, null is returned. The root always comes from the configured social security
		// number root, never from the message.
		if (extractValue(GT1, 12, 0, 1, 1) != null) {
			ii = IdentifierCreator.createIdentifier(configuration.getSocialSecurityNumberRoot(),
					extractValue(GT1, 12, 0, 1, 1));
		}

		return ii;
	}

	public String extractStartDate(Segment GT1) throws HL7Exception {
		// Returned as the raw text of field 13 without parsing, so a malformed date passes through
		// unchanged.
		return extractValue(GT1, 13, 0, 1, 1);
	}
	
	public String extractEndtDate(Segment GT1) throws HL7Exception {
		// Same as the start date, but for field 14.
		return extractValue(GT1, 14, 0, 1, 1);
	}
	
	/**
	 * Helper method for extracting a guarantor's language from a GT1 segment. This code is extracted
	 * from the first repetition of field 36 of the GT1 segment using the code extractor.
	 *
	 * @param GT1 A {@link Segment} expected to represent an GT1 HL7 v2 segment.
	 * @return A guarantor's language as a {@link CS} element.
	 * @throws HL7Exception if thrown by the code extractor
	 */
    public CS extractLanguage(Segment GT1) throws HL7Exception
    {
    	// Only the first repetition of field 36 is read, so any further languages are ignored.
    	return codeExtractor.extractCode(GT1, 36, 0, CS.class);
    }
    
}
