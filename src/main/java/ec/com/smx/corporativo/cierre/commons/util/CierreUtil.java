/*
 * Builds the closing-file name from a closing record and its task type. The task parameter
 * supplies a library and a base name, and the closing date and local code finish it. Returns a
 * two-element array holding the full path and the bare file name.
 */
package ec.com.smx.corporativo.cierre.commons.util;

import ec.com.smx.corporativo.cierre.commons.log.LogCierre;
import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;

public class CierreUtil {

	private static final Logger LOG = LogCierre.getLog();

	/**
	 * One formatter per thread, because a SimpleDateFormat instance keeps mutable state while
	 * formatting.
	 */
	public static final ThreadLocal<SimpleDateFormat> dateFormatMMdd = ThreadLocal.withInitial(() -> new SimpleDateFormat("MMdd"));
	public static final ThreadLocal<SimpleDateFormat> dateFormatyyMMdd = ThreadLocal.withInitial(() -> new SimpleDateFormat(
			"yyMMdd"));
	private static final String SEPARADOR_DIRECTORIOS = System
			.getProperty("file.separator");

	public static String[] obtenerNombreArchivoCierre(CierreDTO cierreDTO, TareaTipoCierreDTO tareaTipoCierreDTO) {

		
		LOG.info(":.Parametro tarea tipo: {}",tareaTipoCierreDTO.getParametro());

		// A null local code falls back to the configured default code.
		String codigoLocal = (cierreDTO.getCodigoLocal() != null) ? (cierreDTO
				.getCodigoLocal() + "") : CierreMessages
				.getString("ec.com.smx.corporativo.cierre.generarArchivo.codigoLocal");

		// split takes a regular expression, so the configured separator is read as one; parametro
		// needs at least two parts, or indexing [1] throws.
		String [] parametros=tareaTipoCierreDTO.getParametro().split(CierreMessages.getString("ec.com.smx.corporativo.cierre.separador.parametros"));
		
		String libreria=parametros[0];
		String nombre=parametros[1];
		
		String nombreArchivo = CierreMessages
				.getString("ec.com.smx.corporativo.generarArchivo.cierredia");

		// With libreria LIB, nombre CIE and local 12, the path is base + LIB + separator + CIE +
		// six yyMMdd digits + .12, and the bare name drops everything before CIE.
		nombreArchivo += libreria + SEPARADOR_DIRECTORIOS;

		nombreArchivo += nombre;
		nombreArchivo += dateFormatyyMMdd.get().format(cierreDTO.getFechaCierre());
		nombreArchivo += "." + codigoLocal;
		
		LOG.info(":.nombreArchivo : {}",nombreArchivo);
		String archivos[] = new String[2];

		archivos[0] = nombreArchivo;
		archivos[1] = nombre
				+ dateFormatyyMMdd.get().format(cierreDTO.getFechaCierre()) + "."
				+ codigoLocal;

		return archivos;

	}

}
