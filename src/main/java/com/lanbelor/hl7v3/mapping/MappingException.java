/*
 * A checked exception for mapping failures, built either from a text or around the exception that
 * caused it.
 */
package com.lanbelor.hl7v3.mapping;

/**
 * Thrown when a message cannot be mapped. It either wraps the error met on the way, or only tells
 * what went wrong.
 */
public class MappingException extends Exception {
	private static final long serialVersionUID = 1L;

	public MappingException(String message) {
		super(message);
	}

	public MappingException(Exception cause) {
		super(cause);
	}
}
