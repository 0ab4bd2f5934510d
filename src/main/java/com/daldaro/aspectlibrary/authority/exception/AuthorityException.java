/*
 * Checked exception holding an integer authorization code that getMessage puts before the text, so
 * code 403 with "denied" reads "403 - denied".
 */
package com.daldaro.aspectlibrary.authority.exception;

public class AuthorityException extends Exception {
	private final int authorizationCode;

	public AuthorityException(final int authorizationCode, final String message) {
		super(message);
		this.authorizationCode = authorizationCode;
	}


	@Override
	public String getMessage() {
		return this.authorizationCode + " - " + super.getMessage();
	}

	public int getCode() {
		return authorizationCode;
	}
}
