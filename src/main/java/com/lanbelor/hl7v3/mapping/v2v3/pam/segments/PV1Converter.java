/*
 * Maps an HL7 v2 PV1 segment onto several HL7 v3 encounter targets, reading each field through a
 * PV1Extractor built from the mapper configuration. Each convertPV1 overload takes the segment and
 * one target, pulls only the fields that target can hold, and writes them in through setters, list
 * additions or creator calls. The encounter appointment and the EncounterMessageCreator get the
 * fullest mappings. Every overload catches any exception and rethrows it as a MappingException
 * carrying the original message and stack trace, so callers see one checked failure type.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pam.segments;

import ca.uhn.hl7v2.model.Segment;

import com.lanbelor.hl7v3.datatype.creators.TimeIntervalCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.MappingException;
import com.lanbelor.hl7v3.mapping.v2v3.segments.SegmentConverter;
import com.lanbelor.hl7v3.messages.ObjectFactories;
import com.lanbelor.hl7v3.messages.creators.interfaces.EncounterMessageCreator;
import com.lanbelor.hl7v3.ws.common.CD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.COMTMT001103UV01ActGenericStatus;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.PRPAMT302011UV02EncounterEvent;
import com.lanbelor.hl7v3.ws.common.PRPAMT302011UV02Location1;
import com.lanbelor.hl7v3.ws.common.PRPAMT302011UV02Location2;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02Admitter;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02Attender;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02Consultant;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02EncounterAppointment;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02Location1;
import com.lanbelor.hl7v3.ws.common.PRPAMT412001UV02Referrer;
import com.lanbelor.hl7v3.ws.common.PRSCMT020101UV01ActAppointment;

import java.util.List;
import java.util.function.Function;

/**
 * V2 PV1 segment converters
 *
 */
public class PV1Converter extends SegmentConverter<PV1Extractor> {

	/**
	 * The configuration goes to the superclass; extractorSupplier below is what turns a
	 * configuration into a PV1Extractor.
	 */
	public PV1Converter(HL7v2MapperConfiguration mapperConfiguration) {
		super(mapperConfiguration);
	}

	/**
	 * Convert a PV1 segment to a COMTMT001103UV01ActGenericStatus
	 * 
	 * @param seg
	 *            The PV1 segment to convert
	 * @param encounter
	 *            The COMTMT001103UV01ActGenericStatus which will contain the
	 *            result
	 * @throws MappingException
	 */
	public void convertPV1(Segment seg, COMTMT001103UV01ActGenericStatus encounter) throws MappingException {
		// Only the visit number (first repetition of PV1.19) fits this status target; a null
		// identifier is skipped so the id list never gets a null entry.
		try {
			II encounterID = extractor.extractVisitNumber(seg);
			if (encounterID != null) {
				encounter.getId().add(encounterID);
			}
		} catch (Exception e) {
			// Copying the stack trace keeps the frame of the failing extractor or setter visible
			// even though the thrown type is now MappingException.
			MappingException me = new MappingException(e.getMessage());
			me.setStackTrace(e.getStackTrace());
			throw me;
		}
	}

	/**
	 * Convert a PV1 segment to a PRPAMT302011UV02EncounterEvent
	 * 
	 * @param seg
	 *            The PV1 segment to convert
	 * @param encounter
	 *            The PRPAMT302011UV02EncounterEvent which will contain the
	 *            result
	 * @throws MappingException
	 */
	public void convertPV1(Segment seg, PRPAMT302011UV02EncounterEvent encounter) throws MappingException {
		try {
			// Patient class (PV1.2) never comes back null: an empty or unmapped value such as "X"
			// falls back to the "U" entry, while "I" maps to IMP.
			encounter.setCode(extractor.extractPatientClass(seg, CD.class));
			// Current location reads PV1.3 and prior location reads PV1.6, both with the same
			// component layout: wing 1, room 2, bed 3, id 4, type 6, building 7, floor 8.
			encounter.setLocation1(extractor.extractLocation(seg, PRPAMT302011UV02Location1.class));
			encounter.setLocation2(extractor.extractPriorLocation(seg, PRPAMT302011UV02Location2.class));
			II encounterID = extractor.extractVisitNumber(seg);
			if (encounterID != null) {
				encounter.getId().add(encounterID);
			}
		} catch (Exception e) {
			MappingException me = new MappingException(e.getMessage());
			me.setStackTrace(e.getStackTrace());
			throw me;
		}
	}

	/**
	 * Convert a PV1 segment to a PRPAMT412001UV02EncounterAppointment
	 * 
	 * @param seg
	 *            The PV1 segment to convert
	 * @param encounter
	 *            The PRPAMT412001UV02EncounterAppointment which will contain
	 *            the result
	 * @throws MappingException
	 */
	public void convertPV1(Segment seg, PRPAMT412001UV02EncounterAppointment encounter) throws MappingException {
		try {
			encounter.setCode(extractor.extractPatientClass(seg, CD.class));
			PRPAMT412001UV02Location1 location = extractor.extractLocation(seg, PRPAMT412001UV02Location1.class);
			// The location is set only when the extractor built one, and it is wrapped by the
			// object factory because the setter takes the wrapped form.
			if (location != null) { encounter.setLocation(ObjectFactories.peconsumerObjectFactory.createPRPAMT412001UV02EncounterAppointmentLocation(location)); }
			// Admission type (PV1.4) maps C, E, R and U to EL, EM, R and UR; any other or missing
			// value leaves the priority null.
			encounter.setPriorityCode(extractor.extractAdmissionType(seg));
			List<PRPAMT412001UV02Attender> attenders = extractor.extractAttender(seg, PRPAMT412001UV02Attender.class);
			// All PV1.7 repetitions are extracted, but this target holds a single attender, so
			// three attending doctors yield only the first.
			if (attenders != null && attenders.size() > 0) { encounter.setAttender(ObjectFactories.peconsumerObjectFactory.createPRPAMT412001UV02EncounterAppointmentAttender(attenders.get(0))); }
			PRPAMT412001UV02Referrer referrer = extractor.extractReferrer(seg, PRPAMT412001UV02Referrer.class);
			if (referrer != null) { encounter.setReferrer(ObjectFactories.peconsumerObjectFactory.createPRPAMT412001UV02EncounterAppointmentReferrer(referrer)); }
			// Consultants from every PV1.9 repetition are appended; the extractor returns an empty
			// list, not null, when there are none.
			encounter.getConsultant().addAll(extractor.extractConsultant(seg, PRPAMT412001UV02Consultant.class));
			// Pre-admit test (PV1.12) becomes true only for "Y", false for any other present
			// value, and null when the field is absent.
			encounter.setPreAdmitTestInd(extractor.extractPreadmitTestIndicator(seg));
			encounter.setAdmissionReferralSourceCode(extractor.extractAdmitSource(seg));
			// The first component of each PV1.15 repetition becomes one special-arrangement code;
			// codes that come back null are left out.
			encounter.getSpecialArrangementCode().addAll(extractor.extractAmbulatoryStatus(seg));
			CE vip = extractor.extractVIPIndicator(seg);
			// VIP (PV1.16 equal to "Y") and the courtesy code (PV1.22) share the special
			// courtesies list, with VIP added first.
			if (vip != null) { encounter.getSpecialCourtesiesCode().add(vip); }
			PRPAMT412001UV02Admitter admitter = extractor.extractAdmitter(seg, PRPAMT412001UV02Admitter.class);
			if (admitter != null) { encounter.setAdmitter(ObjectFactories.peconsumerObjectFactory.createPRPAMT412001UV02EncounterAppointmentAdmitter(admitter)); }
			// Here the visit number replaces the id through a setter, whereas the status and event
			// overloads add it to an id list.
			encounter.setId(extractor.extractVisitNumber(seg));
			CE courtesyCode = extractor.extractCourtesyCode(seg);
			if (courtesyCode != null) { encounter.getSpecialCourtesiesCode().add(courtesyCode); }
			// The effective time spans the raw PV1.44 admission and PV1.45 discharge strings, with
			// the third interval argument left null.
			encounter.setEffectiveTime(TimeIntervalCreator.createTimeInterval(extractor.extractAdmissionDate(seg), extractor.extractDischargeDate(seg), null));
		} catch (Exception e) {
			MappingException me = new MappingException(e.getMessage());
			me.setStackTrace(e.getStackTrace());
			throw me;
		}
	}

	/**
	 * Convert a PV1 segment to a PRSCMT020101UV01ActAppointment
	 * 
	 * @param seg
	 *            The PV1 segment to convert
	 * @param encounter
	 *            The PRSCMT020101UV01ActAppointment which will contain the
	 *            result
	 * @throws MappingException
	 */
	public void convertPV1(Segment seg, PRSCMT020101UV01ActAppointment encounter) throws MappingException {
		try {
			// This appointment target takes only the visit number.
			encounter.setId(extractor.extractVisitNumber(seg));
		} catch (Exception e) {
			MappingException me = new MappingException(e.getMessage());
			me.setStackTrace(e.getStackTrace());
			throw me;
		}
	}

	/**
	 * Convert a PV1 segment through an EncounterMessageCreator
	 * 
	 * @param seg
	 *            The PV1 segment to convert
	 * @param creator
	 *            The EncounterMessageCreator which will receive the
	 *            result
	 * @throws MappingException
	 */
	public void convertPV1(Segment seg, EncounterMessageCreator<?, ?> creator) throws MappingException {
		try {
			creator.setEncounterCode(extractor.extractPatientClass(seg, CD.class));
			// The creator receives the PV1.3 location as loose parts in the order type, id, wing,
			// room, bed, building, floor, not as a built location object.
			creator.addEncounterLocation(extractor.extractPersonLocationType(seg), extractor.extractLocationId(seg),
					extractor.extractLocationWing(seg), extractor.extractLocationRoom(seg), extractor.extractLocationBed(seg),
					extractor.extractLocationBuilding(seg), extractor.extractLocationFloor(seg));
			creator.setEncounterPriorityCode(extractor.extractAdmissionType(seg));
			// Unlike the appointment overload, every PV1.7 repetition is passed on, as an id and
			// name pair read at the same index i.
			int attenderCount = extractor.countAttender(seg);
			if (attenderCount > 0) {
				for (int i = 0; i < attenderCount; i++) {
					creator.addEncounterAttender(extractor.extractAttenderId(seg, i), extractor.extractAttenderName(seg, i));
				}
			}
			// Referrer (PV1.8) and admitter (PV1.17) ids and names are passed with no null check
			// here, so the creator receives whatever the extractor returned.
			creator.setEncounterReferrer(extractor.extractReferrerId(seg), extractor.extractReferrerName(seg));
			int consultantCount = extractor.countConsultant(seg);
			if (consultantCount > 0) {
				for (int i = 0; i < consultantCount; i++) {
					creator.addEncounterConsultant(extractor.extractConsultantId(seg, i), extractor.extractConsultantName(seg, i));
				}
			}
			creator.setEncounterPreAdmitTestInd(extractor.extractPreadmitTestIndicator(seg));
			creator.setEncounterAdmissionReferralSourceCode(extractor.extractAdmitSource(seg));
			List<CE> specialArrangementCodes = extractor.extractAmbulatoryStatus(seg);
			if (specialArrangementCodes != null && specialArrangementCodes.size() > 0) {
				for (CE code : specialArrangementCodes) {
					creator.addEncounterSpecialArrangementCode(code);
				}
			}
			CE vip = extractor.extractVIPIndicator(seg);
			if (vip != null) { creator.addEncounterSpecialCourtesiesCode(vip); }
			creator.setEncounterAdmitter(extractor.extractAdmitterId(seg), extractor.extractAdmitterName(seg));
			II encounterID = extractor.extractVisitNumber(seg);
			if (encounterID != null) {
				creator.addEncounterId(encounterID);
			}
			CE courtesyCode = extractor.extractCourtesyCode(seg);
			if (courtesyCode != null) { creator.addEncounterSpecialCourtesiesCode(courtesyCode); }
			// Discharge disposition (PV1.36) is mapped only in this overload.
			creator.setEncounterDischargeDispositionCode(extractor.extractDischargeDispositionCode(seg));
			creator.setEncounterEffectiveTime(TimeIntervalCreator.createTimeInterval(extractor.extractAdmissionDate(seg), extractor.extractDischargeDate(seg), null));
		} catch (Exception e) {
			MappingException me = new MappingException(e.getMessage());
			me.setStackTrace(e.getStackTrace());
			throw me;
		}
	}

	/**
	 * Supplies the constructor reference that turns a mapper configuration into the PV1Extractor
	 * read through the inherited extractor field.
	 */
	@Override
	protected Function<HL7v2MapperConfiguration, PV1Extractor> extractorSupplier() {
		return PV1Extractor::new;
	}
}
