/*
 * Writes HL7 v3 II ids into HL7 v2 fields through Terser. setIds spreads a list over repetitions.
 * setSSN picks one id by its root and writes only its extension into the first repetition.
 */
package com.lanbelor.hl7v3.mapping.v3v2.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.util.Terser;

import com.lanbelor.hl7v3.ws.common.II;

import java.util.List;

/**
 * Writes HL7 v3 ids into HL7 v2 identifier fields, the inverse of IdentifierExtractor.
 */
public class IdentifierSetter {

	/**
	 * One repetition per id: the extension in component 1, the assigning authority name in
	 * component 4 subcomponent 1 and the root in subcomponent 2. A null list writes nothing.
	 */
	public static void setIds(Segment seg, int field, List<II> ids) throws HL7Exception {
		if (ids != null) {
			for (int i = 0; i < ids.size(); i++) {
				// Repetition i holds ids.get(i), so the list order becomes the repetition order,
				// starting at 0.
				Terser.set(seg, field, i, 1, 1, ids.get(i).getExtension());
				Terser.set(seg, field, i, 4, 1, ids.get(i).getAssigningAuthorityName());
				Terser.set(seg, field, i, 4, 2, ids.get(i).getRoot());
			}
		}
	}

	/**
	 * Writes the extension of the first id under the SSN root into component 1 of the field, where
	 * the extractors read the SSN; nothing when no id has that root.
	 *
	 * @param ignoreCase whether the roots are compared ignoring case
	 */
	public static void setSSN(Segment seg, int field, List<II> ids, String ssnRoot, boolean ignoreCase) throws HL7Exception {
		if (ids != null && ssnRoot != null) {
			for (II id : ids) {
				// The SSN root is the receiver of the comparison, so an id whose root is null
				// simply does not match.
				if (ignoreCase ? ssnRoot.equalsIgnoreCase(id.getRoot()) : ssnRoot.equals(id.getRoot())) {
					Terser.set(seg, field, 0, 1, 1, id.getExtension());
					// Only the first id with the root is written; later ids with the same root are
					// ignored.
					break;
				}
			}
		}
	}
}
