/*
 * Composite key of company code and closure code. configureColIds resets the superclass's element
 * list, adds the company code and then the closure code, and converts the list to an array, so
 * that order fixes the key's element order.
 */
package ec.com.smx.corporativo.cierre.dto.id;

import ec.com.smx.corporativo.commons.dto.id.AbstractaID;

public class CierreID extends AbstractaID {

	private Integer codigoCompania;
	private Integer codigoCierre;
	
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
	@Override
	public void configureColIds() {
		super.resetCollection();
		super.addElement(codigoCompania);
		super.addElement(codigoCierre);
		super.collectionToArray();	
	}
	
}
