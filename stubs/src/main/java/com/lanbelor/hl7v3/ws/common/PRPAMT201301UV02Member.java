// Part of the stand-in for the maker's HL7 v3 library: the person's membership of a group, such as a nation.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT201301UV02.Member")
public class PRPAMT201301UV02Member {
	@XmlAttribute
	protected String classCode = "MBR";
	protected PRPAMT201301UV02Nation group;

	public void setGroup(PRPAMT201301UV02Nation group) {
		this.group = group;
	}
}
