package ec.com.smx.generadorexportacion.recurso;

import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

/**
 * Stand-in for the export generator's settings, read from the bundle "stubs".
 */
public class GeneradorExportacionMessages {

	public static String getString(String key) {
		return DaoMessagesUtil.getString(key);
	}
}
