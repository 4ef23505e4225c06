/*
 * Records a closing task that produces no file. ejecutarCierre looks up the task record for the
 * closing's company and code and the task code through cierreGImpl. It reuses the record when
 * exactly one exists, otherwise builds a new one, and saves it with its file path set to null.
 * cierreGImpl must be supplied through inicializarBean or setCierreGImpl before the call.
 */
package ec.com.smx.corporativo.cierre.procesos;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.log.LogCierre;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.gestor.CierreGImpl;
import ec.com.smx.corporativo.commons.exception.CorporativoException;

import java.util.Collection;

import org.slf4j.Logger;

public class CierreRVT extends ProcesoGImpl{

	private static final Logger LOG = LogCierre.getLog();

	ProcesoGImpl procesoGImpl;
	CierreGImpl cierreGImpl;

	public ProcesoGImpl getProcesoGImpl() {
		return procesoGImpl;
	}

	public void setProcesoGImpl(ProcesoGImpl procesoGImpl) {
		this.procesoGImpl = procesoGImpl;
	}

	public CierreGImpl getCierreGImpl() {
		return cierreGImpl;
	}

	public void setCierreGImpl(CierreGImpl cierreGImpl) {
		this.cierreGImpl = cierreGImpl;
	}

	@Override
	public void ejecutarCierre(TareaTipoCierreDTO tareaTipoCierreDTO, CierreDTO cierreDTO) throws CierreException {

		LOG.info(":.Iniciando ejecutarCierre: RRT");
		// Creacion/Actualizacion de Tarea
		TareasCierreDTO tareasCierreDTO = new TareasCierreDTO();
		tareasCierreDTO.getId().setCodigoCompania(cierreDTO.getId().getCodigoCompania());
		tareasCierreDTO.getId().setCodigoCierre(cierreDTO.getId().getCodigoCierre());
		tareasCierreDTO.getId().setSecuencialTarea(tareaTipoCierreDTO.getId().getCodigoTarea());
		// The lookup key is the closing's company and code, with the task code used as the
		// sequence number.
		Collection<TareasCierreDTO> tareaCol = getCierreGImpl().findTareasCierre(tareasCierreDTO);
		boolean registrar = true;

		// Exactly one match reuses and updates that record; null, empty or several matches lead to
		// creating a new one.
		if (tareaCol != null && tareaCol.size() == 1) {
			registrar = false;
			tareasCierreDTO = (TareasCierreDTO)tareaCol.toArray()[0];
		}

		tareasCierreDTO.setTipoCierre(cierreDTO.getTipoCierre());
		tareasCierreDTO.setCodigoTarea(tareaTipoCierreDTO.getId().getCodigoTarea());
		// Any path stored earlier on the record is cleared, since this task writes no file.
		tareasCierreDTO.setRutaArchivo(null);

		// New records take usuarioRegistro and existing ones take usuarioModificacion; only
		// creation declares CorporativoException, which is wrapped in CierreException.
		if (registrar) {
			tareasCierreDTO.setUsuarioRegistro(cierreDTO.getUsuarioRegistro());
			try {
				getCierreGImpl().crearTareaCierre(tareasCierreDTO);
			} catch (CorporativoException e) {
				throw new CierreException(e);
			}
		} else {
			tareasCierreDTO.setUsuarioModificacion(cierreDTO.getUsuarioModificacion());
			getCierreGImpl().actualizarTareaCierre(tareasCierreDTO);
		}
	}

	@Override
	public void inicializarBean(ProcesoGImpl procesoGImpl, CierreGImpl cierreGImpl) throws CierreException {
		this.procesoGImpl = procesoGImpl;
		this.cierreGImpl = cierreGImpl;

	}

}
