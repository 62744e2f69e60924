// Part of the stand-in for the maker's HL7 v3 library: the parameters of a query; each added value is a parameter of its own.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one list of query parameters per criterion. Each getter creates its list on the first call
 * and returns that same live list afterwards, so callers add parameters through the getter. A
 * criterion that is never asked for stays null in its field, and the class has no setters.
 */
@XmlType(name = "PRPA_MT201306UV02.ParameterList")
public class PRPAMT201306UV02ParameterList {
	protected List<PRPAMT201306UV02Parameter> livingSubjectAdministrativeGender;
	protected List<PRPAMT201306UV02Parameter> livingSubjectBirthTime;
	protected List<PRPAMT201306UV02Parameter> livingSubjectDeceasedTime;
	protected List<PRPAMT201306UV02Parameter> livingSubjectId;
	protected List<PRPAMT201306UV02Parameter> livingSubjectName;
	protected List<PRPAMT201306UV02Parameter> mothersMaidenName;
	protected List<PRPAMT201306UV02Parameter> otherIDsScopingOrganization;
	protected List<PRPAMT201306UV02Parameter> patientAddress;
	protected List<PRPAMT201306UV02Parameter> patientStatusCode;
	protected List<PRPAMT201306UV02Parameter> patientTelecom;
	protected List<PRPAMT201306UV02Parameter> dataSource;
	protected List<PRPAMT201306UV02Parameter> patientIdentifier;

	public List<PRPAMT201306UV02Parameter> getLivingSubjectAdministrativeGender() {
		if (livingSubjectAdministrativeGender == null) {
			livingSubjectAdministrativeGender = new ArrayList<>();
		}
		return livingSubjectAdministrativeGender;
	}

	public List<PRPAMT201306UV02Parameter> getLivingSubjectBirthTime() {
		if (livingSubjectBirthTime == null) {
			livingSubjectBirthTime = new ArrayList<>();
		}
		return livingSubjectBirthTime;
	}

	public List<PRPAMT201306UV02Parameter> getLivingSubjectDeceasedTime() {
		if (livingSubjectDeceasedTime == null) {
			livingSubjectDeceasedTime = new ArrayList<>();
		}
		return livingSubjectDeceasedTime;
	}

	public List<PRPAMT201306UV02Parameter> getLivingSubjectId() {
		if (livingSubjectId == null) {
			livingSubjectId = new ArrayList<>();
		}
		return livingSubjectId;
	}

	public List<PRPAMT201306UV02Parameter> getLivingSubjectName() {
		if (livingSubjectName == null) {
			livingSubjectName = new ArrayList<>();
		}
		return livingSubjectName;
	}

	public List<PRPAMT201306UV02Parameter> getMothersMaidenName() {
		if (mothersMaidenName == null) {
			mothersMaidenName = new ArrayList<>();
		}
		return mothersMaidenName;
	}

	public List<PRPAMT201306UV02Parameter> getOtherIDsScopingOrganization() {
		if (otherIDsScopingOrganization == null) {
			otherIDsScopingOrganization = new ArrayList<>();
		}
		return otherIDsScopingOrganization;
	}

	public List<PRPAMT201306UV02Parameter> getPatientAddress() {
		if (patientAddress == null) {
			patientAddress = new ArrayList<>();
		}
		return patientAddress;
	}

	public List<PRPAMT201306UV02Parameter> getPatientStatusCode() {
		if (patientStatusCode == null) {
			patientStatusCode = new ArrayList<>();
		}
		return patientStatusCode;
	}

	public List<PRPAMT201306UV02Parameter> getPatientTelecom() {
		if (patientTelecom == null) {
			patientTelecom = new ArrayList<>();
		}
		return patientTelecom;
	}

	public List<PRPAMT201306UV02Parameter> getDataSource() {
		if (dataSource == null) {
			dataSource = new ArrayList<>();
		}
		return dataSource;
	}

	public List<PRPAMT201306UV02Parameter> getPatientIdentifier() {
		if (patientIdentifier == null) {
			patientIdentifier = new ArrayList<>();
		}
		return patientIdentifier;
	}
}
