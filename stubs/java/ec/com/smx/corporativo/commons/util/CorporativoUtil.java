package ec.com.smx.corporativo.commons.util;

import java.text.SimpleDateFormat;

/**
 * Stand-in for the corporate commons' utilities: the year-month-day date format.
 */
public class CorporativoUtil {

	public static SimpleDateFormat getYMDDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}
}
