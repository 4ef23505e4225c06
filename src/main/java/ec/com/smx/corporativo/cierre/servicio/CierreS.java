package ec.com.smx.corporativo.cierre.servicio;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.CierrePagosDTO;
import ec.com.smx.corporativo.cierre.dto.CierreVentasDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.estructura.ArchivoEST;
import ec.com.smx.corporativo.commons.exception.CorporativoException;

import java.util.Collection;

/**
 * Servicio para el manejo de cierres para tod0 tipo de operaciones.
 *
 */
public interface CierreS {
    /**
     * Ejecuta el proceso de cierre seg&uacute;n los par&aacute;metros especificados.
     *
     * @param cierreDTO. Informaci&oacute;n del cierre a ejecutar.
     * @throws CierreException
     */
    public void transEjecutarCierre(CierreDTO cierreDTO) throws CierreException;
    
    /**
     * Reprocesa un cierre existente.
     *
     * @param cierreDTO. Informaci&oacute;n para el cierre a reprocesar.
     * @return Cierre reprocesado.
     * @throws CierreException
     */
    public CierreDTO transReprocesarCierre(CierreDTO cierreDTO) throws CierreException;
    
    
    /**
     * Crea el registro del cierre.
     *
     * @param cierreDTO. Informaci&oacute;n para crear el cierre.
     * @throws CierreException
     */
    public void transCrearCierre(CierreDTO cierreDTO) throws CierreException;
    
    /**
     * Actualiza el registro de cierre.
     *
     * @param cierreDTO. Informaci&acute;n para actualizar el cierre.
     * @throws CierreException
     */
    public void transActualizarCierre(CierreDTO cierreDTO) throws CierreException;
        
    /**
     * Crea el registro del cierre de ventas.
     *
     * @param cierreVentasDTO. Informaci&oacute;n para crear el cierre.
     * @throws CierreException
     */
    public void transCrearCierreVentas(CierreVentasDTO cierreVentasDTO) throws CierreException;
    
    /**
     * Crea el registro del cierre de pagos.
     *
     * @param cierrePagosDTO. Informaci&oacute;n para crear el cierre.
     * @throws CierreException
     */
    public void transCrearCierrePagos(CierrePagosDTO cierrePagosDTO) throws CierreException;
    
    /**
     * Actualiza el registro de cierre de ventas.
     *
     * @param cierreVentasDTO. Informaci&acute;n para actualizar el cierre.
     * @throws CierreException
     */
    public void transActualizarCierreVentas(CierreVentasDTO cierreVentasDTO) throws CierreException;
    
    /**
     * Actualiza el registro de cierre de pagos.
     *
     * @param cierrePagosDTO. Informaci&acute;n para actualizar el cierre.
     * @throws CierreException
     */
    public void transActualizarCierrePagos(CierrePagosDTO cierrePagosDTO) throws CierreException;
    
    /**
     * Crea el registro de la tarea ejecutada con el cierre.
     *
     * @param tareasCierreDTO. Informaci&oacute;n para crear la tarea.
     * @throws CorporativoException
     */
    public void transCrearTareaCierre(TareasCierreDTO tareasCierreDTO) throws CorporativoException;
    
    /**
     * Actualiza el registro de la tarea ejecutada durante el cierre.
     *
     * @param tareasCierreDTO. Informaci&acute;n para actualizar la tarea.
     * @throws CierreException
     */
    public void transActualizarTareaCierre(TareasCierreDTO tareasCierreDTO) throws CierreException;
    
    /**
     * Obtiene una colección de tareas por tipo de cierre
     *
     * @param tareaTipoCierreDTO. Información de filtro para obtener las tareas.
     * @return Colección de tareas.
     * @throws CierreException
     */
    public Collection<TareaTipoCierreDTO> findTareasTipoCierre(TareaTipoCierreDTO tareaTipoCierreDTO) throws CierreException;
    
    /**
     * Obtiene una colección de tareas ejecutadas por cierre.
     *
     * @param tareasCierreDTO. Informaci&oacute;n para filtrar las tareas.
     * @return Colección de tareas.
     * @throws CierreException
     */
    public Collection<TareasCierreDTO> findTareasCierre(TareasCierreDTO tareasCierreDTO) throws CierreException;

    /**
    * Consulta los registros de cierre de ventas.
    *
    * @param cierreVentasDTO Criterios a ser aplicados a la consulta.
    * @return Colección de registros de cierres encontrados.
    * @throws CierreException
    */
    public Collection<CierreVentasDTO> findCierreVentas(CierreVentasDTO cierreVentasDTO) throws CierreException;
    
    /**
     * Consulta los registros de cierres de pagos.
     *
     * @param cierrePagosDTO Criterios a ser aplicados a la consulta.
     * @return Colección de registros de cierres encontrados.
     * @throws CierreException
     */
    public Collection<CierrePagosDTO> findCierrePagos(CierrePagosDTO cierrePagosDTO) throws CierreException;
    
    /**
    * Consulta los registros de cierres existentes.
    *
    * @param cierreDTO. Informaci&oacute;n para el filtro de consulta.
    * @return Colección de cierres.
    * @throws CierreException
    */
    public Collection<CierreDTO> findCierre(CierreDTO cierreDTO) throws CierreException;
    
    /**
    * Obtiene el detalle de los archivos generados de un cierre.
    *
    * @param cierreDTO. Informaci&oacute;n del cierre.
    * @param tipoArchivo. Informaci&oacute;n del tipo de archivo a buscar.
    * @return Colección de detalles de archivos generados por un cierre.
    * @throws CierreException
    */
    public Collection<ArchivoEST> findDetalleArchivoByCierre(CierreDTO cierreDTO, TareaTipoCierreDTO tipoArchivo) throws CierreException;
    
    /**
     * Envia por FTP los archivos generados de un cierre seg&uacute;n la informaci&oacute;n de tareas por cierre.
     *
     * @param cierreDTO. Informaci&oacute;n del cierre.
     * @param tareaTipoCierreCol. Tareas por tipo de cierre.
     * @throws CierreException
     */
    public void transEnviarArchivosFTPByCierre(CierreDTO cierreDTO, Collection<TareaTipoCierreDTO> tareaTipoCierreCol) throws CierreException;
}
