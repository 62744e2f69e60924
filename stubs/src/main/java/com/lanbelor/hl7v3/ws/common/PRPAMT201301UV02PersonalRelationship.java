// Part of the stand-in for the maker's HL7 v3 library: a person related to the patient (mother, a named relative).
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT201301UV02.PersonalRelationship")
public class PRPAMT201301UV02PersonalRelationship {
	@XmlAttribute
	protected String classCode = "PRS";
	protected CE code;
	protected COCTMT030207UVPerson relationshipHolder1;

	public PRPAMT201301UV02PersonalRelationship() {
	}

	public PRPAMT201301UV02PersonalRelationship(CE code) {
		this.code = code;
		this.relationshipHolder1 = new COCTMT030207UVPerson();
	}

	public CE getCode() {
		return code;
	}

	public COCTMT030207UVPerson getRelationshipHolder1() {
		return relationshipHolder1;
	}
}
