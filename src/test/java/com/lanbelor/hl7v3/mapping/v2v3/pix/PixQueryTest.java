/*
 * Tests the PIX mappers that turn HL7 v2 messages into HL7 v3 XML: the identifiers query
 * (QBP^Q23), its response (RSP^K23) and the general acknowledgement (ACK). Each test parses
 * pipe-delimited v2 text, maps it, turns the result into a DOM node and reads it back by XPath.
 * Several XPath results are joined with "|" so that one assertEquals checks them all and a failure
 * shows every field at once. The shared MSH template and the response, ack and detail helpers keep
 * the message header the same across tests, so only the part under test varies.
 */
package com.lanbelor.hl7v3.mapping.v2v3.pix;

import static com.lanbelor.hl7v3.mapping.TestMessages.count;
import static com.lanbelor.hl7v3.mapping.TestMessages.parse;
import static com.lanbelor.hl7v3.mapping.TestMessages.seg;
import static com.lanbelor.hl7v3.mapping.TestMessages.value;
import static com.lanbelor.hl7v3.mapping.TestMessages.xml;
import static org.junit.Assert.assertEquals;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.holder.AsOtherIdDomainHolder;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.holder.HL7v2MapperConfigurationHolder;
import com.lanbelor.hl7v3.mapping.AbstractMapper;

import org.junit.Test;
import org.w3c.dom.Node;

public class PixQueryTest {
	/**
	 * The three placeholders fill MSH-3 (sending application), MSH-9 (message type) and MSH-12
	 * (version), with MSH-8 left empty.
	 */
	private static final String MSH = "MSH|^~\\&|%s|FAC|RAPP|RFAC|20250317||%s|MSG1|P|%s";
	/**
	 * A sending application with a universal ID; the first test expects that ID, 1.2.840.99.1, as
	 * the query id root.
	 */
	private static final String APP = "APP^1.2.840.99.1^ISO";
	private static final String QUERY = "/*/v:controlActProcess/v:queryByParameter";
	private static final String ACK = "/*/v:acknowledgement";
	private static final String DETAIL = ACK + "/v:acknowledgementDetail";
	private static final String PATIENT = "/*/v:controlActProcess/v:subject/v:registrationEvent/v:subject1/v:patient";
	private static final String PERSON = PATIENT + "/v:patientPerson";
	/**
	 * Shared query parameter segment: query name, query tag Q-1 and one person identifier, 12345,
	 * assigned by HOSP with OID 1.2.840.99.5.
	 */
	private static final String QPD = seg("QPD", 1, "IHE PIX Query", 2, "Q-1", 3, "12345^^^HOSP&1.2.840.99.5&ISO");

	/**
	 * Builds and maps an RSP^K23 for the given configuration and MSH-3. MSA acknowledges MSG0 with
	 * AA, and QAK carries tag Q-1, status OK and the quantities 1, 1 and 0 in QAK-4 to QAK-6. The
	 * test at the response mapping expects these as total, current and remaining quantity.
	 */
	private static Node response(HL7v2MapperConfigurationHolder configuration, String app, String pid) throws Exception {
		GetIdentifiersQueryResponseMapper mapper = new GetIdentifiersQueryResponseMapper();
		// The configuration is set before map, so its roots and other-ID domains are in force
		// during mapping.
		mapper.setMapperConfiguration(configuration);
		return xml(mapper.map(parse(String.format(MSH, app, "RSP^K23^RSP_K23", "2.5"), "MSA|AA|MSG0", seg("QAK", 1, "Q-1", 2, "OK", 4, "1", 5, "1", 6, "0"),
				QPD, pid)));
	}

	/**
	 * Maps an ACK^A01 whose MSH-12 is the given version; the tests use it to choose between the
	 * 2.3.1 and 2.5 ERR layouts.
	 */
	private static Node ack(String version, String... segments) throws Exception {
		String[] all = new String[segments.length + 1];
		all[0] = String.format(MSH, APP, "ACK^A01^ACK", version);
		// Shifts the caller's segments one place so that MSH stays first.
		System.arraycopy(segments, 0, all, 1, segments.length);
		return xml(new AcknowledgementMapper().map(parse(all)));
	}

	/**
	 * Gives acknowledgement type, detail type, code, text and location joined by "|"; a value that
	 * is not there leaves an empty slot, so "AA|I||All good|" means no code and no location.
	 */
	private static String detail(Node doc) throws Exception {
		return String.join("|", value(doc, ACK + "/v:typeCode/@code"), value(doc, DETAIL + "/@typeCode"), value(doc, DETAIL + "/v:code/@code"),
				value(doc, DETAIL + "/v:text"), value(doc, DETAIL + "/v:location"));
	}

	@Test
	public void getIdentifiersQueryMapsQpdAndRcp() throws Exception {
		Node doc = xml(new GetIdentifiersQueryMapper().map(parse(String.format(MSH, APP, "QBP^Q23^QBP_Q21", "2.5"),
				seg("QPD", 1, "IHE PIX Query", 2, "Q-1", 3, "12345^^^HOSP&1.2.840.99.5&ISO", 4, "^^^CITY&1.2.840.99.9&ISO~^^^LAB&1.2.840.99.10&ISO"),
				seg("RCP", 1, "D", 4, "20250318", 5, "MOD"))));
		// The concat reads root, extension and assigning authority name of the patient identifier,
		// giving "1.2.840.99.5 12345 HOSP" from QPD-3. The two repetitions of QPD-4 give two data
		// sources, and the second is LAB. RCP-1 D, RCP-4 and RCP-5 map to priority, delivery time
		// and modify code.
		assertEquals("PRPA_IN201309UV02|1.2.840.99.1|Q-1|1.2.840.99.5 12345 HOSP|2|1.2.840.99.10 LAB|D|20250318|MOD", String.join("|",
				value(doc, "local-name(/*)"), value(doc, QUERY + "/v:queryId/@root"), value(doc, QUERY + "/v:queryId/@extension"),
				value(doc, "concat(" + QUERY + "//v:patientIdentifier/v:value/@root, ' ', " + QUERY + "//v:patientIdentifier/v:value/@extension, ' ', " + QUERY
						+ "//v:patientIdentifier/v:value/@assigningAuthorityName)"),
				String.valueOf(count(doc, QUERY + "//v:dataSource")), value(doc, "concat(" + QUERY + "//v:dataSource[2]/v:value/@root, ' ', " + QUERY
						+ "//v:dataSource[2]/v:value/@assigningAuthorityName)"),
				value(doc, QUERY + "/v:responsePriorityCode/@code"), value(doc, QUERY + "/v:executionAndDeliveryTime/@value"), value(doc, QUERY + "/v:modifyCode/@code")));
	}

	@Test
	public void queryAndResponseTakeTheConfiguredRootWithoutUniversalIdInMsh3() throws Exception {
		HL7v2MapperConfigurationHolder configuration = AbstractMapper.getDefaultMapperConfiguration();
		configuration.setPdqQueryRoot("1.2.840.99.77");
		GetIdentifiersQueryMapper mapper = new GetIdentifiersQueryMapper();
		mapper.setMapperConfiguration(configuration);
		Node doc = xml(mapper.map(parse(String.format(MSH, "APP", "QBP^Q23^QBP_Q21", "2.5"), QPD, "RCP")));
		assertEquals("1.2.840.99.77 Q-1|I", value(doc, QUERY + "/v:queryId/@root") + " " + value(doc, QUERY + "/v:queryId/@extension") + "|"
				+ value(doc, QUERY + "/v:responsePriorityCode/@code"));

		// The same configuration is reused for the response: both the query acknowledgement and
		// the repeated query are expected to take 1.2.840.99.77 as their root.
		doc = response(configuration, "APP", seg("PID", 3, "12345^^^HOSP&1.2.840.99.5&ISO"));
		assertEquals("1.2.840.99.77|1.2.840.99.77", value(doc, "/*/v:controlActProcess/v:queryAck/v:queryId/@root") + "|"
				+ value(doc, QUERY + "/v:queryId/@root"));
	}

	@Test
	public void getIdentifiersResponseMapsAcknowledgementQueryAndPatient() throws Exception {
		HL7v2MapperConfigurationHolder configuration = AbstractMapper.getDefaultMapperConfiguration();
		AsOtherIdDomainHolder domain = new AsOtherIdDomainHolder();
		domain.setDomainRootID("1.2.840.99.9");
		domain.setScopingOrganizationRootID("1.2.840.99.90");
		// Registering 1.2.840.99.9 as an other-ID domain makes the second PID-3 repetition (A-77
		// from CITY) an asOtherIDs entry whose scoping organization root is 1.2.840.99.90.
		configuration.addAsOtherIdDomain(domain);
		Node doc = response(configuration, APP, seg("PID", 3, "12345^^^HOSP&1.2.840.99.5&ISO~A-77^^^CITY&1.2.840.99.9&ISO", 5, "Miller^Anna", 26, "US", 28,
				"DE", 33, "20250101"));

		String queryAck = "/*/v:controlActProcess/v:queryAck";
		assertEquals("PRPA_IN201310UV02|AA|MSG0|OK|1.2.840.99.1 Q-1|1|1|0|Q-1 12345", String.join("|", value(doc, "local-name(/*)"),
				value(doc, ACK + "/v:typeCode/@code"), value(doc, ACK + "/v:targetMessage/v:id/@extension"), value(doc, queryAck + "/v:queryResponseCode/@code"),
				value(doc, queryAck + "/v:queryId/@root") + " " + value(doc, queryAck + "/v:queryId/@extension"), value(doc, queryAck + "/v:resultTotalQuantity/@value"),
				value(doc, queryAck + "/v:resultCurrentQuantity/@value"), value(doc, queryAck + "/v:resultRemainingQuantity/@value"),
				value(doc, QUERY + "/v:queryId/@extension") + " " + value(doc, QUERY + "//v:patientIdentifier/v:value/@extension")));
		// The count of 1 shows that only 12345 stays a patient id while A-77 moves to asOtherIDs.
		// PID-26 maps to citizenship, PID-28 to a group of class NAT with code DE, and PID-33 to
		// the patient's effective time.
		assertEquals("1|12345|A-77 1.2.840.99.90|Anna|US|NAT DE|20250101", String.join("|", String.valueOf(count(doc, PATIENT + "/v:id")),
				value(doc, PATIENT + "/v:id/@extension"), value(doc, PERSON + "/v:asOtherIDs/v:id/@extension") + " "
						+ value(doc, PERSON + "/v:asOtherIDs/v:scopingOrganization/v:id/@root"),
				value(doc, PERSON + "/v:name/v:given"), value(doc, PERSON + "/v:asCitizen/v:politicalNation/v:code/@code"),
				value(doc, PERSON + "/v:asMember/v:group/@classCode") + " " + value(doc, PERSON + "/v:asMember/v:group/v:code/@code"),
				value(doc, PATIENT + "/v:effectiveTime/@value")));
	}

	@Test
	public void getIdentifiersResponseNamesThePatientNaWhenNoNameMaps() throws Exception {
		HL7v2MapperConfigurationHolder configuration = AbstractMapper.getDefaultMapperConfiguration();
		String id = "12345^^^HOSP&1.2.840.99.5&ISO";
		// Two empty names, the second of type S, are skipped; so is a missing PID-5. Two without a type map no name either.
		for (String pid : new String[] { seg("PID", 3, id, 5, "~^^^^^^S"), seg("PID", 3, id), seg("PID", 3, id, 5, "^~^") }) {
			Node doc = response(configuration, APP, pid);
			// The PID text is the failure message, so a failing case names the segment that broke
			// it.
			assertEquals(pid, "1|NA", count(doc, PERSON + "/v:name") + "|" + value(doc, PERSON + "/v:name/@nullFlavor"));
		}
		// Without ids and names nothing is mapped, not even the placeholder.
		assertEquals(0, count(response(configuration, APP, seg("PID", 1, "1", 7, "19800101")), PERSON + "/v:name"));
	}

	@Test
	public void acknowledgementMapsInfoAndErrorsOfBothErrLayouts() throws Exception {
		// With AA and no ERR, the detail is informational (I), has no code or location, and takes
		// its text from MSA-3.
		Node info = ack("2.5", "MSA|AA|MSG0|All good");
		assertEquals("AA|I||All good||MSG0", detail(info) + "|" + value(info, ACK + "/v:targetMessage/v:id/@extension"));
		// In the 2.3.1 layout ERR-1 holds segment^sequence^field^code, so "PID^1^5^103" gives code
		// 103 and the location of field 5 in the first PID, with repetition 1 by default.
		assertEquals("AE|E|103|Something failed|(//PID)[1]/PID.5[1]", detail(ack("2.3.1", "MSA|AE|MSG0|Something failed", "ERR|PID^1^5^103")));
		// In the 2.5 layout ERR-2 "PID^2^5^3^1^2" is traced to the second PID, field 5, repetition
		// 3, component 1, subcomponent 2. ERR-3 gives code 207, and ERR-8 replaces the MSA-3 text
		// "Fallback".
		assertEquals("AE|E|207|Name missing|(//PID)[2]/PID.5[3]/*[1]/*[2]", detail(ack("2.5", "MSA|AE|MSG0|Fallback",
				seg("ERR", 2, "PID^2^5^3^1^2", 3, "207^Application internal error^HL70357", 4, "E", 5, "X1", 8, "Name missing"))));
	}

	@Test
	public void errCodeTextAndLocationFollowTheMsaConverterRules() throws Exception {
		String msa = "MSA|AE|MSG0|Fallback";
		// 2.5: an unknown ERR-3 gives way to ERR-5, and stays without it; without ERR-8 the text is MSA-3.
		assertEquals("AE|E|X1|Fallback|(//PID)[1]", detail(ack("2.5", msa, seg("ERR", 2, "PID", 3, "999", 5, "X1"))));
		// With no ERR-5 the unknown 999 is kept, and "PID^^5" defaults both the sequence and the
		// repetition to 1.
		assertEquals("AE|E|999|Fallback|(//PID)[1]/PID.5[1]", detail(ack("2.5", msa, seg("ERR", 2, "PID^^5", 3, "999"))));
		// Without ERR-2 the location stays empty.
		assertEquals("AE|E|X2|Fallback|", detail(ack("2.5", msa, seg("ERR", 5, "X2"))));
		// Any ERR detail, even a lone severity, makes an error acknowledgement whatever MSA-1 says.
		assertEquals("AE|E||All good|", detail(ack("2.5", "MSA|AA|MSG0|All good", seg("ERR", 4, "W"))));
		// 2.3.1: the code alone is enough and gives no location.
		assertEquals("AE|E|207|Fallback|", detail(ack("2.3.1", msa, "ERR|^^^207")));
		// AE without ERR, in both layouts.
		assertEquals("AE|E||Fallback|", detail(ack("2.3.1", msa)));
		// Same result as the 2.3.1 case above: without ERR, AE still gives an error detail with
		// MSA-3 as its text.
		assertEquals("AE|E||Fallback|", detail(ack("2.5", msa)));
	}
}
