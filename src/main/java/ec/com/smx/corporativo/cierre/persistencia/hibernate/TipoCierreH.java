/*
 * Typed Hibernate DAO for TipoCierreDTO records. The constructor configures the inherited
 * AbstractaH with the entity's package, simple class name, alias and debug flag, and create and
 * update forward the typed DTO to the base class. It adds no queries of its own.
 */
package ec.com.smx.corporativo.cierre.persistencia.hibernate;

import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.dto.TipoCierreDTO;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.corporativo.commons.util.CORPMSGSystem;

public class TipoCierreH extends AbstractaH<TipoCierreDTO> {

    /**
     * Debug setting read from the cierre.activarLog message key and passed to the base class.
     */
    private static final String DEBUG = CierreMessages.getString("cierre.activarLog");

    private static final CORPMSGSystem LOG = CORPMSGSystem.getLogger(TipoCierreH.class);

    private static final String DTO_PACKAGE = "ec.com.smx.corporativo.cierre.dto";

    /**
     * The alias is cierre, which does not repeat the class name the way the other DAOs' aliases
     * do.
     */
    private static final String OBJ_ALIAS = "cierre";

    private static final String OBJ_ORDEN = "";

    private static final String OBJ_POJO = TipoCierreDTO.class.getSimpleName();

    /**
     * Resolves to the fully qualified TipoCierreDTO name followed by the alias cierre.
     */
    @SuppressWarnings("unused")
    private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

    /**
     * Constructor clase
     */
    public TipoCierreH()
    {
        super();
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
    public void create(TipoCierreDTO objetodto) throws CorporativoException {
        // Delegates unchanged; only the parameter type is narrowed.
        super.create(objetodto);
    }

    /**
     * Actualiza el estado del objeto en la BD
     * 
     * @param objetodto
     *            Objeto que se actualizara
     */
    public void update(TipoCierreDTO objetodto) throws CorporativoException {
        // Same delegation for update.
        super.update(objetodto);
    }

}
