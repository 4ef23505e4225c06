package ec.com.smx.generadorexportacion.exception;

/**
 * Stand-in for the export generator's failure.
 */
public class GeneradorExportacionException extends Exception {

	private static final long serialVersionUID = 1L;

	public GeneradorExportacionException(String mensaje, Throwable causa) {
		super(mensaje, causa);
	}
}
