package ec.com.smx.corporativo.commons.exception;

import ec.com.smx.corporativo.commons.util.CorporativoLogger;

import java.util.Arrays;

/**
 * Stand-in for the corporate commons' base exception: carries an error code or message with its
 * parameters and cause, sets its error type through initTipoError and logs what it carries.
 */
public class SMXException extends Exception {

	private static final long serialVersionUID = 1L;

	protected String tipoError;

	public SMXException(String codigoError, String parametroError) {
		this(codigoError, parametroError, (Throwable) null, true);
	}

	public SMXException(String codigoError, String parametroError, boolean logSequence) {
		this(codigoError, parametroError, (Throwable) null, logSequence);
	}

	public SMXException(String codigoError, String parametroError, Throwable causa) {
		this(codigoError, parametroError, causa, true);
	}

	public SMXException(String codigoError, String parametroError, Throwable causa, boolean logSequence) {
		this(codigoError, new String[] { parametroError }, causa, logSequence);
	}

	public SMXException(String codigoError, String[] parametrosError) {
		this(codigoError, parametrosError, null, true);
	}

	public SMXException(String codigoError, String[] parametrosError, boolean logSequence) {
		this(codigoError, parametrosError, null, logSequence);
	}

	public SMXException(String codigoError, String[] parametrosError, Throwable causa) {
		this(codigoError, parametrosError, causa, true);
	}

	public SMXException(String codigoError, String[] parametrosError, Throwable causa, boolean logSequence) {
		super(mensaje(codigoError, parametrosError), causa);
		iniciar(logSequence);
	}

	public SMXException(Throwable causa) {
		this(causa, true);
	}

	public SMXException(Throwable causa, boolean logSequence) {
		super(causa);
		iniciar(logSequence);
	}

	public void initTipoError() {
		tipoError = "SMX";
	}

	public String getTipoError() {
		return tipoError;
	}

	private void iniciar(boolean logSequence) {
		initTipoError();
		if (logSequence) {
			CorporativoLogger.LOG.error(tipoError + ": " + getMessage(), getCause());
		}
	}

	private static String mensaje(String codigoError, String[] parametrosError) {
		String[] parametros = parametrosError == null ? new String[0]
				: Arrays.stream(parametrosError).filter(p -> p != null && !p.isEmpty()).toArray(String[]::new);
		return parametros.length == 0 ? codigoError : codigoError + " " + Arrays.toString(parametros);
	}
}
