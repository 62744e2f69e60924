// Part of the stand-in for the maker's HL7 v3 library: ids of the person in other domains, with the organization scoping them.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "PRPA_MT201301UV02.OtherIDs")
public class PRPAMT201301UV02OtherIDs {
	@XmlAttribute
	protected String classCode = "ROL";
	protected List<II> id;
	protected COCTMT150007UVOrganization scopingOrganization;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public void setScopingOrganization(COCTMT150007UVOrganization scopingOrganization) {
		this.scopingOrganization = scopingOrganization;
	}
}
