/*
 * Implements the closing service by passing each call, arguments unchanged, to the CierreG held in
 * the cierreG field, returning its result and letting its exceptions propagate. Nothing is
 * validated, transformed or cached here, so behaviour on null or empty input is whatever CierreG
 * does. setCierreG must run before any service method, since every method dereferences the field.
 */
package ec.com.smx.corporativo.cierre.servicio;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.CierrePagosDTO;
import ec.com.smx.corporativo.cierre.dto.CierreVentasDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.estructura.ArchivoEST;
import ec.com.smx.corporativo.cierre.gestor.CierreG;
import ec.com.smx.corporativo.commons.exception.CorporativoException;

import java.util.Collection;

/**
 * Servicio para el manejo de cierres para tod0 tipo de operaciones.
 *
 */
public class CierreSImpl implements CierreS {
    /**
     * Null until setCierreG is called; the only state, shared by every service method.
     */
    private CierreG cierreG; //Clase que maneja la lógica de los cierres.
    
    /**
     * Obtiene cierreG.
     * return la variable cierreG.
     */
    public CierreG getCierreG() {
        return cierreG;
    }

    /**
     * Establece el valor de cierreG.
     * @param cierreG valor a establecer.
     */
    public void setCierreG(CierreG cierreG) {
        // No null check: passing null here makes every later service call fail with a
        // NullPointerException.
        this.cierreG = cierreG;
    }       
        
    @Override
    public void transEjecutarCierre(CierreDTO cierreDTO)
        throws CierreException {
        // This uses the gestor overload that takes the whole DTO, not the five-argument form used
        // by the scheduled-task service.
        cierreG.ejecutarCierre(cierreDTO);
    }
    
    @Override
    public CierreDTO transReprocesarCierre(CierreDTO cierreDTO)
        throws CierreException {        
        // The reprocessed closing comes back from the gestor as is; no copy or extra lookup is
        // made.
        return cierreG.reprocesarCierre(cierreDTO);
    }
    
    @Override
    public void transCrearCierre(CierreDTO cierreDTO) throws CierreException {
        cierreG.crearCierre(cierreDTO);
    }

    @Override
    public void transActualizarCierre(CierreDTO cierreDTO) throws CierreException {
        cierreG.actualizarCierre(cierreDTO);
    }
    
    @Override
    public void transCrearCierreVentas(CierreVentasDTO cierreVentasDTO) throws CierreException {
        // Sales and payment records each have their own create and update calls, separate from the
        // general closing record.
        cierreG.crearCierreVentas(cierreVentasDTO);
    }
    
    @Override
    public void transCrearCierrePagos(CierrePagosDTO cierrePagosDTO) throws CierreException {
        cierreG.crearCierrePagos(cierrePagosDTO);
    }
    
    @Override
    public void transActualizarCierreVentas(CierreVentasDTO cierreVentasDTO) throws CierreException {
        cierreG.actualizarCierreVentas(cierreVentasDTO);
    }
    
    @Override
    public void transActualizarCierrePagos(CierrePagosDTO cierrePagosDTO) throws CierreException {
        cierreG.actualizarCierrePagos(cierrePagosDTO);
    }
    
    @Override
    public void transCrearTareaCierre(TareasCierreDTO tareasCierreDTO) throws CorporativoException {
        // The declared exception is CorporativoException rather than CierreException, so callers
        // of this method must handle that type.
        cierreG.crearTareaCierre(tareasCierreDTO);
    }

    @Override
    public void transActualizarTareaCierre(TareasCierreDTO tareasCierreDTO) throws CierreException {
        cierreG.actualizarTareaCierre(tareasCierreDTO);
    }    
    
    @Override
    public Collection<TareaTipoCierreDTO> findTareasTipoCierre(TareaTipoCierreDTO tareaTipoCierreDTO)throws CierreException {
        return cierreG.findTareasTipoCierre(tareaTipoCierreDTO);
    }
    
    @Override
    public Collection<TareasCierreDTO> findTareasCierre(TareasCierreDTO tareasCierreDTO)
        throws CierreException {
        return cierreG.findTareasCierre(tareasCierreDTO);
    }
    
    @Override
    public Collection<CierreVentasDTO> findCierreVentas(CierreVentasDTO cierreVentasDTO) throws CierreException {
        return cierreG.findCierreVentas(cierreVentasDTO);
    }
    
    @Override
    public Collection<CierrePagosDTO> findCierrePagos(CierrePagosDTO cierrePagosDTO) throws CierreException {
        return cierreG.findCierrePagos(cierrePagosDTO);
    }
    
    @Override
    public Collection<CierreDTO> findCierre(CierreDTO cierreDTO)
        throws CierreException {
        return cierreG.findCierre(cierreDTO);
    }
    
    @Override
    public Collection<ArchivoEST> findDetalleArchivoByCierre(CierreDTO cierreDTO,
                                                             TareaTipoCierreDTO tipoArchivo) throws CierreException {
        // The gestor method has a different name, obtenerDetalleArchivoByCierre; tipoArchivo goes
        // through as its second argument.
        return cierreG.obtenerDetalleArchivoByCierre(cierreDTO, tipoArchivo);
    }
    
    @Override
    public void transEnviarArchivosFTPByCierre(CierreDTO cierreDTO,
                                               Collection<TareaTipoCierreDTO> tareaTipoCierreCol) throws CierreException {
        // The task collection is passed on unfiltered; choosing which files to send is left to the
        // gestor.
        cierreG.enviarArchivosFTPByCierre(cierreDTO, tareaTipoCierreCol);
    }   
}
