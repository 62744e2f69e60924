// Part of the stand-in for the maker's HL7 v3 library: an insurance policy: plan, insurer, group and employer.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlType(name = "COCT_MT500000UV04.PolicyOrAccount")
public class COCTMT500000UV04PolicyOrAccount {
	@XmlAttribute
	protected String classCode = "POLICY";
	@XmlAttribute
	protected String moodCode = "EVN";
	protected List<II> id;
	protected CD code;
	protected IVLTS effectiveTime;
	protected COCTMT150007UVOrganization underwritingOrganization;
	protected COCTMT150007UVOrganization holderOrganization;
	protected COCTMT150007UVOrganization employerOrganization;

	public List<II> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}

	public void setCode(CD code) {
		this.code = code;
	}

	public void setEffectiveTime(IVLTS effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public void setUnderwritingOrganization(COCTMT150007UVOrganization underwritingOrganization) {
		this.underwritingOrganization = underwritingOrganization;
	}

	public void setHolderOrganization(COCTMT150007UVOrganization holderOrganization) {
		this.holderOrganization = holderOrganization;
	}

	public void setEmployerOrganization(COCTMT150007UVOrganization employerOrganization) {
		this.employerOrganization = employerOrganization;
	}
}
