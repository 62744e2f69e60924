// Part of the stand-in for the maker's HL7 v3 library: the streetAddressLine address part.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "adxp.streetAddressLine")
public class AdxpStreetAddressLine extends ADXP {
}
