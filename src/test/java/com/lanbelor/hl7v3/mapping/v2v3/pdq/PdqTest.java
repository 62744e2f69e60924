/*
 * Checks the mappers that turn HL7 v2 patient demographics query traffic (QBP^Q22, RSP^K22, a QBP
 * followed by DSC, and QCN^J01) into HL7 v3 XML, and reads the results back with XPath. Each test
 * builds a v2 message from segment strings, maps it, and turns the output into a DOM with the
 * TestMessages helpers. The query helper hands a configuration to FindCandidatesQueryMapper before
 * mapping, so changing that configuration between calls affects the next mapping. Several XPath
 * results are joined with '|' so that one assertion covers many fields.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pdq;

import static com.lanbelor.hl7v3.mapping.TestMessages.count;
import static com.lanbelor.hl7v3.mapping.TestMessages.parse;
import static com.lanbelor.hl7v3.mapping.TestMessages.seg;
import static com.lanbelor.hl7v3.mapping.TestMessages.value;
import static com.lanbelor.hl7v3.mapping.TestMessages.xml;
import static org.junit.Assert.assertEquals;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.holder.HL7v2MapperConfigurationHolder;
import com.lanbelor.hl7v3.mapping.AbstractMapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Node;

public class PdqTest {
	/**
	 * The first %s lands in MSH-3 (sending application) and the second in MSH-9 (message type).
	 * Counting starts after the field separator, which is MSH-1.
	 */
	private static final String MSH = "MSH|^~\\&|%s|FAC|RAPP|RFAC|20250317||%s|MSG1|P|2.5";
	/**
	 * The second component of this sender becomes the v3 queryId root, as the assertions show. A
	 * bare sender without it falls back to the configured PDQ query root.
	 */
	private static final String APP = "APP^1.2.840.99.1^ISO";
	private static final String Q22 = "QBP^Q22^QBP_Q21";
	private static final String QUERY = "/*/v:controlActProcess/v:queryByParameter";
	/**
	 * Ends in the "v:" prefix, so callers append only the element name of a query parameter.
	 */
	private static final String LIST = QUERY + "/v:parameterList/v:";
	private static final String CONTINUATION = "/*/v:controlActProcess/v:queryContinuation";

	/**
	 * Appends each path to base and evaluates it on its own, then joins the results with '|'. An
	 * absent node leaves an empty slot, which the defaults test relies on, for example "|I||RD|R".
	 */
	private static String values(Node doc, String base, String... paths) throws Exception {
		List<String> values = new ArrayList<>();
		for (String path : paths) {
			values.add(value(doc, base + path));
		}
		return String.join("|", values);
	}

	/**
	 * The QPD always carries the query name and the tag Q-2 in fields 1 and 2; only QPD-3 varies.
	 * rcp is passed as a raw segment line, so "RCP" alone means every RCP field is empty.
	 */
	private static Node query(HL7v2MapperConfigurationHolder configuration, String app, String qpd3, String rcp) throws Exception {
		FindCandidatesQueryMapper mapper = new FindCandidatesQueryMapper();
		mapper.setMapperConfiguration(configuration);
		return xml(mapper.map(parse(String.format(MSH, app, Q22), seg("QPD", 1, "IHE PDQ Query", 2, "Q-2", 3, qpd3), rcp)));
	}

	@Test
	public void findCandidatesQueryMapsQpdParametersAndRcp() throws Exception {
		// Each QPD-3 repetition reads "@segment.field[.component]^value". QPD-5 gives the match
		// algorithm and the QPD-8 repetitions name scoping domains. RCP-1 to RCP-5 feed priority,
		// quantity with unit, modality, delivery time and modify code.
		Node doc = xml(new FindCandidatesQueryMapper().map(parse(String.format(MSH, APP, Q22), seg("QPD", 1, "IHE PDQ Query", 2, "Q-2", 3,
				"@PID.3.1^12345~@PID.3.4.1^HOSP~@PID.3.4.2^1.2.840.99.5~@PID.5.1^Miller~@PID.5.2^Anna~@PID.5.3^Maria~@PID.5.4^Jr~@PID.5.5^Dr~@PID.5.7^L P"
						+ "~@PID.5.8^I~@PID.6.1^Smith~@PID.6.2^Eva~@PID.7^19800101~@PID.8^F~@PID.11.1^Main St 1~@PID.11.3^Springfield~@PID.11.4^IL"
						+ "~@PID.11.5^62701~@PID.11.6^USA~@PID.11.7^H~@PID.13^555-1234~@PID.13.4^anna@example.org~@PID.14^555-9876~@PID.29^20240101~@PD1.12^N",
				5, "ALGO", 8, "^^^CITY&1.2.840.99.9&ISO~^^^LAB&1.2.840.99.10&ISO"), seg("RCP", 1, "D", 2, "10^XX", 3, "T", 4, "20250318", 5, "MOD"))));

		// The queryId root comes from MSH-3's second component and its extension from QPD-2.
		assertEquals("PRPA_IN201305UV02|1.2.840.99.1|Q-2|ALGO", value(doc, "local-name(/*)") + "|" + values(doc, QUERY, "/v:queryId/@root",
				"/v:queryId/@extension", "/v:matchCriterionList/v:matchAlgorithm/v:value"));
		assertEquals("D|10|XX|T|20250318|MOD", values(doc, QUERY, "/v:responsePriorityCode/@code", "/v:initialQuantity/@value", "/v:initialQuantityCode/@code",
				"/v:responseModalityCode/@code", "/v:executionAndDeliveryTime/@value", "/v:modifyCode/@code"));
		// PID.5.5 maps to the prefix, PID.5.2 and PID.5.3 to the two given names, and PID.5.4 to
		// the suffix. The use attribute keeps PID.5.7's "L P" and adds IDE for PID.5.8 = I. PID.6
		// fills the mother's maiden name.
		assertEquals("1.2.840.99.5|12345|HOSP|Dr|Anna|Maria|Miller|Jr|L P IDE|Eva|Smith", values(doc, LIST, "livingSubjectId/v:value/@root",
				"livingSubjectId/v:value/@extension", "livingSubjectId/v:value/@assigningAuthorityName", "livingSubjectName/v:value/v:prefix",
				"livingSubjectName/v:value/v:given[1]", "livingSubjectName/v:value/v:given[2]", "livingSubjectName/v:value/v:family",
				"livingSubjectName/v:value/v:suffix", "livingSubjectName/v:value/@use", "mothersMaidenName/v:value/v:given", "mothersMaidenName/v:value/v:family"));
		// PD1.12 = N becomes NOVIP on patientStatusCode, and that element also carries the code
		// system shown.
		assertEquals("19800101|F|20240101|NOVIP|2.16.840.1.113883.5.1075", values(doc, LIST, "livingSubjectBirthTime/v:value/@value",
				"livingSubjectAdministrativeGender/v:value/@code", "livingSubjectDeceasedTime/v:value/@value", "patientStatusCode/v:value/@code",
				"patientStatusCode/v:value/@codeSystem"));
		assertEquals("Main St 1|Springfield|IL|62701|USA|H", values(doc, LIST + "patientAddress/v:value/", "v:streetAddressLine", "v:city", "v:state",
				"v:postalCode", "v:country", "@use"));
		// PID.13 gives a tel: entry with use H, and PID.13.4 a mailto: entry also marked H. PID.14
		// adds a third tel: entry.
		assertEquals("tel:555-1234|H|mailto:anna@example.org|H|tel:555-9876", values(doc, LIST, "patientTelecom[1]/v:value/@value",
				"patientTelecom[1]/v:value/@use", "patientTelecom[2]/v:value/@value", "patientTelecom[2]/v:value/@use", "patientTelecom[3]/v:value/@value"));
		// Each QPD-8 repetition becomes its own otherIDsScopingOrganization. Its root and name
		// come from the second and first subcomponents of component 4.
		assertEquals("2|1.2.840.99.10|LAB", count(doc, LIST + "otherIDsScopingOrganization") + "|" + values(doc, LIST,
				"otherIDsScopingOrganization[2]/v:value/@root", "otherIDsScopingOrganization[2]/v:value/@assigningAuthorityName"));
	}

	@Test
	public void queryParametersFollowTheQpdConverterRules() throws Exception {
		HL7v2MapperConfigurationHolder configuration = AbstractMapper.getDefaultMapperConfiguration();
		// Parameters are laid out to hit each rule: an unknown field, a blank and a valueless
		// PID.5 entry, two PID.3.1 values sharing one PID.3.4.2 root, phone parts 13.5–13.7 and
		// 14.6–14.7, an account number and an invalid status X.
		String qpd3 = "@PID.99^x~@PID.5.1^ ~@PID.5.2~@PID.5.1^Miller~@PID.3.1^A1~@PID.3.1^A2~@PID.3.4.2^1.2.840.99.5~@PID.13.5^41~@PID.13.6^44"
				+ "~@PID.13.7^1234567~@PID.14.6^44~@PID.14.7^7654321~@PID.18.1^ACC1~@PD1.12^X";
		Node doc = query(configuration, APP, qpd3, "RCP");
		// Unknown paths, blank values and status values other than Y or N add nothing.
		assertEquals("1|Miller|0", count(doc, LIST + "livingSubjectName") + "|" + value(doc, LIST + "livingSubjectName/v:value/v:family") + "|"
				+ count(doc, LIST + "patientStatusCode"));
		// Two extensions with one root give two ids, the second without root; no account number without its root.
		assertEquals("2|A1 1.2.840.99.5|A2 ", count(doc, LIST + "livingSubjectId") + "|" + value(doc, "concat(" + LIST + "livingSubjectId[1]/v:value/@extension, ' ', "
				+ LIST + "livingSubjectId[1]/v:value/@root)") + "|" + value(doc, "concat(" + LIST + "livingSubjectId[2]/v:value/@extension, ' ', " + LIST
				+ "livingSubjectId[2]/v:value/@root)"));
		// Phone parts are joined with "-", missing parts left out.
		assertEquals("2|tel:41-44-1234567|H|tel:44-7654321", count(doc, LIST + "patientTelecom") + "|" + values(doc, LIST, "patientTelecom[1]/v:value/@value",
				"patientTelecom[1]/v:value/@use", "patientTelecom[2]/v:value/@value"));

		// With an account number root configured, PID.18.1 becomes a third livingSubjectId under
		// that root.
		configuration.setAccountNumberRoot("1.2.840.99.20");
		doc = query(configuration, APP, qpd3, "RCP");
		assertEquals("3|ACC1", count(doc, LIST + "livingSubjectId") + "|" + value(doc, LIST + "livingSubjectId[v:value/@root='1.2.840.99.20']/v:value/@extension"));
		assertEquals("VIP", value(query(configuration, APP, "@PD1.12^Y", "RCP"), LIST + "patientStatusCode/v:value/@code"));
	}

	@Test
	public void queryIdRootAndRcpDefaults() throws Exception {
		HL7v2MapperConfigurationHolder configuration = AbstractMapper.getDefaultMapperConfiguration();
		// Sender "APP" has no second component and the default configuration has no PDQ root, so
		// no queryId extension appears. An RCP without fields yields priority I, unit RD and
		// modality R, with no quantity value.
		Node doc = query(configuration, "APP", "@PID.5.1^Miller", "RCP");
		assertEquals("|I||RD|R", values(doc, QUERY, "/v:queryId/@extension", "/v:responsePriorityCode/@code", "/v:initialQuantity/@value",
				"/v:initialQuantityCode/@code", "/v:responseModalityCode/@code"));
		// Once a PDQ root is set, a bare sender gets that root along with the QPD-2 tag.
		configuration.setPdqQueryRoot("1.2.840.99.77");
		assertEquals("1.2.840.99.77|Q-2", values(query(configuration, "APP", "@PID.5.1^Miller", "RCP"), QUERY, "/v:queryId/@root", "/v:queryId/@extension"));
		// A sender with its own universal id still wins over the configured PDQ root.
		assertEquals("1.2.840.99.1", value(query(configuration, APP, "@PID.5.1^Miller", "RCP"), QUERY + "/v:queryId/@root"));
	}

	@Test
	public void findCandidatesResponseMapsOnePatientPerQueryResponse() throws Exception {
		// QAK-2 gives the response code and QAK-4 to QAK-6 the total, current and remaining
		// counts. Each PID opens a new patient, and the QRI, PD1 and NK1 segments after it attach
		// to that patient.
		Node doc = xml(new FindCandidatesQueryResponseMapper().map(parse(String.format(MSH, APP, "RSP^K22^RSP_K21"), "MSA|AA|MSG0",
				seg("QAK", 1, "Q-2", 2, "OK", 4, "2", 5, "2", 6, "0"), seg("QPD", 1, "IHE PDQ Query", 2, "Q-2", 3, "@PID.5.1^Miller"),
				seg("PID", 1, "1", 3, "12345^^^HOSP&1.2.840.99.5&ISO", 5, "Miller^Anna"), "QRI|95",
				seg("PID", 1, "2", 3, "12346^^^HOSP&1.2.840.99.5&ISO", 5, "Miller^Anne"), seg("PD1", 12, "Y"), seg("NK1", 1, "1", 2, "Miller^Peter", 7, "SPO"),
				seg("NK1", 1, "2", 2, "Miller^Paul", 7, "CHD"), "QRI")));
		String ack = "/*/v:controlActProcess/v:queryAck";
		// The acknowledgement takes its type and target id from MSA. The echoed query is rebuilt
		// from QPD.
		assertEquals("PRPA_IN201306UV02|AA|MSG0|OK|1.2.840.99.1|Q-2|2|2|0|Q-2|Miller", String.join("|", value(doc, "local-name(/*)"),
				value(doc, "/*/v:acknowledgement/v:typeCode/@code"), value(doc, "/*/v:acknowledgement/v:targetMessage/v:id/@extension"),
				values(doc, ack, "/v:queryResponseCode/@code", "/v:queryId/@root", "/v:queryId/@extension", "/v:resultTotalQuantity/@value",
						"/v:resultCurrentQuantity/@value", "/v:resultRemainingQuantity/@value"),
				value(doc, QUERY + "/v:queryId/@extension"), value(doc, LIST + "livingSubjectName/v:value/v:family")));

		String patient = "/*/v:controlActProcess/v:subject[%d]/v:registrationEvent/v:subject1/v:patient";
		String first = String.format(patient, 1);
		String second = String.format(patient, 2);
		// The first QRI gives 95, while the empty QRI of the second patient reads 100. The first
		// patient has no NK1, so it has zero contact parties. Each NK1-7 code becomes the contact
		// party's code.
		assertEquals("2|12345|Anna|95|0|12346|Anne|100|VIP|SPO Peter|CHD Paul", String.join("|", String.valueOf(count(doc, "/*/v:controlActProcess/v:subject")),
				values(doc, first, "/v:id/@extension", "/v:patientPerson/v:name/v:given", "/v:subjectOf1/v:queryMatchObservation/v:value/@value"),
				String.valueOf(count(doc, first + "/v:patientPerson/v:contactParty")),
				values(doc, second, "/v:id/@extension", "/v:patientPerson/v:name/v:given", "/v:subjectOf1/v:queryMatchObservation/v:value/@value",
						"/v:veryImportantPersonCode/@code"),
				value(doc, "concat(" + second + "/v:patientPerson/v:contactParty[1]/v:code/@code, ' ', " + second
						+ "/v:patientPerson/v:contactParty[1]/v:contactPerson/v:name/v:given)"),
				value(doc, "concat(" + second + "/v:patientPerson/v:contactParty[2]/v:code/@code, ' ', " + second
						+ "/v:patientPerson/v:contactParty[2]/v:contactPerson/v:name/v:given)")));
	}

	@Test
	public void queryContinuationAsksForMoreResultsAfterThePointer() throws Exception {
		String qpd = seg("QPD", 1, "IHE PDQ Query", 2, "Q-2", 3, "@PID.5.1^Miller");
		// RCP-2 "5^RD" sets the continuation quantity to 5. The start result number 11 is the part
		// of DSC-1 after the TSQP marker.
		Node doc = xml(new QueryContinuationMapper().map(parse(String.format(MSH, APP, Q22), qpd, "RCP|I|5^RD", "DSC|ABCTSQP11")));
		assertEquals("QUQI_IN000003UV01|1.2.840.99.1|Q-2|5|11|waitContinuedQueryResponse", value(doc, "local-name(/*)") + "|" + values(doc, CONTINUATION,
				"/v:queryId/@root", "/v:queryId/@extension", "/v:continuationQuantity/@value", "/v:startResultNumber/@value", "/v:statusCode/@code"));
		// A pointer without the TSQP marker is not mapped.
		doc = xml(new QueryContinuationMapper().map(parse(String.format(MSH, APP, Q22), qpd, "RCP|I|5^RD", "DSC|11")));
		assertEquals(0, count(doc, CONTINUATION + "/v:startResultNumber"));
	}

	@Test
	public void findCandidatesQueryCancelAbortsTheQueryOfQid() throws Exception {
		// QID-1 gives the query tag that is cancelled, and the resulting control act carries
		// status aborted.
		Node doc = xml(new FindCandidatesQueryCancelMapper().map(parse(String.format(MSH, APP, "QCN^J01^QCN_J01"), "QID|Q-2|IHE PDQ Query")));
		assertEquals("QUQI_IN000003UV01|1.2.840.99.1|Q-2|aborted", value(doc, "local-name(/*)") + "|" + values(doc, CONTINUATION, "/v:queryId/@root",
				"/v:queryId/@extension", "/v:statusCode/@code"));
	}
}
