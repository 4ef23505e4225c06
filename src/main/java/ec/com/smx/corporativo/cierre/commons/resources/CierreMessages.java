/*
 * Reads the CierreAplicacion resource bundle, picking its variant from the running environment,
 * and serves its values by key. The print and string methods pass the bundle, locale and name to
 * CorporativoPropertyFile.
 */
package ec.com.smx.corporativo.cierre.commons.resources;

import ec.com.smx.corporativo.commons.resources.CorporativoPropertyFile;
import ec.com.smx.framework.common.util.EnvironmentUtil;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CierreMessages {

	private static final String BUNDLE_NAME = "ec.com.smx.corporativo.cierre.commons.resources.CierreAplicacion";

	private static final ResourceBundle RESOURCE_BUNDLE;
	/**
	 * Stays the empty locale unless the environment matches one of the four names below.
	 */
	private static Locale locale = new Locale("");

	static {

		String env = EnvironmentUtil.getCurrentEnvironment();

		if (env.equals("CONSOLA")) {
			locale = new Locale("con");
		} else if (env.equals("DESARROLLO")) {
			locale = new Locale("des");
		} else if (env.equals("PRUEBAS")) {
			locale = new Locale("pru");
		} else if (env.equals("PRODUCCION")) {
			locale = new Locale("pro");
		}
		// The locale suffix selects the file, e.g. DESARROLLO loads CierreAplicacion_des when that
		// variant exists.
		RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, locale);
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key between exclamation marks, e.g. !abc!, instead of
			// throwing.
			return '!' + key + '!';
		}
	}

	public static void printProperties() {

		CorporativoPropertyFile.printProperties(RESOURCE_BUNDLE, locale,
				BUNDLE_NAME);

	}

	public static String getStringProperties() {

		return CorporativoPropertyFile.getStringProperties(RESOURCE_BUNDLE,
				locale, BUNDLE_NAME);

	}

	public static String getHtmlProperties() {

		return CorporativoPropertyFile.getHtmlProperties(RESOURCE_BUNDLE,
				locale, BUNDLE_NAME);

	}

}
