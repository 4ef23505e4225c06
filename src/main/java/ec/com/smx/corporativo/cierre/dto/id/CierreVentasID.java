/*
 * Composite key of company code and sales-closure sequence, laid out by configureColIds.
 */
package ec.com.smx.corporativo.cierre.dto.id;

import ec.com.smx.corporativo.commons.dto.id.AbstractaID;

public class CierreVentasID extends AbstractaID {

	private Integer codigoCompania;
	private Long secuenciaCierreVentas;
	
	public Integer getCodigoCompania() {
		return codigoCompania;
	}
	public void setCodigoCompania(Integer codigoCompania) {
		this.codigoCompania = codigoCompania;
	}
	public Long getSecuenciaCierreVentas() {
		return secuenciaCierreVentas;
	}
	public void setSecuenciaCierreVentas(Long secuenciaCierreVentas) {
		this.secuenciaCierreVentas = secuenciaCierreVentas;
	}
	
    @Override
    public void configureColIds() {
      // Reset, then add the company code before the Long sequence, then convert to an array. The
      // add order is the order of the key's elements, and nothing here checks either field for
      // null before adding it.
      super.resetCollection();
      super.addElement(codigoCompania);
      super.addElement(secuenciaCierreVentas);
      super.collectionToArray();    
    }
	
}
