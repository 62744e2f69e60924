/*
 * Static helpers: one checks a list of arguments for nulls, the other finds an enum constant from
 * a code.
 */
package com.lanbelor.hl7v3.mapping;

import java.util.List;

/**
 * Helpers shared by the mappers and converters.
 */
public class MappingUtils {

	/**
	 * Checks the arguments of a mapping step before anything is written. A null element throws a
	 * NullPointerException naming its position, counted from 1.
	 */
	public static void requireNonNull(List<?> args) {
		// The first null found ends the check, so only the earliest missing argument is reported.
		// An empty list passes, and a null list throws on size().
		for (int i = 0; i < args.size(); i++) {
			if (args.get(i) == null) {
				throw new NullPointerException("Argument " + (i + 1) + " must not be null");
			}
		}
	}

	/**
	 * The constant of the HL7 v3 code enum whose code is the given HL7 v2 code: "T" gives
	 * ProcessingID.T. A null or unknown code gives null.
	 */
	public static <E extends Enum<E>> E getEnum(Class<E> enumClass, String code) {
		E ret = null;
		// The code is matched against name(), exactly and with case. A null code never matches, so
		// it leaves ret at null.
		for (E constant : enumClass.getEnumConstants()) {
			if (constant.name().equals(code)) {
				ret = constant;
			}
		}
		return ret;
	}
}
