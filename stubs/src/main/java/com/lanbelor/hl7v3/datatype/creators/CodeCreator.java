// Part of the stand-in for the maker's HL7 v3 library: builds coded datatypes.
package com.lanbelor.hl7v3.datatype.creators;

import com.lanbelor.hl7v3.util.CommandUtils;
import com.lanbelor.hl7v3.ws.common.CD;

/**
 * Every overload gives null when neither a code nor a display name is given: a code is added only
 * when present.
 */
public class CodeCreator {

	public static CD createCode(String code) {
		return createCode(code, null, null, null, null, CD.class);
	}

	public static <T extends CD> T createCode(String code, Class<T> codeClass) {
		return createCode(code, null, null, null, null, codeClass);
	}

	public static <T extends CD> T createCode(String code, String codeSystem, Class<T> codeClass) {
		return createCode(code, codeSystem, null, null, null, codeClass);
	}

	public static CD createCode(String code, String codeSystem, String codeSystemName, String codeSystemVersion, String displayName) {
		return createCode(code, codeSystem, codeSystemName, codeSystemVersion, displayName, CD.class);
	}

	/**
	 * A copy of the source code as the given class, or null for a null source.
	 */
	public static <T extends CD> T createCode(CD source, Class<T> codeClass) {
		T ret = null;
		if (source != null) {
			ret = createCode(source.getCode(), source.getCodeSystem(), source.getCodeSystemName(), source.getCodeSystemVersion(), source.getDisplayName(), codeClass);
		}
		return ret;
	}

	public static <T extends CD> T createCode(String code, String codeSystem, String codeSystemName, String codeSystemVersion, String displayName, Class<T> codeClass) {
		T ret = null;
		if (code != null || displayName != null) {
			ret = CommandUtils.newInstance(codeClass);
			ret.setCode(code);
			ret.setCodeSystem(codeSystem);
			ret.setCodeSystemName(codeSystemName);
			ret.setCodeSystemVersion(codeSystemVersion);
			ret.setDisplayName(displayName);
		}
		return ret;
	}
}
