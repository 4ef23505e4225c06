/*
 * Implements CierreP by forwarding each call to a Hibernate helper held in a field. Closings go to
 * cierreH and sales records and sales reports to cierreVentasH. Payment records, card-payment
 * reports and accounting reports go to cierrePagosH, and tasks and task types go to tareasCierreH
 * and tareaTipoCierreH. The helpers are injected through the setters, and each must be set before
 * any CierreP method that uses it runs. Update and find methods wrap the helper's exception in a
 * new CierreException, create methods let CorporativoException pass unchanged, and report methods
 * catch nothing.
 */
package ec.com.smx.corporativo.cierre.persistencia;

import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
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
import ec.com.smx.corporativo.cierre.persistencia.hibernate.CierreH;
import ec.com.smx.corporativo.cierre.persistencia.hibernate.CierrePagosH;
import ec.com.smx.corporativo.cierre.persistencia.hibernate.CierreVentasH;
import ec.com.smx.corporativo.cierre.persistencia.hibernate.TareaTipoCierreH;
import ec.com.smx.corporativo.cierre.persistencia.hibernate.TareasCierreH;
import ec.com.smx.corporativo.cierre.persistencia.hibernate.TipoCierreH;
import ec.com.smx.corporativo.commons.exception.CorporativoException;

import java.util.Collection;

public class CierrePImpl implements CierreP {


	/**
	 * Each helper stays null until its setter runs. No CierreP method checks for null, so a call
	 * made before injection throws NullPointerException.
	 */
	private CierreH cierreH;
	private CierrePagosH cierrePagosH;
	private CierreVentasH cierreVentasH;
	private TareasCierreH tareasCierreH;
	private TareaTipoCierreH tareaTipoCierreH;
	private TipoCierreH tipoCierreH;





	public CierreH getCierreH() {
		return cierreH;
	}

	public void setCierreH(CierreH cierreH) {
		this.cierreH = cierreH;
	}

	public CierrePagosH getCierrePagosH() {
		return cierrePagosH;
	}

	public void setCierrePagosH(CierrePagosH cierrePagosH) {
		this.cierrePagosH = cierrePagosH;
	}

	public CierreVentasH getCierreVentasH() {
		return cierreVentasH;
	}

	public void setCierreVentasH(CierreVentasH cierreVentasH) {
		this.cierreVentasH = cierreVentasH;
	}

	public TareasCierreH getTareasCierreH() {
		return tareasCierreH;
	}

	public void setTareasCierreH(TareasCierreH tareasCierreH) {
		this.tareasCierreH = tareasCierreH;
	}

	public TareaTipoCierreH getTareaTipoCierreH() {
		return tareaTipoCierreH;
	}

	public void setTareaTipoCierreH(TareaTipoCierreH tareaTipoCierreH) {
		this.tareaTipoCierreH = tareaTipoCierreH;
	}

	public TipoCierreH getTipoCierreH() {
		return tipoCierreH;
	}

	public void setTipoCierreH(TipoCierreH tipoCierreH) {
		this.tipoCierreH = tipoCierreH;
	}

	@Override
	public void crearCierreVentas(CierreVentasDTO cierreVentasDTO)
			throws CorporativoException {
		// The helper's CorporativoException propagates as is. The update methods, by contrast,
		// wrap their exceptions in CierreException.
		cierreVentasH.create(cierreVentasDTO);
	}

	@Override
	public void crearCierrePagos(CierrePagosDTO cierrePagosDTO)
			throws CorporativoException {
		cierrePagosH.create(cierrePagosDTO);
	}

	@Override
	public void crearCierre(CierreDTO cierreDTO)
			throws CorporativoException {
		cierreH.create(cierreDTO);
	}

	@Override
	public void crearTareaCierre(TareasCierreDTO tareasCierreDTO)
			throws CorporativoException {
		// Task creation also lets CorporativoException through unwrapped, matching its declaration
		// in CierreG and CierreP.
		tareasCierreH.create(tareasCierreDTO);
		
	}

	@Override
	public void actualizarTareaCierre(TareasCierreDTO tareasCierreDTO)
			throws CierreException {
		try {
			// Tasks are saved with update, not the actualizarObjeto used by the other updates.
			// This call fails with CorporativoException, which is wrapped so the method keeps its
			// CierreException signature.
			tareasCierreH.update(tareasCierreDTO);
		} catch (CorporativoException e) {
			throw new CierreException(e);
		}
		
	}

	@Override
	public void actualizarCierre(CierreDTO cierreDTO)
			throws CierreException {
		
			try {
				// Only HibernateDAOException is caught and wrapped; any unchecked exception from
				// actualizarObjeto propagates unchanged.
				cierreH.actualizarObjeto(cierreDTO);
			} catch (HibernateDAOException e) {
				throw new CierreException(e);
			}
		
	}

	@Override
	public Collection<TareaTipoCierreDTO> findTareasTipoCierre(
			TareaTipoCierreDTO plantillaBusqueda) throws CierreException {
		try {
			// The find methods reach their helper through the getters, while create, update and
			// report methods read the fields directly. A subclass that overrides a getter
			// therefore changes only the find path. All five find methods pass the same true,
			// false flags, so changing query behaviour for one entity means editing its own call.
			return getTareaTipoCierreH().findBySimpleCriteriaQuery(plantillaBusqueda, true, false);
		} catch (HibernateDAOException e) {
			throw new CierreException(e);
		}
	}

	@Override
	public Collection<TareasCierreDTO> findTareasCierre(TareasCierreDTO plantillaBusqueda)
			throws CierreException {
		try {
			return getTareasCierreH().findBySimpleCriteriaQuery(plantillaBusqueda, true, false);
		} catch (HibernateDAOException e) {
			throw new CierreException(e);
		}
	}

	@Override
	public Collection<CierreVentasDTO> findCierreVentas(
			CierreVentasDTO plantillaBusqueda) throws CierreException {
		try {
			return getCierreVentasH().findBySimpleCriteriaQuery(plantillaBusqueda, true, false);
		} catch (HibernateDAOException e) {
			throw new CierreException(e);
		}
	}

	@Override
	public Collection<CierrePagosDTO> findCierrePagos(CierrePagosDTO plantillaBusqueda)
			throws CierreException {
		try {
			return getCierrePagosH().findBySimpleCriteriaQuery(plantillaBusqueda, true, false);
		} catch (HibernateDAOException e) {
			throw new CierreException(e);
		}
	}

	@Override
	public Collection<CierreDTO> findCierre(CierreDTO plantillaBusqueda)
			throws CierreException {
		try {
			return getCierreH().findBySimpleCriteriaQuery(plantillaBusqueda, true, false);
		} catch (HibernateDAOException e) {
			throw new CierreException(e);
		}
	}

	@Override
	public Collection<VentaLocalCabeceraTotalDTO> obtenerVentasLocalCabeceraTotales(
			VentaLocalCabeceraTotalDTO opcionesBusqueda) throws CierreException {
		// Report queries return the helper's collection directly, with no try block. To compile,
		// the helper method may throw only CierreException or unchecked exceptions.
		return cierreVentasH.obtenerVentasLocalCabeceraTotales(opcionesBusqueda);
	}
	
	@Override
	public Collection<VentaLocalDetalleDTO> obtenerVentasLocal(
			VentaLocalDetalleDTO opcionesBusqueda) throws CierreException {
		return cierreVentasH.obtenerVentasLocal(opcionesBusqueda);
	}

	@Override
	public Collection<ResumenVentaTiendaDTO> obtenerResumenVentaTienda(
			ResumenVentaTiendaDTO opcionesBusqueda) throws CierreException {
		return cierreVentasH.obtenerResumenVentaTienda(opcionesBusqueda);
	}
	
	@Override
	public void actualizarCierreVentas(CierreVentasDTO cierreVentasDTO) throws CierreException {
		
		try {
			// Sales records are updated with actualizarObjeto, the same call used for closings and
			// payments.
			cierreVentasH.actualizarObjeto(cierreVentasDTO);
		} catch (HibernateDAOException e) {
			throw new CierreException(e);
		}
	}

	@Override
	public void actualizarCierrePagos(CierrePagosDTO cierrePagosDTO) throws CierreException {
		try {
			cierrePagosH.actualizarObjeto(cierrePagosDTO);
		} catch (HibernateDAOException e) {
			throw new CierreException(e);
		}
	}
		
	@Override
	public Collection<CobroTarjetaCabeceraTotalDTO> obtenerCobrosTarjetaCabeceraTotales(
			CobroTarjetaCabeceraTotalDTO opcionesBusqueda)
			throws CierreException {
		// Card-payment headers and details come from the payments helper, not the sales helper.
		return cierrePagosH.obtenerCobrosTarjetaCabeceraTotales(opcionesBusqueda);
	}

	@Override
	public Collection<CobroTarjetaDetalleDTO> obtenerCobrosTarjetaLocalDetalle(
			CobroTarjetaDetalleDTO opcionesBusqueda) throws CierreException {
		return cierrePagosH.obtenerCobrosTarjetaLocalDetalle(opcionesBusqueda);
	}
	
	@Override
	public Collection<ContabilidadDTO> obtenerContabilidad(
			ContabilidadDTO opcionesBusqueda) throws CierreException {
		// Accounting rows also come from the payments helper and are passed straight through, with
		// no wrapping.
		return cierrePagosH.obtenerContabilidad(opcionesBusqueda);

	}
}
