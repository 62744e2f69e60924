// Part of the stand-in for the maker's HL7 v3 library: the PRPA_IN412002UV02 message.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "PRPA_IN412002UV02")
@XmlType(name = "PRPA_IN412002UV02")
public class PRPAIN412002UV02 extends MCCIMT000100UV01Message {

}
