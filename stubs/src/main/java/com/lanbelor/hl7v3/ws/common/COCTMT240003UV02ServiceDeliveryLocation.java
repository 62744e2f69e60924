// Part of the stand-in for the maker's HL7 v3 library: a place where care is given.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "COCT_MT240003UV02.ServiceDeliveryLocation")
public class COCTMT240003UV02ServiceDeliveryLocation {
	@XmlAttribute
	protected String classCode = "SDLOC";
	protected List<II> id;
	protected CE code;
	protected AD addr;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public void setCode(CE code) {
		this.code = code;
	}

	public void setAddr(AD addr) {
		this.addr = addr;
	}
}
