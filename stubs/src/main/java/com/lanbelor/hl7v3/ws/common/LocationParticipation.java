// Part of the stand-in for the maker's HL7 v3 library: base of the location participations.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;

/**
 * The current and prior location of an encounter event and the location of an encounter appointment.
 */
@XmlTransient
public abstract class LocationParticipation {
	@XmlAttribute
	protected String typeCode = "LOC";
	protected COCTMT240003UV02ServiceDeliveryLocation serviceDeliveryLocation;

	public void setServiceDeliveryLocation(COCTMT240003UV02ServiceDeliveryLocation serviceDeliveryLocation) {
		this.serviceDeliveryLocation = serviceDeliveryLocation;
	}
}
