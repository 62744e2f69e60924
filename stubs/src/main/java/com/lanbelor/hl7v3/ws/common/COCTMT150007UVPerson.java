// Part of the stand-in for the maker's HL7 v3 library: the contact person of an organization.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "COCT_MT150007UV.Person")
public class COCTMT150007UVPerson {
	@XmlAttribute
	protected String classCode = "PSN";
	@XmlAttribute
	protected String determinerCode = "INSTANCE";
	protected List<PN> name;

	public List<PN> getName() {
		if (name == null) {
			name = new ArrayList<>();
		}
		return name;
	}
}
