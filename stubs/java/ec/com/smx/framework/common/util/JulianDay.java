package ec.com.smx.framework.common.util;

import java.util.GregorianCalendar;

/**
 * Stand-in for the framework's Julian day: a calendar of today.
 */
public class JulianDay extends GregorianCalendar {

	private static final long serialVersionUID = 1L;
}
