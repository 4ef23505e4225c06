package ec.com.smx.sic.integracion.max.common.factory;

/**
 * Stand-in for the SIC integration's Spring configuration path.
 */
public class IntegracionMaxFactoryConstantes {
	public static final String INTEGRACION_DATOS_CORPORATIVOS_PROVEEDOR_BEANS = "stubs/vacio.xml";
}
