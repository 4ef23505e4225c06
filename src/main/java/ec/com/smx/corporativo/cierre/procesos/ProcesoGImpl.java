/*
 * Base for closing processes that holds a TablasReferenciaG collaborator and implements
 * ProcesoCierreI with methods that do nothing. Subclasses override ejecutarCierre and
 * inicializarBean and read getTablasReferencia from the instance handed to them.
 */
package ec.com.smx.corporativo.cierre.procesos;

import ec.com.smx.corporativo.admparamgeneral.gestor.TablasReferenciaG;
import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.gestor.CierreGImpl;

public class ProcesoGImpl implements ProcesoCierreI {

	private TablasReferenciaG tablasReferencia;
	
    /**
	 * @return the tablasReferencia
	 */
	public TablasReferenciaG getTablasReferencia() {
		return tablasReferencia;
	}

	/**
	 * @param tablasReferencia
	 *            the tablasReferencia to set
	 */
	public void setTablasReferencia(TablasReferenciaG tablasReferencia) {
		this.tablasReferencia = tablasReferencia;
	}	
	
	public ProcesoGImpl() {
		super();
	}
	
	/**
	 * Does nothing here, so a run through this base class writes no file and records no task.
	 */
	public void ejecutarCierre(TareaTipoCierreDTO tareaTipoCierreDTO,
			CierreDTO cierreDTO) throws CierreException {		
	}

	public void inicializarBean(ProcesoGImpl procesoGImpl,
			CierreGImpl cierreGImpl) throws CierreException {		
	}
}
