// Part of the stand-in for the maker's HL7 v3 library: a contact of a patient's person.
package com.lanbelor.hl7v3.ws.interfaces;

import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.COCTMT030207UVPerson;
import com.lanbelor.hl7v3.ws.common.COCTMT150007UVOrganization;
import com.lanbelor.hl7v3.ws.common.IVLTS;
import com.lanbelor.hl7v3.ws.common.TEL;

import jakarta.xml.bind.JAXBElement;

import java.util.List;

public interface ContactParty {
	CE getCode();

	List<AD> getAddr();

	List<TEL> getTelecom();

	IVLTS getEffectiveTime();

	JAXBElement<COCTMT030207UVPerson> getContactPerson();

	JAXBElement<COCTMT150007UVOrganization> getContactOrganization();
}
