/*
 * Seven-part composite key built on AbstractaID: a company code, a client code, three strings and
 * two more Long values. The setters for codigoTransaccion, codigoAutorizacion and codigoArticulo
 * cut their input to 64 characters, so no key part carries a longer string. configureColIds hands
 * the seven fields to the base class in a fixed order. It reads them when it runs, so the setters
 * must be called first for their values to take part.
 */
package ec.com.smx.corporativo.cierre.formatos.dto.id;

import ec.com.smx.corporativo.commons.dto.id.AbstractaID;

public class CobroTarjetaCabeceraTotalID extends AbstractaID {
    private java.lang.Integer codigoCompania;
    private java.lang.Long codigoCliente;
    private java.lang.String codigoTransaccion; //id-transaccion
    private java.lang.String codigoAutorizacion;
    private java.lang.Long codigoBeneficiario;
    private java.lang.String codigoArticulo;
    private java.lang.Long secuencialDetalleTransaccion;

    public CobroTarjetaCabeceraTotalID() {
    	
    }
    
    public java.lang.Integer getCodigoCompania() {
        return this.codigoCompania;
    }

    public void setCodigoCompania(java.lang.Integer nuevoCodigoCompania) {
        this.codigoCompania = nuevoCodigoCompania;
    }

    public java.lang.Long getCodigoCliente() {
        return codigoCliente;
    }

	public void setCodigoCliente(java.lang.Long nuevoCodigoCliente) {
		this.codigoCliente = nuevoCodigoCliente;
	}

    /**
     * id-transaccion
     */
    public String getCodigoTransaccion() {
		return codigoTransaccion;
	}

	public void setCodigoTransaccion(String nuevoCodigoTransaccion) {
		this.codigoTransaccion = nuevoCodigoTransaccion;
		// Keeps the first 64 characters, so 80 characters become 64. Null and shorter values are
		// stored as given.
		if(this.codigoTransaccion!=null && this.codigoTransaccion.length()>64){
			this.codigoTransaccion = this.codigoTransaccion.substring(0,64);
		}
	}

    public java.lang.String getCodigoAutorizacion() {
        return this.codigoAutorizacion;
    }

    public void setCodigoAutorizacion(java.lang.String nuevoCodigoAutorizacion) {
        this.codigoAutorizacion = nuevoCodigoAutorizacion;
		// Same 64-character cut as codigoTransaccion.
		if(this.codigoAutorizacion!=null && this.codigoAutorizacion.length()>64){
			this.codigoAutorizacion = this.codigoAutorizacion.substring(0,64);
		}
    }
    
    public java.lang.Long getCodigoBeneficiario() {
        return this.codigoBeneficiario;
    }

    public void setCodigoBeneficiario(java.lang.Long nuevoCodigoBeneficiario) {
        this.codigoBeneficiario = nuevoCodigoBeneficiario;
    }

    public java.lang.String getCodigoArticulo() {
        return this.codigoArticulo;
    }

    public void setCodigoArticulo(java.lang.String nuevoCodigoArticulo) {
        this.codigoArticulo = nuevoCodigoArticulo;
		// Same 64-character cut, so a null article code stays null.
		if(this.codigoArticulo!=null && this.codigoArticulo.length()>64){
			this.codigoArticulo = this.codigoArticulo.substring(0,64);
		}
    }

    public java.lang.Long getSecuencialDetalleTransaccion() {
        return this.secuencialDetalleTransaccion;
    }

    public void setSecuencialDetalleTransaccion(java.lang.Long nuevoSecuencialDetalleTransaccion) {
        this.secuencialDetalleTransaccion = nuevoSecuencialDetalleTransaccion;
    }

    @Override
    public void configureColIds() {
        super.resetCollection();
        super.addElement(codigoCompania);
        super.addElement(codigoCliente);
        super.addElement(codigoTransaccion);
        super.addElement(codigoAutorizacion);
        super.addElement(codigoBeneficiario);
        super.addElement(codigoArticulo);
        super.addElement(secuencialDetalleTransaccion);
        super.collectionToArray();
    }

}
