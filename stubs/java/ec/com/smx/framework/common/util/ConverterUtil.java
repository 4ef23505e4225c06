package ec.com.smx.framework.common.util;

import ec.com.smx.corporativo.commons.util.CorporativoUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the framework's converters: dates and the standard number format.
 */
public class ConverterUtil {

	public static Date getCurrentDate() {
		return new Date();
	}

	public static Date getCurrentTruncDate() {
		return trunc(getCurrentDate());
	}

	public static Date trunc(Date fecha) {
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(fecha);
		calendario.set(Calendar.HOUR_OF_DAY, 0);
		calendario.set(Calendar.MINUTE, 0);
		calendario.set(Calendar.SECOND, 0);
		calendario.set(Calendar.MILLISECOND, 0);
		return calendario.getTime();
	}

	/**
	 * A year-month-day date, or null when the text is not one.
	 */
	public static Date parseStringToDate(String fecha) {
		try {
			SimpleDateFormat formato = getYMDDateFormat();
			formato.setLenient(false);
			return formato.parse(fecha);
		} catch (ParseException e) {
			return null;
		}
	}

	public static SimpleDateFormat getYMDDateFormat() {
		return CorporativoUtil.getYMDDateFormat();
	}

	public static DecimalFormat getDecimalFormatEstandar() {
		return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
	}
}
