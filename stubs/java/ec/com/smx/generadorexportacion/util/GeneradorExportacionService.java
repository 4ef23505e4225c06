package ec.com.smx.generadorexportacion.util;

import ec.com.smx.generadorexportacion.dto.EnvioDTO;
import ec.com.smx.generadorexportacion.dto.id.FormatoID;
import ec.com.smx.generadorexportacion.exception.GeneradorExportacionException;
import ec.com.smx.generadorexportacion.listener.GeneracionExportacionListener;
import ec.com.smx.generadorexportacion.recurso.GeneradorExportacionMessages;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the export generator: writes each record as one line of the properties that its
 * format lists for the record's class, in order, each padded or cut to its width. A format is the
 * setting "formato.company.system.format.ClassName" of the bundle "stubs", as
 * "property:width,property:width,...".
 */
@SuppressWarnings("rawtypes")
public class GeneradorExportacionService {

	private final List<GeneracionExportacionListener> listeners = new ArrayList<>();
	private final Map<Long, FormatoID> envios = new HashMap<>();

	public void addListener(GeneracionExportacionListener listener) {
		listeners.add(listener);
	}

	public EnvioDTO inicializarEnvio(FormatoID formatoID, String usuario) throws GeneradorExportacionException {
		if (GeneradorExportacionMessages.getString("formato." + formatoID).startsWith("!")) {
			throw new GeneradorExportacionException("Formato no definido: " + formatoID, null);
		}
		EnvioDTO envio = new EnvioDTO((long) envios.size() + 1);
		envios.put(envio.getId(), formatoID);
		return envio;
	}

	public void transRealizarEnvioDatos(Collection registros, Long envioId, File archivo, String usuario)
			throws GeneradorExportacionException {
		try {
			transRealizarEnvioDatos(registros, envioId, new PrintStream(archivo), true, usuario);
		} catch (FileNotFoundException e) {
			throw new GeneradorExportacionException(e.getMessage(), e);
		}
	}

	/**
	 * Writes to the stream, and closes it when cerrarFlujo is set.
	 */
	public void transRealizarEnvioDatos(Collection registros, Long envioId, PrintStream salida, boolean cerrarFlujo,
			String usuario) throws GeneradorExportacionException {
		EnvioDTO envio = new EnvioDTO(envioId);
		Object actual = null;
		try {
			for (Object registro : registros) {
				actual = registro;
				salida.println(linea(envios.get(envioId), registro));
				for (GeneracionExportacionListener listener : listeners) {
					listener.recibirNotificacionInclusionObjeto(envio, registro, new Date());
				}
			}
			for (GeneracionExportacionListener listener : listeners) {
				listener.recibirNotificacionFinalizacionExitosaEnvio(envio, registros, new Date());
			}
		} catch (RuntimeException e) {
			for (GeneracionExportacionListener listener : listeners) {
				listener.recibirNotificacionErrorEnvio(envio, registros, actual, e, new Date());
			}
			throw new GeneradorExportacionException(e.getMessage(), e);
		} finally {
			if (cerrarFlujo) {
				salida.close();
			}
		}
	}

	private static String linea(FormatoID formatoID, Object registro) {
		String formato = GeneradorExportacionMessages
				.getString("formato." + formatoID + "." + registro.getClass().getSimpleName());
		if (formato.startsWith("!")) {
			throw new IllegalArgumentException("Formato sin registro " + registro.getClass().getSimpleName());
		}
		BeanWrapperImpl valores = new BeanWrapperImpl(registro);
		StringBuilder linea = new StringBuilder();
		for (String campo : formato.split(",")) {
			String[] partes = campo.trim().split(":");
			Object valor = valores.getPropertyValue(partes[0]);
			int ancho = Integer.parseInt(partes[1]);
			String texto = valor == null ? "" : valor.toString();
			linea.append(String.format("%-" + ancho + "." + ancho + "s", texto));
		}
		return linea.toString();
	}
}
