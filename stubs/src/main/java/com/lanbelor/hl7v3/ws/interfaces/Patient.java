// Part of the stand-in for the maker's HL7 v3 library: a patient with its person.
package com.lanbelor.hl7v3.ws.interfaces;

import jakarta.xml.bind.JAXBElement;

public interface Patient {
	JAXBElement<? extends Person> getPatientPerson();
}
