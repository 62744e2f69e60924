// Part of the stand-in for the maker's HL7 v3 library: the CS (coded simple value) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "CS")
public class CS extends CV {
}
