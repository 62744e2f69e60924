// Part of the stand-in for the maker's HL7 v3 library: the MCCI_IN000002UV01 message.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "MCCI_IN000002UV01")
@XmlType(name = "MCCI_IN000002UV01")
public class MCCIIN000002UV01 extends MCCIMT000100UV01Message {

}
