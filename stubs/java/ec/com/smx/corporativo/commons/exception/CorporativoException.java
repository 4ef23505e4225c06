package ec.com.smx.corporativo.commons.exception;

/**
 * Stand-in for the corporate commons' exception.
 */
public class CorporativoException extends SMXException {

	private static final long serialVersionUID = 1L;

	public CorporativoException(Throwable causa) {
		super(causa);
	}
}
