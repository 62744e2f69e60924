// Part of the stand-in for the maker's HL7 v3 library: the person of the patient in an identifiers response.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PRPA_MT201304UV02.Person")
public class PRPAMT201304UV02Person extends PRPAMT201301UV02Person {

}
