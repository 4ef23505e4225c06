package ec.com.kruger.utilitario.dao.commons.constants;

/**
 * Stand-in for the Kruger DAO utility's Spring configuration paths.
 */
public class DaoFactoryConstants {
	public static final String SEQUENCE_CONTEXTPATH = "stubs/vacio.xml";
	public static final String TRANSACTION_MANAGER_CONTEXTPATH = "stubs/transacciones.xml";
}
