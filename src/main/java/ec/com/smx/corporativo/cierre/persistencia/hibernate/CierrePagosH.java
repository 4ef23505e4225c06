/*
 * Reads closing-payment rows from SSCIETCIERREPAGOS with native SQL and maps them onto three
 * report DTOs: card-collection header totals, card-collection detail per voucher, and accounting
 * totals per card. Each public method takes the session from the base, clears it and passes it to
 * a private builder. The builder gets a base SELECT from a helper, appends filter clauses
 * according to which search options are set, binds the matching named parameters and lists the
 * results. The session and query of the latest call are kept in instance fields that every call
 * overwrites. Failures inside the builders come back as CierreException.
 */
package ec.com.smx.corporativo.cierre.persistencia.hibernate;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.log.LogCierre;
import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.dto.CierrePagosDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaCabeceraTotalDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaDetalleDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.ContabilidadDTO;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.framework.common.util.JulianDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.hibernate.Query;
import org.hibernate.Session;
import org.slf4j.Logger;

public class CierrePagosH extends AbstractaH<CierrePagosDTO>{
	private static final String DEBUG = CierreMessages.getString("cierre.activarLog");
    private static final Logger LOG = LogCierre.getLog();

    private static final String DTO_PACKAGE = "ec.com.smx.corporativo.cierre.dto";
    
    private static final String OBJ_ALIAS = "cierrePagos";  //alias de la tabla conjuntamente con el subselect resultante
    private static final String OBJ_ORDEN = "";  // SQL para el order by
    private static final String OBJ_POJO = CierrePagosDTO.class.getSimpleName();  // DTO de la clase
	
    public CierrePagosH() {
        super.setDtoPackage(DTO_PACKAGE);
        super.setObjAlias(OBJ_ALIAS);
        super.setObjOrden(OBJ_ORDEN);
        super.setObjPojo(OBJ_POJO);
        super.setIsdebug(DEBUG);
    }
	
	public void create(CierrePagosDTO objetodto) throws CorporativoException {
		super.create(objetodto);
	}
	
	public void update(CierrePagosDTO objetodto) throws CorporativoException {
		super.update(objetodto);
	}
	
	/**
	 * Shared by all three query paths: each public method reassigns the session and each builder
	 * reassigns the query, so nothing stored here is read by a later call.
	 */
	Session sessionHibernate = null;
	Query hQuery = null;
	
	/**
	 * Metodo encargado de obtener los registro de Cobro Tarjeta para la cabecera de formatos...
	 * @param opcionesBusqueda <code>CobroTarjetaCabeceraTotalDTO</code> parametros de opciones de busqueda...
	 * @return Collection<<code>CobroTarjetaCabeceraTotalDTO</code>> Lista de CobrosTarjetas.
	 * @throws CierreException Excepcion propia en caso de error.
	 */
	public Collection<CobroTarjetaCabeceraTotalDTO> obtenerCobrosTarjetaCabeceraTotales(CobroTarjetaCabeceraTotalDTO opcionesBusqueda) throws CierreException{
		LOG.debug(":.obtenerCobrosTarjetaCabeceraTotales... {}", opcionesBusqueda.getNpConsultaNumeroCelular());
		Collection<CobroTarjetaCabeceraTotalDTO> cobrosTarjetaCol = null;
		sessionHibernate = super.getSession();
		// Clearing evicts every instance the session has loaded, so rows mapped through addEntity
		// are built fresh instead of coming from the session cache; it also drops any unflushed
		// changes pending in that session.
		sessionHibernate.clear();
		cobrosTarjetaCol = buscarCobrosPendientes(this.sessionHibernate, opcionesBusqueda);
		return cobrosTarjetaCol;
	}
	
	/**
	 * Metodo encargado de realizar la busqueda de los registros de cobros de tarjetas.
	 * @param sessionHibernate <code>Session</code> sesion activa con la base de datos.
	 * @param opcionesBusqueda <code>CobroTarjetaCabeceraTotalDTO</code> parametros de opciones de busqueda...
	 * @return Collection<CobroTarjetaCabeceraTotalDTO> Lista de CobrosTarjetas.
	 * @throws CierreException Excepcion propia en caso de error.
	 */
	private Collection<CobroTarjetaCabeceraTotalDTO> buscarCobrosPendientes(Session sessionHibernate, CobroTarjetaCabeceraTotalDTO opcionesBusqueda) throws CierreException {
		ArrayList<CobroTarjetaCabeceraTotalDTO> cobrosTarjetaCol = null;	
		String sqlQuery = null;
		try{			
			// The base query already ends with the card join condition in its WHERE clause, so
			// every filter here starts with AND.
			sqlQuery = consultaGeneralCobroTarjetaCabTot(opcionesBusqueda.getNpCodigoLocal());
			sqlQuery = sqlQuery + " AND PAGOS.CODIGOCOMPANIA = :pCodigoCompania " +
								  " AND PAGOS.TIPOPAGO = :pTipoPago " +
								  " AND PAGOS.CODIGOTARJETACREDITO = :pCodigoTarjetaCredito ";
			// With no auxiliary state only the processed state matches; otherwise either state
			// matches. The binding further down repeats this test, because every named parameter
			// in the SQL must be bound and no other name may be.
			if(opcionesBusqueda.getNpEstadoAux()==null){
				sqlQuery = sqlQuery + " AND PAGOS.ESTADOCIERREPAGO = :pEstadoProcesado ";
			}else{
				sqlQuery = sqlQuery + " AND (PAGOS.ESTADOCIERREPAGO = :pEstadoProcesado or PAGOS.ESTADOCIERREPAGO = :pEstadoAux)";
			}
			sqlQuery = sqlQuery + " AND PAGOS.CODIGOLOCAL = :pCodigoLocal ";
			// A closing code takes precedence: when it is set the date is ignored. Otherwise rows
			// match on the calendar date of FECHAPARACIERRE equal to the search date.
			if(opcionesBusqueda.getNpCodigoCierre()!=null){
				sqlQuery = sqlQuery + " AND PAGOS.CODIGOCIERRE = :pCodigoCierre ";
			}else{
				sqlQuery = sqlQuery + " AND DATE(PAGOS.FECHAPARACIERRE) = :pFechaRegistroMayor ";
			}
			
			// Limits the rows to those whose SYSID is the literal 'PCELULAR'.
			if(opcionesBusqueda.getNpConsultaNumeroCelular()){
				sqlQuery = sqlQuery + " AND PAGOS.SYSID = 'PCELULAR'";
			}
			
			// The grouping lists the non-aggregated columns of the base select, giving one header
			// row per company, card internal code, payment type and closing day.
			sqlQuery = sqlQuery + " GROUP BY PAGOS.CODIGOCOMPANIA, TARJETA.CODIGOINTERNO, PAGOS.TIPOPAGO, DATE(PAGOS.FECHAPARACIERRE) ";
			// The alias CTCT ties the {CTCT.x} placeholders in the select to the mapped columns of
			// CobroTarjetaCabeceraTotalDTO.
			this.hQuery = sessionHibernate.createSQLQuery(sqlQuery)
					.addEntity("CTCT", CobroTarjetaCabeceraTotalDTO.class);
			this.hQuery.setParameter("pCodigoCompania", opcionesBusqueda.getId().getCodigoCompania());
			this.hQuery.setParameter("pTipoPago", opcionesBusqueda.getTipoPago());
			// The header DTO supplies the card through getCodigoTarjetaCredito, whereas the detail
			// query reads getNpCodigoTarjetaCredito.
			this.hQuery.setParameter("pCodigoTarjetaCredito", opcionesBusqueda.getCodigoTarjetaCredito());
			this.hQuery.setParameter("pEstadoProcesado", opcionesBusqueda.getNpEstadoProcesado());
			if(opcionesBusqueda.getNpEstadoAux()!=null){
				this.hQuery.setParameter("pEstadoAux", opcionesBusqueda.getNpEstadoAux());
			}
			this.hQuery.setParameter("pCodigoLocal", opcionesBusqueda.getNpCodigoLocal());
			if(opcionesBusqueda.getNpCodigoCierre()!=null){
				this.hQuery.setParameter("pCodigoCierre", opcionesBusqueda.getNpCodigoCierre());
			}else{
				this.hQuery.setParameter("pFechaRegistroMayor", opcionesBusqueda.getNpFechaRegistro());
			}
			cobrosTarjetaCol = (ArrayList<CobroTarjetaCabeceraTotalDTO>)this.hQuery.list();
		}
		catch (Exception ex) {
			throw new CierreException(ex);
		}
		return cobrosTarjetaCol;
	}
	

	/**
	 * Metodo encargado de obtener la consulta general (sql) para los totales de cabecera de cobro tarjeta.
	 * @param codigoLocal codigo del local, usado para armar el valor del recap.
	 * @return Consulta sql
	 * @throws CierreException Excepcion propia en caso de error.
	 */
	private String consultaGeneralCobroTarjetaCabTot(Integer codigoLocal) throws CierreException {
		String sqlQuery = null;
		// This resource value is pasted into the SQL without quotes, so it must itself be a valid
		// SQL expression.
		String recapCreditoCorriente=CierreMessages.getString("ec.com.smx.corporativo.cierre.constantes.recapCreditoCorriente");
		
		JulianDay julianDay = new JulianDay();
		// Day-of-year field of a new JulianDay plus one; a field value of 45 gives 46.
		int diaJuliano = julianDay.get(Calendar.DAY_OF_YEAR) + 1;
		try {
			// The composite id holds the company code plus constant placeholders, because the
			// grouped rows have no other key. valorRecap is concatenated in SQL: local 12 and day
			// 46 give '12'||'46'||<resource>, which yields "1246" followed by the resource value.
			// A null codigoLocal makes toString throw, and that is rethrown as CierreException.
			// The payment type also fills codigoEstablecimiento.
			sqlQuery = "SELECT DISTINCT PAGOS.CODIGOCOMPANIA AS {CTCT.id.codigoCompania}, '-1' AS {CTCT.id.codigoTransaccion}, '-1' AS {CTCT.id.codigoArticulo}, '-1' AS {CTCT.id.codigoAutorizacion}, -1 AS {CTCT.id.codigoCliente}, -1 AS {CTCT.id.codigoBeneficiario}, -1 AS {CTCT.id.secuencialDetalleTransaccion}, " +
					" TARJETA.CODIGOINTERNO AS {CTCT.codigoTarjetaCredito}, " +  
					" MAX(TARJETA.NOMBRETARJETACREDITO) AS {CTCT.nombreTarjetaCredito}, " +  
					" PAGOS.TIPOPAGO AS {CTCT.codigoEstablecimiento}, " +  
					" DATE(PAGOS.FECHAPARACIERRE) AS {CTCT.fecha}, " +  
					" SUM(PAGOS.VALORIVA) AS {CTCT.totalIva}, " +  
					" COUNT(DISTINCT NUMEROVALE) AS {CTCT.totalTransaccionesLocal}, " +  
					" '"+codigoLocal.toString()+"'||'"+diaJuliano+"'||"+ recapCreditoCorriente+" AS {CTCT.valorRecap}, " +
					" SUM(PAGOS.VALORTOTALCOMPRA) AS {CTCT.totalVenta}," +
					" PAGOS.TIPOPAGO AS {CTCT.tipoPago} " +
					" FROM SSCIETCIERREPAGOS AS PAGOS, SSPCOTTARJETACREDITO TARJETA " +
					" WHERE PAGOS.CODIGOTARJETACREDITO = TARJETA.CODIGOTARJETACREDITO ";
		} catch (Exception ex) {
			throw new CierreException(ex);
		}
		return sqlQuery;
	}
	
	
	/**
	 * Metodo encargado de obtener los registro de Cobro Tarjeta detalle para los formatos...
	 * @param opcionesBusqueda <code>CobroTarjetaDetalleDTO</code> parametros de opciones de busqueda...
	 * @return Collection<<code>CobroTarjetaDetalleDTO</code>> Lista de CobrosTarjetas detalle.
	 * @throws CierreException Excepcion propia en caso de error.
	 */
	public Collection<CobroTarjetaDetalleDTO> obtenerCobrosTarjetaLocalDetalle(CobroTarjetaDetalleDTO opcionesBusqueda) throws CierreException{
		LOG.debug(":.obtenerCobrosTarjetaLocalDetalle... {}", opcionesBusqueda.getNpConsultaNumeroCelular());
		Collection<CobroTarjetaDetalleDTO> cobrosTarjetaCol = null;
		sessionHibernate = super.getSession();
		sessionHibernate.clear();
		cobrosTarjetaCol = buscarPagosDetalles(this.sessionHibernate, opcionesBusqueda);
		return cobrosTarjetaCol;
	}
	
	/**
	 * Metodo encargado de realizar la busqueda de los registros de cobros de tarjetas.
	 * @param sessionHibernate <code>Session</code> sesion activa con la base de datos.
	 * @param opcionesBusqueda <code>CobroTarjetaDetalleDTO</code> parametros de opciones de busqueda...
	 * @return Collection<CobroTarjetaDetalleDTO> Lista de CobrosTarjetas detalle.
	 * @throws CierreException Excepcion propia en caso de error.
	 */
	private Collection<CobroTarjetaDetalleDTO> buscarPagosDetalles(Session sessionHibernate, CobroTarjetaDetalleDTO opcionesBusqueda) throws CierreException {
		ArrayList<CobroTarjetaDetalleDTO> cobrosTarjetaCol = null;	
		String sqlQuery = null;
		try{			
			// Unlike the header query, this base SELECT has no WHERE clause and no join with the
			// card table, so the first filter opens the WHERE.
			sqlQuery = consultaGeneralCobroTarjeta(opcionesBusqueda);
			sqlQuery = sqlQuery + " WHERE PAGOS.CODIGOCOMPANIA = :pCodigoCompania " +
								  " AND PAGOS.TIPOPAGO = :pTipoPago " +
								  " AND PAGOS.CODIGOTARJETACREDITO = :pCodigoTarjetaCredito ";
			if(opcionesBusqueda.getNpEstadoAux()==null){
				sqlQuery = sqlQuery + " AND PAGOS.ESTADOCIERREPAGO = :pEstadoProcesado ";
			}else{
				sqlQuery = sqlQuery + " AND (PAGOS.ESTADOCIERREPAGO = :pEstadoProcesado or PAGOS.ESTADOCIERREPAGO = :pEstadoAux)";
			}
			sqlQuery = sqlQuery + " AND PAGOS.CODIGOLOCAL = :pCodigoLocal ";
			if(opcionesBusqueda.getNpCodigoCierre()!=null){
				sqlQuery = sqlQuery + " AND PAGOS.CODIGOCIERRE = :pCodigoCierre ";
			}else{
				sqlQuery = sqlQuery + " AND DATE(PAGOS.FECHAPARACIERRE) = :pFechaRegistroMayor ";
			}
			
			// The same flag also makes consultaGeneralCobroTarjeta select the cell number in place
			// of the card number.
			if(opcionesBusqueda.getNpConsultaNumeroCelular()){
				sqlQuery = sqlQuery + " AND PAGOS.SYSID = 'PCELULAR'";
			}
			
			// One row per voucher number and transaction time, ordered by voucher. Every other
			// selected column is wrapped in MAX or SUM so that it fits this grouping.
			sqlQuery = sqlQuery + " GROUP BY PAGOS.NUMEROVALE, PAGOS.FECHATRANSACCION ORDER BY PAGOS.NUMEROVALE";
			this.hQuery = sessionHibernate.createSQLQuery(sqlQuery)
					.addEntity("CTDTO", CobroTarjetaDetalleDTO.class);
			this.hQuery.setParameter("pCodigoCompania", opcionesBusqueda.getId().getCodigoCompania());
			this.hQuery.setParameter("pTipoPago", opcionesBusqueda.getTipoPago());
			this.hQuery.setParameter("pCodigoTarjetaCredito", opcionesBusqueda.getNpCodigoTarjetaCredito());
			this.hQuery.setParameter("pEstadoProcesado", opcionesBusqueda.getNpEstadoProcesado());			
			if(opcionesBusqueda.getNpEstadoAux()!=null){
				this.hQuery.setParameter("pEstadoAux", opcionesBusqueda.getNpEstadoAux());
			}
			this.hQuery.setParameter("pCodigoLocal", opcionesBusqueda.getNpCodigoLocal());
			if(opcionesBusqueda.getNpCodigoCierre()!=null){
				this.hQuery.setParameter("pCodigoCierre", opcionesBusqueda.getNpCodigoCierre());
			}else{
				this.hQuery.setParameter("pFechaRegistroMayor", opcionesBusqueda.getNpFechaRegistro());
			}
			cobrosTarjetaCol = (ArrayList<CobroTarjetaDetalleDTO>)this.hQuery.list();
		}
		catch (Exception ex) {
			throw new CierreException(ex);
		}
		return cobrosTarjetaCol;
	}
	

	/**
	 * Metodo encargado de obtener la consulta general (sql) para los registros de detalle de cobro tarjeta.
	 * @param opcionesBusqueda <code>CobroTarjetaDetalleDTO</code> parametros de opciones de busqueda...
	 * @return Consulta sql
	 * @throws CierreException Excepcion propia en caso de error.
	 */
	private String consultaGeneralCobroTarjeta(CobroTarjetaDetalleDTO opcionesBusqueda) throws CierreException {
		String sqlQuery = null;
		try {
			
			// By default the card number fills numeroTarjetaCredito; for cell-number queries the
			// phone number fills the same property, so callers read it from one place.
			String valorNumeroTarjetaCredito = "MAX(PAGOS.NUMEROTARJETACREDITO) AS {CTDTO.numeroTarjetaCredito}, ";
			
			if(opcionesBusqueda.getNpConsultaNumeroCelular()){
				valorNumeroTarjetaCredito = "MAX(PAGOS.NUMEROCELULAR) AS {CTDTO.numeroTarjetaCredito}, ";
			}
			
			// The id fields take MAX of the sequence and the authorization number within each
			// voucher group; the remaining id parts are constant placeholders.
			sqlQuery = "SELECT DISTINCT MAX(PAGOS.CODIGOCOMPANIA) AS {CTDTO.id.codigoCompania}, MAX(PAGOS.SECUENCIACIERREPAGO) AS {CTDTO.id.codigoTransaccion}, '-1' AS {CTDTO.id.codigoArticulo}, MAX(PAGOS.NUMEROAUTORIZACION) AS {CTDTO.id.codigoAutorizacion}, -1 AS {CTDTO.id.codigoCliente}, -1 AS {CTDTO.id.codigoBeneficiario}, -1 AS {CTDTO.id.secuencialDetalleTransaccion}, " +
					"PAGOS.NUMEROVALE AS {CTDTO.numeroVale}, " +  
					"PAGOS.FECHATRANSACCION AS {CTDTO.fechaTransaccion}, " + 
					"MAX(PAGOS.NUMEROAUTORIZACION) AS {CTDTO.numeroAutorizacion}, " +	
					valorNumeroTarjetaCredito + 
					"MAX(PAGOS.USUARIOREGISTRO) AS {CTDTO.usuarioRegistro}, " +  
					"SUM(PAGOS.VALORTARIFACERO) AS {CTDTO.valorTarifaCero}, " +  
					"SUM(PAGOS.VALORTARIFAIVA) AS {CTDTO.valorTarifaIva}, " +  
					"SUM(PAGOS.VALORTOTALCOMPRA) AS {CTDTO.valorTotalCompra}, " +  
					"SUM(PAGOS.VALORIVA) AS {CTDTO.valorIva}, " +  
					"MAX(PAGOS.TIPOPAGO) AS {CTDTO.tipoPago} " +
					"FROM SSCIETCIERREPAGOS PAGOS ";
		} catch (Exception ex) {
			throw new CierreException(ex);
		}
		return sqlQuery;
	}
	
	
	/**
	 * Filters only by company, processed state, local, and either closing code or date; payment
	 * type, card and auxiliary state play no part here.
	 */
	public Collection<ContabilidadDTO> obtenerContabilidad(ContabilidadDTO opcionesBusqueda) throws CierreException{
		Collection<ContabilidadDTO> contabilidadCol = null;
		sessionHibernate = super.getSession();
		sessionHibernate.clear();
		contabilidadCol = buscarContabilidadDetalle(this.sessionHibernate, opcionesBusqueda);
		return contabilidadCol;
	}
	
	private Collection<ContabilidadDTO> buscarContabilidadDetalle(Session sessionHibernate, ContabilidadDTO opcionesBusqueda) throws CierreException {
		// The empty list is replaced by the query result, or the method throws if the query fails.
		ArrayList<ContabilidadDTO> contabilidadCol = new ArrayList<ContabilidadDTO>();	
		String sqlQuery = null;
		try{	
			sqlQuery = consultaGeneralContabilidad();
			sqlQuery = sqlQuery + " AND PAGOS.CODIGOCOMPANIA = :pCodigoCompania " +
								  " AND PAGOS.ESTADOCIERREPAGO = :pEstadoProcesado " +
								  " AND PAGOS.CODIGOLOCAL = :pCodigoLocal ";
			if(opcionesBusqueda.getNpCodigoCierre()!=null){
				sqlQuery = sqlQuery + " AND PAGOS.CODIGOCIERRE = :pCodigoCierre ";
			}else{
				sqlQuery = sqlQuery + " AND DATE(PAGOS.FECHAPARACIERRE) = :pFechaRegistroMayor ";
			}
			// One accounting row per company, closing day and card internal code.
			sqlQuery = sqlQuery + " GROUP BY PAGOS.CODIGOCOMPANIA, DATE(PAGOS.FECHAPARACIERRE), TARJETA.CODIGOINTERNO ";
			this.hQuery = sessionHibernate.createSQLQuery(sqlQuery)
					.addEntity("CTDTO", ContabilidadDTO.class);
			this.hQuery.setParameter("pCodigoCompania", opcionesBusqueda.getId().getCodigoCompania());
			this.hQuery.setParameter("pEstadoProcesado", opcionesBusqueda.getNpEstadoProcesado());
			this.hQuery.setParameter("pCodigoLocal", opcionesBusqueda.getNpCodigoLocal());
			if(opcionesBusqueda.getNpCodigoCierre()!=null){
				this.hQuery.setParameter("pCodigoCierre", opcionesBusqueda.getNpCodigoCierre());
			}else{
				this.hQuery.setParameter("pFechaRegistroMayor", opcionesBusqueda.getNpFechaRegistro());
			}
			contabilidadCol = (ArrayList<ContabilidadDTO>)this.hQuery.list();
		}
		catch (Exception ex) {
			throw new CierreException(ex);
		}
		return contabilidadCol;
	}
	
	private String consultaGeneralContabilidad() throws CierreException {
		String sqlQuery = null;
		// valorLocal and valorSistema are the same sum, and diferenciaValores is the constant 0,
		// so the query itself never reports a difference.
		sqlQuery = "SELECT PAGOS.CODIGOCOMPANIA AS {CTDTO.id.codigoCompania}, DATE(PAGOS.FECHAPARACIERRE) AS {CTDTO.fecha}, SUM(PAGOS.VALORTOTALCOMPRA) AS {CTDTO.valorLocal}, SUM(PAGOS.VALORTOTALCOMPRA) AS {CTDTO.valorSistema}, TARJETA.CODIGOINTERNO AS {CTDTO.id.codigoEmisor}, MAX(TARJETA.NOMBRETARJETACREDITO) AS {CTDTO.nombreTarjetaCredito}, 0 AS {CTDTO.diferenciaValores} " +
					" FROM SSCIETCIERREPAGOS AS PAGOS, SSPCOTTARJETACREDITO TARJETA " +
					" WHERE PAGOS.CODIGOTARJETACREDITO = TARJETA.CODIGOTARJETACREDITO ";
		return sqlQuery;
	}
}
