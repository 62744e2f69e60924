/*
 * Copies the parts of a CD into the components of one HL7 v2 coded field repetition, using one
 * Terser.set per component.
 */
package com.lanbelor.hl7v3.mapping.v3v2.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.util.Terser;

import com.lanbelor.hl7v3.ws.common.CD;

/**
 * Writes an HL7 v3 code into an HL7 v2 coded field, the inverse of CodeExtractor.
 */
public class CodeSetter {

	/**
	 * Writes the code into the given field repetition: the code in component 1, the display name
	 * in 2, the code system name in 3, the code system version in 7 and the code system in 14,
	 * where CodeExtractor reads them. A null code writes nothing.
	 */
	public static void setCode(Segment seg, int field, int repetition, CD code) throws HL7Exception {
		if (code != null) {
			// Components 1 to 3 are set whatever their values. Components 7 and 14 are set only
			// when the code carries a version or a system, so without them those components stay
			// as they were.
			Terser.set(seg, field, repetition, 1, 1, code.getCode());
			Terser.set(seg, field, repetition, 2, 1, code.getDisplayName());
			Terser.set(seg, field, repetition, 3, 1, code.getCodeSystemName());
			if (code.getCodeSystemVersion() != null) {
				Terser.set(seg, field, repetition, 7, 1, code.getCodeSystemVersion());
			}
			if (code.getCodeSystem() != null) {
				Terser.set(seg, field, repetition, 14, 1, code.getCodeSystem());
			}
		}
	}
}
