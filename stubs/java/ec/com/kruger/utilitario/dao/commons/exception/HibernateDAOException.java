package ec.com.kruger.utilitario.dao.commons.exception;

/**
 * Stand-in for the Kruger DAO utility's persistence failure.
 */
public class HibernateDAOException extends Exception {

	private static final long serialVersionUID = 1L;

	public HibernateDAOException(Throwable causa) {
		super(causa);
	}
}
