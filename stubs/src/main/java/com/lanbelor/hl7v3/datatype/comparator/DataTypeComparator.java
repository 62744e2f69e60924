// Part of the stand-in for the maker's HL7 v3 library: value comparison of objects and datatypes.
package com.lanbelor.hl7v3.datatype.comparator;

import com.lanbelor.hl7v3.ws.common.CD;

import java.util.List;
import java.util.Objects;
import java.util.function.BiPredicate;

public class DataTypeComparator {

	/**
	 * True when both are the same object, or are of the same class and every entry finds their
	 * properties equal.
	 */
	public static boolean equals(Object self, Object other, List<ComparisonEntry> entries) {
		return self == other || (self != null && other != null && self.getClass() == other.getClass()
				&& entries.stream().allMatch(x -> x.matches(self, other)));
	}

	/**
	 * Codes are equal when they are of the same class with the same code, code system, code system
	 * name and version and display name; other values by their own equals.
	 */
	public static boolean equals(Object a, Object b) {
		if (a instanceof CD && b instanceof CD) {
			CD x = (CD) a;
			CD y = (CD) b;
			return a.getClass() == b.getClass() && Objects.equals(x.getCode(), y.getCode()) && Objects.equals(x.getCodeSystem(), y.getCodeSystem())
					&& Objects.equals(x.getCodeSystemName(), y.getCodeSystemName()) && Objects.equals(x.getCodeSystemVersion(), y.getCodeSystemVersion())
					&& Objects.equals(x.getDisplayName(), y.getDisplayName());
		}
		return Objects.equals(a, b);
	}

	/**
	 * Two lists are equal when both are null, or have the same size and the comparer finds the
	 * elements at each position equal.
	 */
	public static boolean equals(Object list1, Object list2, BiPredicate<Object, Object> elementComparer) {
		if (list1 == null || list2 == null) {
			return list1 == list2;
		}
		List<?> x = (List<?>) list1;
		List<?> y = (List<?>) list2;
		boolean ret = x.size() == y.size();
		for (int i = 0; ret && i < x.size(); i++) {
			ret = elementComparer.test(x.get(i), y.get(i));
		}
		return ret;
	}
}
