/*
 * Checks the mappers that turn HL7 v2.3.1 ADT patient identity feed messages (A01, A08, A29, A40,
 * A24 and A37) into HL7 v3 registration messages, reading fields of each result back with XPath.
 * One test maps a full sample file; the others build small messages and toggle settings on a
 * configuration from AbstractMapper.getDefaultMapperConfiguration. That configuration is passed
 * through recordAdded, so each setting change shows in the next mapping. Assertions join several
 * XPath results with '|' or spaces so one comparison checks many fields at once.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pix;

import static com.lanbelor.hl7v3.mapping.TestMessages.count;
import static com.lanbelor.hl7v3.mapping.TestMessages.parse;
import static com.lanbelor.hl7v3.mapping.TestMessages.seg;
import static com.lanbelor.hl7v3.mapping.TestMessages.value;
import static com.lanbelor.hl7v3.mapping.TestMessages.xml;
import static org.junit.Assert.assertEquals;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.StreetTag;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.holder.AsOtherIdDomainHolder;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.holder.HL7v2MapperConfigurationHolder;
import com.lanbelor.hl7v3.mapping.AbstractMapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Node;

public class PixFeedTest {
	/**
	 * Sender and version are fixed here; only MSH-9, the message type, is filled in per test.
	 */
	private static final String MSH = "MSH|^~\\&|APP^1.2.840.99.1^ISO|FAC|RAPP|RFAC|20250317||%s|MSG1|P|2.3.1";
	/**
	 * PATIENT and PERSON are the bases for patient-level and person-level paths under the single
	 * registration subject.
	 */
	private static final String PATIENT = "/*/v:controlActProcess/v:subject/v:registrationEvent/v:subject1/v:patient";
	private static final String PERSON = PATIENT + "/v:patientPerson";

	/**
	 * Configures a fresh RecordAddedMapper on every call, so settings changed on the configuration
	 * take effect on the next mapping.
	 */
	private static Node recordAdded(HL7v2MapperConfigurationHolder configuration, String... segments) throws Exception {
		RecordAddedMapper mapper = new RecordAddedMapper();
		mapper.setMapperConfiguration(configuration);
		return xml(mapper.map(parse(segments)));
	}

	/**
	 * A single String argument selects this overload over the varargs one. It wraps the given PID
	 * in an A01 header and EVN so tests only vary the PID.
	 */
	private static Node recordAdded(HL7v2MapperConfigurationHolder configuration, String pid) throws Exception {
		return recordAdded(configuration, String.format(MSH, "ADT^A01"), "EVN|A01", pid);
	}

	@Test
	public void recordAddedMapsTheSampleMessage() throws Exception {
		// The path is relative to the working directory. The trimmed file is split on newlines so
		// that each line is passed as one segment.
		String sample = Files.readString(Path.of("src/test/resources/examples/adt_a01.hl7"));
		Node doc = xml(new RecordAddedMapper().map(parse(sample.trim().split("\n"))));

		assertEquals("PRPA_IN201301UV02", value(doc, "local-name(/*)"));
		// These are the header attributes of the v3 message as filled from the sample: id,
		// creation time, security text, interaction id, processing codes, accept acknowledgement
		// and sequence number.
		assertEquals("MSG00001|20250317115109|SECRET|PRPA_IN201301UV02|P|T|AL|42", String.join("|", value(doc, "/*/v:id/@extension"),
				value(doc, "/*/v:creationTime/@value"), value(doc, "/*/v:securityText"), value(doc, "/*/v:interactionId/@extension"),
				value(doc, "/*/v:processingCode/@code"), value(doc, "/*/v:processingModeCode/@code"), value(doc, "/*/v:acceptAckCode/@code"),
				value(doc, "/*/v:sequenceNumber/@value")));
		// Sender and receiver each yield a device id and a represented organization id, and all
		// four roots differ.
		assertEquals("1.2.840.99.1", value(doc, "/*/v:sender/v:device/v:id/@root"));
		assertEquals("1.2.840.99.2", value(doc, "/*/v:sender/v:device/v:asAgent/v:representedOrganization/v:id/@root"));
		assertEquals("1.2.840.99.3", value(doc, "/*/v:receiver/v:device/v:id/@root"));
		assertEquals("1.2.840.99.4", value(doc, "/*/v:receiver/v:device/v:asAgent/v:representedOrganization/v:id/@root"));

		String act = "/*/v:controlActProcess";
		assertEquals("PRPA_TE201301UV02|20250317115000|ADM|EN", String.join("|", value(doc, act + "/v:code/@code"),
				value(doc, act + "/v:effectiveTime/@value"), value(doc, act + "/v:reasonCode/@code"), value(doc, act + "/v:languageCode/@code")));
		// The sample produces two data enterers. The second is checked by its id and the first by
		// its person's family name.
		assertEquals(2, count(doc, act + "/v:dataEnterer"));
		assertEquals("OP2", value(doc, act + "/v:dataEnterer[2]/v:assignedPerson/v:id/@extension"));
		assertEquals("Smith", value(doc, act + "/v:dataEnterer[1]/v:assignedPerson/v:assignedPerson/v:name/v:family"));

		// Three patient ids result, and one is picked by its root to check its extension.
		assertEquals(3, count(doc, PATIENT + "/v:id"));
		assertEquals("123-45-6789", value(doc, PATIENT + "/v:id[@root='2.16.840.1.113883.4.1']/@extension"));
		assertEquals("P|VIP", value(doc, PATIENT + "/v:confidentialityCode/@code") + "|" + value(doc, PATIENT + "/v:veryImportantPersonCode/@code"));
		// concat fixes the order: prefix, first and second given name, then family name.
		assertEquals("Mrs. Anna Maria Miller", value(doc, "concat(" + PERSON + "/v:name/v:prefix, ' ', " + PERSON + "/v:name/v:given[1], ' ', " + PERSON
				+ "/v:name/v:given[2], ' ', " + PERSON + "/v:name/v:family)"));
		// The mother is found through the MTH relationship code. The second lookup reads the given
		// name of the first relationship holder.
		assertEquals("M77|Eva", value(doc, PERSON + "/v:personalRelationship[v:code/@code='MTH']/v:relationshipHolder1/v:id/@extension") + "|"
				+ value(doc, PERSON + "/v:personalRelationship/v:relationshipHolder1/v:name/v:given"));
		// This covers birth, gender, race, marital status, religion, ethnic group, living
		// arrangement, multiple birth and its order, and the deceased flag and time.
		assertEquals("19800101|F|2106-3|M|CAT|N|A|true|2|false|20240101", String.join("|", value(doc, PERSON + "/v:birthTime/@value"),
				value(doc, PERSON + "/v:administrativeGenderCode/@code"), value(doc, PERSON + "/v:raceCode/@code"), value(doc, PERSON + "/v:maritalStatusCode/@code"),
				value(doc, PERSON + "/v:religiousAffiliationCode/@code"), value(doc, PERSON + "/v:ethnicGroupCode/@code"),
				value(doc, PERSON + "/v:livingArrangementCode/@code"), value(doc, PERSON + "/v:multipleBirthInd/@value"),
				value(doc, PERSON + "/v:multipleBirthOrderNumber/@value"), value(doc, PERSON + "/v:deceasedInd/@value"),
				value(doc, PERSON + "/v:deceasedTime/@value")));
		// Three telecoms come out in order, each with its use; the third uses WP rather than H.
		assertEquals("tel:555-1234 H|mailto:anna@example.org H|tel:555-9876 WP", value(doc, PERSON + "/v:telecom[1]/@value") + " "
				+ value(doc, PERSON + "/v:telecom[1]/@use") + "|" + value(doc, PERSON + "/v:telecom[2]/@value") + " " + value(doc, PERSON + "/v:telecom[2]/@use")
				+ "|" + value(doc, PERSON + "/v:telecom[3]/@value") + " " + value(doc, PERSON + "/v:telecom[3]/@use"));
		assertEquals(2, count(doc, PERSON + "/v:addr/v:streetAddressLine"));
		assertEquals("Chicago|EN|US|NAT US", value(doc, PERSON + "/v:birthPlace/v:addr/v:city") + "|"
				+ value(doc, PERSON + "/v:languageCommunication/v:languageCode/@code") + "|"
				+ value(doc, PERSON + "/v:asCitizen/v:politicalNation/v:code/@code") + "|" + value(doc, PERSON + "/v:asMember/v:group/@classCode") + " "
				+ value(doc, PERSON + "/v:asMember/v:group/v:code/@code"));

		// The first contact party is a person with relationship SPO, a validity period, and
		// personal details including an id.
		String person = PERSON + "/v:contactParty[1]";
		assertEquals("SPO|20000101|20301231|Peter|M|19790505|DE|123-45-0000", String.join("|", value(doc, person + "/v:code/@code"),
				value(doc, person + "/v:effectiveTime/v:low/@value"), value(doc, person + "/v:effectiveTime/v:high/@value"),
				value(doc, person + "/v:contactPerson/v:name/v:given"), value(doc, person + "/v:contactPerson/v:administrativeGenderCode/@code"),
				value(doc, person + "/v:contactPerson/v:birthTime/@value"), value(doc, person + "/v:contactPerson/v:languageCommunication/v:languageCode/@code"),
				value(doc, person + "/v:contactPerson/v:id/@extension")));
		// The second contact party is an organization that carries its own nested contact person
		// with telecom and id. substring-after strips the URI scheme from that telecom.
		String organization = PERSON + "/v:contactParty[2]/v:contactOrganization";
		assertEquals("ACME Corp|E99|ENG|Boss|555-2001|123-45-1111", String.join("|", value(doc, organization + "/v:name"),
				value(doc, organization + "/v:id/@extension"), value(doc, organization + "/v:code/@code"),
				value(doc, organization + "/v:contactParty/v:contactPerson/v:name/v:family"),
				value(doc, "substring-after(" + organization + "/v:contactParty/v:telecom/@value, ':')"), value(doc, organization + "/v:contactParty/v:id/@extension")));

		// The first guarantor is checked in full, and the second only by its id.
		String guarantor = PERSON + "/v:guarantorRole[1]";
		assertEquals("G1|SPO|Springfield|20250101|20251231|123-45-0000|Peter|DE|G2", String.join("|", value(doc, guarantor + "/v:id/@extension"),
				value(doc, guarantor + "/v:code/@code"), value(doc, guarantor + "/v:addr/v:city"), value(doc, guarantor + "/v:effectiveTime/v:low/@value"),
				value(doc, guarantor + "/v:effectiveTime/v:high/@value"), value(doc, guarantor + "/v:guarantorPerson/v:id/@extension"),
				value(doc, guarantor + "/v:guarantorPerson/v:name/v:given"), value(doc, guarantor + "/v:guarantorPerson/v:languageCommunication/v:languageCode/@code"),
				value(doc, PERSON + "/v:guarantorRole[2]/v:id/@extension")));

		// Two coverages exist. The first links its covered person to a policy with underwriting,
		// holder and employer organizations, and the second is checked only by its sequence
		// number.
		String covered = PATIENT + "/v:coveredPartyOf[1]";
		String policy = covered + "/v:policyOrAccount";
		assertEquals("1|POL-1|SEL|Anna|19800101|PLAN1|HMO|20251231|INS1|Good Health Insurance|Carter|GRP7|Engineers|EMP3|ACME Corp|2", String.join("|",
				value(doc, covered + "/v:sequenceNumber/@value"), value(doc, covered + "/v:id/@extension"), value(doc, covered + "/v:code/@code"),
				value(doc, covered + "/v:coveredPartyPerson/v:name/v:given"), value(doc, covered + "/v:coveredPartyPerson/v:birthTime/@value"),
				value(doc, policy + "/v:id/@extension"), value(doc, policy + "/v:code/@code"), value(doc, policy + "/v:effectiveTime/v:high/@value"),
				value(doc, policy + "/v:underwritingOrganization/v:id/@extension"), value(doc, policy + "/v:underwritingOrganization/v:name"),
				value(doc, policy + "/v:underwritingOrganization/v:contactParty/v:contactPerson/v:name/v:family"),
				value(doc, policy + "/v:holderOrganization/v:id/@extension"), value(doc, policy + "/v:holderOrganization/v:name"),
				value(doc, policy + "/v:employerOrganization/v:id/@extension"), value(doc, policy + "/v:employerOrganization/v:name"),
				value(doc, PATIENT + "/v:coveredPartyOf[2]/v:sequenceNumber/@value")));
	}

	@Test
	public void recordRevisedAndNullifiedCarryTheirPatient() throws Exception {
		String pid = "PID|1||12345^^^HOSP&1.2.840.99.5&ISO||Miller^Anna";
		// A08 carries over the PID and NK1 like A01 does, and takes its effective time from EVN-2.
		Node revised = xml(new RecordRevisedMapper().map(parse(String.format(MSH, "ADT^A08"), "EVN|A08|20250317", pid, seg("NK1", 1, "1", 2, "Miller^Peter", 7, "SPO"))));
		assertEquals("PRPA_IN201302UV02|PRPA_TE201302UV02|20250317|12345|Peter", String.join("|", value(revised, "local-name(/*)"),
				value(revised, "/*/v:controlActProcess/v:code/@code"), value(revised, "/*/v:controlActProcess/v:effectiveTime/@value"),
				value(revised, PATIENT + "/v:id/@extension"), value(revised, PERSON + "/v:contactParty/v:contactPerson/v:name/v:given")));
		// The revised record has no insurance segments, so no coverage is produced.
		assertEquals(0, count(revised, PATIENT + "/v:coveredPartyOf"));

		Node nullified = xml(new RecordNullifiedMapper().map(parse(String.format(MSH, "ADT^A29"), "EVN|A29|20250317", pid)));
		assertEquals("PRPA_IN201303UV02|PRPA_TE201303UV02|20250317|12345|Anna", String.join("|", value(nullified, "local-name(/*)"),
				value(nullified, "/*/v:controlActProcess/v:code/@code"), value(nullified, "/*/v:controlActProcess/v:effectiveTime/@value"),
				value(nullified, PATIENT + "/v:id/@extension"), value(nullified, PERSON + "/v:name/v:given")));
	}

	@Test
	public void duplicatesResolvedReplacesTheMergedIds() throws Exception {
		// Each MRG-1 repetition becomes a prior registered role id, and the second keeps the root
		// from its assigning authority.
		Node doc = xml(new DuplicatesResolvedMapper().map(parse(String.format(MSH, "ADT^A40^ADT_A39"), "EVN|A40|20250317",
				"PID|1||12345^^^HOSP&1.2.840.99.5&ISO||Miller^Anna", "PD1", "MRG|999^^^HOSP&1.2.840.99.5&ISO~998^^^HOSP&1.2.840.99.5&ISO")));
		String prior = "/*/v:controlActProcess/v:subject/v:registrationEvent/v:replacementOf/v:priorRegistration/v:subject1/v:priorRegisteredRole";
		assertEquals("PRPA_IN201304UV02|12345|999|998|1.2.840.99.5", String.join("|", value(doc, "local-name(/*)"), value(doc, PATIENT + "/v:id/@extension"),
				value(doc, prior + "/v:id[1]/@extension"), value(doc, prior + "/v:id[2]/@extension"), value(doc, prior + "/v:id[2]/@root")));
	}

	@Test
	public void patientLinkAndUnlinkReplaceTheSecondPatientsIds() throws Exception {
		String prior = "/*/v:controlActProcess/v:subject/v:registrationEvent/v:replacementOf/v:priorRegistration/v:subject1/v:priorRegisteredRole/v:id/@extension";
		String pid = "PID|1||12345^^^HOSP&1.2.840.99.5&ISO||Miller^Anna";
		String other = "PID|2||555^^^HOSP&1.2.840.99.5&ISO||Miller^Anna";
		// The PID after PV1 is the second patient. Its id becomes the prior registration, while
		// the first PID stays the subject, with reason LINK.
		Node link = xml(new PatientLinkMapper().map(parse(String.format(MSH, "ADT^A24"), "EVN|A24", pid, "PD1", "PV1||I", other)));
		assertEquals("LINK|12345|555", value(link, "/*/v:controlActProcess/v:reasonCode/@code") + "|" + value(link, PATIENT + "/v:id/@extension") + "|"
				+ value(link, prior));
		// Unlink has no PD1 between PID and PV1 and still resolves the second PID, with reason
		// UNLINK.
		Node unlink = xml(new PatientUnlinkMapper().map(parse(String.format(MSH, "ADT^A37"), "EVN|A37", pid, "PV1||I", other)));
		assertEquals("UNLINK|12345|555", value(unlink, "/*/v:controlActProcess/v:reasonCode/@code") + "|" + value(unlink, PATIENT + "/v:id/@extension") + "|"
				+ value(unlink, prior));
	}

	@Test
	public void patientIdsFollowTheDefaultValuesDomainsAndRoots() throws Exception {
		HL7v2MapperConfigurationHolder configuration = AbstractMapper.getDefaultMapperConfiguration();
		// Ids whose value is in this list are dropped, so the UNKNOWN repetition below adds
		// nothing.
		configuration.setDefaultIdValues(Arrays.asList("UNKNOWN"));
		configuration.setAccountNumberRoot("1.2.840.99.20");
		configuration.setSocialSecurityNumberRoot("1.2.840.99.21");
		// This domain diverts any PID-3 id under its root to asOtherIDs and supplies the scoping
		// organization's root, name and city.
		AsOtherIdDomainHolder domain = new AsOtherIdDomainHolder();
		domain.setDomainRootID("1.2.840.99.9");
		domain.setScopingOrganizationRootID("1.2.840.99.90");
		domain.setScopingOrganizationName("City Clinic");
		domain.setScopingOrganizationCity("Springfield");
		configuration.addAsOtherIdDomain(domain);

		// Of the three PID-3 repetitions, 12345 stays a patient id, UNKNOWN is dropped, and A-77
		// goes to asOtherIDs. Together with PID-18 and PID-19 under their configured roots, that
		// gives three patient ids.
		Node doc = recordAdded(configuration, seg("PID", 3, "12345^^^HOSP&1.2.840.99.5~UNKNOWN^^^HOSP&1.2.840.99.5~A-77^^^CITY&1.2.840.99.9", 5, "Miller^Anna",
				18, "ACC1", 19, "SSN1"));
		assertEquals("12345|ACC1|SSN1", value(doc, PATIENT + "/v:id[1]/@extension") + "|" + value(doc, PATIENT + "/v:id[@root='1.2.840.99.20']/@extension")
				+ "|" + value(doc, PATIENT + "/v:id[@root='1.2.840.99.21']/@extension"));
		assertEquals(3, count(doc, PATIENT + "/v:id"));
		String otherIds = PERSON + "/v:asOtherIDs";
		assertEquals("A-77|1.2.840.99.90|City Clinic|Springfield", String.join("|", value(doc, otherIds + "/v:id/@extension"),
				value(doc, otherIds + "/v:scopingOrganization/v:id/@root"), value(doc, otherIds + "/v:scopingOrganization/v:name"),
				value(doc, otherIds + "/v:scopingOrganization/v:addr/v:city")));

		// An id of PID-3 under the SSN root keeps PID-19 out; without an account number root PID-18 is not mapped.
		configuration.setAccountNumberRoot(null);
		// This is the only patient id, so the assertion below expects a count of 1.
		doc = recordAdded(configuration, seg("PID", 3, "S0^^^SSA&1.2.840.99.21", 5, "Miller^Anna", 18, "ACC1", 19, "SSN1"));
		assertEquals("S0", value(doc, PATIENT + "/v:id/@extension"));
		assertEquals(1, count(doc, PATIENT + "/v:id"));
	}

	@Test
	public void relationshipAndAliasNamesFollowTheirSettings() throws Exception {
		// The second PID-5 repetition has FTH in component 9, which marks it as a relative's name.
		// PID-9 holds an alias.
		String pid = seg("PID", 3, "12345^^^HOSP&1.2.840.99.5", 5, "Miller^Anna~Miller^Jim^^^^^^^FTH&Father&RoleCode", 9, "Mills^Ann");
		HL7v2MapperConfigurationHolder configuration = AbstractMapper.getDefaultMapperConfiguration();
		// With default settings the FTH name stays as a second patient name and the alias is
		// ignored, so there are two names and no relationship.
		Node doc = recordAdded(configuration, pid);
		assertEquals(2, count(doc, PERSON + "/v:name"));
		assertEquals(0, count(doc, PERSON + "/v:personalRelationship"));

		// With both flags on, the FTH name moves to a personalRelationship and the alias becomes
		// the second name with use A.
		configuration.setPersonalRelationshipNameMappingEnabled(true);
		configuration.setPatientAliasMappingEnabled(true);
		doc = recordAdded(configuration, pid);
		assertEquals("Anna|Ann A|FTH Jim", value(doc, PERSON + "/v:name[1]/v:given") + "|" + value(doc, PERSON + "/v:name[2]/v:given") + " "
				+ value(doc, PERSON + "/v:name[2]/@use") + "|" + value(doc, PERSON + "/v:personalRelationship/v:code/@code") + " "
				+ value(doc, PERSON + "/v:personalRelationship/v:relationshipHolder1/v:name/v:given"));
	}

	@Test
	public void telecomsFollowTheTelecomSettings() throws Exception {
		// The second PID-13 repetition has country 41, area 22 and local number 1234 in components
		// 5–7, and an unformatted number in component 12.
		String pid = seg("PID", 3, "12345^^^HOSP&1.2.840.99.5", 13, "555-1234^PRN^PH~^PRN^PH^^41^22^1234^^^^^+41221234");
		HL7v2MapperConfigurationHolder configuration = AbstractMapper.getDefaultMapperConfiguration();
		List<String> expected = Arrays.asList("tel:555-1234", "tel:555-1234 tel:41-22-1234", "tel:+41221234");
		// Iteration 0 uses defaults and gives one telecom. Iteration 1 enables multiple fields,
		// which adds "41-22-1234" joined with '-'. Iteration 2 enables the unformatted number,
		// which yields only the component-12 value. normalize-space removes the trailing blank
		// when there is no second telecom.
		for (int i = 0; i < expected.size(); i++) {
			configuration.setUseMultipleTelecomFields(i == 1);
			configuration.setUseUnformattedTelephoneNumber(i == 2);
			Node doc = recordAdded(configuration, pid);
			assertEquals(expected.get(i), value(doc, "normalize-space(concat(" + PERSON + "/v:telecom[1]/@value, ' ', " + PERSON + "/v:telecom[2]/@value))"));
		}
	}

	@Test
	public void streetTagAndAcademicDegreeSettingsShapeAddressesAndNames() throws Exception {
		// PID-5.6 holds an academic degree, and PID-11 has two street lines.
		String pid = seg("PID", 3, "12345^^^HOSP&1.2.840.99.5", 5, "Miller^Anna^^^^Dr.", 11, "Main Street 1^Apartment 2^Springfield");
		HL7v2MapperConfigurationHolder configuration = AbstractMapper.getDefaultMapperConfiguration();
		Node doc = recordAdded(configuration, pid);
		// By default both street lines become streetAddressLine, and the degree becomes a prefix
		// with qualifier AC.
		assertEquals("2|0|Dr. AC", count(doc, PERSON + "/v:addr/v:streetAddressLine") + "|" + count(doc, PERSON + "/v:addr/v:streetName") + "|"
				+ value(doc, PERSON + "/v:name/v:prefix") + " " + value(doc, PERSON + "/v:name/v:prefix/@qualifier"));

		// STREETNAME turns both lines into streetName elements. The degree flag removes the prefix
		// and is checked through the suffix qualifier.
		configuration.setStreetTag(StreetTag.STREETNAME);
		configuration.setAcademicDegreeAsSuffixQualifierMappingEnabled(true);
		doc = recordAdded(configuration, pid);
		assertEquals("0|2|0|Dr.", count(doc, PERSON + "/v:addr/v:streetAddressLine") + "|" + count(doc, PERSON + "/v:addr/v:streetName") + "|"
				+ count(doc, PERSON + "/v:name/v:prefix") + "|" + value(doc, PERSON + "/v:name/v:suffix/@qualifier"));
	}
}
