/*
 * Sets up the generic persistence base for CierreDTO records: the constructor hands the base the
 * DTO package, the alias, an empty ordering, the simple class name and a debug flag read from the
 * message resources. create and update pass their DTO straight to the base.
 */
package ec.com.smx.corporativo.cierre.persistencia.hibernate;

import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.corporativo.commons.util.CORPMSGSystem;

public class CierreH extends AbstractaH<CierreDTO>{
	private static final String DEBUG = CierreMessages.getString("cierre.activarLog");
    private static final CORPMSGSystem LOG = CORPMSGSystem.getLogger(CierreH.class);

    private static final String DTO_PACKAGE = "ec.com.smx.corporativo.cierre.dto";
    private static final String OBJ_ALIAS = "cierre";  //alias de la tabla conjuntamente con el subselect resultante
    private static final String OBJ_ORDEN = "";  // SQL para el order by
    private static final String OBJ_POJO = CierreDTO.class.getSimpleName();  // DTO de la clase

    /**
     * Resolves to "from ec.com.smx.corporativo.cierre.dto.CierreDTO cierre", an HQL from-clause
     * over the DTO using the same alias given to the base.
     */
    private static final String QUERY = 
    		"from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;
    
    public CierreH() {
        super.setDtoPackage(DTO_PACKAGE);
        super.setObjAlias(OBJ_ALIAS);
        super.setObjOrden(OBJ_ORDEN);
        super.setObjPojo(OBJ_POJO);
        super.setIsdebug(DEBUG);
    }
	
	public void create(CierreDTO objetodto) throws CorporativoException {
		super.create(objetodto);
	}
	
	public void update(CierreDTO objetodto) throws CorporativoException {
		super.update(objetodto);
	}
	
	

}
