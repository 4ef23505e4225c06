package ec.com.kruger.utilitario.loggin.resources;

import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

import java.text.MessageFormat;

/**
 * Stand-in for the Kruger logging settings: a key of the bundle "stubs" with its parameters.
 */
public class LogUtilMessages {

	private static final LogUtilMessages INSTANCIA = new LogUtilMessages();

	public static LogUtilMessages getInstancia() {
		return INSTANCIA;
	}

	public String getString(String key, String[] parametros) {
		return MessageFormat.format(DaoMessagesUtil.getString(key), (Object[]) parametros);
	}
}
