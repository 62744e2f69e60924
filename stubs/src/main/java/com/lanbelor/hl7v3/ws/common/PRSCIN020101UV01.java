// Part of the stand-in for the maker's HL7 v3 library: the PRSC_IN020101UV01 message.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "PRSC_IN020101UV01")
@XmlType(name = "PRSC_IN020101UV01")
public class PRSCIN020101UV01 extends MCCIMT000100UV01Message {

}
