/*
 * Writes each HL7 v3 AD into one repetition of an HL7 v2 field through Terser. It walks the
 * address's mixed content in order and places each named part by fixed component tables. Street
 * parts fill components 1 and 2 in the order they appear. Uses become either a representation code
 * or a space-separated list.
 */
package com.lanbelor.hl7v3.mapping.v3v2.datatype;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.util.Terser;

import com.lanbelor.hl7v3.ws.common.AD;
import com.lanbelor.hl7v3.ws.common.ADXP;

import jakarta.xml.bind.JAXBElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Writes HL7 v3 addresses into an HL7 v2 XAD field, the inverse of AddressExtractor.
 */
public class AddressSetter {
	/**
	 * The XAD component of each address part but the street lines.
	 */
	private static Hashtable<String, Integer> PART_COMPONENTS = new Hashtable<>();

	/**
	 * Uses that are written as the representation code of component 11.
	 */
	private static Hashtable<String, String> REPRESENTATION_CODE_MAPPING = new Hashtable<>();

	static {
		// The keys are the local names of the address part elements. A part that is neither listed
		// here nor a street part is skipped.
		PART_COMPONENTS.put("city", 3);
		PART_COMPONENTS.put("state", 4);
		PART_COMPONENTS.put("postalCode", 5);
		PART_COMPONENTS.put("country", 6);
		PART_COMPONENTS.put("precinct", 8);
		PART_COMPONENTS.put("county", 9);
		PART_COMPONENTS.put("censusTract", 10);

		REPRESENTATION_CODE_MAPPING.put("ABC", "A");
		REPRESENTATION_CODE_MAPPING.put("IDE", "I");
		REPRESENTATION_CODE_MAPPING.put("SYL", "P");
	}

	/**
	 * One repetition per address. The first street part (streetAddressLine or streetName) goes to
	 * component 1 and the second to component 2; city, state, postal code and country to 3 to 6,
	 * the other geographic designation (precinct) to 8, county to 9 and census tract to 10. The
	 * uses go to component 7, separated by spaces, except ABC, IDE and SYL, which give the
	 * representation code A, I or P in component 11. A null list writes nothing.
	 */
	public static void setAddresses(Segment seg, int field, List<AD> addresses) throws HL7Exception {
		if (addresses != null) {
			for (int i = 0; i < addresses.size(); i++) {
				// This is reset for each address, so every repetition starts its street lines at
				// component 1.
				int streetComponent = 1;
				for (Serializable content : addresses.get(i).getContent()) {
					// Only JAXBElement entries are address parts. Plain text between them in the
					// mixed content is not written.
					if (content instanceof JAXBElement) {
						String part = ((JAXBElement<?>) content).getName().getLocalPart();
						String value = ((ADXP) ((JAXBElement<?>) content).getValue()).getValue();
						// A third street part fails the streetComponent <= 2 test and, not being
						// in PART_COMPONENTS, is dropped. Example: three streetAddressLine parts
						// fill components 1 and 2 from the first two only.
						if (("streetAddressLine".equals(part) || "streetName".equals(part)) && streetComponent <= 2) {
							Terser.set(seg, field, i, streetComponent++, 1, value);
						} else if (PART_COMPONENTS.containsKey(part)) {
							// A later part of the same kind writes to the same component, so it
							// replaces the earlier value.
							Terser.set(seg, field, i, PART_COMPONENTS.get(part), 1, value);
						}
					}
				}
				List<String> uses = new ArrayList<>();
				for (String use : addresses.get(i).getUse()) {
					if (REPRESENTATION_CODE_MAPPING.containsKey(use)) {
						// When several uses map to a representation code, each writes component
						// 11, so the last one stays.
						Terser.set(seg, field, i, 11, 1, REPRESENTATION_CODE_MAPPING.get(use));
					} else {
						uses.add(use);
					}
				}
				// Component 7 is left untouched when there were no uses or every use became a
				// representation code.
				if (uses.size() > 0) {
					Terser.set(seg, field, i, 7, 1, String.join(" ", uses));
				}
			}
		}
	}
}
