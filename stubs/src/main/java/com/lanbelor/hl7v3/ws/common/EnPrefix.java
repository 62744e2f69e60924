// Part of the stand-in for the maker's HL7 v3 library: the prefix name part.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "en.prefix")
public class EnPrefix extends ENXP {
}
