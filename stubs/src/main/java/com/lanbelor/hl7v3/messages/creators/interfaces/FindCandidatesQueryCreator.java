// Part of the stand-in for the maker's HL7 v3 library: fills a find-candidates (PDQ) query.
package com.lanbelor.hl7v3.messages.creators.interfaces;

import static com.lanbelor.hl7v3.messages.creators.interfaces.QueryByParameterCreator.addParameter;

import com.lanbelor.hl7v3.datatype.creators.CodeCreator;
import com.lanbelor.hl7v3.datatype.creators.TimeIntervalCreator;
import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.CE;
import com.lanbelor.hl7v3.ws.common.CS;
import com.lanbelor.hl7v3.ws.common.CV;
import com.lanbelor.hl7v3.ws.common.II;
import com.lanbelor.hl7v3.ws.common.INT;
import com.lanbelor.hl7v3.ws.common.PN;
import com.lanbelor.hl7v3.ws.common.PRPAMT201306UV02MatchCriterionList;
import com.lanbelor.hl7v3.ws.common.PRPAMT201306UV02Parameter;
import com.lanbelor.hl7v3.ws.common.PRPAMT201306UV02ParameterList;
import com.lanbelor.hl7v3.ws.common.ResponseModality;
import com.lanbelor.hl7v3.ws.common.ST;
import com.lanbelor.hl7v3.ws.common.TEL;

/**
 * Each added value becomes a parameter of its own; a null value adds none.
 */
public interface FindCandidatesQueryCreator extends QueryByParameterCreator {

	private PRPAMT201306UV02ParameterList parameters() {
		return getQueryByParameter().getParameterList();
	}

	default void setQueryId(II queryId) {
		getQueryByParameter().setQueryId(queryId);
	}

	default void setMatchAlgorithm(String algorithm) {
		getQueryByParameter().setMatchCriterionList(algorithm != null
				? new PRPAMT201306UV02MatchCriterionList(new PRPAMT201306UV02Parameter(new ST(algorithm), "MatchAlgorithm")) : null);
	}

	default void addLivingSubjectId(II id) {
		addParameter(parameters().getLivingSubjectId(), id, "LivingSubject.id");
	}

	default void addLivingSubjectName(PN name) {
		addParameter(parameters().getLivingSubjectName(), name, "LivingSubject.name");
	}

	default void addMothersMaidenName(PN name) {
		addParameter(parameters().getMothersMaidenName(), name, "Person.MothersMaidenName");
	}

	default void addLivingSubjectBirthTime(String birthTime) {
		addParameter(parameters().getLivingSubjectBirthTime(), TimeIntervalCreator.createTimeInterval(null, null, birthTime), "LivingSubject.birthTime");
	}

	default void addLivingSubjectAdministrativeGender(String gender) {
		addParameter(parameters().getLivingSubjectAdministrativeGender(), CodeCreator.createCode(gender, CE.class), "LivingSubject.administrativeGender");
	}

	default void addLivingSubjectDeceasedTime(String deceasedTime) {
		addParameter(parameters().getLivingSubjectDeceasedTime(), TimeIntervalCreator.createTimeInterval(null, null, deceasedTime), "LivingSubject.deceasedTime");
	}

	default void addPatientAddress(AD address) {
		addParameter(parameters().getPatientAddress(), address, "Patient.addr");
	}

	default void addPatientTelecom(TEL telecom) {
		addParameter(parameters().getPatientTelecom(), telecom, "Patient.telecom");
	}

	default void addPatientStatusCode(CV statusCode) {
		addParameter(parameters().getPatientStatusCode(), statusCode, "Patient.statusCode");
	}

	default void addOtherIDsScopingOrganization(II organizationId) {
		addParameter(parameters().getOtherIDsScopingOrganization(), organizationId, "OtherIDs.scopingOrganization.id");
	}

	default void setInitialQuantity(Integer quantity) {
		getQueryByParameter().setInitialQuantity(quantity != null ? new INT(quantity.toString()) : null);
	}

	default void setInitialQuantityCode(String quantityCode) {
		getQueryByParameter().setInitialQuantityCode(CodeCreator.createCode(quantityCode, CE.class));
	}

	default void setResponseModalityCode(ResponseModality modality) {
		getQueryByParameter().setResponseModalityCode(modality != null ? CodeCreator.createCode(modality.name(), CS.class) : null);
	}
}
