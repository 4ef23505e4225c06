package ec.com.kruger.utilitario.dao.commons.dto;

/**
 * Stand-in for the Kruger DAO utility's search order: ascending by property paths.
 */
public class OrderBy {

	private final String[] propiedades;

	private OrderBy(String[] propiedades) {
		this.propiedades = propiedades;
	}

	public static OrderBy orderAsc(String[] propiedades) {
		return new OrderBy(propiedades);
	}

	public String[] getPropiedades() {
		return propiedades;
	}
}
