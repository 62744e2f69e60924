// Part of the stand-in for the maker's HL7 v3 library: the patient of an encounter event, by its ids.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "COCT_MT050001UV01.Patient")
public class COCTMT050001UV01Patient {
	@XmlAttribute
	protected String classCode = "PAT";
	protected List<II> id;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}
}
