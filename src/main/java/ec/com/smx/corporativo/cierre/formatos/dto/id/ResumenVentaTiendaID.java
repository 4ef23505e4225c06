/*
 * Single-part key on AbstractaID that holds only codigoCompania, which configureColIds passes to
 * the base class.
 */
package ec.com.smx.corporativo.cierre.formatos.dto.id;

import ec.com.smx.corporativo.commons.dto.id.AbstractaID;

public class ResumenVentaTiendaID extends AbstractaID {
    private java.lang.Integer codigoCompania;

    public ResumenVentaTiendaID() {
    	
    }
    
    public java.lang.Integer getCodigoCompania() {
        return this.codigoCompania;
    }

    public void setCodigoCompania(java.lang.Integer nuevoCodigoCompania) {
        this.codigoCompania = nuevoCodigoCompania;
    }

    @Override
    public void configureColIds() {
        super.resetCollection();
        super.addElement(codigoCompania);
        super.collectionToArray();
    }

}
