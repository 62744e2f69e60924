/*
 * Extracts HL7v2 segment data on top of DataTypeExtractor by handing each data type to its own
 * helper extractor. The constructor reads the ignored values and the name and telecom options from
 * the mapping configuration and passes them to the identifier, code, name, address and telecom
 * extractors it creates, so all helpers filter with the same ignored values. The public extract
 * methods pass the segment and field index straight through to the matching helper.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.StreetTag;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.AddressExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.CodeExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.DataTypeExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.IdentifierExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.NameExtractor;
import com.lanbelor.hl7v3.mapping.v2v3.datatype.TelecomExtractor;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.TEL;

import java.util.List;

public class SegmentExtractor extends DataTypeExtractor {
		
	protected IdentifierExtractor identifierExtractor = null;
	protected NameExtractor nameExtractor = null;
	protected CodeExtractor codeExtractor = null;
	protected AddressExtractor addressExtractor = null;
	protected TelecomExtractor telecomExtractor = null;

	protected HL7v2MapperConfiguration configuration = null;
	
	/**
	 * Constructor.
	 * 
	 * @param configuration
	 *            The mapping configuration.
	 */
	public SegmentExtractor(HL7v2MapperConfiguration configuration) {
		// A null configuration is tolerated here: the super call gets null ignored values, the
		// name and telecom flags fall back to false, and the academic degree prefixes fall back to
		// null.
		super(configuration != null ? configuration.getIgnoredValues() : null);
		this.configuration = configuration;
		// Each helper is given the inherited ignoredValues field rather than reading the
		// configuration again, so every helper shares the value passed to the super call.
		this.identifierExtractor = new IdentifierExtractor(ignoredValues);
		this.codeExtractor = new CodeExtractor(ignoredValues);
		this.nameExtractor = new NameExtractor(ignoredValues, 
											   configuration != null ? configuration.isAcademicDegreeAsSuffixQualifierMappingEnabled() : false, 
											   configuration != null ? configuration.getAcDegreePrefixValues() : null);
		this.addressExtractor = new AddressExtractor(ignoredValues);
		this.telecomExtractor = new TelecomExtractor(ignoredValues, 
										   			 configuration != null ? configuration.isUseMultipleTelecomFields() : false, 
									   			 	 configuration != null ? configuration.isUseUnformattedTelephoneNumber() : false);
		
	}

	public <T extends EN> List<T> extractNameList(Segment seg, int index, Class<T> returnClass) throws HL7Exception {
		return nameExtractor.extractNames(seg, index, returnClass);
	}
	
	public <T extends EN> T extractName(Segment seg, int index, int repetition, Class<T> returnClass) throws HL7Exception {
		return nameExtractor.extractName(seg, index, repetition, returnClass);
	}	
	
	public List<AD> extractAddress(Segment seg, int index) throws HL7Exception {
		// The flag is true only when the configured street tag is STREETNAME; the constant sits on
		// the left of equals, so a null street tag gives false.
		return addressExtractor.extractAddress(seg, index, StreetTag.STREETNAME.equals(configuration.getStreetTag()));
	}
	
	public List<TEL> extractHomeTelecom(Segment seg, int index) throws HL7Exception {
		return telecomExtractor.extractHomeTelecom(seg, index);
	}
	
	public List<TEL> extractBusinessTelecom(Segment seg, int index) throws HL7Exception {
		return telecomExtractor.extractBusinessTelecom(seg, index);
	}	
}
