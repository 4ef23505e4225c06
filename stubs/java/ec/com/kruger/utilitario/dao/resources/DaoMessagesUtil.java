package ec.com.kruger.utilitario.dao.resources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in for the Kruger DAO utility's settings; every stand-in reads the bundle "stubs".
 */
public class DaoMessagesUtil {

	public static String getString(String key) {
		try {
			return ResourceBundle.getBundle("stubs").getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
