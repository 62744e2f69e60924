// Part of the stand-in for the maker's HL7 v3 library: a language a person communicates in.
package com.lanbelor.hl7v3.ws.common;

import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "COCT_MT030207UV.LanguageCommunication")
public class COCTMT030207UVLanguageCommunication {
	protected CE languageCode;

	public CE getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(CE languageCode) {
		this.languageCode = languageCode;
	}
}
