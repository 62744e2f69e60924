/*
 * Maps ADT messages of several trigger events through the PAM mappers and checks the HL7 v3 result
 * by XPath. adt builds each message from a fixed MSH, EVN and PID plus the visit segments given.
 * location and person flatten a location or a participating person into one string, so each case
 * is checked in one assertion. The tests cover location changed and cancelled, the nullified
 * encounter, the cancelled and revised scheduled admission, the generic PAM mapper, and the code
 * tables.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pam;

import static com.lanbelor.hl7v3.mapping.TestMessages.count;
import static com.lanbelor.hl7v3.mapping.TestMessages.parse;
import static com.lanbelor.hl7v3.mapping.TestMessages.seg;
import static com.lanbelor.hl7v3.mapping.TestMessages.value;
import static com.lanbelor.hl7v3.mapping.TestMessages.xml;
import static org.junit.Assert.assertEquals;

import ca.uhn.hl7v2.model.Message;

import com.lanbelor.hl7v3.messages.creators.interfaces.EncounterMessageCreator;
import com.lanbelor.hl7v3.pam.creator.ScheduledInpatientAdmissionRevisedCreator;
import com.lanbelor.hl7v3.ws.common.PRPAIN412002UV02;

import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.Test;
import org.w3c.dom.Node;

public class PamTest {
	/**
	 * The %s is filled with the message type and trigger, as in ADT^A05.
	 */
	private static final String MSH = "MSH|^~\\&|APP^1.2.840.99.1^ISO|FAC|RAPP|RFAC|20250317||%s|MSG1|P|2.5";
	private static final String PID = "PID|1||12345^^^HOSP&1.2.840.99.5&ISO||Miller^Anna";
	private static final String VISIT = "V100^^^HOSP&1.2.840.99.5&ISO";
	private static final String SUBJECT = "/*/v:controlActProcess/v:subject";
	private static final String APPOINTMENT = SUBJECT + "/v:encounterAppointment";
	/**
	 * PV1-3 is a full point of care: point of care, room, bed, facility with its root, an empty
	 * status, the location type, building and floor. PV1-7 and PV1-9 have two repetitions each.
	 * The expectations below read PV1-15 as special arrangements, PV1-16 and PV1-22 as courtesies,
	 * PV1-36 as the discharge disposition, and PV1-44 and PV1-45 as the effective time.
	 */
	private static final String PV1 = seg("PV1", 1, "1", 2, "O", 3, "WEST^101^2^FAC&1.2.840.99.10^^C^MAIN^3", 4, "E", 7, "D1^Att^Anton~D6^Att^Otto", 8,
			"D2^Ref^Rita", 9, "D3^Con^Carl~D4^Con^Cora", 12, "Y", 14, "PHY^Physician referral", 15, "A1~A2", 16, "Y", 17, "D5^Adm^Ada", 19, VISIT, 22, "C1",
			36, "HOM", 44, "20250401", 45, "20250410");

	private static Message adt(String event, String... visit) throws Exception {
		// EVN carries the event and a recorded time, and PID is the same in every message.
		String[] head = { String.format(MSH, "ADT^" + event), "EVN|" + event + "|20250317", PID };
		return parse(Stream.concat(Arrays.stream(head), Arrays.stream(visit)).toArray(String[]::new));
	}

	private static Node revised(String pv1) throws Exception {
		return xml(new ScheduledInpatientAdmissionRevisedMapper().map(adt("A05", pv1)));
	}

	/**
	 * The parts follow the PL components: the location type as code, then the facility root and
	 * name, then point of care, room, bed, building and floor.
	 */
	private static String location(Node doc, String location) throws Exception {
		String place = location + "/v:serviceDeliveryLocation";
		return String.join("|", value(doc, place + "/v:code/@code"), value(doc, place + "/v:id/@root"), value(doc, place + "/v:id/@assigningAuthorityName"),
				value(doc, place + "/v:addr/v:unitType"), value(doc, place + "/v:addr/v:unitID"), value(doc, place + "/v:addr/v:additionalLocator"),
				value(doc, place + "/v:addr/v:buildingNumberSuffix"), value(doc, place + "/v:addr/v:deliveryInstallationArea"));
	}

	private static String person(Node doc, String participation) throws Exception {
		// The id extension and the given name, separated by a space.
		return value(doc, participation + "/v:assignedPerson/v:id/@extension") + " " + value(doc, participation + "/v:assignedPerson/v:assignedPerson/v:name/v:given");
	}

	@Test
	public void locationChangedAndCancelledMapTheEncounterEvent() throws Exception {
		String encounter = SUBJECT + "/v:encounterEvent";
		// PV1-3 is the new location and PV1-6 the prior one. They come out as location1 and
		// location2.
		Node changed = xml(new PatientLocationChangedMapper().map(adt("A02", seg("PV1", 1, "1", 2, "I", 3, "WEST^101^2^FAC&1.2.840.99.10^^D^MAIN^3", 6,
				"EAST^201^1^OLD&1.2.840.99.11^^N^ANNEX^1", 19, VISIT))));
		assertEquals("PRPA_IN302011UV02|PRPA_TE302011UV02|12345|IMP|V100|1.2.840.99.5", String.join("|", value(changed, "local-name(/*)"),
				value(changed, "/*/v:controlActProcess/v:code/@code"), value(changed, encounter + "/v:subject/v:patient/v:id/@extension"),
				value(changed, encounter + "/v:code/@code"), value(changed, encounter + "/v:id/@extension"), value(changed, encounter + "/v:id/@root")));
		// Location type D gives HU here, and N gives NCCF on the next line.
		assertEquals("HU|1.2.840.99.10|FAC|WEST|101|2|MAIN|3", location(changed, encounter + "/v:location1"));
		assertEquals("NCCF|1.2.840.99.11|OLD|EAST|201|1|ANNEX|1", location(changed, encounter + "/v:location2"));

		// Partly given locations still map: unit type and unit id for the new one, unit type alone
		// for the prior one. Patient class E gives EMER.
		Node cancelled = xml(new PatientLocationChangedCancelledMapper().map(adt("A12", seg("PV1", 1, "1", 2, "E", 3, "WEST^101", 6, "EAST", 19, VISIT))));
		assertEquals("PRPA_IN302012UV02|PRPA_TE302012UV02|12345|EMER|V100|WEST 101|EAST", String.join("|", value(cancelled, "local-name(/*)"),
				value(cancelled, "/*/v:controlActProcess/v:code/@code"), value(cancelled, encounter + "/v:subject/v:patient/v:id/@extension"),
				value(cancelled, encounter + "/v:code/@code"), value(cancelled, encounter + "/v:id/@extension"),
				value(cancelled, "concat(" + encounter + "/v:location1//v:unitType, ' ', " + encounter + "/v:location1//v:unitID)"),
				value(cancelled, encounter + "/v:location2//v:unitType")));
	}

	@Test
	public void encounterNullifiedCarriesTheVisitAndThePatient() throws Exception {
		// The visit number becomes the act's id, and the patient appears under the act's subject.
		Node doc = xml(new InpatientEncounterEventNullifiedMapper().map(adt("A11", seg("PV1", 1, "1", 2, "I", 19, VISIT))));
		String act = SUBJECT + "/v:actGenericStatus";
		assertEquals("PRPA_IN402006UV02|PRPA_TE402006UV02|V100|1.2.840.99.5|12345|Anna", String.join("|", value(doc, "local-name(/*)"),
				value(doc, "/*/v:controlActProcess/v:code/@code"), value(doc, act + "/v:id/@extension"), value(doc, act + "/v:id/@root"),
				value(doc, act + "/v:subject/v:patient/v:id/@extension"), value(doc, act + "/v:subject/v:patient/v:patientPerson/v:name/v:given")));
	}

	@Test
	public void scheduledAdmissionCancelledCarriesTheAppointmentId() throws Exception {
		// Only the appointment id is checked, taken from the visit number.
		Node doc = xml(new ScheduledInpatientAdmissionCancelledMapper().map(adt("A38", seg("PV1", 1, "1", 2, "I", 19, VISIT))));
		assertEquals("PRSC_IN020101UV01|PRSC_TE020101UV01|V100|1.2.840.99.5", String.join("|", value(doc, "local-name(/*)"),
				value(doc, "/*/v:controlActProcess/v:code/@code"), value(doc, SUBJECT + "/v:actAppointment/v:id/@extension"),
				value(doc, SUBJECT + "/v:actAppointment/v:id/@root")));
	}

	@Test
	public void scheduledAdmissionRevisedMapsPv1AndThenPv2() throws Exception {
		// PV2-8 and PV2-9 differ from PV1-44 and PV1-45, and the expected effective time holds the
		// PV2 values. So PV2 is mapped after PV1 and its values win.
		Node doc = xml(new ScheduledInpatientAdmissionRevisedMapper().map(adt("A05", PV1, seg("PV2", 8, "20250402", 9, "20250409"))));
		// Patient class O gives AMB and admission type E gives EM. The Y flags give a true
		// pre-admit test and the VIP courtesy, next to C1 from PV1-22.
		assertEquals("PRPA_IN412002UV02|12345|Anna|V100|AMB|EM|true|PHY|A1 A2|VIP C1|20250402|20250409", String.join("|", value(doc, "local-name(/*)"),
				value(doc, APPOINTMENT + "/v:subject/v:patient/v:id/@extension"), value(doc, APPOINTMENT + "/v:subject/v:patient/v:patientPerson/v:name/v:given"),
				value(doc, APPOINTMENT + "/v:id/@extension"), value(doc, APPOINTMENT + "/v:code/@code"), value(doc, APPOINTMENT + "/v:priorityCode/@code"),
				value(doc, APPOINTMENT + "/v:preAdmitTestInd/@value"), value(doc, APPOINTMENT + "/v:admissionReferralSourceCode/@code"),
				value(doc, "concat(" + APPOINTMENT + "/v:specialArrangementCode[1]/@code, ' ', " + APPOINTMENT + "/v:specialArrangementCode[2]/@code)"),
				value(doc, "concat(" + APPOINTMENT + "/v:specialCourtesiesCode[1]/@code, ' ', " + APPOINTMENT + "/v:specialCourtesiesCode[2]/@code)"),
				value(doc, APPOINTMENT + "/v:effectiveTime/v:low/@value"), value(doc, APPOINTMENT + "/v:effectiveTime/v:high/@value")));
		// Location type C gives OF for the appointment location.
		assertEquals("OF|1.2.840.99.10|FAC|WEST|101|2|MAIN|3", location(doc, APPOINTMENT + "/v:location"));
		// Only the first attending doctor (PV1-7) is the attender.
		assertEquals("D1 Anton|D2 Rita|D3 Carl|D4 Cora|D5 Ada|2", String.join("|", person(doc, APPOINTMENT + "/v:attender"),
				person(doc, APPOINTMENT + "/v:referrer"), person(doc, APPOINTMENT + "/v:consultant[1]"), person(doc, APPOINTMENT + "/v:consultant[2]"),
				person(doc, APPOINTMENT + "/v:admitter"), String.valueOf(count(doc, APPOINTMENT + "/v:consultant"))));
	}

	@Test
	public void pamMapperWritesPv1ThroughTheCallersCreator() throws Exception {
		// The same PV1 goes through the generic mapper, with the caller's creator choosing the
		// message type. Without PV2, the effective time comes from PV1-44 and PV1-45.
		Node doc = xml(new PAMV2V3Mapper<PRPAIN412002UV02>() {
			@Override
			protected EncounterMessageCreator<PRPAIN412002UV02, ?> getCreator() {
				return new ScheduledInpatientAdmissionRevisedCreator();
			}
		}.map(adt("A05", PV1)));
		assertEquals("PRPA_IN412002UV02|12345|V100|AMB|EM|true|PHY|A1 A2|VIP C1|HOM|20250401|20250410", String.join("|", value(doc, "local-name(/*)"),
				value(doc, APPOINTMENT + "/v:subject/v:patient/v:id/@extension"), value(doc, APPOINTMENT + "/v:id/@extension"),
				value(doc, APPOINTMENT + "/v:code/@code"), value(doc, APPOINTMENT + "/v:priorityCode/@code"), value(doc, APPOINTMENT + "/v:preAdmitTestInd/@value"),
				value(doc, APPOINTMENT + "/v:admissionReferralSourceCode/@code"),
				value(doc, "concat(" + APPOINTMENT + "/v:specialArrangementCode[1]/@code, ' ', " + APPOINTMENT + "/v:specialArrangementCode[2]/@code)"),
				value(doc, "concat(" + APPOINTMENT + "/v:specialCourtesiesCode[1]/@code, ' ', " + APPOINTMENT + "/v:specialCourtesiesCode[2]/@code)"),
				value(doc, APPOINTMENT + "/v:dischargeDispositionCode/@code"), value(doc, APPOINTMENT + "/v:effectiveTime/v:low/@value"),
				value(doc, APPOINTMENT + "/v:effectiveTime/v:high/@value")));
		assertEquals("OF|1.2.840.99.10|FAC|WEST|101|2|MAIN|3", location(doc, APPOINTMENT + "/v:location"));
		// Here too the first attending doctor (PV1-7) is the attender, and the consultants are PV1-9's.
		assertEquals("D1 Anton|D3 Carl|D4 Cora|2|D2 Rita|D5 Ada", String.join("|", person(doc, APPOINTMENT + "/v:attender"),
				person(doc, APPOINTMENT + "/v:consultant[1]"), person(doc, APPOINTMENT + "/v:consultant[2]"), String.valueOf(count(doc, APPOINTMENT + "/v:consultant")),
				person(doc, APPOINTMENT + "/v:referrer"), person(doc, APPOINTMENT + "/v:admitter")));
	}

	@Test
	public void patientClassAdmissionTypeAndLocationTypeTables() throws Exception {
		// Patient class (PV1-2) falls back to U; admission type (PV1-4) and location type (PL.6) have no fallback.
		String[][] cases = { { "B", "C", "H", "OBS|EL|PTRES|WEST" }, { "X", "A", "S", "U|||WEST" }, { "", "", "", "U|||WEST" } };
		// Each case gives patient class, admission type and location type, then the expected code,
		// priority, location code and unit type joined by bars. Unknown X falls back to U, while
		// unknown A and S leave their codes empty.
		for (String[] c : cases) {
			// The point of care is WEST with the location type in PL.6, after four empty
			// components.
			Node doc = revised(seg("PV1", 1, "1", 2, c[0], 3, "WEST^^^^^" + c[2], 4, c[1]));
			assertEquals(c[3], String.join("|", value(doc, APPOINTMENT + "/v:code/@code"), value(doc, APPOINTMENT + "/v:priorityCode/@code"),
					value(doc, APPOINTMENT + "/v:location//v:code/@code"), value(doc, APPOINTMENT + "/v:location//v:unitType")));
		}
	}

	@Test
	public void onlyYSetsTheVipCodeAndATruePreAdmitTest() throws Exception {
		// Each case sets PV1-12 and PV1-16 alike. The expected text is the VIP code, then the
		// number of preAdmitTestInd elements and their value. Y gives both, N gives a false
		// indicator only, and an empty field gives neither.
		String[][] cases = { { "Y", "VIP|1true" }, { "N", "|1false" }, { "", "|0" } };
		for (String[] c : cases) {
			Node doc = revised(seg("PV1", 1, "1", 2, "I", 12, c[0], 16, c[0]));
			// The count is placed directly before the value, so 1true reads as one element whose
			// value is true.
			assertEquals(c[1], value(doc, APPOINTMENT + "/v:specialCourtesiesCode/@code") + "|" + count(doc, APPOINTMENT + "/v:preAdmitTestInd")
					+ value(doc, APPOINTMENT + "/v:preAdmitTestInd/@value"));
		}
	}
}
