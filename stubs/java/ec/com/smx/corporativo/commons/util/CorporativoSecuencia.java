package ec.com.smx.corporativo.commons.util;

/**
 * Stand-in for the corporate commons' sequence names.
 */
public class CorporativoSecuencia {

	public enum SEQUENCIAS {
		CIERREVENTAS("SECCIERREVENTAS"), CIERREPAGOS("SECCIERREPAGOS");

		public final String nombreSecuencia;

		SEQUENCIAS(String nombreSecuencia) {
			this.nombreSecuencia = nombreSecuencia;
		}
	}
}
