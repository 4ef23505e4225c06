/*
 * Exception type for the cierre module, built on SMXException. Every constructor forwards to a
 * matching superclass overload (message, error code with one or many parameters, cause,
 * logSequence flag). Two of them also keep an ErrorCodeEnum, and initTipoError fixes the error
 * type to CORP.
 */
package ec.com.smx.corporativo.cierre.commons.exception;

import ec.com.kruger.utilitario.dao.commons.exception.ErrorCodeEnum;
import ec.com.smx.corporativo.commons.exception.SMXException;

public class CierreException extends SMXException {

	/**
	 * Stays null unless a constructor taking an ErrorCodeEnum is used; getErrorCode returns it as
	 * is.
	 */
	ErrorCodeEnum errorCode = null;

	public CierreException(String message) {
		super(message, "");
	}

	public CierreException(final String message,
			final ErrorCodeEnum errorCodeParam) {
		this(message);
		this.errorCode = errorCodeParam;
	}

	public CierreException(String message, Throwable cause) {
		super(message, "", cause);
	}

	public CierreException(Throwable cause) {
		super(cause);
	}

	public CierreException(final Throwable cause,
			final ErrorCodeEnum errorCodeParam) {
		// Cause-only super call; the code is kept here and not passed to SMXException.
		super(cause);
		this.errorCode = errorCodeParam;
	}

	public CierreException(CierreException causa, boolean logSequence) {
		super(causa, logSequence);
	}

	public CierreException(String codigoError, String[] parametrosError,
			Throwable causa) {
		super(codigoError, parametrosError, causa);
	}

	public CierreException(String codigoError, String[] parametrosError,
			Throwable causa, boolean logSequence) {
		super(codigoError, parametrosError, causa, logSequence);
	}

	public CierreException(String codigoError, String parametroError,
			Throwable causa) {
		super(codigoError, parametroError, causa);
	}

	public CierreException(String codigoError, String parametroError,
			Throwable causa, boolean logSequence) {
		super(codigoError, parametroError, causa, logSequence);
	}

	public CierreException(String codigoError, String[] parametrosError) {
		super(codigoError, parametrosError);
	}

	public CierreException(String codigoError, String[] parametrosError,
			boolean logSequence) {
		super(codigoError, parametrosError, logSequence);
	}

	public CierreException(String codigoError, String parametroError) {
		super(codigoError, parametroError);
	}

	public CierreException(String codigoError, String parametroError,
			boolean logSequence) {
		super(codigoError, parametroError, logSequence);
	}

	@Override
	public void initTipoError() {
		// Overrides the superclass hook so exceptions of this type report CORP as their tipoError.
		tipoError = "CORP";
	}

	public ErrorCodeEnum getErrorCode() {
		return errorCode;
	}
}
