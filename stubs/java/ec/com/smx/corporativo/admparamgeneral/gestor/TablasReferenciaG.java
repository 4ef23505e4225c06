package ec.com.smx.corporativo.admparamgeneral.gestor;

import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.util.CorporativoSequenceBDD;

import java.util.ArrayList;

/**
 * Stand-in for the reference tables' manager.
 */
public interface TablasReferenciaG {

	ArrayList findTarjetaCreditosByTipo(String tipo) throws CorporativoException;

	CorporativoSequenceBDD getSequenceBDD();
}
