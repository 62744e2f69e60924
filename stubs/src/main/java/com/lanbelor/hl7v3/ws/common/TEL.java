// Part of the stand-in for the maker's HL7 v3 library: the TEL (telecommunication address) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "TEL")
public class TEL {
	@XmlAttribute
	protected String value;
	@XmlAttribute
	protected List<String> use;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<String> getUse() {
		if (use == null) {
			use = new ArrayList<>();
		}
		return use;
	}

	/**
	 * Leaves an empty use list out of the XML instead of writing an empty attribute.
	 */
	void beforeMarshal(Marshaller marshaller) {
		if (use != null && use.isEmpty()) {
			use = null;
		}
	}
}
