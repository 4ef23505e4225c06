/*
 * Declares the persistence layer for closings. It covers create, update and find operations for
 * closings, their sales and payment records and their tasks, plus report queries for sales, card
 * payments and accounting. The create methods declare CorporativoException, while every update,
 * find and report method declares CierreException, so a caller that creates and then updates must
 * handle both types. CierrePImpl implements it by delegating each call to a Hibernate helper
 * object.
 */
package ec.com.smx.corporativo.cierre.persistencia;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.CierrePagosDTO;
import ec.com.smx.corporativo.cierre.dto.CierreVentasDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaCabeceraTotalDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaDetalleDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.ContabilidadDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.ResumenVentaTiendaDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.VentaLocalCabeceraTotalDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.VentaLocalDetalleDTO;
import ec.com.smx.corporativo.commons.exception.CorporativoException;

import java.util.Collection;

public interface CierreP {
	/**
	 * The interface has no create method for the task-type records returned by
	 * findTareasTipoCierre. Only tasks, closings, sales and payments can be created through it.
	 */
	void crearCierreVentas(CierreVentasDTO cierreVentasDTO)throws CorporativoException;
	
	void crearCierrePagos(CierrePagosDTO cierrePagosDTO)throws CorporativoException;
	
	void crearCierre(CierreDTO cierreDTO)throws CorporativoException;
	
	public void crearTareaCierre(TareasCierreDTO tareasCierreDTO) throws CorporativoException;
	
	public void actualizarTareaCierre(TareasCierreDTO tareasCierreDTO) throws CierreException;
	
	public void actualizarCierre(CierreDTO cierreDTO) throws CierreException;
	
	/**
	 * Each find method takes a DTO of its result type as the search argument. CierrePImpl passes
	 * that DTO to findBySimpleCriteriaQuery on the matching helper.
	 */
	public Collection<TareaTipoCierreDTO> findTareasTipoCierre(TareaTipoCierreDTO plantillaBusqueda) throws CierreException;
	
	public Collection<TareasCierreDTO> findTareasCierre(TareasCierreDTO plantillaBusqueda) throws CierreException;

	public Collection<CierreVentasDTO> findCierreVentas(CierreVentasDTO plantillaBusqueda) throws CierreException;
	
	public Collection<CierrePagosDTO> findCierrePagos(CierrePagosDTO plantillaBusqueda) throws CierreException;

	public Collection<CierreDTO> findCierre(CierreDTO plantillaBusqueda) throws CierreException;

	/**
	 * The report queries each take a DTO of the row type they return. In CierrePImpl, sales rows
	 * come from the sales helper, and card-payment and accounting rows come from the payments
	 * helper.
	 */
	public Collection<VentaLocalCabeceraTotalDTO> obtenerVentasLocalCabeceraTotales(VentaLocalCabeceraTotalDTO opcionesBusqueda)throws CierreException;

	public Collection<VentaLocalDetalleDTO> obtenerVentasLocal(VentaLocalDetalleDTO opcionesBusqueda)throws CierreException;

	public Collection<ResumenVentaTiendaDTO> obtenerResumenVentaTienda(ResumenVentaTiendaDTO opcionesBusqueda) throws CierreException;
	
	/**
	 * These two updates sit among the report methods but, like every update here, declare
	 * CierreException.
	 */
	public void actualizarCierreVentas(CierreVentasDTO cierreVentasDTO) throws CierreException;

	public void actualizarCierrePagos(CierrePagosDTO cierrePagosDTO) throws CierreException;
	
	public Collection<CobroTarjetaCabeceraTotalDTO> obtenerCobrosTarjetaCabeceraTotales(CobroTarjetaCabeceraTotalDTO opcionesBusqueda)throws CierreException;

	public Collection<CobroTarjetaDetalleDTO> obtenerCobrosTarjetaLocalDetalle(CobroTarjetaDetalleDTO opcionesBusqueda)throws CierreException;

	public Collection<ContabilidadDTO> obtenerContabilidad(ContabilidadDTO opcionesBusqueda) throws CierreException;
}
