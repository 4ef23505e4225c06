package ec.com.smx.corporativo.cierre.formatos.dto.id;

import java.io.Serializable;

/**
 * Key holding only codigoCompania, stored exactly as set, null included.
 */
public class ResumenVentaTiendaID implements Serializable {
    private java.lang.Integer codigoCompania;

    public ResumenVentaTiendaID() {
    	
    }
    
    public java.lang.Integer getCodigoCompania() {
        return this.codigoCompania;
    }

    public void setCodigoCompania(java.lang.Integer nuevoCodigoCompania) {
        this.codigoCompania = nuevoCodigoCompania;
    }

}
