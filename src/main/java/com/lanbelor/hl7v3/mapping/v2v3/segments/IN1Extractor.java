package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.util.CommandUtils;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.CD;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.ON;
import com.lanbelor.hl7v3.ws.common.PN;
import com.lanbelor.hl7v3.ws.common.TEL;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SegmentExtractor subclass which provides methods for extracting the contents of a HL7 v2 IN1 segment.
 * It effectively allows the retrieval of all appropriate content from IN1 segments through the use
 * of type-specific getters. IN1 segment attributes are of a relatively wide variety, ranging from
 * identifiers to demographic content to dates. This means that specialized methods based on the
 * underlying type are more appropriate, as opposed to a general purpose {@code String} extraction.
 *
 */
public class IN1Extractor extends SegmentExtractor {

    /**
     * @param configuration the mapper configuration to be used by this extractor
     * @see SegmentExtractor#SegmentExtractor(HL7v2MapperConfiguration)
     */
    public IN1Extractor(HL7v2MapperConfiguration configuration) {

        super(configuration);
    }

    /**
     * Parses the set ID from field 1: "2" gives 2, and an empty field gives null. Integer.parseInt
     * does not trim, so " 2", "2.0", "A" or anything above 2147483647 throws
     * NumberFormatException. The field is read once to test and again to parse.
     */
    public Integer extractSetId(Segment IN1) throws NumberFormatException, HL7Exception {
        Integer ret = null;

        if (extractValue(IN1, 1, 0, 1, 1) != null)
            ret = Integer.parseInt(extractValue(IN1, 1, 0, 1, 1));

        return ret;
    }

    /**
     * Turns the codes in field 2 into identifiers, with the code system as root and the code as
     * extension. Code "P1" in system "PLANS" gives root "PLANS" and extension "P1". A null code
     * list gives null, while an empty one gives an empty list.
     */
    public List<II> extractInsurancePlanId(Segment IN1) throws HL7Exception {
        List<CD> codes = codeExtractor.extractCodes(IN1, 2, CD.class);
        List<II> ret = null;

        if (codes != null) {
            ret = new ArrayList<>();

            // Each code becomes an identifier with the code system as root and the code as extension.
            for (CD code : codes)
                CommandUtils.addIfNotNull(ret, IdentifierCreator.createIdentifier(code.getCodeSystem(), code.getCode()));
        }

        return ret;
    }

    /**
     * Convenience method for extracting the insurance company's identifiers from a IN1 segment.
     * This method extracts all identifiers present in field 3 of the segment. The heavy
     * lifting is actually done by {@link IdentifierExtractor#extractIds(Segment, int, Class)}.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment. This will not be checked.
     * @return An {@link II} list representing the insurance company's identifiers
     * @throws HL7Exception if thrown by {@link IdentifierExtractor#extractIds(Segment, int, Class)}
     */
    public List<II> extractInsuranceCompanyId(Segment IN1) throws HL7Exception {

        // Every identifier present in field 3 is returned.
        return identifierExtractor.extractIds(IN1, 3, II.class);
    }

    /**
     * Helper method for extracting the insurance company's names from field 4 of a IN1 segment.
     * The extraction is done by {@link NameExtractor#extractOrganizationNames(Segment, int)}.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment.
     * @return A {@link ON} list representing the insurance company's names.
     * @throws HL7Exception if thrown by {@link NameExtractor#extractOrganizationNames(Segment, int)}
     */
    public List<ON> extractInsuranceCompanyName(Segment IN1) throws HL7Exception {

        // Every organization name present in field 4 is returned.
        return nameExtractor.extractOrganizationNames(IN1,4);
    }

    /**
     * Helper method for extracting the insurance company's addresses from an IN1 segment. All addresses
     * present in field 5 of the segment are returned by {@link #extractAddress(Segment, int)}.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment.
     * @return An {@link AD} list representing the addresses at field 5 of the message, or null if none is present.
     * @throws HL7Exception if thrown by {@link #extractAddress(Segment, int)}
     */
    public List<AD> extractInsuranceCompanyAddress(Segment IN1) throws HL7Exception {

        // Every address is returned here, unlike extractGuarantorAddress in GT1Extractor, which
        // keeps only the first.
        return extractAddress(IN1, 5);
    }

    /**
     * Convenience method for extracting insurance company's contact person name from a IN1 segment.
     * This method extracts the names present in field 6 of the segment.
     * The heavy lifting is done by {@link SegmentExtractor#extractNameList(Segment, int, Class)}.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment. This will not be checked.
     * @return An {@link EN} list representing the contact person's name, or null/empty if none is present.
     * @throws HL7Exception if thrown by {@link SegmentExtractor#extractNameList(Segment, int, Class)}
     */
    public List<EN> extractInsuranceCompanyContactPersonName(Segment IN1) throws HL7Exception {

        // Every name present in field 6 is returned, typed as EN rather than PN.
        return extractNameList(IN1, 6, EN.class);
    }

    /**
     * Extracts the insurance company's contact person telecoms from a IN1 segment.
     *
     * @param IN1 The IN1 segment from which to extract.
     * @return The insurance company's contact person telecoms, if any.
     * @throws HL7Exception if an {@link HL7Exception} is thrown
     */
    public List<TEL> extractInsuranceCompanyContactPersonTelecom(Segment IN1) throws HL7Exception {

        // Field 7 is read as a business telecom, not a home one.
        return extractBusinessTelecom(IN1, 7);
    }

    /**
     * Helper method for extracting the insurance policy's group number from an IN1 segment as an
     * identifier without a root. The value is taken from field 8 of the segment.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment.
     * @return A list holding a single {@link II} item representing the group number, or null if none is present.
     * @throws HL7Exception if thrown by {@link #extractValue(Segment, int, int, int, int)}
     */
    public List<II> extractGroupNumber(Segment IN1) throws HL7Exception {
        // Field 8 is read twice, once to test and once to build. The result comes from
        // Arrays.asList and is fixed-size, so adding or removing elements throws
        // UnsupportedOperationException. The root is left null.
        List<II> ret = null;

        if (extractValue(IN1, 8, 0, 1, 1) != null)
            ret = Arrays.asList(IdentifierCreator.createIdentifier(null, extractValue(IN1, 8, 0, 1, 1)));

        return ret;
    }


    /**
     * Helper method for extracting the insurance company's group name from an IN1 segment as a String.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment.
     * @return A String representing the group name at field 9 of HL7v2 IN1 segment.
     * @throws HL7Exception if thrown by {@link #extractValue(Segment, int, int, int, int)}
     */
    public String extractGroupName(Segment IN1) throws HL7Exception {

        // Returns the raw text of the first repetition of field 9, or null when it is empty.
        return extractValue(IN1, 9, 0, 1, 1);
    }

    /**
     * Helper method for extracting the insured's group employer ids as identifiers. All identifiers present in
     * field 10 of the segment are extracted by {@link IdentifierExtractor#extractIds(Segment, int, Class)}.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment.
     * @return An {@link II} list representing the group employer ids, or null if none is present.
     * @throws HL7Exception if thrown by {@link IdentifierExtractor#extractIds(Segment, int, Class)}
     */
    public List<II> extractGroupEmpID(Segment IN1) throws HL7Exception {

        // Every identifier present in field 10 is returned.
        return identifierExtractor.extractIds(IN1, 10, II.class);
    }

    /**
     * Helper method for extracting the insured's group employer names from field 11 of a IN1 segment.
     * The extraction is done by {@link NameExtractor#extractOrganizationNames(Segment, int)}.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment.
     * @return A {@link ON} list representing the group employer names.
     * @throws HL7Exception if thrown by {@link NameExtractor#extractOrganizationNames(Segment, int)}
     */
    public List<ON> extractGroupEmpName(Segment IN1) throws HL7Exception {

        // Every organization name present in field 11 is returned.
        return nameExtractor.extractOrganizationNames(IN1,11);
    }


    /**
     * Extracts the policy effective date from an IN1 segment.
     *
     * @param IN1 The IN1 segment from which to extract
     * @return The policy effective date, as specified on the IN1 segment, if present.
     * @throws HL7Exception if an {@code HL7Exception} is thrown
     */
    public String extractPlanEffectiveDate(Segment IN1) throws HL7Exception {

        // Returns the raw text of field 12 without parsing, so a malformed date passes through.
        return extractValue(IN1, 12, 0, 1, 1);
    }

    /**
     * Extracts the policy expiration date from an IN1 segment.
     *
     * @param IN1 The IN1 segment from which to extract
     * @return The policy expiration date, as specified on the IN1 segment, if present.
     * @throws HL7Exception if an {@code HL7Exception} is thrown
     */
    public String extractPlanExpirationDate(Segment IN1) throws HL7Exception {

        // Returns the raw text of field 13 without parsing, so a malformed date passes through.
        return extractValue(IN1, 13, 0, 1, 1);
    }

    /**
     * Helper method for extracting the insurance plan type from field 15 of an HL7 v2 IN1 segment. This code is
     * extracted using {@link #extractValue(Segment, int, int, int, int)}, since the plan type is a simple code.
     *
     * @param IN1 A {@link Segment} expected to represent an HL7 v2 IN1 segment.
     * @return A {@link CD} element containing the plan type if present.
     * @throws HL7Exception if thrown by {@link #extractValue(Segment, int, int, int, int)}
     */
    public CD extractPlanType(Segment IN1) throws HL7Exception {

        // Only component 1 of the first repetition of field 15 becomes the code.
        return CodeCreator.createCode(extractValue(IN1, 15, 0, 1, 1));
    }

    /**
     * Convenience method for extracting the names of the insured from an IN1 segment.
     * This method extracts all names present in field 16 of the segment. The heavy
     * lifting is done by {@link SegmentExtractor#extractNameList(Segment, int, Class)}.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment. This will not be checked.
     * @return A {@link PN} list representing the insured's name, or null/empty if none is present.
     * @throws HL7Exception if thrown by {@link SegmentExtractor#extractNameList(Segment, int, Class)}
     */
    public List<PN> extractEnsuredsName(Segment IN1) throws HL7Exception {

        // Every name present in field 16 is returned.
        return extractNameList(IN1, 16, PN.class);
    }

    /**
     * Extracts the insured's relationship to the patient from a IN1 segment.
     *
     * @param IN1 The IN1 segment from which to extract.
     * @return The relationship code, if any.
     * @throws HL7Exception if an {@code HL7Exception} is thrown
     */
    public CD extractEnsuredsRelationshipToPatient(Segment IN1) throws HL7Exception {

        // Only component 1 of the first repetition of field 17 becomes the code.
        return CodeCreator.createCode(extractValue(IN1, 17, 0, 1, 1));
    }

    /**
     * Extracts the insured's birth time from an IN1 segment
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment
     * @return The insured's birth time if present, otherwise null.
     * @throws HL7Exception if an {@code HL7Exception} is thrown
     */
    public String extractEnsuredsBirthTime(Segment IN1) throws HL7Exception{

        // Returned as raw text, and its format is not checked.
        return extractValue(IN1, 18, 0, 1, 1);
    }

    /**
     * Extracts all addresses in field 19 of the segment.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment.
     * @return An {@link AD} list representing the insured's addresses in the IN1 segment.
     * @throws HL7Exception if an {@code HL7Exception} is thrown
     */
    public List<AD> extractEnsuredsAddress(Segment IN1) throws HL7Exception
    {
        // Extract all addresses of the insured, if any, from the appropriate field.
        return extractAddress(IN1, 19);
    }


    /**
     * Helper method for extracting the insurance company's policy number.
     *
     * @param IN1 A {@link Segment} expected to represent an IN1 HL7 v2 segment.
     * @return A {@link CD} representing the policy number
     * @throws HL7Exception if thrown by {@link #extractValue(Segment, int, int, int, int)}
     */
    public CD extractPolicyNumber(Segment IN1) throws HL7Exception {

        // The policy number in field 36 becomes a CD code, not an identifier. Only component 1 of
        // the first repetition is read.
        return CodeCreator.createCode(extractValue(IN1,36, 0, 1, 1));
    }

}
