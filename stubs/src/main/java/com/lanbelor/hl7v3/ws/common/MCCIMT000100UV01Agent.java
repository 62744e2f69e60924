// Part of the stand-in for the maker's HL7 v3 library: the device's role as agent of an organization.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MCCI_MT000100UV01.Agent")
public class MCCIMT000100UV01Agent {
	@XmlAttribute
	protected String classCode = "AGNT";
	protected COCTMT150007UVOrganization representedOrganization;
}
