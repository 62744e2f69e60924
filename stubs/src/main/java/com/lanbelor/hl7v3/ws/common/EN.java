// Part of the stand-in for the maker's HL7 v3 library: the EN (entity name) datatype, mixed content of name parts.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlElementRefs;
import jakarta.xml.bind.annotation.XmlMixed;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlType(name = "EN")
@XmlSeeAlso({PN.class, ON.class})
public class EN {
	@XmlElementRefs({
		@XmlElementRef(name = "family", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "given", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "prefix", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false),
		@XmlElementRef(name = "suffix", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	})
	@XmlMixed
	protected List<Serializable> content;
	@XmlAttribute
	protected List<String> use;
	@XmlAttribute
	protected List<String> nullFlavor;

	public List<Serializable> getContent() {
		if (content == null) {
			content = new ArrayList<>();
		}
		return content;
	}

	public List<String> getUse() {
		if (use == null) {
			use = new ArrayList<>();
		}
		return use;
	}

	public List<String> getNullFlavor() {
		if (nullFlavor == null) {
			nullFlavor = new ArrayList<>();
		}
		return nullFlavor;
	}

	/**
	 * The name as one text: its text content and the values of its parts, in document order,
	 * separated by single spaces. Null when the name holds no text.
	 */
	public String getValue() {
		StringBuilder value = new StringBuilder();
		for (Serializable part : getContent()) {
			String text = part instanceof JAXBElement ? ((ENXP) ((JAXBElement<?>) part).getValue()).getValue() : part.toString();
			if (text != null && !text.isBlank()) {
				value.append(value.length() > 0 ? " " : "").append(text.trim());
			}
		}
		return value.length() > 0 ? value.toString() : null;
	}

	/**
	 * Leaves an empty use or null flavor list out of the XML instead of writing an empty attribute.
	 */
	void beforeMarshal(Marshaller marshaller) {
		if (use != null && use.isEmpty()) {
			use = null;
		}
		if (nullFlavor != null && nullFlavor.isEmpty()) {
			nullFlavor = null;
		}
	}
}
