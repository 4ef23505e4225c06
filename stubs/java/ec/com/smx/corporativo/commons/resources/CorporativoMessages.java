package ec.com.smx.corporativo.commons.resources;

import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

/**
 * Stand-in for the corporate commons' settings, read from the bundle "stubs".
 */
public class CorporativoMessages {

	public static String getString(String key) {
		return DaoMessagesUtil.getString(key);
	}
}
