// Part of the stand-in for the maker's HL7 v3 library: the PN (person name) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PN")
public class PN extends EN {
}
