// Part of the stand-in for the maker's HL7 v3 library: the HL7 v3 ProcessingID codes.
package com.lanbelor.hl7v3.ws.common;

/**
 * Each constant is named after its code, which is the same in HL7 v2 (MSH-11.1 processing id) and v3.
 */
public enum ProcessingID {
	D, P, T
}
