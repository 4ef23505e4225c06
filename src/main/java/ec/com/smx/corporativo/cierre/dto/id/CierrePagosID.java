/*
 * Composite key of company code and payment-closure sequence.
 */
package ec.com.smx.corporativo.cierre.dto.id;

import ec.com.smx.corporativo.commons.dto.id.AbstractaID;

public class CierrePagosID extends AbstractaID {

	private Integer codigoCompania;
	private Long secuenciaCierrePago;
	
	public Integer getCodigoCompania() {
		return codigoCompania;
	}
	public void setCodigoCompania(Integer codigoCompania) {
		this.codigoCompania = codigoCompania;
	}
	public Long getSecuenciaCierrePago() {
		return secuenciaCierrePago;
	}
	public void setSecuenciaCierrePago(Long secuenciaCierrePago) {
		this.secuenciaCierrePago = secuenciaCierrePago;
	}
	
    @Override
    public void configureColIds() {
      // Resets the superclass's element list, adds the company code first and the Long sequence
      // second, then converts the list to an array; changing the add order changes the key layout.
      super.resetCollection();
      super.addElement(codigoCompania);
      super.addElement(secuenciaCierrePago);
      super.collectionToArray();    
    }
	
}
