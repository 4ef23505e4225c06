/*
 * Typed Hibernate DAO for TareasCierreDTO records. The constructor configures the inherited
 * AbstractaH with the entity's package, simple class name, alias and debug flag, and create and
 * update pass the typed DTO straight to the base class. It defines no queries of its own.
 */
package ec.com.smx.corporativo.cierre.persistencia.hibernate;

import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.corporativo.commons.util.CORPMSGSystem;

public class TareasCierreH extends AbstractaH<TareasCierreDTO> {

    /**
     * Debug setting read from the cierre.activarLog message key and passed to the base class.
     */
    private static final String DEBUG = CierreMessages.getString("cierre.activarLog");

    private static final CORPMSGSystem LOG = CORPMSGSystem.getLogger(TareasCierreH.class);

    private static final String DTO_PACKAGE = "ec.com.smx.corporativo.cierre.dto";

    private static final String OBJ_ALIAS = "tareasCierre";

    private static final String OBJ_ORDEN = "";

    private static final String OBJ_POJO = TareasCierreDTO.class.getSimpleName();

    /**
     * Resolves to the fully qualified TareasCierreDTO name followed by the alias tareasCierre.
     */
    @SuppressWarnings("unused")
    private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

    /**
     * Constructor clase
     */
    public TareasCierreH()
    {
        super();
        // Hands the base class the same parts that make up QUERY.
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
    public void create(TareasCierreDTO objetodto) throws CorporativoException {
        // Delegates unchanged; only the parameter type is narrowed.
        super.create(objetodto);
    }

    /**
     * Actualiza el estado del objeto en la BD
     * 
     * @param objetodto
     *            Objeto que se actualizara
     */
    public void update(TareasCierreDTO objetodto) throws CorporativoException {
        // Same delegation for update.
        super.update(objetodto);
    }

}
