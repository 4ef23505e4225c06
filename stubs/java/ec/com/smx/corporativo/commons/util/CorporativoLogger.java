package ec.com.smx.corporativo.commons.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the corporate commons' shared logger.
 */
public class CorporativoLogger {
	public static final Logger LOG = LoggerFactory.getLogger("CORPORATIVO");
}
