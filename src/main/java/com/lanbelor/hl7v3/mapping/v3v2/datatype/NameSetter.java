/*
 * Writes HL7 v3 names into repetitions of an HL7 v2 name field through Terser. An organization
 * name is written as its whole value. A person name is first split by NameEntity.convert into its
 * parts, which then go to fixed components. The academic degree settings are only passed on to
 * NameEntity.convert.
 */
package com.lanbelor.hl7v3.mapping.v3v2.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.util.Terser;

import com.lanbelor.hl7v3.mapping.v3v2.segments.NameEntity;
import com.lanbelor.hl7v3.ws.common.EN;
import com.lanbelor.hl7v3.ws.common.ON;

import java.util.List;

/**
 * Writes HL7 v3 names into an HL7 v2 XPN or XON field, the inverse of NameExtractor.
 */
public class NameSetter {

	/**
	 * One repetition per name. An organization name goes whole into component 1. A person name is
	 * read through NameEntity.convert with the given academic degree settings: family in component
	 * 1, given name in 2, middle name in 3, suffix in 4, prefix in 5, academic degree in 6, the uses
	 * in 7 (separated by spaces) and the representation code in 8. A null list writes nothing.
	 */
	public static void setNames(Segment seg, int field, List<? extends EN> names, boolean acDegreeAsSuffixQualifier, List<String> acDegreePrefixValues)
			throws HL7Exception {
		if (names != null) {
			for (int i = 0; i < names.size(); i++) {
				// The ON check comes first, so an organization name never passes through
				// NameEntity.convert and fills only component 1.
				if (names.get(i) instanceof ON) {
					Terser.set(seg, field, i, 1, 1, names.get(i).getValue());
				} else {
					// A new NameEntity is built for every person name, so no parts carry over from
					// one repetition to the next.
					NameEntity name = NameEntity.convert(names.get(i), acDegreeAsSuffixQualifier, acDegreePrefixValues);
					Terser.set(seg, field, i, 1, 1, name.getFamily());
					Terser.set(seg, field, i, 2, 1, name.getGiven());
					Terser.set(seg, field, i, 3, 1, name.getMiddleName());
					Terser.set(seg, field, i, 4, 1, name.getSuffix());
					Terser.set(seg, field, i, 5, 1, name.getPrefix());
					Terser.set(seg, field, i, 6, 1, name.getAcademicDegree());
					// With no uses, component 7 is not written at all rather than set to an empty
					// join.
					if (name.getUse().size() > 0) {
						Terser.set(seg, field, i, 7, 1, String.join(" ", name.getUse()));
					}
					Terser.set(seg, field, i, 8, 1, name.getNameRepresentationCode());
				}
			}
		}
	}
}
