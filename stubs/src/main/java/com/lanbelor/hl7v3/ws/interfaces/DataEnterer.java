// Part of the stand-in for the maker's HL7 v3 library: a data enterer of a control act.
package com.lanbelor.hl7v3.ws.interfaces;

import com.lanbelor.hl7v3.ws.common.COCTMT090100UV01AssignedPerson;

public interface DataEnterer {
	COCTMT090100UV01AssignedPerson getAssignedPerson();
}
