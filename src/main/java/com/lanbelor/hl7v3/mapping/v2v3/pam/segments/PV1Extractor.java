package com.lanbelor.hl7v3.mapping.v2v3.pam.segments;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.datatype.creators.IdentifierCreator;
import com.lanbelor.hl7v3.exception.InvalidFieldException;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.v2v3.segments.SegmentExtractor;
import com.lanbelor.hl7v3.pam.datatype.creator.AdmitterCreator;
import com.lanbelor.hl7v3.pam.datatype.creator.AttenderCreator;
import com.lanbelor.hl7v3.pam.datatype.creator.ConsultantCreator;
import com.lanbelor.hl7v3.pam.datatype.creator.LocationCreator;
import com.lanbelor.hl7v3.pam.datatype.creator.ReferrerCreator;
import com.lanbelor.hl7v3.util.CommandUtils;
import com.lanbelor.hl7v3.ws.common.BL;
import com.lanbelor.hl7v3.ws.common.CD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.pam.interfaces.Admitter;
import com.lanbelor.hl7v3.ws.pam.interfaces.Attender;
import com.lanbelor.hl7v3.ws.pam.interfaces.Consultant;
import com.lanbelor.hl7v3.ws.pam.interfaces.Location;
import com.lanbelor.hl7v3.ws.pam.interfaces.Referrer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Extractor for the PV1 segment
 *
 */
public class PV1Extractor extends SegmentExtractor {
	/**
	 * Patient Class mapping
	 */
	private static Hashtable<String, CD> patientClassMapping = new Hashtable<String, CD>();

	/**
	 * Admission Type mapping
	 */
	private static Hashtable<String, CE> admissionTypeMapping = new Hashtable<>();

	/**
	 * Person Location Type mapping
	 */
	private static Hashtable<String, CE> personLocationTypeMapping = new Hashtable<>();

	static {
		// Keys are single-letter PV1.2 values. Only these five are mapped, and extractPatientClass
		// resolves every other value to the "U" entry. Example: "O" gives code "AMB".
		patientClassMapping.put("O", CodeCreator.createCode("AMB", null, null, null, "ambulatory"));
		patientClassMapping.put("B", CodeCreator.createCode("OBS", null, null, null, "Obstetrics"));
		patientClassMapping.put("E", CodeCreator.createCode("EMER", null, null, null, "emergency"));
		patientClassMapping.put("I", CodeCreator.createCode("IMP", null, null, null, "inpatient encounter"));
		patientClassMapping.put("U", CodeCreator.createCode("U", null, null, null, "unknow"));

		// Keys are PV1.4 values. There is no fallback: an unmapped value gives null from
		// extractAdmissionType.
		admissionTypeMapping.put("C", CodeCreator.createCode("EL", null, null, null, "elective", CE.class));
		admissionTypeMapping.put("E", CodeCreator.createCode("EM", null, null, null, "emergency", CE.class));
		admissionTypeMapping.put("R", CodeCreator.createCode("R", null, null, null, "routine", CE.class));
		admissionTypeMapping.put("U", CodeCreator.createCode("UR", null, null, null, "urgent", CE.class));

		// Keys are PL.6 values. The table serves both the current (PV1.3) and prior (PV1.6)
		// location. Unmapped values give null.
		personLocationTypeMapping.put("C", CodeCreator.createCode("OF", null, null, null, "Outpatient facility", CE.class));
		personLocationTypeMapping.put("D", CodeCreator.createCode("HU", null, null, null, "Hospital unit", CE.class));
		personLocationTypeMapping.put("H", CodeCreator.createCode("PTRES", null, null, null, "Patient's Residence", CE.class));
		personLocationTypeMapping.put("N", CodeCreator.createCode("NCCF", null, null, null, "Nursing or custodial care facility", CE.class));
	}

	public PV1Extractor(HL7v2MapperConfiguration configuration) {
        super(configuration);
    }

	/**
	 * Extract a code for patient class code (PV1.2)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @param returnClass
	 *            The class of the CD to extract
	 * @return A code for the patient class code
	 * @throws HL7Exception
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	public <T extends CD> T extractPatientClass(Segment seg, Class<T> returnClass) throws HL7Exception, InstantiationException, IllegalAccessException {
		// The arguments are field, repetition, component, subcomponent. Here they select the first
		// component of the first PV1.2 repetition.
		String patientClassCode = extractValue(seg, 2, 0, 1, 1);
		CD codeRes = null;
		if (patientClassCode != null) {
			codeRes = patientClassMapping.get(patientClassCode);
		}
		// A missing value and an unmapped one both end here. Example: "X" gives code "U". Removing
		// the "U" entry would leave codeRes null at this point.
		if (codeRes == null) {
			codeRes = patientClassMapping.get("U");
		}
		return CodeCreator.createCode(codeRes, returnClass);
	}

	/**
	 * Extract Admission type (PV1.4)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return A code for priority in the encounter event
	 * @throws HL7Exception
	 */
	public CE extractAdmissionType(Segment seg) throws HL7Exception {
		CE res = null;
		// Example: "E" gives "EM", while "A" or a missing PV1.4 gives null.
		String admissionType = extractValue(seg, 4, 0, 1, 1);
		if (admissionType != null) {
			res = admissionTypeMapping.get(admissionType);
		}
		return res;
	}

	/**
	 * Extract Referring Doctor (PV1.8)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @param rClass
	 *            The class of the referrer to extract
	 * @return A referrer
	 * @throws HL7Exception
	 */
	public <R extends Referrer> R extractReferrer(Segment seg, Class<R> rClass) throws HL7Exception {
		return ReferrerCreator.createReferrer(extractReferrerId(seg), extractReferrerName(seg), rClass);
	}

	/**
	 * Extract the id for referring doctor (PV1.8)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return The id of the referring doctor
	 * @throws HL7Exception
	 */
	public II extractReferrerId(Segment seg) throws HL7Exception {
		// Only the first repetition of PV1.8 is read.
		return identifierExtractor.extractXPNId(seg, 8, 0, II.class);
	}

	/**
	 * Extract the name for referring doctor (PV1.8)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return The name of the referring doctor
	 * @throws HL7Exception
	 */
	public EN extractReferrerName(Segment seg) throws HL7Exception {
		return nameExtractor.extractXPNName(seg, 8, 0);
	}

	/**
	 * Extract Admitting doctor (PV1.17)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @param tClass
	 *            The class of Admitter to extract
	 * @return An admitter
	 * @throws HL7Exception
	 */
	public <T extends Admitter> T extractAdmitter(Segment seg, Class<T> tClass) throws HL7Exception {
		return AdmitterCreator.createAdmitter(extractAdmitterId(seg), extractAdmitterName(seg), tClass);
	}

	/**
	 * Extract id for Admitting doctor (PV1.17)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return The id
	 * @throws HL7Exception
	 */
	public II extractAdmitterId(Segment seg) throws HL7Exception {
		// Only the first repetition of PV1.17 is read.
		return identifierExtractor.extractXPNId(seg, 17, 0, II.class);
	}

	/**
	 * Extract name for Admitting doctor (PV1.17)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return The name
	 * @throws HL7Exception
	 */
	public EN extractAdmitterName(Segment seg) throws HL7Exception {
		return nameExtractor.extractXPNName(seg, 17, 0);
	}

	/**
	 * Extract Consulting doctor (PV1.9)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @param tClass
	 *            The class of the consultant to extract
	 * @return A list of consultant
	 * @throws HL7Exception
	 */
	public <T extends Consultant> List<T> extractConsultant(Segment seg, Class<T> tClass) throws HL7Exception {
		List<T> consultants = new ArrayList<T>();
		// When PV1.9 is empty the loop does not run and an empty list is returned, never null.
		// Consultants for which the creator returns null are skipped, so list positions can differ
		// from repetition indices.
		int consultantCount = countConsultant(seg);
		if (consultantCount > 0) {
			for (int i = 0; i < consultantCount; i++) {
				T consultant = ConsultantCreator.createConsultant(extractConsultantId(seg, i), extractConsultantName(seg, i), tClass);
				if (consultant != null) {
					consultants.add(consultant);
				}
			}
		}
		return consultants;
	}

	public int countConsultant(Segment seg) throws HL7Exception {
		// This is the number of PV1.9 repetitions. Valid indices for extractConsultantId and
		// extractConsultantName run from 0 to this value minus one.
		return seg.getField(9).length;
	}

	public II extractConsultantId(Segment seg, int index) throws HL7Exception {
		return identifierExtractor.extractXPNId(seg, 9, index, II.class);
	}

	public EN extractConsultantName(Segment seg, int index) throws HL7Exception {
		return nameExtractor.extractXPNName(seg, 9, index);
	}

	/**
	 * Extract Attending doctor (PV1.7)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @param tClass
	 *            The class of attender to extract
	 * @return A list of attenders
	 * @throws HL7Exception
	 */
	public <T extends Attender> List<T> extractAttender(Segment seg, Class<T> tClass) throws HL7Exception {
		List<T> attenders = new ArrayList<T>();
		// The same rules as extractConsultant apply to PV1.7. Null attenders are skipped and the
		// list is never null.
		int attenderCount = countAttender(seg);
		if (attenderCount > 0) {
			for (int i = 0; i < attenderCount; i++) {
				T attender = AttenderCreator.createAttender(extractAttenderId(seg, i), extractAttenderName(seg, i), tClass);
				if (attender != null) {
					attenders.add(attender);
				}
			}
		}
		return attenders;
	}

	public int countAttender(Segment seg) throws HL7Exception {
		// This is the number of PV1.7 repetitions, the upper bound for the attender indices.
		return seg.getField(7).length;
	}

	public II extractAttenderId(Segment seg, int index) throws HL7Exception {
		return identifierExtractor.extractXPNId(seg, 7, index, II.class);
	}

	public EN extractAttenderName(Segment seg, int index) throws HL7Exception {
		return nameExtractor.extractXPNName(seg, 7, index);
	}

	/**
	 * Extract pre admit test indicator (PV1.12)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return An indicator of a pre admit test
	 * @throws HL7Exception
	 */
	public BL extractPreadmitTestIndicator(Segment seg) throws HL7Exception {
		BL value = null;
		// Only an exact "Y" gives true. Any other present value, such as "N" or "y", gives false.
		// A missing field gives null.
		if (extractValue(seg, 12, 0, 1, 1) != null) {
			value = new BL();
			if (extractValue(seg, 12, 0, 1, 1).equals("Y")) {
				value.setValue(true);
			} else {
				value.setValue(false);
			}
		}
		return value;
	}

	/**
	 * Extract the ambulatory status (PV1.15)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return List of all special arrangements
	 * @throws HL7Exception
	 */
	public List<CE> extractAmbulatoryStatus(Segment seg) throws HL7Exception {
		List<CE> codes = new ArrayList<CE>();
		// Each PV1.15 repetition yields one code from its first component. The field length is
		// read again on every pass.
		for(int i = 0 ; i < seg.getField(15).length ; i++)
			CommandUtils.addIfNotNull(codes, CodeCreator.createCode(extractValue(seg, 15, i, 1, 1), CE.class) );
		return codes;
	}

	/**
	 * Extract VIP Indicator (PV1.16)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return A code for the VIP indicator
	 * @throws HL7Exception
	 */
	public CE extractVIPIndicator(Segment seg) throws HL7Exception {
		CE value = null;
		// Only "Y" produces the VIP code. "N" or any other value gives null, the same as a missing
		// field.
		if (extractValue(seg, 16, 0, 1, 1) != null) {
			if (extractValue(seg, 16, 0, 1, 1).equals("Y")) {
				value = CodeCreator.createCode("VIP", null, null, null, "very important person", CE.class);
			}
		}
		return value;
	}

	/**
	 * Extract admit source (PV1.14)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return A code for admit source
	 * @throws HL7Exception
	 */
	public CE extractAdmitSource(Segment seg) throws HL7Exception {
		return codeExtractor.extractCode(seg, 14, 0, CE.class);
	}

	/**
	 * Extract visit number (PV1.19)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return The visit number
	 * @throws HL7Exception
	 */
	public II extractVisitNumber(Segment seg) throws HL7Exception {
		return identifierExtractor.extractId(seg, 19, 0, II.class);
	}

	/**
	 * Extract courtesy code (PV1.22)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return A code for the courtesy of encounter
	 * @throws HL7Exception
	 */
	public CE extractCourtesyCode(Segment seg) throws HL7Exception {
		// The raw PV1.22 value becomes the code as is. Unlike patient class and admission type, no
		// lookup table is applied.
		return CodeCreator.createCode(extractValue(seg, 22, 0, 1, 1), CE.class);
	}

	/**
	 * Extract Discharge disposition code (PV1.36)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return A code for the discharge disposition
	 * @throws HL7Exception
	 */
	public CE extractDischargeDispositionCode(Segment seg) throws HL7Exception {
		// As with the courtesy code, the raw PV1.36 value is used without a lookup.
		return CodeCreator.createCode(extractValue(seg, 36, 0, 1, 1), CE.class);
	}

	/**
	 * Extract admission date (PV1.44)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return The admission date
	 * @throws HL7Exception
	 */
	public String extractAdmissionDate(Segment seg) throws HL7Exception {
		// The value is returned as the raw string. Date handling is left to TimeIntervalCreator in
		// the converter.
		return extractValue(seg, 44, 0, 1, 1);
	}

	/**
	 * Extract discharge date (PV1.45)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @return The discharge date
	 * @throws HL7Exception
	 */
	public String extractDischargeDate(Segment seg) throws HL7Exception {
		return extractValue(seg, 45, 0, 1, 1);
	}

	/**
	 * Extract prior location (PV1.6)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @param lClass
	 *            The class of the prior location to retrieve
	 * @return A local information
	 * @throws HL7Exception
	 * @throws InvalidFieldException
	 */
	public <L extends Location> L extractPriorLocation(Segment seg, Class<L> lClass) throws HL7Exception, InvalidFieldException {
		CE personLocationType = null;
		// The prior location type uses the same PL.6 table as the current location. An unmapped
		// value gives null.
		if (extractValue(seg, 6, 0, 6, 1) != null) {
			personLocationType = personLocationTypeMapping.get(extractValue(seg, 6, 0, 6, 1));
		}
		II locationId = null;
		// An identifier is built when either PL.4 subcomponent is present. The second subcomponent
		// is passed first and the first is passed third, the same order as in extractLocationId.
		if (extractValue(seg, 6, 0, 4, 1) != null || extractValue(seg, 6, 0, 4, 2) != null) {
			locationId = IdentifierCreator.createIdentifier(extractValue(seg, 6, 0, 4, 2), null, extractValue(seg, 6, 0, 4, 1));
		}
		// Components 1, 2, 3, 7 and 8 feed wing, room, bed, building and floor. This is the same
		// layout as the PV1.3 helpers below, so both should change together.
		return LocationCreator.createLocation(personLocationType, locationId, extractValue(seg, 6, 0, 1, 1), extractValue(seg, 6, 0, 2, 1), extractValue(seg, 6, 0, 3, 1),
				extractValue(seg, 6, 0, 7, 1), extractValue(seg, 6, 0, 8, 1), lClass);
	}

	/**
	 * Extract current location (PV1.3)
	 * 
	 * @param seg
	 *            The PV1 segment
	 * @param lClass
	 *            The class of the location to retrieve
	 * @return A local information
	 * @throws InvalidFieldException
	 * @throws HL7Exception
	 */
	public <L extends Location> L extractLocation(Segment seg, Class<L> lClass) throws InvalidFieldException, HL7Exception {
		// This composes the per-part helpers below. PV1Converter also calls them one by one for
		// the creator path, so both paths read the same components.
		return LocationCreator.createLocation(extractPersonLocationType(seg), extractLocationId(seg),
                extractLocationWing(seg), extractLocationRoom(seg),
                extractLocationBed(seg), extractLocationBuilding(seg),
                extractLocationFloor(seg), lClass);
	}

	public CE extractPersonLocationType(Segment seg) throws HL7Exception {
		CE ret = null;
		if (extractValue(seg, 3, 0, 6, 1) != null) {
			ret = personLocationTypeMapping.get(extractValue(seg, 3, 0, 6, 1));
		}
		return ret;
	}

	public II extractLocationId(Segment seg) throws HL7Exception {
		II locationId = null;
		if (extractValue(seg, 3, 0, 4, 1) != null || extractValue(seg, 3, 0, 4, 2) != null) {
			locationId = IdentifierCreator.createIdentifier(extractValue(seg, 3, 0, 4, 2), null, extractValue(seg, 3, 0, 4, 1));
		}
		return locationId;
	}

	public String extractLocationWing(Segment seg) throws HL7Exception {
		return extractValue(seg, 3, 0, 1, 1);
	}

	public String extractLocationRoom(Segment seg) throws HL7Exception {
		return extractValue(seg, 3, 0, 2, 1);
	}

	public String extractLocationBed(Segment seg) throws HL7Exception {
		return extractValue(seg, 3, 0, 3, 1);
	}
	
	public String extractLocationBuilding(Segment seg) throws HL7Exception {
		return extractValue(seg, 3, 0, 7, 1);
	}

	public String extractLocationFloor(Segment seg) throws HL7Exception {
		return extractValue(seg, 3, 0, 8, 1);
	}
}
