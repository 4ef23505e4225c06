package ec.com.smx.framework.resources;

import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

/**
 * Stand-in for the framework's settings, read from the bundle "stubs".
 */
public class FrameworkMessages {

	public static String getString(String key) {
		return DaoMessagesUtil.getString(key);
	}
}
