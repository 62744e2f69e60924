// Part of the stand-in for the maker's HL7 v3 library: where the first address line of an HL7 v2 address goes.
package com.lanbelor.hl7v3.interfaces.configuration.mapping;

/**
 * The HL7 v3 address part that holds the street lines: streetAddressLine or streetName.
 */
public enum StreetTag {
	STREETADDRESSLINE, STREETNAME
}
