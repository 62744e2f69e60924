// Part of the stand-in for the maker's HL7 v3 library: the QUQI_IN000003UV01 message.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "QUQI_IN000003UV01")
@XmlType(name = "QUQI_IN000003UV01.Type")
public class QUQIIN000003UV01Type extends MCCIMT000100UV01Message {

}
