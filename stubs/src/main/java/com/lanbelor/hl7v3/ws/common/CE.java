// Part of the stand-in for the maker's HL7 v3 library: the CE (coded with equivalents) datatype.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "CE")
public class CE extends CD {
}
