/*
 * Command-line example of both mapping directions. v2v3 parses an ER7 file, finds a v2-to-v3
 * mapper by its simple name, loads a configuration into it if one is given, and prints the
 * marshalled result. v3v2 unmarshals an HL7 v3 message, builds a new ADT_A01, fills its EVN and
 * NK1 segments with the given or default configuration, and prints them.
 */
package com.lanbelor.hl7v3.mapping.example;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v231.message.ADT_A01;
import ca.uhn.hl7v2.model.v231.segment.NK1;
import ca.uhn.hl7v2.parser.EncodingCharacters;
import ca.uhn.hl7v2.parser.PipeParser;

import com.lanbelor.hl7v3.interfaces.configuration.mapping.HL7v2MapperConfiguration;
import com.lanbelor.hl7v3.mapping.AbstractMapper;
import com.lanbelor.hl7v3.mapping.AbstractV2V3Mapper;
import com.lanbelor.hl7v3.mapping.configuration.ConfigurationParser;
import com.lanbelor.hl7v3.mapping.v2v3.pam.PAMV2V3Mapper;
import com.lanbelor.hl7v3.mapping.v3v2.segments.EVNConverter;
import com.lanbelor.hl7v3.mapping.v3v2.segments.NK1Converter;
import com.lanbelor.hl7v3.messages.creators.interfaces.EncounterMessageCreator;
import com.lanbelor.hl7v3.pam.creator.ScheduledInpatientAdmissionRevisedCreator;
import com.lanbelor.hl7v3.util.MarshallerProvider;
import com.lanbelor.hl7v3.ws.common.MFMIMT700701UV01Subject1;
import com.lanbelor.hl7v3.ws.common.PRPAIN412002UV02;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Marshaller;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The README's example.
 * <ul>
 * <li>v2v3 &lt;MapperSimpleName&gt; &lt;file.hl7&gt; [configuration.xml]: maps the ER7 message of the file with the
 * mapper of that name and prints the HL7 v3 message as XML.</li>
 * <li>v3v2 &lt;file.xml&gt; &lt;triggerEvent&gt; [configuration.xml]: writes the EVN segment of the HL7 v3 message, and
 * the NK1 segments of its patient, into a new HL7 v2 message and prints them as ER7.</li>
 * </ul>
 */
public class MappingExample {

	public static void main(String[] args) throws Exception {
		// For both modes, the optional configuration file is the fourth argument.
		String configuration = args.length > 3 ? args[3] : null;
		if (args.length >= 3 && args[0].equals("v2v3")) {
			v2v3(args[1], args[2], configuration);
		} else if (args.length >= 3 && args[0].equals("v3v2")) {
			v3v2(args[1], args[2], configuration);
		} else {
			System.err.println("usage: v2v3 <MapperSimpleName> <file.hl7> [configuration.xml] | v3v2 <file.xml> <triggerEvent> [configuration.xml]");
		}
	}

	static void v2v3(String mapperName, String file, String configuration) throws Exception {
		// One segment a line or separated by \r, as ER7 wants them.
		Message v2 = new PipeParser().parse(Files.readString(Path.of(file)).trim().replaceAll("\r?\n", "\r"));
		AbstractV2V3Mapper<?> mapper = mapper(mapperName);
		if (configuration != null) {
			// Without a file the mapper keeps its default configuration.
			mapper.loadConfiguration(configuration);
		}
		Object v3 = mapper.map(v2);
		// The context is built from the result's own class, so any mapper's output can be
		// marshalled.
		Marshaller marshaller = JAXBContext.newInstance(v3.getClass()).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.marshal(v3, System.out);
	}

	static AbstractV2V3Mapper<?> mapper(String name) throws Exception {
		// PAMV2V3Mapper gets its message creator from getCreator. An anonymous subclass supplies
		// the creator for the revised scheduled admission message.
		if (name.equals("PAMV2V3Mapper")) {
			// The caller hands in the creator of the encounter message it wants.
			return new PAMV2V3Mapper<PRPAIN412002UV02>() {
				@Override
				protected EncounterMessageCreator<PRPAIN412002UV02, ?> getCreator() {
					return new ScheduledInpatientAdmissionRevisedCreator();
				}
			};
		}
		// Other names are tried in the pix, pdq and pam packages in that order. The first class
		// found is built through its no-argument constructor, so a name found in more than one
		// package resolves to the earliest.
		for (String mapperPackage : new String[] { "pix", "pdq", "pam" }) {
			// Only ClassNotFoundException moves on to the next package. Any other failure ends the
			// search with that exception.
			try {
				return (AbstractV2V3Mapper<?>) Class.forName("com.lanbelor.hl7v3.mapping.v2v3." + mapperPackage + "." + name).getDeclaredConstructor().newInstance();
			} catch (ClassNotFoundException e) {
			}
		}
		throw new IllegalArgumentException("No mapper named " + name);
	}

	static void v3v2(String file, String triggerEvent, String configuration) throws Exception {
		// The file must hold a message the PIX manager unmarshaller knows; the result is cast to
		// the common Message interface.
		com.lanbelor.hl7v3.ws.interfaces.Message v3 = (com.lanbelor.hl7v3.ws.interfaces.Message) MarshallerProvider.getPixManagerUnmarshaller().unmarshal(new File(file));
		HL7v2MapperConfiguration mapperConfiguration = configuration != null ? ConfigurationParser.parseConfigurationFile(configuration)
				: AbstractMapper.getDefaultMapperConfiguration();
		ADT_A01 v2 = new ADT_A01();
		// initQuickstart fills the MSH with the message type ADT, the given trigger event and
		// processing id T before EVN is written.
		v2.initQuickstart("ADT", triggerEvent, "T");
		EVNConverter.convertEVN(v2.getEVN(), v3, triggerEvent, mapperConfiguration);
		// Subjects without a registration event are skipped. Each registration event's patient
		// adds its NK1 segments to the same message.
		if (v3.getControlActProcess() != null) {
			for (MFMIMT700701UV01Subject1 subject : v3.getControlActProcess().getSubject()) {
				if (subject.getRegistrationEvent() != null) {
					NK1Converter.convertNK1(v2, subject.getRegistrationEvent().getSubject1().getPatient(), mapperConfiguration);
				}
			}
		}
		// Only EVN and the NK1 segments are printed, one ER7 line each, not the whole message.
		System.out.println(PipeParser.encode(v2.getEVN(), EncodingCharacters.defaultInstance()));
		for (NK1 nk1 : v2.getNK1All()) {
			System.out.println(PipeParser.encode(nk1, EncodingCharacters.defaultInstance()));
		}
	}
}
