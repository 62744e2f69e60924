// Part of the stand-in for the maker's HL7 v3 library: the patient as covered party of an insurance policy.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "COCT_MT500000UV04.CoveredParty")
public class COCTMT500000UV04CoveredParty {
	@XmlAttribute
	protected String classCode = "COVPTY";
	protected INT sequenceNumber;
	protected List<II> id;
	protected CD code;
	protected COCTMT030207UVPerson coveredPartyPerson;
	protected COCTMT500000UV04PolicyOrAccount policyOrAccount;

	public void setSequenceNumber(INT sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public void setCode(CD code) {
		this.code = code;
	}

	public void setCoveredPartyPerson(COCTMT030207UVPerson coveredPartyPerson) {
		this.coveredPartyPerson = coveredPartyPerson;
	}

	public void setPolicyOrAccount(COCTMT500000UV04PolicyOrAccount policyOrAccount) {
		this.policyOrAccount = policyOrAccount;
	}
}
