// Part of the stand-in for the maker's HL7 v3 library: the person of an assigned role.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "COCT_MT090100UV01.Person")
public class COCTMT090100UV01Person {
	@XmlAttribute
	protected String classCode = "PSN";
	@XmlAttribute
	protected String determinerCode = "INSTANCE";
	protected List<EN> name;

	public List<EN> getName() {
		if (name == null) {
			name = new ArrayList<>();
		}
		return name;
	}
}
