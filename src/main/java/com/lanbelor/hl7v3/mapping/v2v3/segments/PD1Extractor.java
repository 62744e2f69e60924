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

/**
 * Only the first three methods read PD1 fields. The remaining methods expect an NK1 segment, as
 * their parameter names and javadoc state.
 */
public class PD1Extractor extends SegmentExtractor {

	public PD1Extractor(HL7v2MapperConfiguration configuration) {
		super(configuration);
	}
	
	/**
	 * PD1.2-1.1
	 * @param seg - segment
	 * @return - Person Living Arrangement text
	 * @throws HL7Exception
	 */
	public String extractPersonLivingArrangement(Segment seg) throws HL7Exception {
		// Repetition 0 with component 1 and subcomponent 1 matches the PD1.2-1.1 notation above.
		// The other single-value reads use the same pattern.
		return extractValue(seg, 2, 0, 1, 1);
	}
	
	/**
	 * Patient Confidentiality Code
	 * PD1.11-1.1
	 * @param seg - segment
	 * @return - Patient Confidentiality Code text
	 * @throws HL7Exception
	 */
	public String extractPatientConfidentialityCode(Segment seg) throws HL7Exception {
		return extractValue(seg, 11, 0, 1, 1);
	}
	
	/**
	 * VIP Indicator
	 * PD1.12-1.1
	 * @param seg - segment
	 * @return - VIP Indicator Code text
	 * @throws HL7Exception
	 */
	public String extractVIPIndicator(Segment seg) throws HL7Exception {
		return extractValue(seg, 12, 0, 1, 1);
	}
	
	
	/**
	 * NK1.3-1.1[.2[.3]][.4[.5[.6]]]
	 * @param nk1 - NK1 segment
	 * @return - Relationship Code CE
	 * @throws HL7Exception
	 */
	public CE extractRelationshipCode(Segment nk1) throws HL7Exception {
		return codeExtractor.extractCode(nk1, 3, 0, CE.class);
	}
	
	/**
	 * NK1.4*
	 * @param nk1 - NK1 segment
	 * @return List of Address Data Types
	 * @throws HL7Exception
	 */
	public List<AD> extractAddress(Segment nk1) throws HL7Exception {
		return extractAddress(nk1, 4);
	}
	
	/**
	 * NK1.2*
	 * @param nk1 - NK1 segment
	 * @return List of Person Names
	 * @throws HL7Exception
	 */
	public List<PN> extractNames(Segment nk1) throws HL7Exception {
		return extractNameList(nk1, 2, PN.class);
	}
	
	/**
	 * NK1.5*, NK1.6*
	 * @param nk1 - NK1 segment
	 * @return List of telecoms (TEL)
	 * @throws HL7Exception
	 */
	public List<TEL> extractTelecom(Segment nk1) throws HL7Exception {
		// Home entries from NK1.5 come first, then business entries from NK1.6. A null or empty
		// result from either is skipped, so an empty list, not null, comes back when neither field
		// has data.
		List<TEL> telecom = new ArrayList<TEL>();
		
		//extract home telecoms
		List<TEL> homeTelecom = extractHomeTelecom(nk1, 5);
		if (homeTelecom != null && homeTelecom.size() > 0) {
			telecom.addAll(homeTelecom);
		}
		
		//extract business telecoms
		List<TEL> businessTelecom = extractBusinessTelecom(nk1, 6);
		if (businessTelecom != null && businessTelecom.size() > 0) {
			telecom.addAll(businessTelecom);
		}
		return telecom;
	}
	
	/**
	 * NK1.7-1.1[.2[.3]][.4[.5[.6]]]
	 * @param nk1 - NK1 segment
	 * @return - Contact Role as CE
	 * @throws HL7Exception
	 */
	public CE extractContactRole(Segment nk1) throws HL7Exception {
		return codeExtractor.extractCode(nk1, 7, 0, CE.class);
	}
	
	/**
	 * NK1.12
	 * @param nk1 - NK1 segment
	 * @return - First II
	 * @throws HL7Exception
	 */
	public II extractAssociatedPartiesEmployeeNumber(Segment nk1) throws HL7Exception {
		return identifierExtractor.extractId(nk1, 12, 0, II.class);
	}
	
	/**
     * NK1.20-1.1[.2[.3]][.4[.5[.6]]]
     * @param nk1 - NK1 segment
     * @return Preferred Language CE
     * @throws HL7Exception
     */
	public CE extractLanguage(Segment nk1) throws HL7Exception {
		return codeExtractor.extractCode(nk1, 20, 0, CE.class);
	}
	
	/**
     * NK1.15-1.1
     * @param nk1 - NK1 segment
     * @return Administrative Gender CE
     * @throws HL7Exception
     */
	public CE extractGender(Segment nk1) throws HL7Exception {
		// Only the first component of NK1.15 is passed on, so no coding system from the message
		// reaches the code.
		return CodeCreator.createCode(extractValue(nk1, 15, 0, 1, 1), CE.class);
	}
	
	/**
     * NK1.11-1.1,2 Job Title and Code
     * @param nk1 - NK1 segment
     * @return CE
     * @throws HL7Exception
     */
	public CE extractAssociatedPartiesJobCode(Segment nk1) throws HL7Exception {
		CE code = null;
		// Both NK1.11 components 1 and 2 must have a value. If either is missing, no code is built
		// and null is returned, even when the other one is filled.
		if (extractValue(nk1, 11, 0, 1, 1) != null && extractValue(nk1, 11, 0, 2, 1) != null) {
			code = CodeCreator.createCode(extractValue(nk1, 11, 0, 1, 1), extractValue(nk1, 11, 0, 2, 1), CE.class);
		}
		return code;
	}
	
	/**
	 * NK1.16
	 * @param nk1 - NK1 segment
	 * @return - NK1.16
	 * @throws HL7Exception
	 */
	public String extratBirthTime(Segment nk1) throws HL7Exception {
		return extractValue(nk1, 16, 0, 1, 1);
	}
	
	/**
	 * NK1.13*
	 * @param nk1 - NK1 segment
	 * @return List of Organization Names (ON)
	 * @throws HL7Exception
	 */
	public List<ON> extractOrganizationNames(Segment nk1) throws HL7Exception {
		return nameExtractor.extractOrganizationNames(nk1, 13);
		
	}
	
	/**
	 * NK1.30*
	 * @param nk1 - NK1 segment
	 * @return List of Person Names
	 * @throws HL7Exception
	 */
	public List<PN> extractContactPersonNames(Segment nk1) throws HL7Exception {
		return extractNameList(nk1, 30, PN.class);
	}
	
	/**
	 * NK1.32*
	 * @param nk1 - NK1 segment
	 * @return List of Address Data Types
	 * @throws HL7Exception
	 */
	public List<AD> extractContactPersonAddress(Segment nk1) throws HL7Exception {
		return extractAddress(nk1, 32);
	}
	
	/**
	 * NK1.31*
	 * @param nk1 - NK1 segment
	 * @return List of Telecommunication addresses
	 * @throws HL7Exception
	 */
	public List<TEL> extractContactPersonTelecom(Segment nk1) throws HL7Exception {
		// NK1.31 goes through the same home-telecom handling as NK1.5, and contact persons get no
		// business telecom part.
		return extractHomeTelecom(nk1, 31);
	}
	
	/**
	 * NK1.37-1.1
     * @param nk1 - NK1 segment
     * @return II
     * @throws HL7Exception
     */
	public II extractSocialSecurityNumber(Segment nk1) throws HL7Exception {
		II socialSecurityNumber = null;
		// An SSN is built only when the first component of NK1.37 has a value. Its root always
		// comes from the configuration, never from the message.
		if (extractValue(nk1, 37, 0, 1, 1) != null) {
			socialSecurityNumber = IdentifierCreator.createIdentifier(configuration.getSocialSecurityNumberRoot(), extractValue(nk1, 37, 0, 1, 1));
		}
		return socialSecurityNumber;
	}
}
