/*
 * Two-part composite key on AbstractaID. codigoEmisor is cut to at most 3 characters, and
 * configureColIds passes codigoCompania then codigoEmisor to the base class.
 */
package ec.com.smx.corporativo.cierre.formatos.dto.id;

import ec.com.smx.corporativo.commons.dto.id.AbstractaID;

public class ContabilidadID extends AbstractaID {
    private java.lang.Integer codigoCompania;
    private java.lang.String codigoEmisor;

    public ContabilidadID() {
    	
    }
    
    public java.lang.Integer getCodigoCompania() {
        return this.codigoCompania;
    }

    public void setCodigoCompania(java.lang.Integer nuevoCodigoCompania) {
        this.codigoCompania = nuevoCodigoCompania;
    }

    public java.lang.String getCodigoEmisor() {
        return this.codigoEmisor;
    }

    public void setCodigoEmisor(java.lang.String nuevoCodigoEmisor) {
        this.codigoEmisor = nuevoCodigoEmisor;
		// "ABCD" is stored as "ABC". Null and shorter codes stay as given.
		if(this.codigoEmisor!=null && this.codigoEmisor.length()>3){
			this.codigoEmisor = this.codigoEmisor.substring(0,3);
		}
    }

    @Override
    public void configureColIds() {
        super.resetCollection();
        super.addElement(codigoCompania);
        super.addElement(codigoEmisor);
        super.collectionToArray();
    }

}
