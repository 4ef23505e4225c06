/*
 * Writes one export file of card charges for a closing run, then marks the run's card payments and
 * its task as done. ejecutarCierre opens the file named by CierreUtil. For every pair of
 * configured payment type and credit card it queries header totals and detail charges through
 * cierreGImpl, and a fresh GeneradorExportacionService appends them to the same stream.
 * obtenerCobrosTarjeta supplies the details and decrypts card numbers that are not all digits.
 * After the stream closes, matching CierrePagos rows are set to "CER" and the task record is
 * created or updated. inicializarBean or the setters must supply both collaborators first.
 */
package ec.com.smx.corporativo.cierre.procesos;

import ec.com.smx.corporativo.admparamgeneral.dto.TarjetaCreditoDTO;
import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.log.LogCierre;
import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.commons.util.CierreUtil;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.CierrePagosDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaCabeceraTotalDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaDetalleDTO;
import ec.com.smx.corporativo.cierre.gestor.CierreGImpl;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.framework.common.util.ConverterUtil;
import ec.com.smx.framework.common.util.EncryptionUtil;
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
import java.util.Iterator;

import org.slf4j.Logger;

public class CierreVTC extends ProcesoGImpl {

	private static final Logger LOG = LogCierre.getLog();	
	/**
	 * Collaborator whose getTablasReferencia supplies the card list. ejecutarCierre queries this
	 * held instance, not the inherited field, so it must be set before a run.
	 */
	ProcesoGImpl procesoGImpl;
	/**
	 * Data-access collaborator used for every query and update in the run; a null value fails on
	 * first use.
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
	public void ejecutarCierre(
			TareaTipoCierreDTO tareaTipoCierreDTO, CierreDTO cierreDTO)
			throws CierreException {

		LOG.info(":.Iniciando ejecutarCierre: VTC");

		// Formato Nombre Archivo
		String[] nombreArchivo = CierreUtil.obtenerNombreArchivoCierre(
				cierreDTO, tareaTipoCierreDTO);

		FileOutputStream outputStream = null;
		PrintStream printStream = null;

		// FileOutputStream creates or truncates the file, so rerunning a closing overwrites
		// earlier output instead of appending to it.
		File file = new File(nombreArchivo[0]);
		try {
			outputStream = new FileOutputStream(file);
			printStream = new PrintStream(outputStream);
		} catch (FileNotFoundException e) {
			throw new CierreException(e);
		}

		try {

			// Payment types come from a message property split by a configured separator, and each
			// part must parse in new Integer below or a NumberFormatException escapes. For example
			// "1,2" with separator "," gives two payment types.
			String[] tipoPagosArr = CierreMessages.getString("ec.com.smx.corporativo.cierre.tipospago")
				.split(CierreMessages.getString("ec.com.smx.corporativo.cierre.separador.parametros"));
			
			
			// The card list is fetched once and reused for every payment type; the cast in the
			// inner loop needs it to be an ArrayList.
			final Collection tarjetasCreditoCol = this.getProcesoGImpl()
					.getTablasReferencia()
					.findTarjetaCreditosByTipo(
							CierreMessages
									.getString("ec.com.smx.corporativo.sistema.identificador"));

			// Payment types form the outer loop and cards the inner one, so with two types and
			// three cards the export step runs up to six times, each appending to the same
			// printStream in that order.
			for (int i = 0; i < tipoPagosArr.length; i++) {
				
				for (TarjetaCreditoDTO tarjetaCredito : (ArrayList<TarjetaCreditoDTO>) tarjetasCreditoCol) {

					// Filter for the header-total query: state "PEN" always, plus "CER" as the
					// auxiliary state when the closing asks for closed records too.
					CobroTarjetaCabeceraTotalDTO cobroTarjetaCTDTO = new CobroTarjetaCabeceraTotalDTO();
					cobroTarjetaCTDTO.getId().setCodigoCompania(
							cierreDTO.getId().getCodigoCompania());
					cobroTarjetaCTDTO.setCodigoTarjetaCredito(tarjetaCredito
							.getId().getCodigoTarjetaCredito());
					cobroTarjetaCTDTO.setNpEstadoProcesado("PEN");
					if (cierreDTO.getNpObtieneEstadoCerrado()) {
						cobroTarjetaCTDTO.setNpEstadoAux("CER");
					}
					cobroTarjetaCTDTO.setNpFechaRegistro(ConverterUtil
							.trunc(cierreDTO.getFechaCierre()));
					cobroTarjetaCTDTO.setNpCodigoLocal(cierreDTO.getCodigoLocal());
					cobroTarjetaCTDTO.setTipoPago(new Integer(tipoPagosArr[i]));

					// Detail filter carrying the same company, card, states, truncated date, local
					// and payment type as the header filter, so both queries cover the same
					// charges.
					CobroTarjetaDetalleDTO cobroTarjeta = new CobroTarjetaDetalleDTO();
					cobroTarjeta.getId().setCodigoCompania(
							cierreDTO.getId().getCodigoCompania());
					cobroTarjeta.setNpCodigoTarjetaCredito(tarjetaCredito
							.getId().getCodigoTarjetaCredito());
					cobroTarjeta.setNpEstadoProcesado("PEN");
					if (cierreDTO.getNpObtieneEstadoCerrado()) {
						cobroTarjeta.setNpEstadoAux("CER");
					}
					cobroTarjeta.setNpFechaRegistro(ConverterUtil
							.trunc(cierreDTO.getFechaCierre()));
					cobroTarjeta.setTipoPago(new Integer(tipoPagosArr[i]));
					cobroTarjeta.setNpCodigoLocal(cierreDTO.getCodigoLocal());
					

					Collection<Object> registrosTarjetaCol = new ArrayList<Object>();
					Collection<CobroTarjetaCabeceraTotalDTO> cabeceraTotalCol = this
							.getCierreGImpl()
							.obtenerCobrosTarjetaCabeceraTotales(cobroTarjetaCTDTO);
					Collection<CobroTarjetaDetalleDTO> detallesCol = this.obtenerCobrosTarjeta(cobroTarjeta);

					// Header totals are added before and after the details, so each block written
					// for a card and payment type is framed by the same total records.
					registrosTarjetaCol.addAll(cabeceraTotalCol);
					registrosTarjetaCol.addAll(detallesCol);
					registrosTarjetaCol.addAll(cabeceraTotalCol);

					// A new service and listener are built for each combination; the listener's
					// callbacks are empty, so notifications have no effect here.
					GeneradorExportacionService exportacionService = new GeneradorExportacionService();
					FormatoID formatoID = new FormatoID();
					formatoID.setCodigoCompania(tareaTipoCierreDTO
							.getCodigoCompaniaFormato().intValue());
					formatoID.setCodigoSistema(tareaTipoCierreDTO
							.getCodigoSistema());
					formatoID.setCodigoFormato(tareaTipoCierreDTO
							.getCodigoFormato());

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
						// Only combinations with at least one detail are written; with no details
						// nothing is emitted, even if header totals exist.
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
			// Any CorporativoException from the queries is wrapped, and the finally closes the
			// stream on both normal exit and exception.
			throw new CierreException(cEx);
		} finally {
			printStream.close();
		}

		// Second phase, reached only after the file was written: find payment closings for the
		// same company, truncated date and local.
		CierrePagosDTO cierrePagosDTO = new CierrePagosDTO();

		cierrePagosDTO.getId().setCodigoCompania(
				cierreDTO.getId().getCodigoCompania());
		// When closed records are requested, both "PEN" and "CER" states are matched; otherwise
		// only "PEN".
		if(cierreDTO.getNpObtieneEstadoCerrado()) {
			cierrePagosDTO.setNpEstadosCierrePago(new String[] {"PEN", "CER"});
		} else {
			cierrePagosDTO.setEstadoCierrePago("PEN");
		}
		cierrePagosDTO.setFechaParaCierre(ConverterUtil.trunc(cierreDTO
				.getFechaCierre()));
		cierrePagosDTO.setCodigoLocal(cierreDTO.getCodigoLocal());

		Collection<CierrePagosDTO> cierrePagosCol = getCierreGImpl()
				.findCierrePagos(cierrePagosDTO);
		Iterator itPagos = cierrePagosCol.iterator();

		// Each matched row is set to "CER", stamped with the user and the closing code, and
		// updated one at a time.
		while (itPagos.hasNext()) {
			CierrePagosDTO pagosDTO = (CierrePagosDTO) itPagos.next();
			pagosDTO.setEstadoCierrePago("CER");			
			pagosDTO.setUsuarioModificacion(cierreDTO.getUsuarioRegistro());
			pagosDTO.setCodigoCierre(cierreDTO.getId().getCodigoCierre());
			getCierreGImpl().actualizarCierrePagos(pagosDTO);
		}

		TareasCierreDTO tareasCierreDTO = new TareasCierreDTO();
		tareasCierreDTO.getId().setCodigoCompania(
				cierreDTO.getId().getCodigoCompania());
		tareasCierreDTO.getId().setCodigoCierre(
				cierreDTO.getId().getCodigoCierre());
		// The task key uses the task code as its sequential number, so the lookup and any new
		// record share that value.
		tareasCierreDTO.getId().setSecuencialTarea(
				tareaTipoCierreDTO.getId().getCodigoTarea());
		
		Collection<TareasCierreDTO> tareaCol = getCierreGImpl().findTareasCierre(tareasCierreDTO); 
		
		boolean registrar = true;
		// Exactly one match means the existing record is reused and updated; zero or several
		// matches lead to creating a new record from the key built above.
		if(tareaCol != null && tareaCol.size() == 1) {
			registrar = false;
			tareasCierreDTO = (TareasCierreDTO)tareaCol.toArray()[0];
		}		
		tareasCierreDTO.setTipoCierre(cierreDTO.getTipoCierre());
		tareasCierreDTO.setCodigoTarea(tareaTipoCierreDTO.getId()
				.getCodigoTarea());
		tareasCierreDTO.setRutaArchivo(nombreArchivo[1]);
		if(registrar) {
			tareasCierreDTO.setUsuarioRegistro(cierreDTO.getUsuarioRegistro());						
			try {
				getCierreGImpl().crearTareaCierre(tareasCierreDTO);
			} catch (CorporativoException e) {				
				throw new CierreException(e);
			}
		} else {
			// Updates record the closing's modifying user, while creations record its registering
			// user.
			tareasCierreDTO.setUsuarioModificacion(cierreDTO.getUsuarioModificacion());	
			getCierreGImpl().actualizarTareaCierre(tareasCierreDTO);
		}
	}

	@Override
	public void inicializarBean(ProcesoGImpl procesoGImpl, CierreGImpl cierreGImpl)
			throws CierreException {
		// Stores both collaborators; ejecutarCierre and obtenerCobrosTarjeta dereference them.
		this.procesoGImpl = procesoGImpl;
		this.cierreGImpl = cierreGImpl;
	}
	
	/**
	 * Returns the detail charges matching opcionesBusqueda in query order, with card numbers made
	 * readable; a null or empty query result gives an empty list.
	 */
	public Collection<CobroTarjetaDetalleDTO> obtenerCobrosTarjeta(CobroTarjetaDetalleDTO opcionesBusqueda) throws CierreException {
		
		Collection<CobroTarjetaDetalleDTO> cobrosTarjetasDescifradas = new ArrayList<CobroTarjetaDetalleDTO>();		
		Collection<CobroTarjetaDetalleDTO> cobrosTarjetaCol = this.getCierreGImpl().obtenerCobrosTarjetaLocalDetalle(opcionesBusqueda);
		
		if (cobrosTarjetaCol != null && cobrosTarjetaCol.size() > 0) {
			for (CobroTarjetaDetalleDTO cobroTarjetaDTO : cobrosTarjetaCol) {
				try {
					// Values made only of digits are left unchanged; any other value is passed to
					// EncryptionUtil.decifrar and replaced by its result.
					if(!(cobroTarjetaDTO.getNumeroTarjetaCredito().matches("\\d+") ||
							cobroTarjetaDTO.getNumeroTarjetaCredito().matches("0+"))){
						cobroTarjetaDTO.setNumeroTarjetaCredito(EncryptionUtil.decifrar(cobroTarjetaDTO.getNumeroTarjetaCredito()));
					}
				} catch (Exception ex) {
					LogCierre.LOG.error(ex.getMessage());
					throw new CierreException(ex);
				}

				cobrosTarjetasDescifradas.add(cobroTarjetaDTO);
			}
		}				
		return cobrosTarjetasDescifradas;
	}
}
