/*
 * Reads and writes closing-sale records through the generic AbstractaH DAO base, and adds three
 * native SQL reports over the SSCIETCIERREVENTAS table: totals per closing date, detail per
 * article and department, and a one-row store summary. Each public report method takes the session
 * from getSession(), clears it and passes it to a private builder. The builder appends WHERE
 * conditions to a fixed SELECT prefix, binds the matching named parameters from the filter DTO,
 * and maps the rows onto a DTO entity through addEntity. The session and the query are kept in
 * instance fields that every report call overwrites.
 */
package ec.com.smx.corporativo.cierre.persistencia.hibernate;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.log.LogCierre;
import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.dto.CierreVentasDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.ResumenVentaTiendaDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.VentaLocalCabeceraTotalDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.VentaLocalDetalleDTO;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;

import java.util.ArrayList;
import java.util.Collection;

import org.hibernate.Query;
import org.hibernate.Session;
import org.slf4j.Logger;

/**
 * Typed DAO for CierreVentasDTO whose create and update delegate to the base class, plus report
 * queries that return other DTO types.
 */
public class CierreVentasH extends AbstractaH<CierreVentasDTO> {

    /**
     * Debug setting read from the cierre.activarLog message key and handed to the base class in
     * the constructor.
     */
    private static final String DEBUG = CierreMessages.getString("cierre.activarLog");

    private static final Logger LOG = LogCierre.getLog();

    private static final String DTO_PACKAGE = "ec.com.smx.corporativo.cierre.dto";

    private static final String OBJ_ALIAS = "cierreVentas";

    private static final String OBJ_ORDEN = "";

    /**
     * Simple class name of the entity; joined to DTO_PACKAGE it gives the fully qualified name
     * used in QUERY.
     */
    private static final String OBJ_POJO = CierreVentasDTO.class.getSimpleName();

    /**
     * Resolves to "from ec.com.smx.corporativo.cierre.dto.CierreVentasDTO cierreVentas".
     */
    private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

    /**
     * Constructor clase
     */
    public CierreVentasH()
    {
        super();
        // Gives the inherited DAO the entity's package, alias, order, simple class name and debug
        // flag, the same parts that make up QUERY.
        super.setDtoPackage(DTO_PACKAGE);
        super.setObjAlias(OBJ_ALIAS);
        super.setObjOrden(OBJ_ORDEN);
        super.setObjPojo(OBJ_POJO);
        super.setIsdebug(DEBUG);
    }

    /**
     * Guarda los datos del objeto en la BD
     * 
     * @param objetodto
     *            Objeto con los datos a guardar
     */
    public void create(CierreVentasDTO objetodto) throws CorporativoException {
        // Delegates unchanged to the inherited create; the override only narrows the parameter to
        // CierreVentasDTO.
        super.create(objetodto);
    }

    /**
     * Actualiza el estado del objeto en la BD
     * 
     * @param objetodto
     *            Objeto que se actualizara
     */
    public void update(CierreVentasDTO objetodto) throws CorporativoException {
        // Delegates unchanged to the inherited update with the typed DTO.
        super.update(objetodto);
    }

    /**
     * Shared by the three report methods: each one reassigns it from getSession() before use, so
     * it holds the session of the latest call.
     */
    Session sessionHibernate = null;

    /**
     * Holds the native query built by whichever builder ran last; each builder overwrites it
     * before binding parameters.
     */
    Query hQuery = null;

    /**
     * Obtiene los totales de ventas del local agrupados por fecha de cierre y compania
     * 
     * @param opcionesBusqueda
     *            Filtros de la busqueda
     * @return Totales de ventas encontrados
     * @throws CierreException
     */
    public Collection<VentaLocalCabeceraTotalDTO> obtenerVentasLocalCabeceraTotales(VentaLocalCabeceraTotalDTO opcionesBusqueda)
            throws CierreException {
        Collection<VentaLocalCabeceraTotalDTO> ventaLocalCabTotCol = null;
        sessionHibernate = this.getSession();
        // Clearing evicts every instance loaded earlier, so a row whose synthetic id matches one
        // already in the session is built from this query's values instead of being returned as
        // the cached instance.
        sessionHibernate.clear();
        // The result and any CierreException from the builder pass straight through to the caller.
        ventaLocalCabTotCol = buscarVentasPendientes(sessionHibernate, opcionesBusqueda);
        return ventaLocalCabTotCol;
    }

    /**
     * Arma y ejecuta la consulta nativa de totales de ventas del local
     * 
     * @param sessionHibernate
     *            Sesion de Hibernate
     * @param opcionesBusqueda
     *            Filtros de la busqueda
     * @return Totales de ventas encontrados
     * @throws CierreException
     */
    private Collection<VentaLocalCabeceraTotalDTO> buscarVentasPendientes(Session sessionHibernate,
            VentaLocalCabeceraTotalDTO opcionesBusqueda) throws CierreException {
        ArrayList<VentaLocalCabeceraTotalDTO> ventaLocalCabTotCol = null;
        String sqlQuery = null;
        // The whole build-and-run sequence is inside the try, including reads of a null filter or
        // a null id. Any failure therefore surfaces as a CierreException wrapping the original.
        try {
            sqlQuery = consultaGeneralVentaLocalCabTot();
            // The prefix ends in WHERE, so this first condition carries no AND; every condition
            // appended after it must start with AND.
            sqlQuery += " VENTAS.codigoCompania = :pCodigoCompania ";

            // When an auxiliary state is set, rows in either the processed or the auxiliary state
            // match; otherwise only the processed state does.
            if (opcionesBusqueda.getNpEstadoAux() != null) {
                sqlQuery += " AND (VENTAS.ESTADOCIERREVENTA = :pEstadoProcesado or VENTAS.ESTADOCIERREVENTA = :pEstadoAux)";
            } else {
                sqlQuery += " AND VENTAS.ESTADOCIERREVENTA = :pEstadoProcesado ";
            }
            sqlQuery += " AND VENTAS.CODIGOLOCAL = :pCodigoLocal ";

            // A closure code takes precedence: when it is present the date filter is left out
            // entirely. DATE() compares only the day part, so a FECHAPARACIERRE at any time on the
            // requested day matches.
            if (opcionesBusqueda.getNpCodigoCierre() != null) {
                sqlQuery += " AND VENTAS.CODIGOCIERRE = :pCodigoCierre ";
            } else {
                sqlQuery += " AND DATE(VENTAS.FECHAPARACIERRE) = :pFechaRegistroMayor ";
            }
            // Groups by the exact FECHAPARACIERRE value and company. For example, three sales on
            // one date worth 2, 3 and 5 give totalProductoVendido 3, because rows are counted
            // rather than units, and totalValorProductoVendido 10.
            sqlQuery += " GROUP BY VENTAS.FECHAPARACIERRE, VENTAS.codigoCompania ";

            LOG.info(":.buscarVentasPendientes fecha111: {}", opcionesBusqueda.getNpFechaRegistro());

            // addEntity maps the {VLCTDTO.…} placeholders in the prefix onto
            // VentaLocalCabeceraTotalDTO properties, so this alias must match the one used in
            // consultaGeneralVentaLocalCabTot.
            hQuery = sessionHibernate.createSQLQuery(sqlQuery).addEntity("VLCTDTO",
                    VentaLocalCabeceraTotalDTO.class);
            // Parameters are bound under the same conditions that shaped the SQL text, and the two
            // sets of branches must stay in step. Hibernate fails when a name is bound that the
            // text lacks, or when a placeholder is left unbound.
            hQuery.setParameter("pCodigoCompania", opcionesBusqueda.getId().getCodigoCompania());
            hQuery.setParameter("pEstadoProcesado", opcionesBusqueda.getNpEstadoProcesado());
            if (opcionesBusqueda.getNpEstadoAux() != null) {
                hQuery.setParameter("pEstadoAux", opcionesBusqueda.getNpEstadoAux());
            }
            hQuery.setParameter("pCodigoLocal", opcionesBusqueda.getNpCodigoLocal());

            if (opcionesBusqueda.getNpCodigoCierre() != null) {
                hQuery.setParameter("pCodigoCierre", opcionesBusqueda.getNpCodigoCierre());
            } else {
                hQuery.setParameter("pFechaRegistroMayor", opcionesBusqueda.getNpFechaRegistro());
            }
            // The list is cast to ArrayList; a ClassCastException here would also be wrapped by
            // the catch below.
            ventaLocalCabTotCol = (ArrayList<VentaLocalCabeceraTotalDTO>) hQuery.list();

        } catch (Exception ex) {
            throw new CierreException(ex);
        }
        return ventaLocalCabTotCol;
    }

    /**
     * Parte SELECT y FROM de la consulta de totales de ventas; termina en WHERE
     * 
     * @return Inicio de la consulta
     * @throws CierreException
     */
    private String consultaGeneralVentaLocalCabTot() throws CierreException {

        String sqlQuery = null;

        // Id columns that grouped rows cannot supply are filled with the constants '-1' or -1.
        // This gives every part of the entity's composite id a column to map.
        sqlQuery = "SELECT VENTAS.CODIGOCOMPANIA AS {VLCTDTO.id.codigoCompania}, '-1' AS {VLCTDTO.id.codigoTransaccion}, '-1' AS {VLCTDTO.id.codigoArticulo}, '-1' AS {VLCTDTO.id.codigoAutorizacion}, -1 AS {VLCTDTO.id.codigoCliente}, -1 AS {VLCTDTO.id.codigoBeneficiario}, -1 AS {VLCTDTO.id.secuencialDetalleTransaccion}, VENTAS.FECHAPARACIERRE AS {VLCTDTO.fecha}, COUNT(*) AS {VLCTDTO.totalProductoVendido}, SUM(VENTAS.VALORVENTA) AS {VLCTDTO.totalValorProductoVendido} "
                + "FROM SSCIETCIERREVENTAS VENTAS  WHERE ";

        return sqlQuery;
    }

    /**
     * Obtiene el detalle de ventas del local agrupado por articulo y departamento
     * 
     * @param opcionesBusqueda
     *            Filtros de la busqueda
     * @return Detalle de ventas encontrado
     * @throws CierreException
     */
    public Collection<VentaLocalDetalleDTO> obtenerVentasLocal(VentaLocalDetalleDTO opcionesBusqueda) throws CierreException {
        Collection<VentaLocalDetalleDTO> ventaLocalCol = null;
        sessionHibernate = this.getSession();
        sessionHibernate.clear();
        ventaLocalCol = buscarVentasDetalles(sessionHibernate, opcionesBusqueda);
        return ventaLocalCol;
    }

    /**
     * Arma y ejecuta la consulta nativa del detalle de ventas del local
     * 
     * @param sessionHibernate
     *            Sesion de Hibernate
     * @param opcionesBusqueda
     *            Filtros de la busqueda
     * @return Detalle de ventas encontrado
     * @throws CierreException
     */
    private Collection<VentaLocalDetalleDTO> buscarVentasDetalles(Session sessionHibernate, VentaLocalDetalleDTO opcionesBusqueda)
            throws CierreException {
        ArrayList<VentaLocalDetalleDTO> ventaLocalDetCol = null;
        String sqlQuery = null;
        try {
            sqlQuery = consultaGeneralVentaLocal();
            // Same layout as the totals query: the first condition has no AND because the prefix
            // ends in WHERE.
            sqlQuery += " VENTAS.CODIGOCOMPANIA = :pCodigoCompania ";

            if (opcionesBusqueda.getNpEstadoAux() != null) {
                sqlQuery += " AND (VENTAS.ESTADOCIERREVENTA = :pEstadoProcesado or VENTAS.ESTADOCIERREVENTA = :pEstadoAux)";
            } else {
                sqlQuery += " AND VENTAS.ESTADOCIERREVENTA = :pEstadoProcesado ";
            }
            sqlQuery += " AND VENTAS.CODIGOLOCAL = :pCodigoLocal ";

            // As in the totals query, the closure code replaces the day filter when present, and
            // DATE() ignores the time of day.
            if (opcionesBusqueda.getNpCodigoCierre() != null) {
                sqlQuery += " AND VENTAS.CODIGOCIERRE = :pCodigoCierre ";
            } else {
                sqlQuery += " AND DATE(VENTAS.FECHAPARACIERRE) = :pFechaRegistroMayor ";
            }
            // Produces one row per article and department pair. For example, two sales of one
            // article in department 5123 with quantities 1 and 4 give cantidadVendida 5.
            sqlQuery += " GROUP BY VENTAS.CODIGOARTICULO, VENTAS.CODIGODEPARTAMENTO ";
            LOG.info(":.buscarVentasPendientes fecha222: {}", opcionesBusqueda.getNpFechaRegistro());

            // The alias VLDTO must match the placeholders written by consultaGeneralVentaLocal.
            hQuery = sessionHibernate.createSQLQuery(sqlQuery).addEntity("VLDTO",
                    VentaLocalDetalleDTO.class);
            // Binding mirrors the branches above; adding or removing a condition requires the same
            // change here.
            hQuery.setParameter("pCodigoCompania", opcionesBusqueda.getId().getCodigoCompania());
            hQuery.setParameter("pEstadoProcesado", opcionesBusqueda.getNpEstadoProcesado());
            if (opcionesBusqueda.getNpEstadoAux() != null) {
                hQuery.setParameter("pEstadoAux", opcionesBusqueda.getNpEstadoAux());
            }
            hQuery.setParameter("pCodigoLocal", opcionesBusqueda.getNpCodigoLocal());
            if (opcionesBusqueda.getNpCodigoCierre() != null) {
                hQuery.setParameter("pCodigoCierre", opcionesBusqueda.getNpCodigoCierre());
            } else {
                hQuery.setParameter("pFechaRegistroMayor", opcionesBusqueda.getNpFechaRegistro());
            }
            ventaLocalDetCol = (ArrayList<VentaLocalDetalleDTO>) hQuery.list();
            LOG.info(":.ventaLocalDetCol**: {}", ventaLocalDetCol);
        } catch (Exception ex) {
            throw new CierreException(ex);
        }
        return ventaLocalDetCol;
    }

    /**
     * Parte SELECT y FROM de la consulta del detalle de ventas; termina en WHERE
     * 
     * @return Inicio de la consulta
     * @throws CierreException
     */
    private String consultaGeneralVentaLocal() throws CierreException {

        String sqlQuery = null;

        // CODIGOCOMPANIA, COBRAIVA and DESCRIPCIONARTICULO are outside GROUP BY, so MAX picks one
        // value per group; company is already fixed by the WHERE filter. The article code also
        // fills codigoBarra, and the impuesto and valorVenta sums also fill npValorIVA and
        // npValorSubTotal. Division is the first character of the department code and departamento
        // the three characters after it, each falling back to 0 through VALUE; "5123" gives "5"
        // and "123".
        sqlQuery = "SELECT MAX(VENTAS.CODIGOCOMPANIA) AS {VLDTO.id.codigoCompania}, '-1' AS {VLDTO.id.codigoTransaccion}, VENTAS.CODIGOARTICULO AS {VLDTO.id.codigoArticulo}, '-1' AS {VLDTO.id.codigoAutorizacion}, -1 AS {VLDTO.id.codigoCliente}, -1 AS {VLDTO.id.codigoBeneficiario}, -1 AS {VLDTO.id.secuencialDetalleTransaccion}, VENTAS.CODIGOARTICULO AS {VLDTO.codigoBarra}, SUM(VENTAS.CANTIDADVENDIDA) AS {VLDTO.cantidadVendida}, SUM(VENTAS.VALORVENTA) AS {VLDTO.valorVenta}, SUM(VENTAS.IMPUESTO) AS {VLDTO.impuesto}, MAX(VENTAS.COBRAIVA) AS {VLDTO.cobraIVA}, VENTAS.CODIGODEPARTAMENTO AS {VLDTO.codigoDepartamento}, MAX(VENTAS.DESCRIPCIONARTICULO) AS {VLDTO.descripcionArticulo}, SUM(VENTAS.IMPUESTO) AS {VLDTO.npValorIVA}, SUM(VENTAS.VALORVENTA) AS {VLDTO.npValorSubTotal}, VALUE(SUBSTR(VENTAS.CODIGODEPARTAMENTO,1,1), 0) AS {VLDTO.npDivision}, VALUE(SUBSTR(VENTAS.CODIGODEPARTAMENTO,2,3), 0) AS {VLDTO.npDepartamento} "
                + "FROM SSCIETCIERREVENTAS VENTAS WHERE ";

        return sqlQuery;
    }

    /**
     * Obtiene el resumen de ventas de la tienda para un cierre
     * 
     * @param opcionesBusqueda
     *            Filtros de la busqueda
     * @return Resumen de ventas encontrado
     * @throws CierreException
     */
    public Collection<ResumenVentaTiendaDTO> obtenerResumenVentaTienda(ResumenVentaTiendaDTO opcionesBusqueda)
            throws CierreException {
        Collection<ResumenVentaTiendaDTO> resumenVentaLocalCol = null;
        sessionHibernate = this.getSession();
        // Clears the session for the same reason as in the other reports, since the summary's id
        // is also mostly synthetic.
        sessionHibernate.clear();
        resumenVentaLocalCol = buscarResumenVentaTienda(sessionHibernate, opcionesBusqueda);
        return resumenVentaLocalCol;
    }

    /**
     * Arma y ejecuta la consulta nativa del resumen de ventas de la tienda
     * 
     * @param sessionHibernate
     *            Sesion de Hibernate
     * @param opcionesBusqueda
     *            Filtros de la busqueda
     * @return Resumen de ventas encontrado
     * @throws CierreException
     */
    private Collection<ResumenVentaTiendaDTO> buscarResumenVentaTienda(Session sessionHibernate,
            ResumenVentaTiendaDTO opcionesBusqueda) throws CierreException {
        ArrayList<ResumenVentaTiendaDTO> resumenVentaTiendaCol = null;
        String sqlQuery = null;
        try {

            sqlQuery = consultaGeneralResumenVentaTienda();
            // Unlike the other reports, all four filters are fixed, with no auxiliary state and no
            // date fallback. No GROUP BY is appended, so the aggregates fold every matching row
            // into a single result row.
            sqlQuery += " VENTAS.CODIGOCOMPANIA = :pCodigoCompania " + " AND VENTAS.ESTADOCIERREVENTA = :pEstadoProcesado "
                    + " AND VENTAS.CODIGOLOCAL = :pCodigoLocal " + " AND VENTAS.CODIGOCIERRE = :pCodigoCierre ";
            LOG.info(":.buscarVentasPendientes fechaRVT: {}", opcionesBusqueda.getNpFechaRegistro());

            // The alias RTDTO must match the placeholders written by
            // consultaGeneralResumenVentaTienda.
            hQuery = sessionHibernate.createSQLQuery(sqlQuery).addEntity("RTDTO",
                    ResumenVentaTiendaDTO.class);
            hQuery.setParameter("pCodigoCompania", opcionesBusqueda.getId().getCodigoCompania());
            hQuery.setParameter("pEstadoProcesado", opcionesBusqueda.getNpEstadoProcesado());
            hQuery.setParameter("pCodigoLocal", opcionesBusqueda.getNpCodigoLocal());
            // The closure code is always bound here, because the SQL text always contains
            // :pCodigoCierre.
            hQuery.setParameter("pCodigoCierre", opcionesBusqueda.getNpCodigoCierre());

            resumenVentaTiendaCol = (ArrayList<ResumenVentaTiendaDTO>) hQuery.list();

        } catch (Exception ex) {
            throw new CierreException(ex);
        }
        return resumenVentaTiendaCol;
    }

    /**
     * Parte SELECT y FROM de la consulta del resumen de ventas de la tienda; termina en WHERE
     * 
     * @return Inicio de la consulta
     * @throws CierreException
     */
    public String consultaGeneralResumenVentaTienda() throws CierreException {
        String sqlQuery = null;
        // Summary fields the sales table has no data for are set to the constant 0. Seven money
        // fields, from importeBrutoPositivo to ventasNetas, all receive the same sum of
        // VALORVENTA, so sales of 10.00 and 5.50 set each of them to 15.50. numeroClientes counts
        // distinct client codes, so sales to clients 7, 7 and 9 give 2.
        sqlQuery = "SELECT " + "MAX(VENTAS.CODIGOCOMPANIA) AS {RTDTO.id.codigoCompania}, "
                + " 0 AS {RTDTO.cambioReservas}, "
                + " 0 AS {RTDTO.cancelacionVentaArticulo}, "
                + " 0 AS {RTDTO.importeAnulacionTransaccion}, "
                + " 0 AS {RTDTO.importeBrutoNegativo}, "
                + " sum(VENTAS.VALORVENTA) AS {RTDTO.importeBrutoPositivo}, "
                + " sum(VENTAS.VALORVENTA) AS {RTDTO.importeNeto}, "
                + " 0 AS {RTDTO.importeRecuperado}, "
                + " 0 AS {RTDTO.importeSuspendido}, "
                + " sum(VENTAS.CANTIDADVENDIDA) AS {RTDTO.numeroArticulos}, "
                + " count(distinct(VENTAS.CODIGOCLIENTE)) AS {RTDTO.numeroClientes}, "
                + " 0 AS {RTDTO.numeroRecuperaciones}, "
                + " 0 AS {RTDTO.numeroSuspensiones}, "
                + " 0 AS {RTDTO.numeroValesFabricante}, "
                + " sum(VENTAS.VALORVENTA) AS {RTDTO.pagoTarjetaCredito}, "
                + " 0 AS {RTDTO.rembolsos}, "
                + " sum(VENTAS.VALORVENTA) AS {RTDTO.total}, "
                + " sum(VENTAS.VALORVENTA) AS {RTDTO.totalJustificado}, "
                + " sum(VENTAS.VALORVENTA) AS {RTDTO.ventasBrutas}, "
                + " sum(VENTAS.VALORVENTA) AS {RTDTO.ventasNetas} " + " from SSCIETCIERREVENTAS VENTAS  WHERE ";

        return sqlQuery;
    }
}
