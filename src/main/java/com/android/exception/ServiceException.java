/*
 * A checked exception that adds nothing to Exception; its serialVersionUID is fixed at 1.
 */
package com.android.exception;

public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;
}
