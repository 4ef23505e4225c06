package ec.com.smx.generadorexportacion.listener;

import ec.com.smx.generadorexportacion.dto.EnvioDTO;
import ec.com.smx.generadorexportacion.exception.GeneradorExportacionException;

import java.util.Collection;
import java.util.Date;

/**
 * Stand-in for the export generator's listener.
 */
@SuppressWarnings("rawtypes")
public interface GeneracionExportacionListener {

	void recibirNotificacionInclusionObjeto(EnvioDTO envio, Object objetoIncluido, Date fecha)
			throws GeneradorExportacionException;

	void recibirNotificacionFinalizacionExitosaEnvio(EnvioDTO envio, Collection objetosIncluidos, Date fecha)
			throws GeneradorExportacionException;

	void recibirNotificacionErrorEnvio(EnvioDTO envio, Collection objetosIncluidos, Object objetoFallido,
			Throwable error, Date fecha) throws GeneradorExportacionException;
}
