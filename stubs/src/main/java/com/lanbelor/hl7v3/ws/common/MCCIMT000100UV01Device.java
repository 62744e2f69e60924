// Part of the stand-in for the maker's HL7 v3 library: the sending or receiving device.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.util.CommandUtils;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "MCCI_MT000100UV01.Device")
public class MCCIMT000100UV01Device {
	@XmlAttribute
	protected String classCode = "DEV";
	@XmlAttribute
	protected String determinerCode = "INSTANCE";
	protected List<II> id;
	protected MCCIMT000100UV01Agent asAgent;

	public MCCIMT000100UV01Device() {
	}

	public MCCIMT000100UV01Device(II id, II organizationId) {
		CommandUtils.addIfNotNull(getId(), id);
		if (organizationId != null) {
			this.asAgent = new MCCIMT000100UV01Agent();
			this.asAgent.representedOrganization = new COCTMT150007UVOrganization();
			this.asAgent.representedOrganization.getId().add(organizationId);
		}
	}

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}
}
