/*
 * Holds one shared slf4j Logger, named from the log.sistema.CORP entry of LogUtilMessages; getLog
 * returns it.
 */
package ec.com.smx.corporativo.cierre.commons.log;

import ec.com.kruger.utilitario.loggin.KLogFactory;
import ec.com.kruger.utilitario.loggin.resources.LogUtilMessages;

import org.slf4j.Logger;

public class LogCierre {
	public static final Logger LOG = KLogFactory.getLog(LogUtilMessages
			.getInstancia().getString("log.sistema.CORP", new String[0]));
	
	public static Logger getLog(){
		return LOG;
	}
}
