/*
 * Reads the fields of an NK1 segment into v3 data types, one accessor per field, for the converter
 * that builds a contact party. Accessors pass the NK1 field number, with repetition 0, to helpers
 * inherited from SegmentExtractor, such as extractValue, the code, identifier and name extractors,
 * and the address and telecom helpers. The class adds no fields of its own, so its accessors can
 * be called in any order and more than once.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.ON;
import com.lanbelor.hl7v3.ws.common.PN;
import com.lanbelor.hl7v3.ws.common.TEL;

import java.util.ArrayList;
import java.util.List;

public class NK1Extractor extends SegmentExtractor {

	public NK1Extractor(final HL7v2MapperConfiguration configuration) {
		super(configuration);
	}
	
	public String extractStartDate(final Segment nk1) throws HL7Exception {
		return this.extractValue(nk1, 8, 0, 1, 1);
	}
	
	public String extractEndDate(final Segment nk1) throws HL7Exception {
		return this.extractValue(nk1, 9, 0, 1, 1);
	}
	
	public CE extractRelationshipCode(final Segment nk1) throws HL7Exception {
		return this.codeExtractor.extractCode(nk1, 3, 0, CE.class);
	}
	
	public List<AD> extractAddress(final Segment nk1) throws HL7Exception {
		return this.extractAddress(nk1, 4);
	}
	
	public List<PN> extractNames(final Segment nk1) throws HL7Exception {
		return this.extractNameList(nk1, 2, PN.class);
	}
	
	/**
	 * Collects NK1-5 and then NK1-6 numbers into a new list, home first. The result is never null;
	 * it is empty when neither field yields a number.
	 */
	public List<TEL> extractTelecom(final Segment nk1) throws HL7Exception {
		List<TEL> telecom = new ArrayList<TEL>();
		List<TEL> homeTelecom = this.extractHomeTelecom(nk1, 5);
		if (homeTelecom != null && homeTelecom.size() > 0) {
			telecom.addAll(homeTelecom);
		}
		List<TEL> businessTelecom = this.extractBusinessTelecom(nk1, 6);
		if (businessTelecom != null && businessTelecom.size() > 0) {
			telecom.addAll(businessTelecom);
		}
		return telecom;
	}
	
	public CE extractContactRole(final Segment nk1) throws HL7Exception {
		return this.codeExtractor.extractCode(nk1, 7, 0, CE.class);
	}
	
	public II extractAssociatedPartiesEmployeeNumber(final Segment nk1) throws HL7Exception {
		return this.identifierExtractor.extractId(nk1, 12, 0, II.class);
	}
	
	public CE extractLanguage(final Segment nk1) throws HL7Exception {
		return this.codeExtractor.extractCode(nk1, 20, 0, CE.class);
	}
	
	/**
	 * Gender is built from the raw NK1-15.1 value through CodeCreator, while the relationship,
	 * role and language codes go through codeExtractor.
	 */
	public CE extractGender(final Segment nk1) throws HL7Exception {
		return CodeCreator.createCode(this.extractValue(nk1, 15, 0, 1, 1), CE.class);
	}
	
	public CE extractAssociatedPartiesJobCode(final Segment nk1) throws HL7Exception {
		CE code = null;
		
		// A job code is built only when both NK1-11.1 and NK1-11.2 are present; either one alone
		// yields null.
		if (this.extractValue(nk1, 11, 0, 1, 1) != null && this.extractValue(nk1, 11, 0, 2, 1) != null) {
			code = CodeCreator.createCode(this.extractValue(nk1, 11, 0, 1, 1), this.extractValue(nk1, 11, 0, 2, 1), CE.class);
		}
		
		return code;
	}

	/**
	 * Birth time stays the raw NK1-16.1 string, with no timestamp wrapping.
	 */
	public String extratBirthTime(final Segment nk1) throws HL7Exception {
		return this.extractValue(nk1, 16, 0, 1, 1);
	}
	
	public List<ON> extractOrganizationNames(final Segment nk1) throws HL7Exception {
		return this.nameExtractor.extractOrganizationNames(nk1, 13);
	}
	
	public List<PN> extractContactPersonNames(final Segment nk1) throws HL7Exception {
		return this.extractNameList(nk1, 30, PN.class);
	}
	
	public List<AD> extractContactPersonAddress(final Segment nk1) throws HL7Exception {
		return this.extractAddress(nk1, 32);
	}
	
	/**
	 * NK1-31 is read with the same home telecom helper that extractTelecom uses for NK1-5.
	 */
	public List<TEL> extractContactPersonTelecom(final Segment nk1) throws HL7Exception {
		return this.extractHomeTelecom(nk1, 31);
	}
	
	public II extractSocialSecurityNumber(final Segment nk1) throws HL7Exception {
		II socialSecurityNumber = null;
		
		// Null when NK1-37.1 is empty, which lets the converter pass null rather than a
		// one-element list. Otherwise the value is placed under the configured social security
		// number root.
		if(this.extractValue(nk1, 37, 0, 1, 1) != null) {
			socialSecurityNumber = IdentifierCreator.createIdentifier(this.configuration.getSocialSecurityNumberRoot(), this.extractValue(nk1, 37, 0, 1, 1));

		}
		
		return socialSecurityNumber;
	}

}
