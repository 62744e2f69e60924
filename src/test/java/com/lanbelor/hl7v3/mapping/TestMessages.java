/*
 * Static helpers the tests share. parse joins ER7 segment strings and hands them to PipeParser.
 * seg builds a segment string from sparse field numbers. xml marshals a JAXB message object into a
 * DOM node. value and count evaluate namespace-aware XPath against that node.
 */
package com.lanbelor.hl7v3.mapping;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.parser.PipeParser;

import jakarta.xml.bind.JAXBContext;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.NamespaceContext;
import javax.xml.transform.dom.DOMResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

/**
 * Test helpers: HL7 v2 messages built from segments, and HL7 v3 messages read through XPath, with
 * the prefix v for the HL7 v3 namespace.
 */
public class TestMessages {
	/**
	 * Holds one JAXBContext per message class, built on first use and then reused. The concurrent
	 * map keeps lookups correct if tests run in parallel.
	 */
	private static final Map<Class<?>, JAXBContext> CONTEXTS = new ConcurrentHashMap<>();

	/**
	 * Parses the segments, given as ER7 lines.
	 */
	public static Message parse(String... segments) throws Exception {
		// ER7 separates segments with carriage returns, so the lines are joined with \r rather
		// than newlines.
		return new PipeParser().parse(String.join("\r", segments));
	}

	/**
	 * An ER7 segment from its name and pairs of field number and value.
	 */
	public static String seg(String name, Object... fieldsAndValues) {
		// The TreeMap sorts the field numbers so the highest can be read, and lets the pairs be
		// given in any order.
		Map<Integer, String> fields = new TreeMap<>();
		for (int i = 0; i < fieldsAndValues.length; i += 2) {
			fields.put((Integer) fieldsAndValues[i], (String) fieldsAndValues[i + 1]);
		}
		StringBuilder segment = new StringBuilder(name);
		int last = fields.isEmpty() ? 0 : ((TreeMap<Integer, String>) fields).lastKey();
		// Every field from 1 to the highest given one is written, empty where none was given.
		// Example: seg("PV1", 2, "O", 4, "E") gives PV1||O||E.
		for (int i = 1; i <= last; i++) {
			segment.append('|').append(fields.getOrDefault(i, ""));
		}
		return segment.toString();
	}

	/**
	 * The HL7 v3 message as an XML document.
	 */
	public static Node xml(Object message) throws Exception {
		DOMResult result = new DOMResult();
		CONTEXTS.computeIfAbsent(message.getClass(), TestMessages::context).createMarshaller().marshal(message, result);
		return result.getNode();
	}

	private static JAXBContext context(Class<?> type) {
		try {
			return JAXBContext.newInstance(type);
		} catch (Exception e) {
			// The checked JAXB exception is wrapped so this method can serve as the function
			// passed to computeIfAbsent.
			throw new IllegalStateException(e);
		}
	}

	private static XPath xpath() {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new NamespaceContext() {
			@Override
			public String getNamespaceURI(String prefix) {
				// Only the prefix v is bound, to the HL7 v3 namespace, so every HL7 v3 element in
				// an expression needs it.
				return "v".equals(prefix) ? "urn:hl7-org:v3" : null;
			}

			@Override
			public String getPrefix(String namespaceURI) {
				return null;
			}

			@Override
			public Iterator<String> getPrefixes(String namespaceURI) {
				return null;
			}
		});
		return xpath;
	}

	/**
	 * The text of what the XPath selects in the document, empty when it selects nothing.
	 */
	public static String value(Node document, String expression) throws Exception {
		return xpath().evaluate(expression, document);
	}

	/**
	 * How many nodes the XPath selects in the document.
	 */
	public static int count(Node document, String expression) throws Exception {
		// count() yields an XPath number, read as a Double and truncated to an int.
		return ((Double) xpath().evaluate("count(" + expression + ")", document, XPathConstants.NUMBER)).intValue();
	}
}
