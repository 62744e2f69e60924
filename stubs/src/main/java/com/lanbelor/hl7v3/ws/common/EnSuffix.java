// Part of the stand-in for the maker's HL7 v3 library: the suffix name part.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "en.suffix")
public class EnSuffix extends ENXP {
}
