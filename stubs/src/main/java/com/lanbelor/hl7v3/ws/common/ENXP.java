// Part of the stand-in for the maker's HL7 v3 library: the ENXP (entity name part) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "ENXP")
@XmlSeeAlso({EnFamily.class, EnGiven.class, EnPrefix.class, EnSuffix.class})
public class ENXP {
	@XmlValue
	protected String value;
	@XmlAttribute
	protected List<String> qualifier;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<String> getQualifier() {
		if (qualifier == null) {
			qualifier = new ArrayList<>();
		}
		return qualifier;
	}

	/**
	 * Leaves an empty qualifier list out of the XML instead of writing an empty attribute.
	 */
	void beforeMarshal(Marshaller marshaller) {
		if (qualifier != null && qualifier.isEmpty()) {
			qualifier = null;
		}
	}
}
