// Part of the stand-in for the maker's HL7 v3 library: a value that cannot be put where it was meant to go.
package com.lanbelor.hl7v3.exception;

public class InvalidFieldException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidFieldException(String message) {
		super(message);
	}
}
