/*
 * Contract for a closing process: inicializarBean supplies its collaborators, after which
 * ejecutarCierre carries out one task of a given closing.
 */
package ec.com.smx.corporativo.cierre.procesos;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.gestor.CierreGImpl;

public interface ProcesoCierreI {
		
	public void ejecutarCierre(TareaTipoCierreDTO tareaTipoCierreDTO, CierreDTO cierreDTO) throws CierreException;
	public void inicializarBean(ProcesoGImpl procesoGImpl, CierreGImpl cierreGImpl) throws CierreException;
}
