// Part of the stand-in for the maker's HL7 v3 library: an organization with its names.
package com.lanbelor.hl7v3.ws.interfaces;

import com.lanbelor.hl7v3.ws.common.ON;

import java.util.List;

public interface Organization {
	List<ON> getName();
}
