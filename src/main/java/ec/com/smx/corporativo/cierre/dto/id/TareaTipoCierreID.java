/*
 * Three-part key of company code, closure type and task code. configureColIds resets the
 * superclass's element list and adds the three parts in that order before converting the list to
 * an array.
 */
package ec.com.smx.corporativo.cierre.dto.id;

import ec.com.smx.corporativo.commons.dto.id.AbstractaID;

public class TareaTipoCierreID extends AbstractaID {

	private Integer codigoCompania;
	private String tipoCierre;
	private Integer codigoTarea;
	
	public Integer getCodigoCompania() {
		return codigoCompania;
	}
	public void setCodigoCompania(Integer codigoCompania) {
		this.codigoCompania = codigoCompania;
	}
	public String getTipoCierre() {
		return tipoCierre;
	}
	public void setTipoCierre(String tipoCierre) {
		this.tipoCierre = tipoCierre;
		// Closure type is kept to at most 3 characters: "ABCD" is stored as "ABC", and null stays
		// null.
		if(this.tipoCierre!=null && this.tipoCierre.length()>3){
			this.tipoCierre = this.tipoCierre.substring(0, 3);
		}
	}
	public Integer getCodigoTarea() {
		return codigoTarea;
	}
	public void setCodigoTarea(Integer codigoTarea) {
		this.codigoTarea = codigoTarea;
	}
	
    @Override
    public void configureColIds() {
      super.resetCollection();
      super.addElement(codigoCompania);
      super.addElement(tipoCierre);
      super.addElement(codigoTarea);
      super.collectionToArray();    
    }
	
}
