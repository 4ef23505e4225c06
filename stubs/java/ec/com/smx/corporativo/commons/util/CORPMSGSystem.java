package ec.com.smx.corporativo.commons.util;

/**
 * Stand-in for the corporate commons' class logger; the module only declares one per class.
 */
public class CORPMSGSystem {

	public static CORPMSGSystem getLogger(Class<?> clase) {
		return new CORPMSGSystem();
	}
}
