/*
 * Builds an XPath string from an ER7ErrorLocation, with one step for each level the location
 * gives. A deeper level is added only when the level above it was given, so a component number
 * without a field position is dropped.
 */
package com.lanbelor.hl7v3.mapping.v2v3.segments;

import com.lanbelor.hl7v3.mapping.v3v2.segments.ER7ErrorLocation;

/**
 * Turns the location of an error in an HL7 v2 message into an XPath to the erroneous element of
 * the message in its XML encoding, where a segment is an element named after its id, a field an
 * element named after the segment and its position (PID.5), and components and subcomponents are
 * the field's children and grandchildren in their order.
 */
public class ER7XPathConverter {

	/**
	 * The path goes as deep as the location is given: segment, field, component, subcomponent.
	 * Example: segment PID, sequence 1, field 5, repetition 2, component 1 give
	 * (//PID)[1]/PID.5[2]/*[1].
	 *
	 * @param location The error location.
	 * @param offset A number added to every index of the path (sequence, repetition, component and
	 *            subcomponent); 0 when the location counts from 1, as ERR-1 and ERR-2 do.
	 */
	public static String convert(ER7ErrorLocation location, int offset) {
		// The parentheses make the index choose the n-th matching segment in the whole document
		// rather than the n-th child of each parent. Example: sequence 0 with offset 1 gives
		// (//PID)[1].
		StringBuilder xpath = new StringBuilder("(//").append(location.getSegmentID()).append(")[").append(location.getSegmentSequence() + offset).append("]");
		// The tests on field, component and subcomponent use the raw values before the offset.
		// With offset 1, a component numbered 0 still counts as not given.
		if (location.getFieldPosition() > 0) {
			xpath.append("/").append(location.getSegmentID()).append(".").append(location.getFieldPosition()).append("[")
					.append(location.getFieldRepetition() + offset).append("]");
			if (location.getComponentNumber() > 0) {
				// Components and subcomponents are chosen by their order with *[n], because no
				// element names are built for them.
				xpath.append("/*[").append(location.getComponentNumber() + offset).append("]");
				if (location.getSubComponentNumber() > 0) {
					xpath.append("/*[").append(location.getSubComponentNumber() + offset).append("]");
				}
			}
		}
		return xpath.toString();
	}
}
