// Part of the stand-in for the maker's HL7 v3 library: fills an identifiers (PIX) query.
package com.lanbelor.hl7v3.messages.creators.interfaces;

import static com.lanbelor.hl7v3.messages.creators.interfaces.QueryByParameterCreator.addParameter;

import com.lanbelor.hl7v3.ws.common.II;

public interface GetIdentifiersQueryCreator extends QueryByParameterCreator {

	default void setQueryIdentifier(II queryId) {
		getQueryByParameter().setQueryId(queryId);
	}

	default void addPatientIdentifierToParameterList(II id) {
		addParameter(getQueryByParameter().getParameterList().getPatientIdentifier(), id, "Patient.id");
	}

	default void addDataSourceToParameterList(II id) {
		addParameter(getQueryByParameter().getParameterList().getDataSource(), id, "DataSource.id");
	}
}
