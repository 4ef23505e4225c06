/*
 * Runs and reruns the closing ("cierre") of a company's local for a date, builds the data behind
 * each closing file, and sends the generated files by FTP. ejecutarCierre and reprocesarCierre
 * load the active tasks of the closing type in task-code order, record or update the closing
 * header, and create one task object per task by reflection. They mark the header "ERR" when a
 * task fails and send files only when no task failed. obtenerDetalleArchivoByCierre picks a query
 * by task code. The remaining methods pass create, update and search calls to the persistence
 * object, stamping registration or modification dates and requiring a modifying user for updates.
 */
package ec.com.smx.corporativo.cierre.gestor;

import com.enterprisedt.net.ftp.FTPTransferType;

import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.kruger.utils.ftp.FtpManager;
import ec.com.smx.corporativo.admparamgeneral.dto.CatalogoValorDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.LocalDTO;
import ec.com.smx.corporativo.admparamgeneral.dto.TarjetaCreditoDTO;
import ec.com.smx.corporativo.admparamgeneral.gestor.TablasReferenciaG;
import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.log.LogCierre;
import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.commons.util.CierreConstantes;
import ec.com.smx.corporativo.cierre.commons.util.CierreSecuencia;
import ec.com.smx.corporativo.cierre.commons.util.CierreUtil;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.CierrePagosDTO;
import ec.com.smx.corporativo.cierre.dto.CierreVentasDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.estructura.ArchivoEST;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaCabeceraTotalDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaDetalleDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.ContabilidadDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.ResumenVentaTiendaDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.VentaLocalCabeceraTotalDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.VentaLocalDetalleDTO;
import ec.com.smx.corporativo.cierre.persistencia.CierreP;
import ec.com.smx.corporativo.cierre.procesos.ProcesoCierreI;
import ec.com.smx.corporativo.cierre.procesos.ProcesoGImpl;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.exception.SMXException;
import ec.com.smx.corporativo.commons.util.CorporativoSecuencia;
import ec.com.smx.framework.common.util.ConverterUtil;
import ec.com.smx.framework.common.util.EncryptionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.slf4j.Logger;

/**
 * Service object wired through setters with a persistence object, a process bean handed to every
 * task, and a reference-table service used for sequences and credit cards; none of these is
 * checked for null, so all three must be set before the closing methods run.
 */
@SuppressWarnings("rawtypes")
public class CierreGImpl implements CierreG{

    /**
     * Shared closing logger; the FTP error paths instead log through the static LogCierre.LOG
     * field.
     */
    private static final Logger LOG = LogCierre.getLog();	
	/**
	 * Target of every create, update and search call made here.
	 */
	private CierreP cierreP; 
	/**
	 * Passed to each reflectively created task in ejecutarCierreTarea, cast to ProcesoGImpl there,
	 * so it must be that concrete type or the cast throws.
	 */
	private ProcesoCierreI procesoCierreI;
	/**
	 * Supplies the sales and payments sequences and the credit cards that drive the card-sales
	 * file loops.
	 */
	private TablasReferenciaG tablasReferencia;
	
	/**
	 * Returns the same field as getProcesoCierreI.
	 */
	public ProcesoCierreI getProcesoCierreI1(){
		return this.procesoCierreI;
	}	
	
	public void setProcesoCierreI(ProcesoCierreI procesoCierreI){
		this.procesoCierreI = procesoCierreI;
	}
	
	public CierreP getCierreP(){
		return this.cierreP;
	}	
	
	public void setCierreP(CierreP cierreP){
		this.cierreP = cierreP;
	}
	
	public ProcesoCierreI getProcesoCierreI(){
		return procesoCierreI;
	}

	public TablasReferenciaG getTablasReferencia() {
		return tablasReferencia;
	}

	public void setTablasReferencia(TablasReferenciaG tablasReferencia) {
		this.tablasReferencia = tablasReferencia;
	}

	/**
	 * Convenience entry point that packs the raw arguments into a CierreDTO and runs the full
	 * closing.
	 */
	@Override
	public void ejecutarCierre(Integer codigoCompania, Integer codigoLocal, String tipoCierre,
			String fecha, String usuario)throws CierreException{
		Date fechaCierre = null;
		// A null date means the closing is for the current day, truncated to the date without
		// time; any other value goes through ConverterUtil's string parser.
		if(fecha!=null){
			fechaCierre = ConverterUtil.parseStringToDate(fecha);
		}else{
			fechaCierre = ConverterUtil.getCurrentTruncDate();
		}
		CierreDTO cierreDTO = new CierreDTO();
		cierreDTO.getId().setCodigoCompania(codigoCompania);
		cierreDTO.setCodigoLocal(codigoLocal);
		cierreDTO.setTipoCierre(tipoCierre);
		cierreDTO.setFechaCierre(fechaCierre);
		cierreDTO.setUsuarioRegistro(usuario);
		this.ejecutarCierre(cierreDTO);
	}

	@Override
	public void ejecutarCierre(CierreDTO cierreDTO)throws CierreException{
		// All five values are needed: the company, local and date scope the search for earlier
		// closings, and the user is later copied into usuarioModificacion, without which
		// actualizarCierre throws.
		if(cierreDTO.getId().getCodigoCompania()==null || cierreDTO.getCodigoLocal()==null 
				|| cierreDTO.getTipoCierre()==null || cierreDTO.getFechaCierre()==null
				|| cierreDTO.getUsuarioRegistro()==null ){

			throw new CierreException("Para la ejecucion del cierre es necesario: codigo de compaña, " +
					"codigo de local, tipo de cierre, fecha y usuario.");
		}
		//Se consultan las Tareas relacionadas al Tipo Cierre:
		TareaTipoCierreDTO tareaTipoCierreDTO = new TareaTipoCierreDTO();
		// Only tasks in state "ACT" for this closing type are run, ascending by task code, so that
		// code fixes the execution order.
		tareaTipoCierreDTO.getId().setTipoCierre(cierreDTO.getTipoCierre());
		tareaTipoCierreDTO.setEstadoTarea("ACT");
		tareaTipoCierreDTO.setOrderByField(OrderBy.orderAsc(new String[] {"id.codigoTarea"}));
		Collection<TareaTipoCierreDTO> tareaTipoCierreCol = findTareasTipoCierre(tareaTipoCierreDTO);
		// With no active tasks nothing is recorded: no header is created, no earlier closing is
		// annulled, and the method returns silently.
		if(tareaTipoCierreCol!=null && tareaTipoCierreCol.size()>0){
			//Registra cabecera de cierre
			cierreDTO.setEstadoCierre("PRO");
			cierreDTO.setFechaEjecucion(ConverterUtil.getCurrentDate());
			cierreDTO.setFechaRegistro(ConverterUtil.getCurrentDate());
			LOG.debug("cierreDTO : "+cierreDTO.getEstadoCierre());
			//Verifico si existen cierres precedentes para la fecha indicada
			CierreDTO cierreDTOBusqueda = new CierreDTO();
			cierreDTOBusqueda.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());			
			cierreDTOBusqueda.setFechaCierre(cierreDTO.getFechaCierre());
			cierreDTOBusqueda.setCodigoLocal(cierreDTO.getCodigoLocal());
			cierreDTOBusqueda.setNpEstadosCierre(new String[]{"PRO","ERR"});
			Collection<CierreDTO> cierresAntCol = this.findCierre(cierreDTOBusqueda);
			//Crea registro de cierre
			this.crearCierre(cierreDTO);
			boolean existeCierreAnterior = false;
			if(cierresAntCol!=null && cierresAntCol.size()>0){
				existeCierreAnterior = true;
				// Each earlier closing is set to "ANU" with the new closing's code appended to its
				// observation; the modifying user is set first because actualizarCierre rejects a
				// missing one.
				for(CierreDTO cierreDTO2 : cierresAntCol){
					//Anulo los cierres anteriores para no utilizar los antiguos
					cierreDTO2.setUsuarioModificacion(cierreDTO.getUsuarioRegistro());
					cierreDTO2.setEstadoCierre("ANU");
					cierreDTO2.setObservacionCierre(cierreDTO2.getObservacionCierre()+" Se anula debido a la ejecucion de" +
							" un nuevo cierre con codigo: "+cierreDTO.getId().getCodigoCierre());
					this.actualizarCierre(cierreDTO2);
				}
			}
			LOG.debug(":.existeCierresAnteriores :"+existeCierreAnterior);
			// Tells the tasks whether an earlier closing was found for this date; the tasks decide
			// what the flag changes.
			cierreDTO.setNpObtieneEstadoCerrado(existeCierreAnterior);
			//Ejecuta las tareas definidas para el tipo de cierre
			for(TareaTipoCierreDTO tareaTipoCierreDTO2 : tareaTipoCierreCol){
				this.ejecutarCierreTarea(cierreDTO, tareaTipoCierreDTO2);
			}
			boolean ejecucionExitosa = true;
			// The state is read after all tasks ran, so a single failed task is enough to give the
			// failure observation and to skip the FTP step.
			if(cierreDTO.getEstadoCierre().equals("ERR")){
				cierreDTO.setObservacionCierre("El proceso presento inconvenientes. Puede que uno o más archivos no se hayan generado.");
				ejecucionExitosa = false;
			}else{
				cierreDTO.setObservacionCierre("Proceso realizado con éxito.");
			}
			// The registering user doubles as the modifying user, which actualizarCierre requires.
			cierreDTO.setUsuarioModificacion(cierreDTO.getUsuarioRegistro());
			this.actualizarCierre(cierreDTO);
			//Enviar archivos al FTP
			if(ejecucionExitosa){
				// Runs after the header is saved, so an FTP failure throws CierreException while
				// the header already shows success.
				this.enviarArchivosFTP(cierreDTO,tareaTipoCierreCol);
			}
		}
	}
	
	

	/**
	 * Reruns the tasks of an existing closing, all of them or the subset in
	 * cierreDTO.getTareasCierre(), then reloads the closing with its task details and returns it.
	 */
	@Override
	public CierreDTO reprocesarCierre(CierreDTO cierreDTO) throws CierreException{
		// The update path needs usuarioModificacion instead of usuarioRegistro, since the existing
		// header is updated rather than created.
		if(cierreDTO.getId().getCodigoCompania()==null || cierreDTO.getCodigoLocal()==null 
				|| cierreDTO.getTipoCierre()==null || cierreDTO.getFechaCierre()==null
				|| cierreDTO.getUsuarioModificacion()==null ){

			throw new CierreException("Para volver a procesar el cierre es necesario: codigo de compaña, " +
					"codigo de local, tipo de cierre, fecha y usuario.");
		}
		//Se consultan las Tareas relacionadas al Tipo Cierre:
		TareaTipoCierreDTO tareaTipoCierreDTO = new TareaTipoCierreDTO();
		tareaTipoCierreDTO.getId().setTipoCierre(cierreDTO.getTipoCierre());
		tareaTipoCierreDTO.setEstadoTarea("ACT");
		tareaTipoCierreDTO.setOrderByField(OrderBy.orderAsc(new String[] {"id.codigoTarea"}));
		Collection<TareaTipoCierreDTO> tareaTipoCierreCol = findTareasTipoCierre(tareaTipoCierreDTO);
		
		// Collects only the tasks actually rerun, so the FTP step sends just their files.
		Collection<TareaTipoCierreDTO> tareaTipoCierreFTPCol = new ArrayList<TareaTipoCierreDTO>();
		
		if(tareaTipoCierreCol!=null && tareaTipoCierreCol.size()>0){
			// Always true on rerun, unlike ejecutarCierre, where it depends on finding an earlier
			// closing.
			cierreDTO.setNpObtieneEstadoCerrado(true);
			//Registra cabecera de cierre
			cierreDTO.setEstadoCierre("PRO");
			cierreDTO.setFechaEjecucion(ConverterUtil.getCurrentDate());
			LOG.debug("cierreDTO : {}",cierreDTO.getEstadoCierre());
			
			// Saves the header as "PRO" before any task runs, so its stored state shows the rerun
			// in progress.
			this.actualizarCierre(cierreDTO);
			
			//Ejecuta las tareas definidas para el tipo de cierre
			for(TareaTipoCierreDTO tareaTipoCierreDTO2 : tareaTipoCierreCol){
				//Verificar si la tarea debe o no ejecutarse:
				boolean ejecutarTarea = true;
				// A non-empty task list from the caller acts as a filter by task code; a null or
				// empty list reruns every active task. Example: active tasks A, B, C with only B
				// sent gives one run of B and only B in the FTP list.
				if(cierreDTO.getTareasCierre()!=null && cierreDTO.getTareasCierre().size()>0){//Enviada por el usuario
					ejecutarTarea = false;
					for(TareasCierreDTO tareaCierreDTOEnviado : cierreDTO.getTareasCierre()){
						if(tareaTipoCierreDTO2.getId().getCodigoTarea().equals(tareaCierreDTOEnviado.getCodigoTarea())){
							ejecutarTarea = true;
							break;
						}
					}
				}
				LOG.debug(":.Tarea:  {}",tareaTipoCierreDTO2.getId().getCodigoTarea());
				if(ejecutarTarea){
					tareaTipoCierreFTPCol.add(tareaTipoCierreDTO2);
					this.ejecutarCierreTarea(cierreDTO, tareaTipoCierreDTO2);
				}
			}
			// Unlike ejecutarCierre, success starts false and is set only in the non-error branch;
			// the outcome is the same.
			boolean ejecucionExitosa = false;
			if(cierreDTO.getEstadoCierre().equals("ERR")){
				cierreDTO.setObservacionCierre("El proceso presento inconvenientes. Puede que uno o más archivos no se hayan generado.");
			}else{
				cierreDTO.setObservacionCierre("Proceso realizado con éxito.");
				ejecucionExitosa = true;
			}
			this.actualizarCierre(cierreDTO);
			//Enviar archivos al FTP
			if(ejecucionExitosa){
				this.enviarArchivosFTP(cierreDTO,tareaTipoCierreFTPCol);
			}
			
		}
		// The closing is reloaded by id with task details requested; empty state and local DTOs
		// are placed on the criteria object given to findCierre.
		CierreDTO cierreDTO2 = new CierreDTO();
		cierreDTO2.setId(cierreDTO.getId());
		cierreDTO2.setNpObtenerDetalleTareas(true);
		cierreDTO2.setEstadoCierreDTO(new CatalogoValorDTO());
		cierreDTO2.setLocal(new LocalDTO());
		Collection<CierreDTO> cierreCol = this.findCierre(cierreDTO2);
		// Returns the first closing found for the id.
		return (CierreDTO)cierreCol.toArray()[0];
	}
	
	/**
	 * Creates the task object from the class name stored with the task, gives it the process bean
	 * and this service, and runs it.
	 */
	@SuppressWarnings("unchecked")
	private void ejecutarCierreTarea(CierreDTO cierreDTO, TareaTipoCierreDTO tareaTipoCierreDTO)throws CierreException{
		try{
			// The class must be on the classpath and have a public no-argument constructor and
			// implement ProcesoCierreI; loading and creation failures are wrapped and thrown,
			// stopping the caller's task loop.
			Class claseTarea = Class.forName(tareaTipoCierreDTO.getClaseTarea());
			ProcesoCierreI cierreI = (ProcesoCierreI) claseTarea.newInstance();
			cierreI.inicializarBean((ProcesoGImpl)procesoCierreI, this);
			cierreI.ejecutarCierre(tareaTipoCierreDTO,cierreDTO);
		}catch(ClassNotFoundException e){
			throw new CierreException(e);
		}catch (IllegalAccessException e) {
			throw new CierreException(e);
		}catch (InstantiationException e) {
			throw new CierreException(e);
		}catch(CierreException e){
			cierreDTO.setEstadoCierre("ERR");
		}
	}

	/**
	 * Gives the header a new closing code from CierreSecuencia before inserting it, also stamping
	 * the registration date and the closing state reference.
	 */
	@Override
	public void crearCierre(CierreDTO cierreDTO)throws CierreException{
		try {
			// The sequence value goes through its string form into an int; a value of 1234 becomes
			// 1234, while a value outside int range makes parseInt throw NumberFormatException,
			// which is not wrapped.
			cierreDTO.getId().setCodigoCierre(Integer.parseInt(CierreSecuencia.getCierreSequence().toString()));
			cierreDTO.setFechaRegistro(ConverterUtil.getCurrentDate());
			cierreDTO.setEstadoCierreTIC(CierreConstantes.CODIGO_ESTADO_CIERRE);
			cierreP.crearCierre(cierreDTO);
		} catch (CorporativoException e) {
			throw new CierreException(e);
		}
	}

	@Override
	public void actualizarCierre(CierreDTO cierreDTO)throws CierreException{
		if(cierreDTO.getUsuarioModificacion()==null) throw new CierreException("Se requiere el usuario que realiza la modificacion");
		cierreDTO.setFechaModificacion(ConverterUtil.getCurrentDate());
		cierreP.actualizarCierre(cierreDTO);
	}

	@Override
	public void crearCierreVentas(CierreVentasDTO cierreVentasDTO)
			throws CierreException {
		// The sales row key comes from the named database sequence; errors from the sequence
		// lookup are wrapped as CierreException.
		try {
			Long secuencial = tablasReferencia.getSequenceBDD().getSequenceValue(CorporativoSecuencia.SEQUENCIAS.CIERREVENTAS.
					nombreSecuencia).longValue();
			cierreVentasDTO.getId().setSecuenciaCierreVentas(secuencial);
			cierreVentasDTO.setFechaRegistro(ConverterUtil.getCurrentDate());
			cierreVentasDTO.setEstadoCierreVentaTIC(CierreConstantes.CODIGO_ESTADO_CIE_VENTA_PAGO);
			cierreP.crearCierreVentas(cierreVentasDTO);
		} catch (SMXException e) {
			throw new CierreException(e);
		}
	}

	@Override
	public void crearCierrePagos(CierrePagosDTO cierrePagosDTO)
			throws CierreException {
		// Same as crearCierreVentas, with the payments sequence and key.
		try {
			Long secuencial = tablasReferencia.getSequenceBDD().getSequenceValue(CorporativoSecuencia.SEQUENCIAS.CIERREPAGOS.
					nombreSecuencia).longValue();
			cierrePagosDTO.getId().setSecuenciaCierrePago(secuencial);
			cierrePagosDTO.setFechaRegistro(ConverterUtil.getCurrentDate());
			cierrePagosDTO.setEstadoCierrePagoTIC(CierreConstantes.CODIGO_ESTADO_CIE_VENTA_PAGO);
			cierreP.crearCierrePagos(cierrePagosDTO);
		} catch (SMXException e) {
			throw new CierreException(e);
		}
	}

	@Override
	public void actualizarCierreVentas(CierreVentasDTO cierreVentasDTO)
			throws CierreException {
		if(cierreVentasDTO.getUsuarioModificacion()==null) throw new CierreException("Se requiere el usuario que realiza la modificacion");
		cierreVentasDTO.setFechaModificacion(ConverterUtil.getCurrentDate());
		cierreP.actualizarCierreVentas(cierreVentasDTO);
	}

	@Override
	public void actualizarCierrePagos(CierrePagosDTO cierrePagosDTO)
			throws CierreException {
		if(cierrePagosDTO.getUsuarioModificacion()==null) throw new CierreException("Se requiere el usuario que realiza la modificacion");
		cierrePagosDTO.setFechaModificacion(ConverterUtil.getCurrentDate());
		cierreP.actualizarCierrePagos(cierrePagosDTO);
	}

	/**
	 * Unlike the other writes, it checks no user and lets CorporativoException reach the caller
	 * unwrapped.
	 */
	@Override
	public void crearTareaCierre(TareasCierreDTO tareasCierreDTO)throws CorporativoException {
		tareasCierreDTO.setFechaRegistro(ConverterUtil.getCurrentDate());
		cierreP.crearTareaCierre(tareasCierreDTO);
	}

	@Override
	public void actualizarTareaCierre(TareasCierreDTO tareasCierreDTO)throws CierreException {
		if(tareasCierreDTO.getUsuarioModificacion()==null) throw new CierreException("Se requiere el usuario que realiza la modificacion");
		tareasCierreDTO.setFechaModificacion(ConverterUtil.getCurrentDate());
		cierreP.actualizarTareaCierre(tareasCierreDTO);
	}

	/**
	 * The file-data queries below pass the criteria DTO straight to persistence;
	 * obtenerDetalleArchivoByCierre fills those DTOs.
	 */
	@Override
	public Collection<VentaLocalCabeceraTotalDTO> obtenerVentasLocalCabeceraTotales(VentaLocalCabeceraTotalDTO opcionesBusqueda)throws CierreException{
		return cierreP.obtenerVentasLocalCabeceraTotales(opcionesBusqueda);
	}
	
	@Override
	public Collection<VentaLocalDetalleDTO> obtenerVentasLocal(VentaLocalDetalleDTO opcionesBusqueda)throws CierreException{
		return cierreP.obtenerVentasLocal(opcionesBusqueda);
	}

	@Override
	public Collection<ResumenVentaTiendaDTO> obtenerResumenVentaTienda(ResumenVentaTiendaDTO opcionesBusqueda)throws CierreException{
		return cierreP.obtenerResumenVentaTienda(opcionesBusqueda);
	}
	
	@Override
	public Collection<CobroTarjetaCabeceraTotalDTO> obtenerCobrosTarjetaCabeceraTotales(
			CobroTarjetaCabeceraTotalDTO opcionesBusqueda) throws CierreException {
		return cierreP.obtenerCobrosTarjetaCabeceraTotales(opcionesBusqueda);
	}

	@Override
	public Collection<CobroTarjetaDetalleDTO> obtenerCobrosTarjetaLocalDetalle(CobroTarjetaDetalleDTO opcionesBusqueda) throws CierreException {
		return cierreP.obtenerCobrosTarjetaLocalDetalle(opcionesBusqueda);

	}
	
	@Override
	public Collection<ContabilidadDTO> obtenerContabilidad(ContabilidadDTO opcionesBusqueda)throws CierreException{
		return cierreP.obtenerContabilidad(opcionesBusqueda);
	}	

	@Override
	public Collection<TareaTipoCierreDTO> findTareasTipoCierre(TareaTipoCierreDTO tareaTipoCierreDTO)throws CierreException {
		LOG.debug(":.findTareasTipoCierre...");
		return cierreP.findTareasTipoCierre(tareaTipoCierreDTO);
	}
	
	/**
	 * Any ordering on the criteria is overwritten with ascending secuencialTarea, so tasks come
	 * back in sequence order.
	 */
	@Override
	public Collection<TareasCierreDTO> findTareasCierre(TareasCierreDTO tareasCierreDTO)throws CierreException {
		tareasCierreDTO.setOrderByField(OrderBy.orderAsc(new String[] {"id.secuencialTarea"}));
		return cierreP.findTareasCierre(tareasCierreDTO);
	}
	
	@Override
	public Collection<CierreVentasDTO> findCierreVentas(CierreVentasDTO cierreVentasDTO)throws CierreException {
		return cierreP.findCierreVentas(cierreVentasDTO);
	}
	
	@Override
	public Collection<CierrePagosDTO> findCierrePagos(CierrePagosDTO cierrePagosDTO)throws CierreException {
		return cierreP.findCierrePagos(cierrePagosDTO);
	}

	@Override
	public Collection<CierreDTO> findCierre(CierreDTO cierreDTO)throws CierreException {
		Collection<CierreDTO> cierreDTOCol = cierreP.findCierre(cierreDTO);
		if(cierreDTO.getNpObtenerDetalleTareas() && cierreDTOCol!=null && !cierreDTOCol.isEmpty()){
			for(CierreDTO cierreDTO2 : cierreDTOCol){
				TareasCierreDTO tareasCierreDTO = new TareasCierreDTO();
				tareasCierreDTO.getId().setCodigoCompania(cierreDTO2.getId().getCodigoCompania());
				tareasCierreDTO.getId().setCodigoCierre(cierreDTO2.getId().getCodigoCierre());
				// An empty TareaTipoCierreDTO is set on the task criteria before the query.
				tareasCierreDTO.setTareaTipoCierre(new TareaTipoCierreDTO());
				cierreDTO2.setTareasCierre(this.findTareasCierre(tareasCierreDTO));
			}
		}
		return cierreDTOCol;
	}

	/**
	 * Builds the content of a closing's file(s) for one task, choosing the query by task code;
	 * every query filters on state "CER", the closing code and the local. SIC, JDE and the default
	 * branch give exactly one ArchivoEST; the two card branches give zero or more.
	 */
	@Override
	public Collection<ArchivoEST> obtenerDetalleArchivoByCierre(CierreDTO cierreDTO,TareaTipoCierreDTO tipoArchivo) throws CierreException {
		//Traer la información del archivo(Acceder a la tabla contenedoras):
		Collection<ArchivoEST> archivosCol = new ArrayList<ArchivoEST>();
		//Objeto genérico que contiene archivos:
		ArchivoEST archivo = new ArchivoEST();
		//RESUMEN DE VENTA SIC:
		if(tipoArchivo.getId().getCodigoTarea().equals(CierreConstantes.CODIGO_TAREA_SIC)){
			//SEGMENTO DE CABECERA:
			VentaLocalCabeceraTotalDTO ventaLocalCTDTO = new VentaLocalCabeceraTotalDTO();
			// The header keeps only the first row returned; with no rows the ArchivoEST has no
			// header but still carries the detail list.
			ventaLocalCTDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
			ventaLocalCTDTO.setNpEstadoProcesado("CER");
			ventaLocalCTDTO.setNpCodigoCierre(cierreDTO.getId().getCodigoCierre());
			ventaLocalCTDTO.setNpCodigoLocal(cierreDTO.getCodigoLocal());
			//SEGMENTO DE DETALLE:
			VentaLocalDetalleDTO ventaLocal = new VentaLocalDetalleDTO();
			ventaLocal.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
			ventaLocal.setNpEstadoProcesado("CER");
			ventaLocal.setNpCodigoCierre(cierreDTO.getId().getCodigoCierre());
			ventaLocal.setNpCodigoLocal(cierreDTO.getCodigoLocal());
			Collection<VentaLocalCabeceraTotalDTO> ventaLocalCTDTOCol =  this.obtenerVentasLocalCabeceraTotales(ventaLocalCTDTO);
			if(ventaLocalCTDTOCol!=null && !ventaLocalCTDTOCol.isEmpty()){
				archivo.setCabeceraArchivo(ventaLocalCTDTOCol.toArray()[0]);
			}
			//Voy a obtener todos los segmentos de detalle de venta por local:
			archivo.setDetalleArchivo(this.obtenerVentasLocal(ventaLocal));
			archivosCol.add(archivo);
		//VENTAS CON TARJETA DE CREDITO:
		}else if(tipoArchivo.getId().getCodigoTarea().equals(CierreConstantes.CODIGO_TAREA_VTC)){
			// Payment types come from configuration, split by the configured separator; each entry
			// is turned into an Integer below, so a non-numeric entry throws
			// NumberFormatException.
			String[] tipoPagosArr = CierreMessages.getString("ec.com.smx.corporativo.cierre.tipospago").split(CierreMessages.getString("ec.com.smx.corporativo.cierre.separador.parametros"));
			Collection tarjetasCreditoCol = null;
			try {
				// The cards are those of the configured system identifier; the loop casts the
				// result to ArrayList, so another collection type would throw ClassCastException.
				tarjetasCreditoCol = getTablasReferencia().findTarjetaCreditosByTipo(CierreMessages.getString("ec.com.smx.corporativo.sistema.identificador"));
			} catch (CorporativoException e) {
				throw new CierreException(e);
			}
			//RECORREMOS LOS TIPOS DE PAGO PERMITIDOS PARA LA GENERACIÓN DEL ARCHIVO:
			for(int i=0;i<tipoPagosArr.length;i++){
				//Recorremos las tarjetas para obtener la información de cada una:
				for(TarjetaCreditoDTO tarjetaCredito:(ArrayList<TarjetaCreditoDTO>)tarjetasCreditoCol){
					// A new ArchivoEST per pair keeps a header or detail from the previous pair
					// out of this file.
					archivo = new ArchivoEST();
					LOG.debug(":.codigo tarjeta: "+tarjetaCredito.getId().getCodigoTarjetaCredito());
					LOG.debug(":.Tipo pago: "+tipoPagosArr[i]);
					//SEGMENTO DE CABECERA:
					CobroTarjetaCabeceraTotalDTO cobroTarjetaCTDTO = new CobroTarjetaCabeceraTotalDTO();
					cobroTarjetaCTDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
					cobroTarjetaCTDTO.setCodigoTarjetaCredito(tarjetaCredito.getId().getCodigoTarjetaCredito());
					cobroTarjetaCTDTO.setNpEstadoProcesado("CER");
					cobroTarjetaCTDTO.setNpCodigoCierre(cierreDTO.getId().getCodigoCierre());
					cobroTarjetaCTDTO.setNpCodigoLocal(cierreDTO.getCodigoLocal());
					cobroTarjetaCTDTO.setTipoPago(new Integer(tipoPagosArr[i]));
					//SEGMENTO DE DETALLE:
					CobroTarjetaDetalleDTO cobroTarjeta = new CobroTarjetaDetalleDTO();
					cobroTarjeta.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
					cobroTarjeta.setNpCodigoTarjetaCredito(tarjetaCredito.getId().getCodigoTarjetaCredito());
					cobroTarjeta.setNpEstadoProcesado("CER");
					cobroTarjeta.setNpCodigoCierre(cierreDTO.getId().getCodigoCierre());
					cobroTarjeta.setTipoPago(new Integer(tipoPagosArr[i]));
					cobroTarjeta.setNpCodigoLocal(cierreDTO.getCodigoLocal());
					

					Collection<CobroTarjetaCabeceraTotalDTO> cobroTarjetaCTDTOCol = this.obtenerCobrosTarjetaCabeceraTotales(cobroTarjetaCTDTO);
					// Pairs without a header row are skipped entirely, and their detail query is
					// never run.
					if(cobroTarjetaCTDTOCol!=null && !cobroTarjetaCTDTOCol.isEmpty()){
						archivo.setCabeceraArchivo(cobroTarjetaCTDTOCol.toArray()[0]);
						//Cobros con el numero de tarjeta descifrado y enmascarado:
						Collection<CobroTarjetaDetalleDTO> cobrosTarjetasDescifradasConMascara = new ArrayList<CobroTarjetaDetalleDTO>();
						Collection<CobroTarjetaDetalleDTO> cobrosTarjetaCol = this.obtenerCobrosTarjetaLocalDetalle(cobroTarjeta);
						if(cobrosTarjetaCol != null){
							for (CobroTarjetaDetalleDTO cobroTarjetaDTO : cobrosTarjetaCol) {
								String mascara = CierreMessages.getString("ec.com.smx.corporativo.cierre.tarjeta.mascara");
								// A number made only of digits is kept as stored; any other value
								// is taken as encrypted, decrypted, and masked.
								if (!cobroTarjetaDTO.getNumeroTarjetaCredito().matches("\\d+") && !cobroTarjetaDTO.getNumeroTarjetaCredito().matches("0+")) {
									//Descifrar numero de la tarjeta:
									String numeroTarjetaDecifrado = null;
									try{
										// A decryption failure aborts the whole file build with
										// CierreException.
										numeroTarjetaDecifrado = EncryptionUtil.decifrar(cobroTarjetaDTO.getNumeroTarjetaCredito());
									}catch(Exception e){
										throw new CierreException(e);
									}
									// Ofuscar numero de la tarjeta dependiendo de los digitos:
									if (numeroTarjetaDecifrado.length() <= 14) {
										mascara = mascara.substring(2);
									}
									numeroTarjetaDecifrado = numeroTarjetaDecifrado.substring(0, 6) + mascara + numeroTarjetaDecifrado.substring(numeroTarjetaDecifrado.length() - 4);
									cobroTarjetaDTO.setNumeroTarjetaCredito(numeroTarjetaDecifrado);
								}
								// Detail rows are added whether masked or not, so the file keeps
								// every row returned by the query.
								cobrosTarjetasDescifradasConMascara.add(cobroTarjetaDTO);
							}
						}
						archivo.setDetalleArchivo(cobrosTarjetasDescifradasConMascara);
						archivosCol.add(archivo);
					}					
				}
			}
			LOG.debug(":.archivosCol : {}",archivosCol.size());
			//NUMERO DE CELULAR
		}else if(tipoArchivo.getId().getCodigoTarea().equals(CierreConstantes.CODIGO_TAREA_VTC_CEL)){
			String[] tipoPagosArr = CierreMessages.getString("ec.com.smx.corporativo.cierre.tipospago").split(CierreMessages.getString("ec.com.smx.corporativo.cierre.separador.parametros"));
			Collection tarjetasCreditoCol = null;
			try {
				tarjetasCreditoCol = getTablasReferencia().findTarjetaCreditosByTipo(CierreMessages.getString("ec.com.smx.corporativo.sistema.identificador"));
			} catch (CorporativoException e) {
				throw new CierreException(e);
			}
			//RECORREMOS LOS TIPOS DE PAGO PERMITIDOS PARA LA GENERACIÓN DEL ARCHIVO:
			for(int i=0;i<tipoPagosArr.length;i++){
				//Recorremos las tarjetas para obtener la información de cada una:
				for(TarjetaCreditoDTO tarjetaCredito:(ArrayList<TarjetaCreditoDTO>)tarjetasCreditoCol){
					archivo = new ArchivoEST();
					LOG.debug(":.codigo tarjeta1: "+tarjetaCredito.getId().getCodigoTarjetaCredito());
					LOG.debug(":.Tipo pago1: "+tipoPagosArr[i]);
					//SEGMENTO DE CABECERA:
					CobroTarjetaCabeceraTotalDTO cobroTarjetaCTDTO = new CobroTarjetaCabeceraTotalDTO();
					cobroTarjetaCTDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
					cobroTarjetaCTDTO.setCodigoTarjetaCredito(tarjetaCredito.getId().getCodigoTarjetaCredito());
					cobroTarjetaCTDTO.setNpEstadoProcesado("CER");
					cobroTarjetaCTDTO.setNpCodigoCierre(cierreDTO.getId().getCodigoCierre());
					cobroTarjetaCTDTO.setNpCodigoLocal(cierreDTO.getCodigoLocal());
					cobroTarjetaCTDTO.setTipoPago(new Integer(tipoPagosArr[i]));
					cobroTarjetaCTDTO.setNpConsultaNumeroCelular(true);
					//SEGMENTO DE DETALLE:
					CobroTarjetaDetalleDTO cobroTarjeta = new CobroTarjetaDetalleDTO();
					cobroTarjeta.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
					cobroTarjeta.setNpCodigoTarjetaCredito(tarjetaCredito.getId().getCodigoTarjetaCredito());
					cobroTarjeta.setNpEstadoProcesado("CER");
					cobroTarjeta.setNpCodigoCierre(cierreDTO.getId().getCodigoCierre());
					cobroTarjeta.setTipoPago(new Integer(tipoPagosArr[i]));
					cobroTarjeta.setNpCodigoLocal(cierreDTO.getCodigoLocal());
					cobroTarjeta.setNpConsultaNumeroCelular(true);
					

					Collection<CobroTarjetaCabeceraTotalDTO> cobroTarjetaCTDTOCol = this.obtenerCobrosTarjetaCabeceraTotales(cobroTarjetaCTDTO);
					if(cobroTarjetaCTDTOCol!=null && !cobroTarjetaCTDTOCol.isEmpty()){
						archivo.setCabeceraArchivo(cobroTarjetaCTDTOCol.toArray()[0]);
						Collection<CobroTarjetaDetalleDTO> cobrosTarjetaCol = this.obtenerCobrosTarjetaLocalDetalle(cobroTarjeta);
						archivo.setDetalleArchivo(cobrosTarjetaCol);
						archivosCol.add(archivo);
					}					
				}
			}
			LOG.debug(":.archivosCol : {}",archivosCol.size());
		}else if(tipoArchivo.getId().getCodigoTarea().equals(CierreConstantes.CODIGO_TAREA_JDE)){
			ContabilidadDTO contabilidadDTO = new ContabilidadDTO();
			contabilidadDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
			contabilidadDTO.setNpEstadoProcesado("CER");
			contabilidadDTO.setNpCodigoCierre(cierreDTO.getId().getCodigoCierre());
			contabilidadDTO.setNpCodigoLocal(cierreDTO.getCodigoLocal());
			archivo.setDetalleArchivo(this.obtenerContabilidad(contabilidadDTO));
			archivosCol.add(archivo);
		}else{
			//SIC: RESUMEN DE VENTA SIC POR TIENDA=POR LOCAL.
			ResumenVentaTiendaDTO resumenVentaTiendaDTO = new ResumenVentaTiendaDTO();
			resumenVentaTiendaDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
			resumenVentaTiendaDTO.setNpEstadoProcesado("CER");
			resumenVentaTiendaDTO.setNpCodigoCierre(cierreDTO.getId().getCodigoCierre());
			resumenVentaTiendaDTO.setNpCodigoLocal(cierreDTO.getCodigoLocal());
			archivo.setDetalleArchivo(this.obtenerResumenVentaTienda(resumenVentaTiendaDTO));
			archivosCol.add(archivo);
		}
		
		return archivosCol;
	}
	
	/**
	 * Used after a closing run; any exception from the sending, checked or unchecked, is logged
	 * and rethrown as CierreException.
	 */
	private void enviarArchivosFTP(CierreDTO cierreDTO,Collection<TareaTipoCierreDTO> tareaTipoCierreCol) throws CierreException{
		try{
        	this.enviarArchivosCierreFTP(cierreDTO, tareaTipoCierreCol);
    	}catch(Exception e){
    		LogCierre.LOG.error(e.getMessage());
    		throw new CierreException(e);
    	}
	}
	
	/**
	 * Public resend for an existing closing; unlike the private variant it does not catch or log,
	 * so unchecked exceptions reach the caller as they are.
	 */
	@Override
	public void enviarArchivosFTPByCierre(CierreDTO cierreDTO,Collection<TareaTipoCierreDTO> tareaTipoCierreCol)throws CierreException{
    	this.enviarArchivosCierreFTP(cierreDTO, tareaTipoCierreCol);
	}
	
	/**
	 * Reads the FTP server, user, password and per-type remote folders from configuration, then
	 * sends at most one file each for the accounting, card-sales, card-sales-phone and SIC tasks.
	 */
	private void enviarArchivosCierreFTP(CierreDTO cierreDTO,Collection<TareaTipoCierreDTO> tareaTipoCierreCol)throws CierreException{
    	
    	LOG.info(":.enviarArchivosFTP...fecha: {}",cierreDTO.getFechaCierre());
    	
        //Se obtienen los valores configurados:
        String servidor = CierreMessages.getString("ec.com.smx.corporativo.cierredia.ftp.servidor");
        String usuario = CierreMessages.getString("ec.com.smx.corporativo.cierredia.ftp.usuario");
        String password = CierreMessages.getString("ec.com.smx.corporativo.cierredia.ftp.password");
        //JDE:
        String directorioDestinoJDE = CierreMessages.getString("ec.com.smx.corporativo.cierredia.ftp.directorioRemoto.JDE");
        //VTC:
        String directorioDestinoVTC = CierreMessages.getString("ec.com.smx.corporativo.cierredia.ftp.directorioRemoto.VTC");
        //SIC:
        String directorioDestinoSIC = CierreMessages.getString("ec.com.smx.corporativo.cierredia.ftp.directorioRemoto.SIC");
        
    	// A null or empty task list sends nothing.
    	if(tareaTipoCierreCol!=null && !tareaTipoCierreCol.isEmpty()){
    		TareaTipoCierreDTO tareaTipoCierreDTOJDE = null;
    		TareaTipoCierreDTO tareaTipoCierreDTOVTC = null;
    		TareaTipoCierreDTO tareaTipoCierreDTOVtcCel = null;
    		TareaTipoCierreDTO tareaTipoCierreDTOSIC = null;
    		// If a code appears more than once the last task with it wins; tasks with other codes
    		// are not sent.
    		for(TareaTipoCierreDTO tareaTipoCierreDTO : tareaTipoCierreCol){
    			if(tareaTipoCierreDTO.getId().getCodigoTarea().equals(CierreConstantes.CODIGO_TAREA_JDE)){
    				tareaTipoCierreDTOJDE = tareaTipoCierreDTO;
    			}else if(tareaTipoCierreDTO.getId().getCodigoTarea().equals(CierreConstantes.CODIGO_TAREA_SIC)){
    				tareaTipoCierreDTOSIC = tareaTipoCierreDTO;
    			}else if (tareaTipoCierreDTO.getId().getCodigoTarea().equals(CierreConstantes.CODIGO_TAREA_VTC)){
    				tareaTipoCierreDTOVTC = tareaTipoCierreDTO;
    			}else if(tareaTipoCierreDTO.getId().getCodigoTarea().equals(CierreConstantes.CODIGO_TAREA_VTC_CEL)){
    				tareaTipoCierreDTOVtcCel = tareaTipoCierreDTO;
    			}
    		}
    		//JDE CONTABILIDAD:
    		if(tareaTipoCierreDTOJDE!=null){
    			// Only the first name returned for the task is sent, and the first configured
    			// parameter of the task names the local subfolder holding it.
    			String[] nombreArchivoJDE = CierreUtil.obtenerNombreArchivoCierre(cierreDTO, tareaTipoCierreDTOJDE);
    			//Se obtienen los parámetros de cada configuración:
    			String[] parametros = tareaTipoCierreDTOJDE.getParametro().split(CierreMessages.getString("ec.com.smx.corporativo.cierre.separador.parametros"));
    			String libreria = parametros[0];
    			// The "yyPunto" mode renames the file as traced in envioArchivoFTP.
    			this.envioArchivoFTP(cierreDTO,servidor,usuario,password,directorioDestinoJDE,nombreArchivoJDE[0],libreria,"yyPunto","");
    		}
    		//VTC VENTAS CON TARJETA:
    		if(tareaTipoCierreDTOVTC!=null){
    			String[] nombreArchivoVTC = CierreUtil.obtenerNombreArchivoCierre(cierreDTO, tareaTipoCierreDTOVTC);
    			String[] parametros = tareaTipoCierreDTOVTC.getParametro().split(CierreMessages.getString("ec.com.smx.corporativo.cierre.separador.parametros"));
    			String libreria = parametros[0];
    			this.envioArchivoFTP(cierreDTO,servidor,usuario,password,directorioDestinoVTC,nombreArchivoVTC[0],libreria,"yyMMddPunto","");
    		}
    		//VTC VENTA CON TARJETA CELULARES:
    		if(tareaTipoCierreDTOVtcCel!=null){
    			String[] nombreArchivoVtcCel = CierreUtil.obtenerNombreArchivoCierre(cierreDTO, tareaTipoCierreDTOVtcCel);
    			String[] parametros = tareaTipoCierreDTOVtcCel.getParametro().split(CierreMessages.getString("ec.com.smx.corporativo.cierre.separador.parametros"));
    			String libreria = parametros[0];
    			// The phone variant goes to the same remote folder as card sales.
    			this.envioArchivoFTP(cierreDTO,servidor,usuario,password,directorioDestinoVTC,nombreArchivoVtcCel[0],libreria,"yyMMddPunto","");
    		}
    		//SIC:
    		if(tareaTipoCierreDTOSIC!=null){
    			String[] nombreArchivoSIC = CierreUtil.obtenerNombreArchivoCierre(cierreDTO, tareaTipoCierreDTOSIC);
    			String[] parametros = tareaTipoCierreDTOSIC.getParametro().split(CierreMessages.getString("ec.com.smx.corporativo.cierre.separador.parametros"));
    			String libreria = parametros[0];
    			this.envioArchivoFTP(cierreDTO,servidor,usuario,password,directorioDestinoSIC,nombreArchivoSIC[0],libreria,"yyPunto","");
    		}
    		tareaTipoCierreDTOJDE = null;
    		tareaTipoCierreDTOVTC = null;
    		tareaTipoCierreDTOVtcCel = null;
    		tareaTipoCierreDTOSIC = null;
    	}
    }//enviarArchivosCierreFTP
    
    /**
     * Sends one file from the local closing folder, renaming it on the way according to
     * valorEliminar.
     */
    private void envioArchivoFTP(CierreDTO cierreDTO,String servidor,String usuario,String password,String directorioDestino,
    		String nombreArchivoOrigen,String libreria,String valorEliminar,String separador)throws CierreException{
    	try{
			LOG.info(" :.cambiarNombreArchivoOrigen: {}",libreria);
			
        	// The local folder is the configured base path plus the library name plus the
        	// configured separator.
        	String rutaEnvio = CierreMessages.getString("ec.com.smx.corporativo.generarArchivo.cierredia");
    		// A closing without a local falls back to a configured local code in the file name.
    		String codigoLocal = cierreDTO.getCodigoLocal()!=null?cierreDTO.getCodigoLocal().toString():CierreMessages.getString("ec.com.smx.corporativo.cierre.generarArchivo.codigoLocal");
    		
    		String directorioLocal = rutaEnvio+libreria+CierreMessages.getString("ec.com.smx.corporativo.cierre.separador");
    		
    		// The text searched for in the file name is the closing date as yyMMdd, a dot, and the
    		// local. For local 12 it is that date, ".12"; "yy" gives the MMdd date plus ".12",
    		// "yyPunto" gives the MMdd date plus "12", and "yyMMddPunto" gives just "12".
    		String cadenaReemplaza = CierreUtil.dateFormatyyMMdd.get().format(cierreDTO.getFechaCierre())+"."+codigoLocal;
    		String cadenaNueva="";
    		if("yy".equals(valorEliminar)){
    			cadenaNueva = CierreUtil.dateFormatMMdd.get().format(cierreDTO.getFechaCierre())+"."+codigoLocal;
    		}else if(valorEliminar.equals("yyPunto")){
    			cadenaNueva = CierreUtil.dateFormatMMdd.get().format(cierreDTO.getFechaCierre())+codigoLocal;
    		}else if(valorEliminar.equals("yyMMddPunto")){
    			cadenaNueva = codigoLocal;
    		}
    		LOG.info(":.cadenaReemplaza: {}",cadenaReemplaza);
    		LOG.info(":.cadenaNueva: {}",cadenaNueva);		
    		
    		File archivoOrigen = new File(nombreArchivoOrigen);
    		
    		String nombreArchivoEnvio = archivoOrigen.getName();
    		// Any other valorEliminar leaves cadenaNueva empty, and the file is sent under its
    		// original name.
    		if(!cadenaNueva.equals("")){
    			nombreArchivoEnvio = nombreArchivoEnvio.replaceAll(cadenaReemplaza, cadenaNueva);
    		}

    		LOG.info(":.nombreArchivoOrigen FTP: {}",archivoOrigen.getName());
    		LOG.info(":.directorio origenFTP: {}",directorioLocal);
    		LOG.info( ":.nombreArchivoEnvio FTP: {}",nombreArchivoEnvio);
    		LOG.info( ":.directorioDestino FTP: {}",directorioDestino);
    		
    		// Opens a connection on port 21 in ASCII transfer mode with the configured
    		// credentials.
    		FtpManager ftpManager = new FtpManager(servidor, 21, 0, usuario, password, FTPTransferType.ASCII);
			ftpManager.connect();
			// The inner finally closes the connection whether or not sendFile succeeds; the outer
			// catch then logs and rethrows any failure as CierreException.
			try{
				ftpManager.sendFile(directorioLocal, archivoOrigen.getName(), directorioDestino, nombreArchivoEnvio,separador,true);
			}finally{
				ftpManager.close();
			}
			LOG.info(":.archivo enviado con exito. {}",nombreArchivoEnvio);
    	}catch(Exception e){
    		LogCierre.LOG.error(e.getMessage());
    		throw new CierreException(e);
    	}
    	
        
    }//envioArchivoFTP
    	
		
}
