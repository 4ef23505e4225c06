/*
 * Three-part key of company code, closure code and task sequence number, with no checks or
 * truncation in its setters.
 */
package ec.com.smx.corporativo.cierre.dto.id;

import ec.com.smx.corporativo.commons.dto.id.AbstractaID;

public class TareasCierreID extends AbstractaID {

	private Integer codigoCompania;
	private Integer codigoCierre;
	private Integer secuencialTarea;
	
	public Integer getCodigoCompania() {
		return codigoCompania;
	}
	public void setCodigoCompania(Integer codigoCompania) {
		this.codigoCompania = codigoCompania;
	}
	public Integer getCodigoCierre() {
		return codigoCierre;
	}
	public void setCodigoCierre(Integer codigoCierre) {
		this.codigoCierre = codigoCierre;
	}
	public Integer getSecuencialTarea() {
		return secuencialTarea;
	}
	public void setSecuencialTarea(Integer secuencialTarea) {
		this.secuencialTarea = secuencialTarea;
	}
	
    @Override
    public void configureColIds() {
      // Resets the element list and adds the company code, the closure code and then the task
      // sequence before converting to an array. The array follows this add order, so reordering
      // these calls changes the key.
      super.resetCollection();
      super.addElement(codigoCompania);
      super.addElement(codigoCierre);
      super.addElement(secuencialTarea);
      super.collectionToArray();    
    }
	
}
