/*
 * A plain mutable holder for where an error is, filled through setters and read by
 * ER7XPathConverter. No setter checks its value, so 0 or negative numbers can be stored.
 * ER7XPathConverter treats a field, component or subcomponent of 0 or less as not given.
 */
package com.lanbelor.hl7v3.mapping.v3v2.segments;

/**
 * The place of an error in an ER7 (pipe-encoded) HL7 v2 message, as ERR-1 or ERR-2 gives it. All
 * positions count from 1. The segment sequence and the field repetition default to 1; the field,
 * component and subcomponent default to 0, which means not given.
 */
public class ER7ErrorLocation {
	/**
	 * Null until set. ER7XPathConverter writes it into the path as it is.
	 */
	private String segmentID = null;
	/**
	 * The defaults of 1 make an unset sequence or repetition point at the first one, which
	 * ER7XPathConverter turns into [1] when the offset is 0.
	 */
	private int segmentSequence = 1;
	private int fieldPosition = 0;
	private int fieldRepetition = 1;
	private int componentNumber = 0;
	private int subComponentNumber = 0;

	public String getSegmentID() {
		return segmentID;
	}

	public void setSegmentID(String segmentID) {
		this.segmentID = segmentID;
	}

	public int getSegmentSequence() {
		return segmentSequence;
	}

	public void setSegmentSequence(int segmentSequence) {
		this.segmentSequence = segmentSequence;
	}

	public int getFieldPosition() {
		return fieldPosition;
	}

	public void setFieldPosition(int fieldPosition) {
		this.fieldPosition = fieldPosition;
	}

	public int getFieldRepetition() {
		return fieldRepetition;
	}

	public void setFieldRepetition(int fieldRepetition) {
		this.fieldRepetition = fieldRepetition;
	}

	public int getComponentNumber() {
		return componentNumber;
	}

	public void setComponentNumber(int componentNumber) {
		this.componentNumber = componentNumber;
	}

	public int getSubComponentNumber() {
		return subComponentNumber;
	}

	public void setSubComponentNumber(int subComponentNumber) {
		this.subComponentNumber = subComponentNumber;
	}
}
