package ec.com.kruger.utilitario.loggin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the Kruger logging factory: an slf4j logger by name.
 */
public class KLogFactory {

	public static Logger getLog(String nombre) {
		return LoggerFactory.getLogger(nombre);
	}
}
