/*
 * Typed Hibernate DAO for TareaTipoCierreDTO records. The constructor gives the inherited
 * AbstractaH its entity package, simple class name, alias and debug flag, and create and update
 * forward the typed DTO to the base class. It adds no queries of its own.
 */
package ec.com.smx.corporativo.cierre.persistencia.hibernate;

import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.corporativo.commons.util.CORPMSGSystem;

public class TareaTipoCierreH extends AbstractaH<TareaTipoCierreDTO> {

    /**
     * Debug setting read from the cierre.activarLog message key and passed to the base class.
     */
    private static final String DEBUG = CierreMessages.getString("cierre.activarLog");

    private static final CORPMSGSystem LOG = CORPMSGSystem.getLogger(TareaTipoCierreH.class);

    private static final String DTO_PACKAGE = "ec.com.smx.corporativo.cierre.dto";

    private static final String OBJ_ALIAS = "tareaTipoCierre";

    private static final String OBJ_ORDEN = "";

    private static final String OBJ_POJO = TareaTipoCierreDTO.class.getSimpleName();

    /**
     * Resolves to the fully qualified TareaTipoCierreDTO name followed by the alias
     * tareaTipoCierre.
     */
    @SuppressWarnings("unused")
    private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

    /**
     * Constructor clase
     */
    public TareaTipoCierreH()
    {
        super();
        // These settings are the same parts that make up QUERY.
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
    public void create(TareaTipoCierreDTO objetodto) throws CorporativoException {
        // Delegates unchanged; the override only narrows the parameter type.
        super.create(objetodto);
    }

    /**
     * Actualiza el estado del objeto en la BD
     * 
     * @param objetodto
     *            Objeto que se actualizara
     */
    public void update(TareaTipoCierreDTO objetodto) throws CorporativoException {
        // Same delegation for update.
        super.update(objetodto);
    }
}
