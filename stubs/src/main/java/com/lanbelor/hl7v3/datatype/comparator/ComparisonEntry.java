// Part of the stand-in for the maker's HL7 v3 library: one property to compare, and how.
package com.lanbelor.hl7v3.datatype.comparator;

import java.util.function.BiPredicate;
import java.util.function.Function;

/**
 * Reads a property of both objects with the getter and compares the two values with the comparer.
 */
public class ComparisonEntry {
	private final Function<Object, Object> getter;
	private final BiPredicate<Object, Object> comparer;

	public ComparisonEntry(Function<Object, Object> getter, BiPredicate<Object, Object> comparer) {
		this.getter = getter;
		this.comparer = comparer;
	}

	boolean matches(Object self, Object other) {
		return comparer.test(getter.apply(self), getter.apply(other));
	}
}
