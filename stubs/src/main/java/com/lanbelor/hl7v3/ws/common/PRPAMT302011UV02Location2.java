// Part of the stand-in for the maker's HL7 v3 library: a location of an encounter.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.pam.interfaces.Location;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT302011UV02.Location2")
public class PRPAMT302011UV02Location2 extends LocationParticipation implements Location {

}
