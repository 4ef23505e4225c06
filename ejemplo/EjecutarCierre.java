import ec.com.smx.corporativo.cierre.commons.factory.CierreFactory;
import ec.com.smx.corporativo.cierre.tareasprogramadas.TareaProgramadaS;

import org.apache.log4j.xml.DOMConfigurator;

/**
 * The scheduler's part: runs a store's closing through CierreFactory.
 * Arguments: company local type [date yyyy-MM-dd] user; without a date it closes today.
 */
public class EjecutarCierre {

	public static void main(String[] args) throws Exception {
		DOMConfigurator.configure("logging.xml");
		TareaProgramadaS tareas = CierreFactory.getCierreTareaProgramadaService();
		Integer compania = Integer.valueOf(args[0]);
		Integer local = Integer.valueOf(args[1]);
		if (args.length > 4) {
			tareas.transEjecutarCierre(compania, local, args[2], args[3], args[4]);
		} else {
			tareas.transEjecutarCierre(compania, local, args[2], args[3]);
		}
	}
}
