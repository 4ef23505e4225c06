package ec.com.smx.framework.common.util;

/**
 * Stand-in for the framework's environment: the system property "ambiente" (DESARROLLO,
 * PRUEBAS, ...), or "LOCAL" when it is not set.
 */
public class EnvironmentUtil {

	public static String getCurrentEnvironment() {
		return System.getProperty("ambiente", "LOCAL");
	}
}
