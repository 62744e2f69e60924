// Part of the stand-in for the maker's HL7 v3 library: builds instance identifiers.
package com.lanbelor.hl7v3.datatype.creators;

import com.lanbelor.hl7v3.util.CommandUtils;
import com.lanbelor.hl7v3.ws.common.II;

/**
 * Every overload gives null when root, extension and assigning authority name are all null.
 */
public class IdentifierCreator {

	public static II createIdentifier(String root, String extension) {
		return createIdentifier(root, extension, null, II.class);
	}

	public static II createIdentifier(String root, String extension, String assigningAuthorityName) {
		return createIdentifier(root, extension, assigningAuthorityName, II.class);
	}

	public static <T extends II> T createIdentifier(String root, String extension, String assigningAuthorityName, Class<T> identifierClass) {
		T ret = null;
		if (root != null || extension != null || assigningAuthorityName != null) {
			ret = CommandUtils.newInstance(identifierClass);
			ret.setRoot(root);
			ret.setExtension(extension);
			ret.setAssigningAuthorityName(assigningAuthorityName);
		}
		return ret;
	}
}
