// Part of the stand-in for the maker's HL7 v3 library: base of the participations that an assigned person plays.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.util.CommandUtils;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;

/**
 * Data enterer, attender, referrer, consultant and admitter: a type code and an assigned person.
 */
@XmlTransient
public abstract class AssignedPersonParticipation {
	@XmlAttribute
	protected String typeCode;
	protected COCTMT090100UV01AssignedPerson assignedPerson;

	protected AssignedPersonParticipation(String typeCode) {
		this.typeCode = typeCode;
	}

	public COCTMT090100UV01AssignedPerson getAssignedPerson() {
		return assignedPerson;
	}

	/**
	 * A new participation of the given class, played by the person with the given id and name, or
	 * null when both are null.
	 */
	public static <T> T create(Class<T> participationClass, II id, EN name) {
		T participation = null;
		if (id != null || name != null) {
			participation = CommandUtils.newInstance(participationClass);
			((AssignedPersonParticipation) participation).assignedPerson = new COCTMT090100UV01AssignedPerson(id, name);
		}
		return participation;
	}
}
