/*
 * Serializable data holder keyed by a VentaLocalDetalleID object, with quantity, an Integer flag,
 * barcode, department code, description, sale value, tax amount and np-prefixed values. The
 * setters for barcode, description, user, division, department and the two formatted fields cut
 * input to 64 characters, and the setter for npEstadoProcesado cuts it to 3. Two getters rebuild
 * their text from the numbers on every call through the instance's DecimalFormat: one formats
 * valorVenta, the other valorVenta minus impuesto. The npFechaInicioCierreDia date can also be
 * read and written as text through ConverterUtil.getYMDDateFormat().
 */
package ec.com.smx.corporativo.cierre.formatos.dto;

import ec.com.smx.corporativo.cierre.formatos.dto.id.VentaLocalDetalleID;
import ec.com.smx.framework.common.util.ConverterUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

public class VentaLocalDetalleDTO implements Serializable {
	/**
	 * Formatter obtained from ConverterUtil for each instance. It is not transient, so it is
	 * serialized with the object. In this class it feeds only getNpFormatoValorVenta and
	 * getNpFormatoVentaNeta.
	 */
	DecimalFormat numberFormat = ConverterUtil.getDecimalFormatEstandar();

	/**
	 * Non-null from construction, so callers can fill key parts through getId() without creating
	 * the key first.
	 */
	private VentaLocalDetalleID id = new VentaLocalDetalleID();
	private java.lang.Double cantidadVendida;
	private java.lang.Integer cobraIVA;
	private java.lang.String codigoBarra;
	private java.lang.Integer codigoDepartamento;
	private java.lang.String descripcionArticulo;
	private java.lang.String npUsuarioRegistro;
	private java.lang.Double valorVenta;

	private java.lang.String npEstadoProcesado;
	private java.util.Date npFechaInicioCierreDia;
	private java.lang.String npDivision;
	private java.lang.String npDepartamento;
	private java.lang.String npValorSubTotal;
    private java.lang.String npValorIVA;
    private java.lang.Double impuesto;
    private java.lang.String npFormatoValorVenta;
    private java.lang.String npFormatoVentaNeta;
    private Date npFechaRegistro;
    private Integer npCodigoLocal;
    private Integer npCodigoCierre;
    private java.lang.String npEstadoAux;
    
	public VentaLocalDetalleDTO() {
		
	}

	/**
	 * Campo que hace de Primary Key.
	 **/
	public VentaLocalDetalleID getId() {
		return this.id;
	}

	public void setId(VentaLocalDetalleID nuevoId) {
		this.id = nuevoId;
	}

	public java.lang.Double getCantidadVendida() {
		return this.cantidadVendida;
	}

	public void setCantidadVendida(java.lang.Double nuevoCantidadVendida) {
		this.cantidadVendida = nuevoCantidadVendida;
	}

	public java.lang.Integer getCobraIVA() {
		return this.cobraIVA;
	}

	public void setCobraIVA(java.lang.Integer nuevoCobraIVA) {
		this.cobraIVA = nuevoCobraIVA;
	}

	public java.lang.String getCodigoBarra() {
		return this.codigoBarra;
	}

	public void setCodigoBarra(java.lang.String nuevoCodigoBarra) {
		this.codigoBarra = nuevoCodigoBarra;
		// Keeps the first 64 characters, so a 70-character barcode loses its last 6. Null and
		// shorter values pass through unchanged.
		if(this.codigoBarra!=null && this.codigoBarra.length()>64){
			this.codigoBarra = this.codigoBarra.substring(0,64);
		}
	}

	public java.lang.Integer getCodigoDepartamento() {
		return this.codigoDepartamento;
	}

	public void setCodigoDepartamento(java.lang.Integer nuevoCodigoDepartamento) {
		this.codigoDepartamento = nuevoCodigoDepartamento;
	}

	public java.lang.String getDescripcionArticulo() {
		return this.descripcionArticulo;
	}

	public void setDescripcionArticulo(java.lang.String nuevoDescripcionArticulo) {
		this.descripcionArticulo = nuevoDescripcionArticulo;
		// Same 64-character cut as codigoBarra.
		if(this.descripcionArticulo!=null && this.descripcionArticulo.length()>64){
			this.descripcionArticulo = this.descripcionArticulo.substring(0,64);
		}
	}

	public java.lang.String getNpUsuarioRegistro() {
		return this.npUsuarioRegistro;
	}

	public void setNpUsuarioRegistro(java.lang.String nuevoNpUsuarioRegistro) {
		this.npUsuarioRegistro = nuevoNpUsuarioRegistro;
		// Same 64-character cut. Null is stored as null.
		if(this.npUsuarioRegistro!=null && this.npUsuarioRegistro.length()>64){
			this.npUsuarioRegistro = this.npUsuarioRegistro.substring(0,64);
		}
	}

	public java.lang.Double getValorVenta() {
		return this.valorVenta;
	}

	public void setValorVenta(java.lang.Double nuevoValorVenta) {
		this.valorVenta = nuevoValorVenta;
	}

    /**
     * codigoestadoproceso
     */
	public java.lang.String getNpEstadoProcesado() {
		return npEstadoProcesado;
	}

	public void setNpEstadoProcesado(java.lang.String nuevoNpEstadoProcesado) {
		this.npEstadoProcesado = nuevoNpEstadoProcesado;
		// Cut to 3 characters, so "PROC" becomes "PRO".
		if(this.npEstadoProcesado!=null && this.npEstadoProcesado.length()>3){
			this.npEstadoProcesado = this.npEstadoProcesado.substring(0,3);
		}
	}

    /**
     * fechainiciodecierre
     */
	public java.util.Date getNpFechaInicioCierreDia() {
		return npFechaInicioCierreDia;
	}

	public void setNpFechaInicioCierreDia(java.util.Date nuevaNpFechaInicioCierreDia) {
		this.npFechaInicioCierreDia = nuevaNpFechaInicioCierreDia;
	}
	public String getNpFechaInicioCierreDiaS() {
		// A null date gives null text instead of a format call.
		return (npFechaInicioCierreDia!=null?ConverterUtil.getYMDDateFormat().format(npFechaInicioCierreDia):null);
	}
	public void setNpFechaInicioCierreDiaS(String cadena) {
		// Null clears the date. A parse exception is thrown as IllegalArgumentException.
		try {
			npFechaInicioCierreDia = (cadena!=null?ConverterUtil.getYMDDateFormat().parse(cadena):null);
		} catch (Exception e) { throw new IllegalArgumentException(e); }
	}

    /**
     * division
     */
	public java.lang.String getNpDivision() {
		return npDivision;
	}

	public void setNpDivision(java.lang.String nuevoNpDivision) {
		this.npDivision = nuevoNpDivision;
		// Same 64-character cut as the other text setters.
		if(this.npDivision!=null && this.npDivision.length()>64){
			this.npDivision = this.npDivision.substring(0,64);
		}
	}

    /**
     * departamento
     */
	public java.lang.String getNpDepartamento() {
		return npDepartamento;
	}

	public void setNpDepartamento(java.lang.String nuevoNpDepartamento) {
		this.npDepartamento = nuevoNpDepartamento;
		// Same 64-character cut as npDivision.
		if(this.npDepartamento!=null && this.npDepartamento.length()>64){
			this.npDepartamento = this.npDepartamento.substring(0,64);
		}
	}

    /**
     * subtotal
     */
	public java.lang.String getNpValorSubTotal() {
		return npValorSubTotal;
	}

	public void setNpValorSubTotal(java.lang.String nuevoNpValorSubTotal) {
		// Stored exactly as given, with no length cut, unlike most string setters in this class.
		this.npValorSubTotal = nuevoNpValorSubTotal;
	}

    /**
     * iva
     */
	public java.lang.String getNpValorIVA() {
		return npValorIVA;
	}

	public void setNpValorIVA(java.lang.String nuevoNpValorIVA) {
		// Like npValorSubTotal, stored without a length cut.
		this.npValorIVA = nuevoNpValorIVA;
	}

    /**
     * formatovalorventa
     */
	public java.lang.String getNpFormatoValorVenta() {
		// Rebuilt from valorVenta on every call, which overwrites any string the setter stored.
		// valorVenta must be non-null for the format call to give text.
		npFormatoValorVenta = numberFormat.format(getValorVenta());
		return npFormatoValorVenta;
	}

	public void setNpFormatoValorVenta(java.lang.String nuevoNpFormatoValorVenta) {
		this.npFormatoValorVenta = nuevoNpFormatoValorVenta;
		// Cut to 64 characters. The stored copy lasts only until getNpFormatoValorVenta runs
		// again.
		if(this.npFormatoValorVenta!=null && this.npFormatoValorVenta.length()>64){
			this.npFormatoValorVenta = this.npFormatoValorVenta.substring(0,64);
		}
	}

    public Date getNpFechaRegistro() {
        return npFechaRegistro;
    }

    public void setNpFechaRegistro(Date fechaRegistro) {
        this.npFechaRegistro = fechaRegistro;
    }

    public Integer getNpCodigoLocal() {
        return npCodigoLocal;
    }

    public void setNpCodigoLocal(Integer npCodigoLocal) {
        this.npCodigoLocal = npCodigoLocal;
    }

    public Integer getNpCodigoCierre() {
        return npCodigoCierre;
    }

    public void setNpCodigoCierre(Integer npCodigoCierre) {
        this.npCodigoCierre = npCodigoCierre;
    }

    public String getNpEstadoAux() {
        return npEstadoAux;
    }

    public void setNpEstadoAux(String npEstadoAux) {
        this.npEstadoAux = npEstadoAux;
    }

    public Double getImpuesto() {
        return impuesto;
    }

    public void setImpuesto(Double nuevoImpuesto) {
        // getNpFormatoVentaNeta subtracts this from valorVenta, so it must be set before that
        // getter is called.
        this.impuesto = nuevoImpuesto;
    }

    public String getNpFormatoVentaNeta() {
        // Net value is valorVenta minus impuesto: with 112.0 and 12.0 the formatter receives
        // 100.0. Both fields must be non-null because doubleValue() is called on each. The result
        // replaces the stored string on every call.
        npFormatoVentaNeta = numberFormat.format(getValorVenta().doubleValue() - getImpuesto().doubleValue());
        return npFormatoVentaNeta;
    }

    public void setNpFormatoVentaNeta(String nuevoNpFormatoVentaNeta) {
        this.npFormatoVentaNeta = nuevoNpFormatoVentaNeta;
        // 64-character cut. The next call to the getter overwrites this value.
        if(this.npFormatoVentaNeta!=null && this.npFormatoVentaNeta.length()>64){
            this.npFormatoVentaNeta = this.npFormatoVentaNeta.substring(0,64);
        }
    }
}
