package com.lanbelor.hl7v3.mapping.v2v3.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.ws.common.TEL;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This class contains the HL7v2 - HL7v3 mapping rules for the extraction of
 * Telecom information.
 *
 */
public class TelecomExtractor extends DataTypeExtractor {

    /**
     * Both flags are set only by the constructor. useMultipleFields applies only when
     * useUnformattedTelephoneNumber is false and component 1 is empty.
     */
    private boolean useMultipleFields = false;
    private boolean useUnformattedTelephoneNumber = false;

    public TelecomExtractor(final Set<String> ignoredValues,
            boolean useMultipleFields, boolean useUnformattedTelephoneNumber) {
        super(ignoredValues);
        this.useMultipleFields = useMultipleFields;
        this.useUnformattedTelephoneNumber = useUnformattedTelephoneNumber;
    }

    /**
     * This method extracts the Home Telecom information from a PID segment in a
     * HL7v2.
     *
     * @param pid PID Segment
     * @return List of TEL that contains the home phone and emails
     * @throws HL7Exception if there is an error parsing the HL7v2 message.
     */
    public List<TEL> extractHomeTelecom(Segment pid, int telecomIndex)
            throws HL7Exception {
        // extractTelecom always returns a list, possibly empty. Every entry, phone or mailto, gets
        // use code H.
        List<TEL> telecom = extractTelecom(pid, telecomIndex);

        if (telecom != null) {
            telecom.forEach(x -> x.getUse().add("H"));
        }

        return telecom;
    }

    /**
     * This method extracts the Business Telecom information from a PID segment
     * in a HL7v2.
     *
     * @param pid PID Segment
     * @return List of TEL that contains the business phone and emails
     * @throws HL7Exception if there is an error parsing the HL7v2 message.
     */
    public List<TEL> extractBusinessTelecom(Segment pid, int telecomIndex)
            throws HL7Exception {
        // Every entry, phone or mailto, gets use code WP.
        List<TEL> telecom = extractTelecom(pid, telecomIndex);

        if (telecom != null) {
            telecom.forEach(x -> x.getUse().add("WP"));
        }

        return telecom;
    }

    /**
     * This method extracts a Telecom information from a PID segment in a HL7v2.
     *
     * @param pid PID Segment
     * @return List of TEL that contains the telecom information, empty if no
     * telecom data is present.
     * @throws HL7Exception if there is an error parsing the HL7v2 message.
     */
    private List<TEL> extractTelecom(Segment pid, int telecomIndex)
            throws HL7Exception {
        List<TEL> telecom = new ArrayList<>();
        // The number of repetitions of the telecom field. Each repetition is mapped on its own and
        // can add zero, one or two entries.
        int telecomNumber = pid.getField(telecomIndex).length;
        if (telecomNumber > 0) {
            for (int i = 0; i < telecomNumber; i++) {
                String phoneNumber = null;
                // If unformatted configured, add unformatted TEL
                if (this.useUnformattedTelephoneNumber) {
                    // Component 12 is used alone here. Components 1 and 5 to 7 are not read, even
                    // when 12 is empty.
                    phoneNumber = extractValue(pid, telecomIndex, i, 12, 1);
                } else {
                    // Otherwise use the telephone number, or build it from its
                    // parts, first...
                    if (extractValue(pid, telecomIndex, i, 1, 1) != null) {
                        phoneNumber = extractValue(pid, telecomIndex, i, 1, 1);
                    } else if (this.useMultipleFields) {
                        // The present parts are joined with dashes, e.g. "41", "22", "1234" gives
                        // "41-22-1234", and only 6 and 7 give "22-1234". With none present the
                        // result is empty and is skipped below.
                        StringBuilder sb = new StringBuilder();
                        if (extractValue(pid, telecomIndex, i, 5, 1) != null) {
                            sb.append(
                                    extractValue(pid, telecomIndex, i, 5, 1));
                        }
                        if (extractValue(pid, telecomIndex, i, 6, 1) != null) {
                            if (sb.toString().length() > 0) {
                                sb.append("-");
                            }
                            sb.append(
                                    extractValue(pid, telecomIndex, i, 6, 1));
                        }
                        if (extractValue(pid, telecomIndex, i, 7, 1) != null) {
                            if (sb.toString().length() > 0) {
                                sb.append("-");
                            }
                            sb.append(
                                    extractValue(pid, telecomIndex, i, 7, 1));
                        }
                        phoneNumber = sb.toString();
                    }
                }

                // Blank or whitespace-only numbers add no entry. The value is stored untrimmed
                // after the tel: prefix.
                if (phoneNumber != null && phoneNumber.trim().length() > 0) {
                    TEL tel = new TEL();
                    tel.setValue("tel:" + phoneNumber);
                    telecom.add(tel);
                }

                // ...then set email value
                String email = extractValue(pid, telecomIndex, i, 4, 1);
                // Component 4 is read whatever phone mode is set, and its entry follows the phone
                // entry of the same repetition.
                if (email != null && email.trim().length() > 0) {
                    TEL tel = new TEL();
                    tel.setValue("mailto:" + email);
                    telecom.add(tel);
                }
            }
        }
        return telecom;
    }
}
