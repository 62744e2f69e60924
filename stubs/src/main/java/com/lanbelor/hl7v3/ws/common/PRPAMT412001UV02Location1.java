// Part of the stand-in for the maker's HL7 v3 library: a location of an encounter.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.pam.interfaces.Location;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT412001UV02.Location1")
public class PRPAMT412001UV02Location1 extends LocationParticipation implements Location {

}
