package ec.com.smx.framework.common.anotaciones;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the framework's description of a scheduled method.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface InformacionMetodo {
	String descripcion();
}
