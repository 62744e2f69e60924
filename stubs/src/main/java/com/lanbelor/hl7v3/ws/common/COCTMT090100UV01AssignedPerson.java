// Part of the stand-in for the maker's HL7 v3 library: a person in an assigned role (operator, doctor).
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.messages.ObjectFactories;
import com.lanbelor.hl7v3.util.CommandUtils;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "COCT_MT090100UV01.AssignedPerson")
public class COCTMT090100UV01AssignedPerson {
	@XmlAttribute
	protected String classCode = "ASSIGNED";
	protected List<II> id;
	@XmlElementRef(name = "assignedPerson", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
	protected JAXBElement<COCTMT090100UV01Person> assignedPerson;

	public COCTMT090100UV01AssignedPerson() {
	}

	public COCTMT090100UV01AssignedPerson(II id, EN name) {
		CommandUtils.addIfNotNull(getId(), id);
		if (name != null) {
			COCTMT090100UV01Person person = new COCTMT090100UV01Person();
			person.getName().add(name);
			this.assignedPerson = ObjectFactories.pixmanagerObjectFactory.createCOCTMT090100UV01AssignedPersonAssignedPerson(person);
		}
	}

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public JAXBElement<COCTMT090100UV01Person> getAssignedPerson() {
		return assignedPerson;
	}
}
