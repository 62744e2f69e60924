/*
 * Writes HL7 v3 TEL values into HL7 v2 telecom fields through Terser. The overload with two fields
 * first splits the list into business telecoms and the rest. It then calls the one-field overload
 * once per field, which lays the telecoms out over repetitions according to the two flags.
 */
package com.lanbelor.hl7v3.mapping.v3v2.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.util.Terser;

import com.lanbelor.hl7v3.ws.common.TEL;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes HL7 v3 telecoms into HL7 v2 XTN fields, the inverse of TelecomExtractor, with the same
 * two settings.
 */
public class TelecomSetter {

	/**
	 * Telecoms with the use WP go to the business field, all others to the home field.
	 */
	public static void setTelecoms(Segment seg, int homeField, int businessField, List<TEL> telecoms, boolean useMultipleTelecomFields,
			boolean useUnformattedTelephoneNumber) throws HL7Exception {
		if (telecoms != null) {
			List<TEL> home = new ArrayList<>();
			List<TEL> business = new ArrayList<>();
			// A telecom whose uses include WP goes to the business field even when it has other
			// uses too. Each telecom lands in exactly one list, keeping its relative order.
			for (TEL telecom : telecoms) {
				(telecom.getUse().contains("WP") ? business : home).add(telecom);
			}
			setTelecoms(seg, homeField, home, useMultipleTelecomFields, useUnformattedTelephoneNumber);
			setTelecoms(seg, businessField, business, useMultipleTelecomFields, useUnformattedTelephoneNumber);
		}
	}

	/**
	 * One repetition per telecom. A mailto: address goes to component 4. A number (the value
	 * without its tel: prefix) goes to component 12 when the unformatted number is used; else,
	 * when multiple fields are used, its dash-separated parts go to the country code (5), area code
	 * (6) and local number (7), the last of them when there are fewer parts; else to component 1.
	 * A null list writes nothing.
	 */
	public static void setTelecoms(Segment seg, int field, List<TEL> telecoms, boolean useMultipleTelecomFields, boolean useUnformattedTelephoneNumber)
			throws HL7Exception {
		if (telecoms != null) {
			for (int i = 0; i < telecoms.size(); i++) {
				String value = telecoms.get(i).getValue();
				// A null value writes nothing but still takes up its repetition index, so that
				// repetition is left empty.
				if (value != null && value.startsWith("mailto:")) {
					Terser.set(seg, field, i, 4, 1, value.substring("mailto:".length()));
				} else if (value != null) {
					String number = value.startsWith("tel:") ? value.substring("tel:".length()) : value;
					// The unformatted flag is checked first, so it wins when both flags are set.
					if (useUnformattedTelephoneNumber) {
						Terser.set(seg, field, i, 12, 1, number);
					} else if (useMultipleTelecomFields) {
						// The limit of 3 keeps any further dashes inside the last part. Example:
						// a-b-c-d gives a, b and c-d.
						String[] parts = number.split("-", 3);
						for (int j = 0; j < parts.length; j++) {
							// 8 - parts.length + j makes the parts end at component 7. Three parts
							// go to 5, 6 and 7, two parts to 6 and 7, and a single part to 7.
							Terser.set(seg, field, i, 8 - parts.length + j, 1, parts[j]);
						}
					} else {
						Terser.set(seg, field, i, 1, 1, number);
					}
				}
			}
		}
	}
}
