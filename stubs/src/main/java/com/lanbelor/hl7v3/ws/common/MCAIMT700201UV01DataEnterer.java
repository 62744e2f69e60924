// Part of the stand-in for the maker's HL7 v3 library: a data enterer of the control act.
package com.lanbelor.hl7v3.ws.common;

import com.lanbelor.hl7v3.ws.interfaces.DataEnterer;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "MCAI_MT700201UV01.DataEnterer")
public class MCAIMT700201UV01DataEnterer extends AssignedPersonParticipation implements DataEnterer {
	public MCAIMT700201UV01DataEnterer() {
		super("ENT");
	}
}
