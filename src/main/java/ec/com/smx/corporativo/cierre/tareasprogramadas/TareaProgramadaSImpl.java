/*
 * Runs closings on behalf of scheduled tasks by reducing both entry points to one five-argument
 * call on CierreG. The four-argument form fills the date with null, which the interface documents
 * as the run for the current date. setCierreG must run first.
 */
package ec.com.smx.corporativo.cierre.tareasprogramadas;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.gestor.CierreG;

/**
 * Implementaci&oacute;n del servicio que realiza diferentes tareas programadas por FRM0
 *
 */
public class TareaProgramadaSImpl implements TareaProgramadaS {

    /**
     * Null until setCierreG is called; both entry points use it.
     */
    private CierreG cierreG;
    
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
        this.cierreG = cierreG;
    }   
        
    @Override
    public void transEjecutarCierre(Integer codigoCompania, Integer codigoLocal,
                                    String tipoCierre, String usuario) throws CierreException {
        // The date is not computed here; null leaves picking it to CierreG.
        transEjecutarCierre(codigoCompania, codigoLocal, tipoCierre, null, usuario);
    }
    
    @Override
    public void transEjecutarCierre(Integer codigoCompania, Integer codigoLocal,
                                    String tipoCierre,
                                    String fecha,
                                    String usuario) throws CierreException {
        // The date goes through as the raw String received, unparsed and unchecked.
        cierreG.ejecutarCierre(codigoCompania,
                               codigoLocal,
                               tipoCierre,
                               fecha,
                               usuario);
    }
        
}
