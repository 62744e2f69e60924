package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.MappingUtils;
import com.lanbelor.hl7v3.messages.creators.interfaces.PatientCreator;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Converter class for populating a transaction object with the contents of IN1 segments. It first uses an
 * {@link IN1Extractor} to extract each data elements from the segment, then uses the respective setters in
 * {@link #convertIN1(Segment, PatientCreator)} to create the appropriate data objects and set them on a
 * passed message transaction object. This functionality depends on the provided segment being of type IN1.
 *
 */
public class IN1Converter extends SegmentConverter<IN1Extractor> {

    /**
     * Constructor. Takes a {@link HL7v2MapperConfiguration} as input used to construct the default
     * {@link IN1Extractor}. See {@link SegmentConverter#SegmentConverter(HL7v2MapperConfiguration)}.
     *
     * @param mapperConfiguration a class implementing the {@code HL7v2MapperConfiguration} interface to be used with
     *                            an extractor and converter instance of this class
     */
    public IN1Converter(HL7v2MapperConfiguration mapperConfiguration) {
        super(mapperConfiguration);
    }

    /**
     * Extracts all relevant data elements from a IN1 segment and sets them on a {@link PatientCreator}.
     * This method uses an {@link IN1Extractor} for the extraction of the values, and the various setters
     * of {@code PatientCreator}. The specific data elements obtained and set primarily comprise of policy/
     * company information, such as identifier codes, ID numbers, and names. It is the responsibility of the
     * caller of this method to ensure that the segment passed in corresponds to a HL7 v2 segment of type IN1,
     * as this method does not verify this.
     *
     * @param seg     a {@link Segment} to be used with an extractor; expected to convert to a IN1 HL7 v2 segment
     * @param creator a {@link PatientCreator} to be populated
     * @throws MappingException if an {@link HL7Exception} or {@link NumberFormatException} is thrown by the extractor
     */
    public void convertIN1(Segment seg, PatientCreator<?> creator) throws MappingException {

        // The arguments must stay in the order of the addCoveredParty parameters. Several
        // neighbours share a type, so a swap still compiles but puts data in the wrong place. Plan
        // id, company id, group number and employer id are all List<II>. Company and employer
        // names are List<ON>. Company and insured addresses are List<AD>.
        try {

            // Check for required fields.
            MappingUtils.requireNonNull(Arrays.asList(seg, creator));

            // Add a covered party using the demographic information extracted from the
            // segment.
            creator.addCoveredParty(extractor.extractSetId(seg), extractor.extractInsurancePlanId(seg),
                    extractor.extractPlanType(seg), extractor.extractPolicyNumber(seg),
                    extractor.extractInsuranceCompanyId(seg), extractor.extractInsuranceCompanyName(seg),
                    extractor.extractInsuranceCompanyAddress(seg),
                    extractor.extractInsuranceCompanyContactPersonTelecom(seg),
                    extractor.extractInsuranceCompanyContactPersonName(seg), extractor.extractGroupNumber(seg),
                    extractor.extractGroupName(seg), extractor.extractPlanEffectiveDate(seg),
                    extractor.extractPlanExpirationDate(seg), extractor.extractEnsuredsName(seg),
                    extractor.extractEnsuredsAddress(seg), extractor.extractEnsuredsBirthTime(seg),
                    extractor.extractEnsuredsRelationshipToPatient(seg), extractor.extractGroupEmpID(seg),
                    extractor.extractGroupEmpName(seg));

        } catch (HL7Exception | NumberFormatException e) {
            // NumberFormatException comes from parsing the set ID. It is unchecked, so it is
            // caught here explicitly to reach callers as MappingException, like the HL7 errors.
            throw new MappingException(e);
        }
    }

    @Override
    protected Function<HL7v2MapperConfiguration, IN1Extractor> extractorSupplier() {
        // Supplies the IN1Extractor constructor used to build the default extractor from the
        // configuration.
        return IN1Extractor::new;
    }
}
