/*
 * Tests how the mapper configuration is obtained: from a file, from an XML document, set directly,
 * or taken from the jar's default when nothing is loaded. One test loads a full configuration into
 * a RecordAddedMapper and then maps an ADT message to see the settings take effect. Others check
 * that an unknown street path is refused and that the release info and the organization file are
 * printed.
 */
package com.lanbelor.hl7v3.mapping;

import static com.lanbelor.hl7v3.mapping.TestMessages.parse;
import static com.lanbelor.hl7v3.mapping.TestMessages.seg;
import static com.lanbelor.hl7v3.mapping.TestMessages.value;
import static com.lanbelor.hl7v3.mapping.TestMessages.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.AsOtherIdDomain;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.StreetTag;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.holder.HL7v2MapperConfigurationHolder;
import com.lanbelor.hl7v3.mapping.configuration.ConfigurationParser;
import com.lanbelor.hl7v3.mapping.v2v3.pix.RecordAddedMapper;
import com.lanbelor.releaseinfo.hl7mapping.AppReleaseInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;

import org.jdom.input.SAXBuilder;
import org.junit.Test;

public class ConfigurationTest {
	/**
	 * The boolean flags are given as both TRUE and true, and the test expects both to read as
	 * true. Lists are separated by a bar. DEFAULT_ID_VALUES has an empty item between two bars,
	 * and IGNORED_VALUES has a pair of double quotes as a value of its own. The single other-id
	 * domain gives a scoping organization with an id, a name and an address.
	 */
	private static final String CONFIGURATION = "<MapperConfiguration><Values>"
			+ "<Variable name='STREET_PATH' value='streetName'/>"
			+ "<Variable name='ACCOUNT_NUMBER_ROOT' value='1.2.840.99.20'/>"
			+ "<Variable name='SOCIAL_SECURITY_NUMBER_ROOT' value='1.2.840.99.21'/>"
			+ "<Variable name='USE_MUTILPLE_TELECOM_FIELDS' value='TRUE'/>"
			+ "<Variable name='USE_UNFORMATTED_TELECOM_NUMBER' value='true'/>"
			+ "<Variable name='ENABLE_PATIENT_ALIAS_MAPPING' value='true'/>"
			+ "<Variable name='ENABLE_PERSONAL_RELATIONSHIP_NAME_MAPPING' value='true'/>"
			+ "<Variable name='PDQ_QUERY_ROOT' value='1.2.840.99.22'/>"
			+ "<Variable name='DEFAULT_ID_VALUES' value='UNKNOWN||NONE'/>"
			+ "<Variable name='ENABLE_AC_DEGREE_AS_SUFFIX_QUALIFIER_MAPPING' value='true'/>"
			+ "<Variable name='AC_DEGREE_PREFIX_VALUES' value='Dr.|Prof.'/>"
			+ "<Variable name='IGNORED_VALUES' value='NA|&quot;&quot;'/>"
			+ "</Values><Domains><OtherIdDomains><asOtherIdDomain><id root='1.2.840.99.9'/><scopingOrganization><id root='1.2.840.99.90'/>"
			+ "<name>City Clinic</name><addr><streetAddressLine>Main Street 1</streetAddressLine><city>Springfield</city><country>US</country></addr>"
			+ "</scopingOrganization></asOtherIdDomain></OtherIdDomains></Domains></MapperConfiguration>";

	@Test
	public void aConfigurationFileReachesTheMapper() throws Exception {
		// A temporary file is used so that loadConfiguration is run through its path argument;
		// deleteOnExit removes the file when the JVM ends.
		File file = File.createTempFile("mapperConf", ".xml");
		file.deleteOnExit();
		Files.writeString(file.toPath(), CONFIGURATION);
		RecordAddedMapper mapper = new RecordAddedMapper();
		mapper.loadConfiguration(file.getPath());
		HL7v2MapperConfiguration configuration = mapper.getMapperConfiguration();

		assertEquals(StreetTag.STREETNAME, configuration.getStreetTag());
		// The three roots are joined into one string so a failure shows all three at once.
		assertEquals("1.2.840.99.20|1.2.840.99.21|1.2.840.99.22", configuration.getAccountNumberRoot() + "|" + configuration.getSocialSecurityNumberRoot() + "|"
				+ configuration.getPdqQueryRoot());
		assertTrue(configuration.isUseMultipleTelecomFields() && configuration.isUseUnformattedTelephoneNumber() && configuration.isPatientAliasMappingEnabled()
				&& configuration.isPersonalRelationshipNameMappingEnabled() && configuration.isAcademicDegreeAsSuffixQualifierMappingEnabled());
		// The empty item between the two bars is expected to be dropped.
		assertEquals(Arrays.asList("UNKNOWN", "NONE"), configuration.getDefaultIdValues());
		assertEquals(Arrays.asList("Dr.", "Prof."), configuration.getAcDegreePrefixValues());
		// A Set is compared, so the order of the ignored values does not matter.
		assertEquals(Set.of("NA", "\"\""), configuration.getIgnoredValues());
		AsOtherIdDomain domain = configuration.getAsOtherIdDomain("1.2.840.99.9");
		assertEquals("1.2.840.99.90|City Clinic", domain.getOrganizationId().getRoot() + "|" + domain.getOrganizationName().getValue());
		// A root with no configured domain gives null, not an exception.
		assertNull(configuration.getAsOtherIdDomain("1.2.840.99.5"));

		// The settings take effect in the mapping: the account number under its root, the other id under its domain.
		String person = "/*/v:controlActProcess/v:subject/v:registrationEvent/v:subject1/v:patient";
		// PID-3 has two repetitions. The first has an assigning authority whose root matches the
		// configured domain. The second has the ignored value NA as its id, under an authority
		// with no domain. PID-18 carries the account number.
		org.w3c.dom.Node doc = xml(mapper.map(parse("MSH|^~\\&|APP|FAC|||20250317||ADT^A01|1|P|2.3.1", "EVN|A01",
				seg("PID", 3, "A-77^^^CITY&1.2.840.99.9~NA^^^HOSP&1.2.840.99.5", 5, "Miller^Anna", 18, "ACC1"))));
		// The account number should appear as a patient id under ACCOUNT_NUMBER_ROOT. The other
		// id's scoping organization should carry the city from the configured address, which the
		// message itself never gives.
		assertEquals("ACC1|A-77|Springfield", value(doc, person + "/v:id[@root='1.2.840.99.20']/@extension") + "|"
				+ value(doc, person + "/v:patientPerson/v:asOtherIDs/v:id/@extension") + "|"
				+ value(doc, person + "/v:patientPerson/v:asOtherIDs/v:scopingOrganization/v:addr/v:city"));
	}

	@Test
	public void aDocumentASetConfigurationOrTheJarsDefaultServes() throws Exception {
		RecordAddedMapper mapper = new RecordAddedMapper();
		// Before anything is loaded, the mapper serves the jar's default configuration, whose
		// values are checked here.
		HL7v2MapperConfiguration configuration = mapper.getMapperConfiguration();
		assertEquals("2.16.840.1.113883.4.1|[Dr., Prof.]|[\"\"]|STREETADDRESSLINE", configuration.getSocialSecurityNumberRoot() + "|"
				+ configuration.getAcDegreePrefixValues() + "|" + configuration.getIgnoredValues() + "|" + configuration.getStreetTag());

		// Loading a JDOM document replaces the default, as the PDQ root from CONFIGURATION shows.
		mapper.loadConfiguration(new SAXBuilder().build(new StringReader(CONFIGURATION)));
		assertEquals("1.2.840.99.22", mapper.getMapperConfiguration().getPdqQueryRoot());

		HL7v2MapperConfigurationHolder set = new HL7v2MapperConfigurationHolder();
		mapper.setMapperConfiguration(set);
		// The holder that was set comes back as the very same object.
		assertSame(set, mapper.getMapperConfiguration());
	}

	@Test
	public void anUnknownStreetPathFails() {
		assertThrows(IllegalArgumentException.class, () -> ConfigurationParser.parseConfigurationFile(new SAXBuilder().build(new StringReader(
				"<MapperConfiguration><Values><Variable name='STREET_PATH' value='street'/></Values></MapperConfiguration>"))));
	}

	@Test
	public void releaseInfoAndOrganizationFileArePrinted() throws Exception {
		// Standard output is swapped for a buffer to capture what both main methods print. The
		// finally block restores it even if one of them throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			AppReleaseInfo.main(new String[] { "-t" });
			ConfigurationParser.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		AppReleaseInfo info = new AppReleaseInfo();
		// Every value of a new AppReleaseInfo must appear in the captured text, together with the
		// organization name expected from ConfigurationParser.main.
		for (String value : Arrays.asList(info.getProject(), info.getVersion(), info.getBuildNumber(), info.getBuildDate().toString(), info.getBuildTimeStamp(),
				info.getBuildHost(), info.getCompany(), info.getCopyright(), info.getMail(), info.getHome(), "Example Hospital")) {
			// The value itself is the failure message, so a failure names what was missing.
			assertTrue(value, printed.toString().contains(value));
		}
	}
}
