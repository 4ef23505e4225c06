/*
 * Declares the closing (cierre) service. Its operations run and reprocess a closing, create and
 * update closings, their sales and payment records and their tasks, read sales, card-payment and
 * accounting report rows, and fetch or send the files tied to a closing. Most create, update and
 * find methods match CierreP one for one, with the same DTO types. The run, reprocess, file-detail
 * and FTP methods have no CierreP counterpart. Failure is reported as CierreException everywhere
 * except crearTareaCierre, which declares CorporativoException instead.
 */
package ec.com.smx.corporativo.cierre.gestor;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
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
import ec.com.smx.corporativo.commons.exception.CorporativoException;

import java.util.Collection;

public interface CierreG {

	/**
	 * Takes the closing period as separate year and month values, plus company, user and a state
	 * string. Nothing is returned, so callers learn the result through later reads such as
	 * findCierre or from a thrown CierreException.
	 */
	public void ejecutarCierre(Integer anio, Integer mes, String empresa, String usuario , String estadoCierre)  throws CierreException;
	
	/**
	 * Overload of ejecutarCierre that takes a whole CierreDTO instead of the loose period,
	 * company, user and state values.
	 */
	public void ejecutarCierre(CierreDTO cierreDTO) throws CierreException;
	
	/**
	 * Unlike both ejecutarCierre overloads, this returns a CierreDTO to the caller.
	 */
	public CierreDTO reprocesarCierre(CierreDTO cierreDTO) throws CierreException;

	public void crearCierre(CierreDTO cierreDTO)throws CierreException;

	public void actualizarCierre(CierreDTO cierreDTO)throws CierreException;

	public void crearCierreVentas(CierreVentasDTO cierreVentasDTO) throws CierreException;

	public void crearCierrePagos(CierrePagosDTO cierrePagosDTO) throws CierreException;

	public void actualizarCierreVentas(CierreVentasDTO cierreVentasDTO) throws CierreException;

	public void actualizarCierrePagos(CierrePagosDTO cierrePagosDTO) throws CierreException;

	/**
	 * The only method in this interface that declares CorporativoException rather than
	 * CierreException, matching CierreP.crearTareaCierre. Callers handling both creation and
	 * update of tasks must catch both types.
	 */
	public void crearTareaCierre(TareasCierreDTO tareasCierreDTO) throws CorporativoException;

	public void actualizarTareaCierre(TareasCierreDTO tareasCierreDTO) throws CierreException;

	/**
	 * Each obtener method takes a DTO of its own result type as the search argument and returns a
	 * collection of that type.
	 */
	public Collection<VentaLocalCabeceraTotalDTO> obtenerVentasLocalCabeceraTotales(VentaLocalCabeceraTotalDTO opcionesBusqueda)throws CierreException;

	public Collection<VentaLocalDetalleDTO> obtenerVentasLocal(VentaLocalDetalleDTO opcionesBusqueda)throws CierreException;

	public Collection<ResumenVentaTiendaDTO> obtenerResumenVentaTienda(ResumenVentaTiendaDTO opcionesBusqueda) throws CierreException;
	
	public Collection<CobroTarjetaCabeceraTotalDTO> obtenerCobrosTarjetaCabeceraTotales(CobroTarjetaCabeceraTotalDTO opcionesBusqueda)throws CierreException;

	public Collection<CobroTarjetaDetalleDTO> obtenerCobrosTarjetaLocalDetalle(CobroTarjetaDetalleDTO depositoCobro)throws CierreException;

	public Collection<ContabilidadDTO> obtenerContabilidad(ContabilidadDTO opcionesBusqueda) throws CierreException;
	
	/**
	 * The find methods have the same signatures as the CierreP find methods, and each takes a DTO
	 * of its result type as the search template.
	 */
	public Collection<TareaTipoCierreDTO> findTareasTipoCierre(TareaTipoCierreDTO plantillaBusqueda) throws CierreException;
	
	public Collection<TareasCierreDTO> findTareasCierre(TareasCierreDTO plantillaBusqueda) throws CierreException;
	
	public Collection<CierreVentasDTO> findCierreVentas(CierreVentasDTO plantillaBusqueda) throws CierreException;
	
	public Collection<CierrePagosDTO> findCierrePagos(CierrePagosDTO plantillaBusqueda) throws CierreException;
	
	public Collection<CierreDTO> findCierre(CierreDTO plantillaBusqueda) throws CierreException;
	
	/**
	 * Works on one closing and a single task type, whereas enviarArchivosFTPByCierre takes a
	 * collection of task types for the same closing.
	 */
	public Collection<ArchivoEST> obtenerDetalleArchivoByCierre(CierreDTO cierre, TareaTipoCierreDTO tareaCierre) throws CierreException;
	
	/**
	 * Returns nothing, so a failed send reaches the caller as a CierreException.
	 */
	public void enviarArchivosFTPByCierre(CierreDTO cierre, Collection<TareaTipoCierreDTO> listaTareas) throws CierreException;

}
