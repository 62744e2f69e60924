// Part of the stand-in for the maker's HL7 v3 library: builds entity names.
package com.lanbelor.hl7v3.datatype.creators;

import com.lanbelor.hl7v3.messages.ObjectFactories;
import com.lanbelor.hl7v3.util.CommandUtils;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.ENXP;
import com.lanbelor.hl7v3.ws.common.EnFamily;
import com.lanbelor.hl7v3.ws.common.EnGiven;
import com.lanbelor.hl7v3.ws.common.EnPrefix;
import com.lanbelor.hl7v3.ws.common.EnSuffix;
import com.lanbelor.hl7v3.ws.common.ObjectFactory;

import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Person names are built as prefix, given, middle (a second given), family and suffix parts. The
 * academic degree goes where NameEntity.convert reads it back: when degrees are mapped as suffix
 * qualifiers, it is the qualifier of the suffix part; otherwise it is a part qualified AC, a
 * prefix when it is one of the degree prefixes and a suffix else.
 */
public class NameCreator {
	private static final String ACADEMIC = "AC";

	/**
	 * A person name, or null when it has none of the six parts. The use and null flavor lists are
	 * added when given.
	 */
	public static <T extends EN> T createName(String family, String given, String middleName, String suffix, String prefix, String academicDegree,
			List<String> use, List<String> nullFlavor, boolean academicDegreeAsSuffixQualifier, List<String> academicDegreePrefixes, Class<T> nameClass) {
		T name = null;
		if (Stream.of(family, given, middleName, suffix, prefix, academicDegree).anyMatch(Objects::nonNull)) {
			ObjectFactory factory = ObjectFactories.pixmanagerObjectFactory;
			name = CommandUtils.newInstance(nameClass);
			boolean degreeAsPrefix = academicDegree != null && !academicDegreeAsSuffixQualifier && academicDegreePrefixes != null
					&& academicDegreePrefixes.contains(academicDegree);
			if (degreeAsPrefix) {
				name.getContent().add(factory.createENPrefix(part(new EnPrefix(), academicDegree, ACADEMIC)));
			}
			if (prefix != null) {
				name.getContent().add(factory.createENPrefix(part(new EnPrefix(), prefix, null)));
			}
			if (given != null) {
				name.getContent().add(factory.createENGiven(part(new EnGiven(), given, null)));
			}
			if (middleName != null) {
				name.getContent().add(factory.createENGiven(part(new EnGiven(), middleName, null)));
			}
			if (family != null) {
				name.getContent().add(factory.createENFamily(part(new EnFamily(), family, null)));
			}
			if (academicDegree != null && academicDegreeAsSuffixQualifier) {
				name.getContent().add(factory.createENSuffix(part(new EnSuffix(), suffix, academicDegree)));
			} else {
				if (suffix != null) {
					name.getContent().add(factory.createENSuffix(part(new EnSuffix(), suffix, null)));
				}
				if (academicDegree != null && !degreeAsPrefix) {
					name.getContent().add(factory.createENSuffix(part(new EnSuffix(), academicDegree, ACADEMIC)));
				}
			}
			if (use != null) {
				name.getUse().addAll(use);
			}
			if (nullFlavor != null) {
				name.getNullFlavor().addAll(nullFlavor);
			}
		}
		return name;
	}

	public static <T extends EN> T createName(String family, String given, String middleName, String suffix, String prefix, String academicDegree,
			List<String> use, Class<T> nameClass) {
		return createName(family, given, middleName, suffix, prefix, academicDegree, use, null, false, null, nameClass);
	}

	/**
	 * A name held as one text, such as an organization name, or null for a null text.
	 */
	public static <T extends EN> T createName(String name, List<String> use, Class<T> nameClass) {
		T ret = null;
		if (name != null) {
			ret = CommandUtils.newInstance(nameClass);
			ret.getContent().add(name);
			if (use != null) {
				ret.getUse().addAll(use);
			}
		}
		return ret;
	}

	private static <T extends ENXP> T part(T part, String value, String qualifier) {
		part.setValue(value);
		if (qualifier != null) {
			part.getQualifier().add(qualifier);
		}
		return part;
	}
}
