/*
 * Exports accounting entries for one closing task to a file and records which file the task
 * produced. ejecutarCierre uses the CierreGImpl held in the field to query accounting entries with
 * state "CER" for the closing's company, date and local. It hands any results to a
 * GeneradorExportacionService with a format identifier taken from the task type, or writes a file
 * containing only a line separator when there are none. It then creates or updates the
 * TareasCierreDTO for this closing and task with the stored file path. cierreGImpl must be
 * supplied through inicializarBean or setCierreGImpl before ejecutarCierre runs, because every
 * query and write goes through getCierreGImpl().
 */
package ec.com.smx.corporativo.cierre.procesos;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.log.LogCierre;
import ec.com.smx.corporativo.cierre.commons.util.CierreUtil;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.ContabilidadDTO;
import ec.com.smx.corporativo.cierre.gestor.CierreGImpl;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.util.CorporativoLogger;
import ec.com.smx.framework.common.util.ConverterUtil;
import ec.com.smx.generadorexportacion.dto.EnvioDTO;
import ec.com.smx.generadorexportacion.dto.id.FormatoID;
import ec.com.smx.generadorexportacion.exception.GeneradorExportacionException;
import ec.com.smx.generadorexportacion.listener.GeneracionExportacionListener;
import ec.com.smx.generadorexportacion.util.GeneradorExportacionService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.slf4j.Logger;

public class CierreJDE extends ProcesoGImpl{

	private static final Logger LOG = LogCierre.getLog();

	ProcesoGImpl procesoGImpl;
	/**
	 * Gateway for every query and write in ejecutarCierre; a null value fails with
	 * NullPointerException at the first query.
	 */
	CierreGImpl cierreGImpl;

	public ProcesoGImpl getProcesoGImpl() {
		return procesoGImpl;
	}

	public void setProcesoGImpl(ProcesoGImpl procesoGImpl) {
		this.procesoGImpl = procesoGImpl;
	}

	public CierreGImpl getCierreGImpl() {
		return cierreGImpl;
	}

	public void setCierreGImpl(CierreGImpl cierreGImpl) {
		this.cierreGImpl = cierreGImpl;
	}

	@Override
	public void ejecutarCierre(TareaTipoCierreDTO tareaTipoCierreDTO, CierreDTO cierreDTO) throws CierreException {

		LOG.info(":.Iniciando ejecutarCierre: JDE");
		Collection<ContabilidadDTO> registrosContabilidadCol = new ArrayList<ContabilidadDTO>();
		ContabilidadDTO contabilidadDTO = new ContabilidadDTO();

		// Query filter: company of the closing, state "CER", the closing date passed through
		// ConverterUtil.trunc, and the closing's local.
		contabilidadDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
		contabilidadDTO.setNpEstadoProcesado("CER");
		contabilidadDTO.setNpFechaRegistro(ConverterUtil.trunc(cierreDTO.getFechaCierre()));
		contabilidadDTO.setNpCodigoLocal(cierreDTO.getCodigoLocal());
		Collection<ContabilidadDTO> detallesCol = getCierreGImpl().obtenerContabilidad(contabilidadDTO);

		// The exported list is filled from the query result; it is what transRealizarEnvioDatos
		// receives.
		registrosContabilidadCol.addAll(detallesCol);


		// Nombre del archivo
		String[] nombreArchivo = CierreUtil.obtenerNombreArchivoCierre(cierreDTO, tareaTipoCierreDTO);
		// nombreArchivo[0] is the path the file is written to, while nombreArchivo[1] is what is
		// stored later as the task's rutaArchivo.
		File file = new File(nombreArchivo[0]);

		// Inicialización del generador de exportacion
		GeneradorExportacionService exportacionService = new GeneradorExportacionService();
		FormatoID formatoID = new FormatoID();
		// The format company code is unboxed with intValue, so a null value on the task type fails
		// here with NullPointerException.
		formatoID.setCodigoCompania(tareaTipoCierreDTO.getCodigoCompaniaFormato().intValue());
		formatoID.setCodigoSistema(tareaTipoCierreDTO.getCodigoSistema());
		formatoID.setCodigoFormato(tareaTipoCierreDTO.getCodigoFormato());
		// Every callback is empty, so notifications from the exportation service are received and
		// ignored; only exceptions thrown by the service calls below reach the catch block.
		GeneracionExportacionListener listener = new GeneracionExportacionListener() {

			@Override
			public void recibirNotificacionInclusionObjeto(EnvioDTO envio, Object objetoIncluido, Date fecha)
					throws GeneradorExportacionException {
			}

			@Override
			public void recibirNotificacionFinalizacionExitosaEnvio(EnvioDTO envio, Collection objetosIncluidos,
					Date fecha) throws GeneradorExportacionException {
			}

			@Override
			public void recibirNotificacionErrorEnvio(EnvioDTO envio, Collection objetosIncluidos, Object objetoFallido,
					Throwable error, Date fecha) throws GeneradorExportacionException {
			}
		};
		
		exportacionService.addListener(listener);
		try {
			LOG.info(":.Antes de enviar la inf:.transRealizarEnvioDatos: Registros: {}",registrosContabilidadCol!=null?registrosContabilidadCol.size():0);			
			// The export runs only when the query returned at least one entry: an envio is opened
			// for the format and user, then the entries are written to the file under that envio's
			// id.
			if(detallesCol != null && detallesCol.size() > 0){
				EnvioDTO envio = exportacionService.inicializarEnvio(formatoID, cierreDTO.getUsuarioRegistro());
				exportacionService.transRealizarEnvioDatos(registrosContabilidadCol, envio.getId(), file, cierreDTO.getUsuarioRegistro());	
			}else {
				//Si no se encuentran datos de contabilidad se procede a registrar un Archivo Vacio
				try {
					// With no entries, PrintStream creates or truncates the file and writes a
					// single line separator, so the task still gets a file at nombreArchivo[0]; a
					// FileNotFoundException, such as a missing directory, becomes a
					// CierreException.
					PrintStream ps = new PrintStream(file);
					ps.println();
					ps.close();
				} catch (FileNotFoundException e) {
					CorporativoLogger.LOG.error(e.getMessage());
			    	throw new CierreException(e);
				}//fin dato vacio
			}//fin else
			LOG.info(":.Luego de enviar la inf:.transRealizarEnvioDatos");
		} catch (GeneradorExportacionException e) {
			// Export failures are wrapped in CierreException, which leaves the task record below
			// unwritten.
			throw new CierreException(e);
		}


		// Creacion/Actualizacion de Tarea con el nombre del archivo generado
		TareasCierreDTO tareasCierreDTO = new TareasCierreDTO();
		tareasCierreDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
		tareasCierreDTO.getId().setCodigoCierre(cierreDTO.getId().getCodigoCierre());
		tareasCierreDTO.getId().setSecuencialTarea(tareaTipoCierreDTO.getId().getCodigoTarea());
		// The task key uses the closing's company and code, with the task code as the sequence
		// number.
		Collection<TareasCierreDTO> tareaCol = getCierreGImpl().findTareasCierre(tareasCierreDTO);
		boolean registrar = true;

		// Exactly one match reuses and updates the stored record; null, empty or more than one
		// match creates a new record from the key built above.
		if (tareaCol != null && tareaCol.size() == 1) {
			registrar = false;
			tareasCierreDTO = (TareasCierreDTO)tareaCol.toArray()[0];
		}

		tareasCierreDTO.setTipoCierre(cierreDTO.getTipoCierre());
		tareasCierreDTO.setCodigoTarea(tareaTipoCierreDTO.getId().getCodigoTarea());
		tareasCierreDTO.setRutaArchivo(nombreArchivo[1]);

		// New records take usuarioRegistro and existing ones take usuarioModificacion from the
		// closing; only the create call declares CorporativoException, which is wrapped.
		if (registrar) {
			tareasCierreDTO.setUsuarioRegistro(cierreDTO.getUsuarioRegistro());
			try {
				getCierreGImpl().crearTareaCierre(tareasCierreDTO);
			} catch (CorporativoException e) {
				throw new CierreException(e);
			}
		} else {
			tareasCierreDTO.setUsuarioModificacion(cierreDTO.getUsuarioModificacion());
			getCierreGImpl().actualizarTareaCierre(tareasCierreDTO);
		}
	}

	/**
	 * Stores both collaborators; this or the setters must run before ejecutarCierre.
	 */
	@Override
	public void inicializarBean(ProcesoGImpl procesoGImpl, CierreGImpl cierreGImpl) throws CierreException {
		this.procesoGImpl = procesoGImpl;
		this.cierreGImpl = cierreGImpl;

	}

}
