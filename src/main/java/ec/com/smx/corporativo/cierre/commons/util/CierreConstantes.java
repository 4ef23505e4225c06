/*
 * Fixed codes shared by the cierre module: a default user, three-letter state and type codes,
 * pay-mode numbers, catalog codes and task codes.
 */
package ec.com.smx.corporativo.cierre.commons.util;

public class CierreConstantes {

	public static final String USUARIO_POR_DEFECTO = "FRM0";
	
	public static final String ESTADO_CIERRE_REGPAGVEN_PENDIENTE = "PEN";
	public static final String ESTADO_CIERRE_REGPAGVEN_CERRADO = "CER";
	public static final String ESTADO_CIERRE_PROCESADO = "PRO";
	public static final String ESTADO_CIERRE_ERROR = "ERR";
	public static final String ESTADO_CIERRE_ANULADO = "ANU";
	
	public static final String ESTADO_ACTIVO = "ACT";
	public static final String ESTADO_INACTIVO = "INA";
	
	public static final String CIERRE_DIARIO = "DIA";
	
	public static final Integer PAGO_AHORA = 1;
	public static final Integer PAGO_FRECUENCIA = 2;
	
	//Enumerados
	public static final Integer CODIGO_ESTADO_CIERRE = 900;
	public static final Integer CODIGO_ESTADO_TIPOS_TAREA = 901;
	public static final Integer CODIGO_ESTADO_CIE_VENTA_PAGO = 902;
	
	/**
	 * Task codes run from 1 to 5 with no gaps.
	 */
	public static final Integer CODIGO_TAREA_SIC = 1; 
	public static final Integer CODIGO_TAREA_VTC = 2;
	public static final Integer CODIGO_TAREA_JDE = 3;
	public static final Integer CODIGO_TAREA_RVT = 4;
	public static final Integer CODIGO_TAREA_VTC_CEL = 5;
	
	public static final String SYSTEMID_PCELULAR = "PCELULAR";
}
