/*
 * Two-part key of company code and closure type. As in TareaTipoCierreID, the type setter keeps at
 * most 3 characters, and configureColIds adds the company code before the closure type.
 */
package ec.com.smx.corporativo.cierre.dto.id;

import ec.com.smx.corporativo.commons.dto.id.AbstractaID;

public class TipoCierreID extends AbstractaID {

	private Integer codigoCompania;
	private String tipoCierre;
	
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
		// For example, "FINX" becomes "FIN", while null is left as null.
		if(this.tipoCierre!=null && this.tipoCierre.length()>3){
			this.tipoCierre = this.tipoCierre.substring(0, 3);
		}
	}
	
    @Override
    public void configureColIds() {
      super.resetCollection();
      super.addElement(codigoCompania);
      super.addElement(tipoCierre);
      super.collectionToArray();    
    }
	
}
