/*
 * Exports a local's sales for a closing date and marks those sales closed. ejecutarCierre builds
 * header-total and detail filters with state "PEN", adding "CER" as an auxiliary state when the
 * closing asks for closed records. It queries both through cierreGImpl and sends header totals,
 * details and the header totals again to the exportation service, or writes a one-line file when
 * no details exist. It then sets every matching CierreVentasDTO to "CER" under this closing's
 * code, and creates or updates the task record with the file path. cierreGImpl must be set through
 * inicializarBean or setCierreGImpl first.
 */
package ec.com.smx.corporativo.cierre.procesos;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.log.LogCierre;
import ec.com.smx.corporativo.cierre.commons.util.CierreUtil;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.CierreVentasDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.VentaLocalCabeceraTotalDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.VentaLocalDetalleDTO;
import ec.com.smx.corporativo.cierre.gestor.CierreGImpl;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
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

public class CierreSIC extends ProcesoGImpl {

	private static final Logger LOG = LogCierre.getLog();

	ProcesoGImpl procesoGImpl;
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

		LOG.info(":.Iniciando ejecutarCierre: SIC");
		// Typed as Object because it mixes header-total and detail rows in one export list.
		Collection<Object> registrosVentaLocalCol = new ArrayList<Object>();
		VentaLocalCabeceraTotalDTO ventaLocalCTDTO = new VentaLocalCabeceraTotalDTO();
		ventaLocalCTDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
		ventaLocalCTDTO.setNpEstadoProcesado("PEN");

		// When the closing asks for already-closed records, "CER" is added as an auxiliary state
		// beside "PEN"; the same flag drives the detail filter and the sales update below.
		if (cierreDTO.getNpObtieneEstadoCerrado()) {
			ventaLocalCTDTO.setNpEstadoAux("CER");
		}

		ventaLocalCTDTO.setNpFechaRegistro(ConverterUtil.trunc(cierreDTO.getFechaCierre()));
		ventaLocalCTDTO.setNpCodigoLocal(cierreDTO.getCodigoLocal());

		VentaLocalDetalleDTO ventaLocal = new VentaLocalDetalleDTO();
		ventaLocal.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
		ventaLocal.setNpEstadoProcesado("PEN");

		if (cierreDTO.getNpObtieneEstadoCerrado()) {
			ventaLocal.setNpEstadoAux("CER");
		}

		ventaLocal.setNpFechaRegistro(ConverterUtil.trunc(cierreDTO.getFechaCierre()));
		ventaLocal.setNpCodigoLocal(cierreDTO.getCodigoLocal());
		// Both queries share company, state, truncated closing date and local, so header totals
		// and details cover the same sales.
		Collection<VentaLocalCabeceraTotalDTO> cabeceraTotalCol = getCierreGImpl().obtenerVentasLocalCabeceraTotales(ventaLocalCTDTO);
		Collection<VentaLocalDetalleDTO> detallesCol = getCierreGImpl().obtenerVentasLocal(ventaLocal);

		// Export order is header totals, details, then header totals again; for example, 1 header
		// total and 3 details give a 5-element list.
		registrosVentaLocalCol.addAll(cabeceraTotalCol);
		registrosVentaLocalCol.addAll(detallesCol);
		registrosVentaLocalCol.addAll(cabeceraTotalCol);

		// Nombre del archivo
		String[] nombreArchivo = CierreUtil.obtenerNombreArchivoCierre(cierreDTO, tareaTipoCierreDTO);
		File file = new File(nombreArchivo[0]);

		// Inicialización del generador de exportacion
		GeneradorExportacionService exportacionService = new GeneradorExportacionService();
		FormatoID formatoID = new FormatoID();
		formatoID.setCodigoCompania(tareaTipoCierreDTO.getCodigoCompaniaFormato().intValue());
		formatoID.setCodigoSistema(tareaTipoCierreDTO.getCodigoSistema());
		formatoID.setCodigoFormato(tareaTipoCierreDTO.getCodigoFormato());
		GeneracionExportacionListener listener = new GeneracionExportacionListener() {

			@Override
			public void recibirNotificacionInclusionObjeto(EnvioDTO envio, Object objetoIncluido, Date fecha)
					throws GeneradorExportacionException {
			}

			@Override
			public void recibirNotificacionFinalizacionExitosaEnvio(EnvioDTO envio, Collection objetosIncluidos, Date fecha)
					throws GeneradorExportacionException {
			}

			@Override
			public void recibirNotificacionErrorEnvio(EnvioDTO envio, Collection objetosIncluidos, Object objetoFallido,
					Throwable error, Date fecha) throws GeneradorExportacionException {
			}
		};

		exportacionService.addListener(listener);
		try {
			// Only the details decide: header totals with no details still produce the empty file.
			if(detallesCol != null && detallesCol.size() > 0){
				EnvioDTO envio = exportacionService.inicializarEnvio(formatoID, cierreDTO.getUsuarioRegistro());
				exportacionService.transRealizarEnvioDatos(registrosVentaLocalCol, envio.getId(), file, cierreDTO.getUsuarioRegistro());
			}else {
				//Si no se encuentran datos de ventas se procede a registrar un Archivo Vacio
				try {
					// The empty case creates or truncates the file with one line separator, so the
					// task still records a file; FileNotFoundException becomes CierreException.
					PrintStream ps = new PrintStream(file);
					ps.println();
					ps.close();
				} catch (FileNotFoundException e) {
					LogCierre.LOG.error(e.getMessage());
					throw new CierreException(e);
				}//fin dato vacio
			}


		} catch (GeneradorExportacionException ex) {
			// Export failures are wrapped, so the sales state update and the task record below are
			// skipped.
			LogCierre.LOG.error(ex.getMessage());
			throw new CierreException(ex);
		}

		// Actualizar estado de ventas Locales (CERRADO EFECTIVO)
		CierreVentasDTO cierreVentasDTO = new CierreVentasDTO();
		cierreVentasDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());

		// With the flag, sales in either "PEN" or "CER" are selected through the state array;
		// otherwise only "PEN" is selected through the single state field.
		if (cierreDTO.getNpObtieneEstadoCerrado()) {
			cierreVentasDTO.setNpEstadosCierreVenta(new String[] { "PEN", "CER" });
		} else {
			cierreVentasDTO.setEstadoCierreVenta("PEN");
		}
		cierreVentasDTO.setFechaParaCierre(ConverterUtil.trunc(cierreDTO.getFechaCierre()));
		cierreVentasDTO.setCodigoLocal(cierreDTO.getCodigoLocal());

		Collection<CierreVentasDTO> cierreVentasCol = getCierreGImpl().findCierreVentas(cierreVentasDTO);
		// Each selected sales row is set to "CER", tagged with this closing's code and
		// usuarioRegistro as modifier, and updated with its own call.
		for (CierreVentasDTO ventasDTO : cierreVentasCol) {
			ventasDTO.setEstadoCierreVenta("CER");
			ventasDTO.setUsuarioModificacion(cierreDTO.getUsuarioRegistro());
			ventasDTO.setCodigoCierre(cierreDTO.getId().getCodigoCierre());
			getCierreGImpl().actualizarCierreVentas(ventasDTO);
		}

		// Creacion/Actualizacion de Tarea con el nombre del archivo generado
		TareasCierreDTO tareasCierreDTO = new TareasCierreDTO();
		tareasCierreDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
		tareasCierreDTO.getId().setCodigoCierre(cierreDTO.getId().getCodigoCierre());
		tareasCierreDTO.getId().setSecuencialTarea(tareaTipoCierreDTO.getId().getCodigoTarea());
		// The task lookup key is the closing's company and code, with the task code as the
		// sequence number.
		Collection<TareasCierreDTO> tareaCol = getCierreGImpl().findTareasCierre(tareasCierreDTO);
		boolean registrar = true;

		// Exactly one match reuses and updates that record; null, empty or several matches create
		// a new one.
		if (tareaCol != null && tareaCol.size() == 1) {
			registrar = false;
			tareasCierreDTO = (TareasCierreDTO) tareaCol.toArray()[0];
		}

		tareasCierreDTO.setTipoCierre(cierreDTO.getTipoCierre());
		tareasCierreDTO.setCodigoTarea(tareaTipoCierreDTO.getId().getCodigoTarea());

		LOG.info(":.nombreArchivo a guardar: {}",nombreArchivo);
		
		// nombreArchivo[1], not the write path nombreArchivo[0], is stored on the task.
		tareasCierreDTO.setRutaArchivo(nombreArchivo[1]);

		// New records take usuarioRegistro and existing ones take usuarioModificacion; creation
		// failures are wrapped in CierreException.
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
