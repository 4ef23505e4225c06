/*
 * Exports card charge totals and details for one closing run into a single file, then records the
 * closing task. ejecutarCierre opens the file given by CierreUtil and loops over each configured
 * payment type and each credit card. For each pair it queries header totals and details through
 * cierreGImpl with state "CER" and setNpConsultaNumeroCelular(true). A new
 * GeneradorExportacionService appends a block whenever details exist. Details are written as
 * returned, with no card number decryption, and no payment closing rows are updated. Both
 * collaborators must be set through inicializarBean or the setters before a run.
 */
package ec.com.smx.corporativo.cierre.procesos;

import ec.com.smx.corporativo.admparamgeneral.dto.TarjetaCreditoDTO;
import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.log.LogCierre;
import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.commons.util.CierreUtil;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaCabeceraTotalDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaDetalleDTO;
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
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.slf4j.Logger;

public class CierreVTCCel extends ProcesoGImpl {

	private static final Logger LOG = LogCierre.getLog();
	/**
	 * Held collaborator whose getTablasReferencia supplies the card list; the inherited field is
	 * not the one queried.
	 */
	ProcesoGImpl procesoGImpl;
	/**
	 * Data-access collaborator used for every query and for the task record.
	 */
	CierreGImpl cierreGImpl;

	/**
	 * @return the procesoGImpl
	 */
	public ProcesoGImpl getProcesoGImpl() {
		return procesoGImpl;
	}

	/**
	 * @param procesoGImpl
	 *            the procesoGImpl to set
	 */
	public void setProcesoGImpl(ProcesoGImpl procesoGImpl) {
		this.procesoGImpl = procesoGImpl;
	}

	/**
	 * @return the cierreGImpl
	 */
	public CierreGImpl getCierreGImpl() {
		return cierreGImpl;
	}

	/**
	 * @param cierreGImpl
	 *            the cierreGImpl to set
	 */
	public void setCierreGImpl(CierreGImpl cierreGImpl) {
		this.cierreGImpl = cierreGImpl;
	}

	@Override
	public void ejecutarCierre(TareaTipoCierreDTO tareaTipoCierreDTO,
			CierreDTO cierreDTO) throws CierreException {

		LOG.info(":.Iniciando ejecutarCierre: VTC CELULAR");

		// Formato Nombre Archivo
		String[] nombreArchivo = CierreUtil.obtenerNombreArchivoCierre(
				cierreDTO, tareaTipoCierreDTO);

		FileOutputStream outputStream = null;
		PrintStream printStream = null;

		// Opening the stream creates or truncates the file, so each run replaces the previous
		// output.
		File file = new File(nombreArchivo[0]);
		try {
			outputStream = new FileOutputStream(file);
			printStream = new PrintStream(outputStream);
		} catch (FileNotFoundException e) {
			throw new CierreException(e);
		}

		try {

			// Each separated part becomes an Integer for the filters; a part that does not parse
			// throws NumberFormatException, and the finally still closes the stream.
			String[] tipoPagosArr = CierreMessages.getString("ec.com.smx.corporativo.cierre.tipospago")
				.split(CierreMessages.getString("ec.com.smx.corporativo.cierre.separador.parametros"));
			
			final Collection tarjetasCreditoCol = this.getProcesoGImpl()
					.getTablasReferencia()
					.findTarjetaCreditosByTipo(
							CierreMessages
									.getString("ec.com.smx.corporativo.sistema.identificador"));

			// Blocks appear in the file grouped by payment type, then by card; two types and four
			// cards give up to eight blocks.
			for (int i = 0; i < tipoPagosArr.length; i++) {

				for (TarjetaCreditoDTO tarjetaCredito : (ArrayList<TarjetaCreditoDTO>) tarjetasCreditoCol) {

					CobroTarjetaCabeceraTotalDTO cobroTarjetaCTDTO = new CobroTarjetaCabeceraTotalDTO();
					cobroTarjetaCTDTO.getId().setCodigoCompania(
							cierreDTO.getId().getCodigoCompania());
					cobroTarjetaCTDTO.setCodigoTarjetaCredito(tarjetaCredito
							.getId().getCodigoTarjetaCredito());
					// Both queries here always filter on state "CER", whatever flags the closing
					// carries.
					cobroTarjetaCTDTO.setNpEstadoProcesado("CER");
					cobroTarjetaCTDTO.setNpFechaRegistro(ConverterUtil
							.trunc(cierreDTO.getFechaCierre()));
					cobroTarjetaCTDTO.setNpCodigoLocal(cierreDTO.getCodigoLocal());
					cobroTarjetaCTDTO.setTipoPago(new Integer(tipoPagosArr[i]));
					cobroTarjetaCTDTO.setNpConsultaNumeroCelular(true);

					// Recuperando los detalles de los totales de tarjetas de
					// credito.
					CobroTarjetaDetalleDTO cobroTarjeta = new CobroTarjetaDetalleDTO();
					cobroTarjeta.getId().setCodigoCompania(
							cierreDTO.getId().getCodigoCompania());
					cobroTarjeta.setNpCodigoTarjetaCredito(tarjetaCredito
							.getId().getCodigoTarjetaCredito());
					cobroTarjeta.setNpEstadoProcesado("CER");
					
					cobroTarjeta.setNpFechaRegistro(ConverterUtil
							.trunc(cierreDTO.getFechaCierre()));
					cobroTarjeta.setTipoPago(new Integer(tipoPagosArr[i]));
					cobroTarjeta.setNpCodigoLocal(cierreDTO.getCodigoLocal());
					cobroTarjeta.setNpConsultaNumeroCelular(true);

					Collection<Object> registrosTarjetaCol = new ArrayList<Object>();
					Collection<CobroTarjetaCabeceraTotalDTO> cabeceraTotalCol = this
							.getCierreGImpl()
							.obtenerCobrosTarjetaCabeceraTotales(
									cobroTarjetaCTDTO);
					Collection<CobroTarjetaDetalleDTO> detallesCol = this
							.getCierreGImpl()
							.obtenerCobrosTarjetaLocalDetalle(
									cobroTarjeta);

					// Totals come before and after the details, so each block is framed by the
					// same header total records.
					registrosTarjetaCol.addAll(cabeceraTotalCol);
					registrosTarjetaCol.addAll(detallesCol);
					registrosTarjetaCol.addAll(cabeceraTotalCol);

					GeneradorExportacionService exportacionService = new GeneradorExportacionService();
					FormatoID formatoID = new FormatoID();
					formatoID.setCodigoCompania(tareaTipoCierreDTO
							.getCodigoCompaniaFormato().intValue());
					formatoID.setCodigoSistema(tareaTipoCierreDTO
							.getCodigoSistema());
					formatoID.setCodigoFormato(tareaTipoCierreDTO
							.getCodigoFormato());

					// Every callback is empty, so the export runs without reacting to inclusion,
					// success or error notifications.
					GeneracionExportacionListener listener = new GeneracionExportacionListener() {

						public void recibirNotificacionInclusionObjeto(
								EnvioDTO envio, Object objetoIncluido, Date fecha)
								throws GeneradorExportacionException {

						}

						public void recibirNotificacionFinalizacionExitosaEnvio(
								EnvioDTO envio, Collection objetosIncluidos, Date fecha)
								throws GeneradorExportacionException {

						}

						public void recibirNotificacionErrorEnvio(
								EnvioDTO envio, Collection objetosIncluidos, Object objetoFallido,
								Throwable error, Date fecha)
								throws GeneradorExportacionException {

						}

					};

					exportacionService.addListener(listener);

					EnvioDTO envio;

					try {
						// Combinations without details write nothing, even when totals were found.
						if (detallesCol != null && detallesCol.size() > 0) {
							envio = exportacionService.inicializarEnvio(
									formatoID, cierreDTO.getUsuarioRegistro());
							exportacionService.transRealizarEnvioDatos(
									registrosTarjetaCol, envio.getId(),
									printStream, false, cierreDTO
											.getUsuarioRegistro());
						}

					} catch (GeneradorExportacionException ex) {
						throw new CierreException(ex);
					}

				}

			}

		} catch (CorporativoException cEx) {
			// Query failures are wrapped in CierreException, and the finally closes the stream on
			// either path.
			throw new CierreException(cEx);
		} finally {
			printStream.close();
		}

		TareasCierreDTO tareasCierreDTO = new TareasCierreDTO();
		tareasCierreDTO.getId().setCodigoCompania(
				cierreDTO.getId().getCodigoCompania());
		tareasCierreDTO.getId().setCodigoCierre(
				cierreDTO.getId().getCodigoCierre());
		tareasCierreDTO.getId().setSecuencialTarea(
				tareaTipoCierreDTO.getId().getCodigoTarea());

		// Looks up an existing task record keyed by company, closing and the task code used as the
		// sequential number.
		Collection<TareasCierreDTO> tareaCol = getCierreGImpl()
				.findTareasCierre(tareasCierreDTO);

		boolean registrar = true;
		// Exactly one match is reused and updated; zero or several matches lead to creating a new
		// record.
		if (tareaCol != null && tareaCol.size() == 1) {
			registrar = false;
			tareasCierreDTO = (TareasCierreDTO) tareaCol.toArray()[0];
		}
		tareasCierreDTO.setTipoCierre(cierreDTO.getTipoCierre());
		tareasCierreDTO.setCodigoTarea(tareaTipoCierreDTO.getId()
				.getCodigoTarea());
		tareasCierreDTO.setRutaArchivo(nombreArchivo[1]);
		if (registrar) {
			tareasCierreDTO.setUsuarioRegistro(cierreDTO.getUsuarioRegistro());
			try {
				getCierreGImpl().crearTareaCierre(tareasCierreDTO);
			} catch (CorporativoException e) {
				throw new CierreException(e);
			}
		} else {
			// The update path stamps the modifying user, while the creation path stamps the
			// registering user.
			tareasCierreDTO.setUsuarioModificacion(cierreDTO
					.getUsuarioModificacion());
			getCierreGImpl().actualizarTareaCierre(tareasCierreDTO);
		}
	}

	@Override
	public void inicializarBean(ProcesoGImpl procesoGImpl,
			CierreGImpl cierreGImpl) throws CierreException {

		// Stores both collaborators that ejecutarCierre dereferences.
		this.procesoGImpl = procesoGImpl;
		this.cierreGImpl = cierreGImpl;
	}

}
