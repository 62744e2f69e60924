// Part of the stand-in for the maker's HL7 v3 library: the person of a patient, with its contacts.
package com.lanbelor.hl7v3.ws.interfaces;

import java.util.List;

public interface Person {
	List<? extends ContactParty> getContactParty();
}
