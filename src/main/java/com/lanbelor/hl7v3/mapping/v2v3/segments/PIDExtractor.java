/*
 * Pulls single PID fields out of an HL7v2 segment and wraps each in the matching HL7v3 data type.
 * Most single values come through the inherited extractValue and are wrapped here or by the
 * creator helpers. Repeating identifier and code fields go to the inherited identifierExtractor
 * and codeExtractor, and names, addresses and phone numbers to other inherited helpers. The
 * configuration given to the constructor supplies the roots for the account number and social
 * security identifiers. No method depends on another, so they can be called in any order.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.AddressCreator;
import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.BL;
import com.lanbelor.hl7v3.ws.common.CD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.INT;
import com.lanbelor.hl7v3.ws.common.IVLTS;
import com.lanbelor.hl7v3.ws.common.PN;
import com.lanbelor.hl7v3.ws.common.TEL;
import com.lanbelor.hl7v3.ws.common.TS;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a service class that extracts various values of interest from a PID segments of HL7v2 messages
 * 
 */
public class PIDExtractor extends SegmentExtractor {

    /**
     * The configuration goes to SegmentExtractor, and the account number and social security
     * methods later read their identifier roots from it.
     */
    public PIDExtractor(HL7v2MapperConfiguration configuration) {
        super(configuration);
    }

    /**
     * Field 3 repeats, so a list comes back; how each repetition becomes an II is left to
     * identifierExtractor.
     */
    public List<II> extractPatientIDs(Segment pid) throws HL7Exception {
        return identifierExtractor.extractIds(pid, 3, II.class);
    }
        
    public II extractPatientAccountNumber(Segment pid) throws HL7Exception {
        II accountNumber = null;
        String value = extractValue(pid, 18, 0, 1, 1);
        // Both the field value and a configured root are needed, otherwise the result is null. For
        // example, a value "12345" with a root set gives an II built from that root and "12345",
        // while the same value with no root gives null.
        if(value != null && configuration.getAccountNumberRoot() != null) {
                accountNumber = IdentifierCreator.createIdentifier(configuration.getAccountNumberRoot(), value);
        }
        return accountNumber;
        
    }
    
    public II extractSocialSecurityNumber(Segment pid) throws HL7Exception {
        II socialSecurityNumber = null;
        // Same rule as the account number but for field 19: with no social security root
        // configured, the number is dropped even when present.
        String value = extractValue(pid, 19, 0, 1, 1);
        if(value != null && configuration.getSocialSecurityNumberRoot() != null) {
            socialSecurityNumber = IdentifierCreator.createIdentifier(configuration.getSocialSecurityNumberRoot(), value);
        }
        return socialSecurityNumber;
        
    }
    
    public List<EN> extractMothersMaidenName(Segment pid) throws HL7Exception {
        // Field 6 names are returned as general EN entity names rather than PN.
        return extractNameList(pid,6,EN.class);
    }

    
    public TS extratBirthTime(Segment pid) throws HL7Exception {
        TS birthTime = null;
        // The field text is copied into the TS unparsed, so any format in the message passes
        // through as is; an empty field gives null.
        String value = extractValue(pid, 7, 0, 1, 1);
        if(value != null) {
            birthTime = new TS();
            birthTime.setValue(value);
        }
        return birthTime;
    }

    
    public CE extractGender(Segment pid) throws HL7Exception {
        // The field 8 value, possibly null, goes straight to CodeCreator, which decides the result
        // for an empty field.
        return CodeCreator.createCode(extractValue(pid, 8, 0, 1, 1), CE.class);
    }
    
    public List<PN> extractPatientAlias(Segment pid) throws HL7Exception {
        List<PN> alias = extractNameList(pid, 9, PN.class);
        if(alias != null) {
            // Every alias name gets the use code "A" added to its use list; a null list from
            // extractNameList is returned unchanged.
            alias.forEach(x->x.getUse().add("A"));
        }
        return alias;
    }
    
    public List<CE> extractRace(Segment pid) throws HL7Exception {
        return codeExtractor.extractCodes(pid, 10, CE.class);
    }
    
    public List<AD> extractAddress(Segment pid) throws HL7Exception {
        // Delegates to the inherited two-argument extractAddress, fixing the field at 11.
        return extractAddress(pid, 11);
    }
    
    /**
     * Home numbers from field 13 come before business numbers from field 14. The result is never
     * null: when both give null or nothing, an empty list is returned.
     */
    public List<TEL> extractTelecom(Segment pid) throws HL7Exception {
        List<TEL> telecom = new ArrayList<TEL>();
        List<TEL> homeTelecom = extractHomeTelecom(pid,13);
        if(homeTelecom != null && homeTelecom.size() > 0) {
            telecom.addAll(homeTelecom);
        }
        List<TEL> businessTelecom = extractBusinessTelecom(pid,14);
        if(businessTelecom != null && businessTelecom.size() > 0) {
            telecom.addAll(businessTelecom);
        }
        return telecom;
    }
    
    public CE extractLanguage(Segment pid) throws HL7Exception {
        // Fields 15, 16 and 17 each yield one code through extractCode, while the repeating fields
        // 10, 22, 26 and 28 use extractCodes and return lists.
        return codeExtractor.extractCode(pid, 15, 0, CE.class);
    }
    
    public CE extractMaritalStatus(Segment pid) throws HL7Exception {
        return codeExtractor.extractCode(pid, 16, 0, CE.class);
    }
    
    public CE extractReligiousAffiliation(Segment pid) throws HL7Exception {
        return codeExtractor.extractCode(pid, 17, 0, CE.class);
    }
    
    public List<II> extractMotherIds(Segment pid) throws HL7Exception {
        // Field 21 repeats, so every mother identifier is returned, each converted by
        // identifierExtractor.
        return identifierExtractor.extractIds(pid, 21, II.class);
    }
    
    public List<CE> extractEthnicGroup(Segment pid) throws HL7Exception {
        return codeExtractor.extractCodes(pid, 22, CE.class);
    }
    
    public AD extractBirthPlace(Segment pid) throws HL7Exception {
        // Only the second createAddress argument is filled, with the field 23 text; the other
        // address parts are null.
        return AddressCreator.createAddress(null, extractValue(pid, 23, 0, 1, 1), null, null, null);
    }
    
    public BL extractMultipleBirthIndicator(Segment pid) throws HL7Exception {
        BL bl = null;
        String value = extractValue(pid, 24, 0, 1, 1);
        if(value != null) {
            bl = new BL();
            // The comparison is exact and case-sensitive, so only "Y" gives true; "N", "y" or any
            // other non-empty text gives false, and an empty field gives null.
            if(value.equals("Y")) {
                bl.setValue(true);
            } else {
                bl.setValue(false);
            }
        }
        return bl;
    }
    
    public INT extractBirthOrder(Segment pid) throws HL7Exception {
        INT birthOrder = null;
        String value = extractValue(pid, 25, 0, 1, 1);
        if(value != null) {
            birthOrder = new INT();
            // The text is copied into the INT without checking that it is a number.
            birthOrder.setValue(value);
        }
        return birthOrder;
    }
    
    public List<CD> extractCitizenship(Segment pid) throws HL7Exception {
        // Citizenship codes are typed CD, while the other coded fields here use CE.
        return codeExtractor.extractCodes(pid, 26, CD.class);
    }
    
    public List<CE> extractNationality(Segment pid) throws HL7Exception {
        return codeExtractor.extractCodes(pid, 28, CE.class);
    }
    
    public TS extractDeceasedTime(Segment pid) throws HL7Exception {
        TS deceasedTime = null;
        // Field 29 is handled like the birth time: copied unparsed, with null when empty.
        String value = extractValue(pid, 29, 0, 1, 1);
        if(value != null) {
            deceasedTime = new TS();
            deceasedTime.setValue(value);
        }
        return deceasedTime;
    }
    
    public BL extractDeceasedIndicator(Segment pid) throws HL7Exception {
        BL deceasedIndicator = null;
        // Field 30 follows the same "Y" rule as the multiple birth indicator.
        String value = extractValue(pid, 30, 0, 1, 1);
        if(value != null) {
            deceasedIndicator = new BL();
            if(value.equals("Y")) {
                deceasedIndicator.setValue(true);
            } else {
                deceasedIndicator.setValue(false);
            }
        }
        return deceasedIndicator;
    }
    
    public IVLTS extractLastUpdateTime(Segment pid) throws HL7Exception {
        IVLTS lastUpdateTime = null;
        String value = extractValue(pid, 33, 0, 1, 1);
        if(value != null) {
            lastUpdateTime = new IVLTS();
            // The field 33 text becomes the IVLTS value directly; no low or high bound is set.
            lastUpdateTime.setValue(value);
        }
        return lastUpdateTime;
    }
    
}
