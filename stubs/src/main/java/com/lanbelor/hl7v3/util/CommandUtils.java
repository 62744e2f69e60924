// Part of the stand-in for the maker's HL7 v3 library: small helpers shared by the library.
package com.lanbelor.hl7v3.util;

import java.util.List;

public class CommandUtils {

	/**
	 * Adds the value to the list unless it is null.
	 */
	public static <T> void addIfNotNull(List<T> list, T value) {
		if (value != null) {
			list.add(value);
		}
	}

	/**
	 * A new instance of the class through its no-argument constructor. A class without one is a
	 * programming error and fails with an IllegalArgumentException.
	 */
	public static <T> T newInstance(Class<T> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type + " cannot be instantiated", e);
		}
	}
}
