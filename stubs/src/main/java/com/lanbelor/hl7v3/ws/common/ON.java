// Part of the stand-in for the maker's HL7 v3 library: the ON (organization name) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "ON")
public class ON extends EN {
}
