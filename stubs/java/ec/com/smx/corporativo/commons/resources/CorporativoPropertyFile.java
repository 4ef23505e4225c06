package ec.com.smx.corporativo.commons.resources;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;

/**
 * Stand-in for the corporate commons' settings printer: a bundle's keys and values, sorted by key,
 * as text or as an HTML table.
 */
public class CorporativoPropertyFile {

	public static void printProperties(ResourceBundle bundle, Locale locale, String nombre) {
		System.out.print(getStringProperties(bundle, locale, nombre));
	}

	public static String getStringProperties(ResourceBundle bundle, Locale locale, String nombre) {
		StringBuilder texto = new StringBuilder(nombre).append(" [").append(locale).append("]\n");
		for (String clave : new TreeSet<>(bundle.keySet())) {
			texto.append(clave).append('=').append(bundle.getString(clave)).append('\n');
		}
		return texto.toString();
	}

	public static String getHtmlProperties(ResourceBundle bundle, Locale locale, String nombre) {
		StringBuilder html = new StringBuilder("<table><caption>").append(nombre).append(" [").append(locale)
				.append("]</caption>");
		for (String clave : new TreeSet<>(bundle.keySet())) {
			html.append("<tr><td>").append(clave).append("</td><td>").append(bundle.getString(clave))
					.append("</td></tr>");
		}
		return html.append("</table>").toString();
	}
}
