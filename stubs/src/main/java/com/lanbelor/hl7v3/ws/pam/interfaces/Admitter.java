// Part of the stand-in for the maker's HL7 v3 library: marks the classes that can serve as the admitter of an encounter.
package com.lanbelor.hl7v3.ws.pam.interfaces;

public interface Admitter {
}
