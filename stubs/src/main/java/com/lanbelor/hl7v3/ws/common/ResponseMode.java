// Part of the stand-in for the maker's HL7 v3 library: the HL7 v3 ResponseMode codes.
package com.lanbelor.hl7v3.ws.common;

/**
 * Each constant is named after its code, which is the same in HL7 v2 (RCP-1 query priority) and v3.
 */
public enum ResponseMode {
	D, I, Q
}
