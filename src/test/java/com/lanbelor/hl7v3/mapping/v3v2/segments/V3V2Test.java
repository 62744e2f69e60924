/*
 * Tests the HL7 v3 to v2 direction. The v3 input is made by mapping v2 text with
 * RecordAddedMapper, and it is then converted back with EVNConverter, NK1Converter or the example
 * program, so each test checks a round trip. The tests read the encoded v2 output back with
 * PipeParser, or NameEntity's getters and equality. The example test runs MappingExample twice
 * through a temporary file and checks the printed segments.
 */
package com.lanbelor.hl7v3.mapping.v3v2.segments;

import static com.lanbelor.hl7v3.mapping.TestMessages.parse;
import static com.lanbelor.hl7v3.mapping.TestMessages.seg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ca.uhn.hl7v2.model.v231.message.ADT_A01;
import ca.uhn.hl7v2.parser.EncodingCharacters;
import ca.uhn.hl7v2.parser.PipeParser;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.interfaces.configuration.mapping.holder.HL7v2MapperConfigurationHolder;
import com.lanbelor.hl7v3.mapping.AbstractMapper;
import com.lanbelor.hl7v3.mapping.example.MappingExample;
import com.lanbelor.hl7v3.mapping.v2v3.pix.RecordAddedMapper;
import com.lanbelor.hl7v3.messages.ObjectFactories;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.ENXP;
import com.lanbelor.hl7v3.ws.common.EnFamily;
import com.lanbelor.hl7v3.ws.common.EnGiven;
import com.lanbelor.hl7v3.ws.common.EnPrefix;
import com.lanbelor.hl7v3.ws.common.EnSuffix;
import com.lanbelor.hl7v3.ws.common.ObjectFactory;
import com.lanbelor.hl7v3.ws.common.PRPAIN201301UV02;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class V3V2Test {
	/**
	 * A 2.3.1 ADT^A01 header; its MSH-7, 20250317115109, is the time the EVN test expects when the
	 * EVN has no time of its own.
	 */
	private static final String MSH = "MSH|^~\\&|APP|FAC|||20250317115109||ADT^A01|1|P|2.3.1";

	/**
	 * Runs MappingExample.main and gives back what it printed. System.out is swapped for a buffer
	 * and restored in finally even when main throws, so later output does not land in the buffer.
	 * The same UTF-8 charset is used to write and to decode.
	 */
	private static String run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			MappingExample.main(args);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	/**
	 * Maps v2 segments to a PRPA_IN201301UV02 with the given configuration, which is set before
	 * map.
	 */
	private static PRPAIN201301UV02 recordAdded(HL7v2MapperConfigurationHolder configuration, String... segments) throws Exception {
		RecordAddedMapper mapper = new RecordAddedMapper();
		mapper.setMapperConfiguration(configuration);
		return mapper.map(parse(segments));
	}

	@Test
	public void theExampleGivesBackTheSamplesEventAndContacts() throws Exception {
		File xml = File.createTempFile("a01", ".xml");
		xml.deleteOnExit();
		// The first run converts the sample ADT^A01 to v3, and the file holds that XML for the
		// second run to read.
		Files.writeString(xml.toPath(), run("v2v3", "RecordAddedMapper", "src/test/resources/examples/adt_a01.hl7"));
		// \R splits on any line break, so the result does not depend on the platform line
		// separator.
		List<String> segments = Arrays.asList(run("v3v2", xml.getPath(), "A01").split("\\R"));

		assertEquals("EVN|A01|20250317115000||ADM|OP1^Smith^John^James^Jr^Dr.^MD^^HOSP&1.2.840.99.5^L~OP2^Doe^Jane^^^^^^HOSP&1.2.840.99.5", segments.get(0));
		assertEquals("NK1|1|Miller^Peter^^^Mr.||Main Street 1^^Springfield^IL^62701^USA^H|555-1234|555-1111|SPO^Spouse|20000101|20301231||||||M|19790505||||"
				+ "DE^German^ISO639|||||||||||||||||123-45-0000", segments.get(1));
		assertEquals("NK1|2|||Factory Road 9^^Springfield^IL^62702^USA^B|555-2000||EMR^Employer|20100101|||ENG^1.2.840.99.8|E99^^^ACME&1.2.840.99.6|ACME Corp"
				+ "|||||||||||||||||Boss^Bob^^^Mr.|555-2001|Factory Road 9^^Springfield^IL^62702^USA^B|||||123-45-1111", segments.get(2));
		// The output must be exactly these three lines: EVN and two NK1.
		assertEquals(3, segments.size());
	}

	@Test
	public void evnTakesTheCreationTimeWithoutAnEffectiveTime() throws Exception {
		// EVN-2 is empty, so the v3 message has no effective time to carry back.
		PRPAIN201301UV02 message = recordAdded(AbstractMapper.getDefaultMapperConfiguration(), MSH, "EVN|A01||||OP1~^Doe^Jane^^^^^^^L",
				"PID|1||1^^^H&1.2");
		ADT_A01 v2 = new ADT_A01();
		// The trigger given here, A04, is expected in EVN-1 in place of the A01 of the source
		// message. EVN-2 is expected to be the MSH-7 time, and the operators in EVN-5 are expected
		// unchanged.
		EVNConverter.convertEVN(v2.getEVN(), message, "A04", AbstractMapper.getDefaultMapperConfiguration());
		assertEquals("EVN|A04|20250317115109|||OP1~^Doe^Jane^^^^^^^L", PipeParser.encode(v2.getEVN(), EncodingCharacters.defaultInstance()));
	}

	@Test
	public void nk1FollowsTheTelecomAndDegreeSettingsBothWays() throws Exception {
		HL7v2MapperConfigurationHolder configuration = AbstractMapper.getDefaultMapperConfiguration();
		// These two settings are passed both to the v2 to v3 mapper and to NK1Converter, so the
		// round trip runs under the same rules.
		configuration.setUseMultipleTelecomFields(true);
		configuration.setAcademicDegreeAsSuffixQualifierMappingEnabled(true);
		String nk1 = seg("NK1", 1, "1", 2, "Miller^Peter^^^^PhD", 5, "^PRN^PH^^41^22^1234~^PRN^PH^peter@example.org", 6, "^WPN^PH^^^22^5678", 7, "SPO");
		PRPAIN201301UV02 message = recordAdded(configuration, MSH, "EVN|A01", "PID|1||1^^^H&1.2", nk1);
		ADT_A01 v2 = new ADT_A01();
		NK1Converter.convertNK1(v2, message.getControlActProcess().getSubject().get(0).getRegistrationEvent().getSubject1().getPatient(), configuration);
		// Use and equipment codes (PRN, PH, WPN) are not expected back; the numbers and the email
		// stay in their components, with the two repetitions of NK1-5 kept. PhD comes back in
		// XPN-6.
		assertEquals("NK1|1|Miller^Peter^^^^PhD|||^^^^41^22^1234~^^^peter@example.org|^^^^^22^5678|SPO", PipeParser.encode(v2.getNK1(), EncodingCharacters.defaultInstance()));
	}

	/**
	 * Builds an EN with the given uses, wrapping each part in the element for its class; any part
	 * that is not family, given or prefix is wrapped as a suffix.
	 */
	private static EN name(List<String> uses, ENXP... parts) {
		ObjectFactory factory = ObjectFactories.pixmanagerObjectFactory;
		EN name = new EN();
		name.getUse().addAll(uses);
		for (ENXP part : parts) {
			name.getContent().add(part instanceof EnFamily ? factory.createENFamily((EnFamily) part) : part instanceof EnGiven ? factory.createENGiven((EnGiven) part)
					: part instanceof EnPrefix ? factory.createENPrefix((EnPrefix) part) : factory.createENSuffix((EnSuffix) part));
		}
		return name;
	}

	/**
	 * Sets the value and adds every qualifier to the part, then returns it so that calls can be
	 * nested.
	 */
	private static <T extends ENXP> T part(T part, String value, String... qualifiers) {
		part.setValue(value);
		part.getQualifier().addAll(Arrays.asList(qualifiers));
		return part;
	}

	@Test
	public void nameEntityConvertRules() {
		NameEntity name = NameEntity.convert(name(Arrays.asList("L", "IDE", "ABC"), part(new EnFamily(), "Miller"), part(new EnFamily(), "Other"),
				part(new EnGiven(), "Anna"), part(new EnGiven(), "Maria"), part(new EnGiven(), "Luise")), false, Arrays.asList("Dr."));
		assertEquals("Miller|Anna|Maria Luise|I|[L]", name.getFamily() + "|" + name.getGiven() + "|" + name.getMiddleName() + "|" + name.getNameRepresentationCode()
				+ "|" + name.getUse());
		assertEquals("I", NameEntity.convert(name(Arrays.asList("IDE")), false, null).getNameRepresentationCode());
		assertEquals(0, NameEntity.convert(name(Arrays.asList("IDE")), false, null).getUse().size());

		EN degrees = name(Arrays.asList(), part(new EnPrefix(), "Dr.", "AC"), part(new EnPrefix(), "Prof.", "AC"), part(new EnPrefix(), "Mrs."),
				part(new EnSuffix(), "MD", "AC"), part(new EnSuffix(), "Jr", "PhD", "MBA"));
		name = NameEntity.convert(degrees, false, Arrays.asList("Dr."));
		// Without suffix qualifiers: Dr. is qualified AC and listed as a degree prefix, so it is a
		// degree; Prof. is qualified AC but not listed, so it stays the prefix, and Mrs. is not
		// kept. MD, a suffix qualified AC, joins the degree without being listed.
		assertEquals("Dr. MD|Prof.|Jr", name.getAcademicDegree() + "|" + name.getPrefix() + "|" + name.getSuffix());
		name = NameEntity.convert(degrees, true, Arrays.asList("Dr."));
		// With suffix qualifiers the degree is the qualifiers of the suffix, "PhD MBA", and the AC
		// qualifiers no longer matter. The first prefix and the first suffix are kept.
		assertEquals("PhD MBA|Dr.|MD", name.getAcademicDegree() + "|" + name.getPrefix() + "|" + name.getSuffix());
		assertNull(NameEntity.convert(null, false, null));
	}

	@Test
	public void equalNameEntitiesKeepOneHashCode() {
		// An unset use list equals an empty one, and comparing, which fills it, leaves the hash as it was.
		NameEntity unset = new NameEntity("Miller", "Anna", null, null, null, null, null, null, null);
		NameEntity empty = new NameEntity("Miller", "Anna", null, null, null, null, null, null, new ArrayList<>());
		Set<NameEntity> names = new HashSet<>(Arrays.asList(unset));
		assertTrue(names.contains(empty));
		assertTrue(empty.equals(unset) && names.contains(unset));
		// Contexts are equal by their code, so two equal codes give one hash code too.
		NameEntity spouse = new NameEntity("Miller", null, null, null, null, null, null, CodeCreator.createCode("SPO", CE.class), null);
		// Two separately created codes with the same value SPO must give the same hash, or the set
		// could not find the second entity.
		assertTrue(new HashSet<>(Arrays.asList(spouse)).contains(new NameEntity("Miller", null, null, null, null, null, null, CodeCreator.createCode("SPO", CE.class), null)));
	}
}
