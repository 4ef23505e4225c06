/*
 * Serializable data holder keyed by a VentaLocalCabeceraTotalID object, with a date, two Double
 * totals and a set of np-prefixed values. Two dates can also be read and written as text through
 * ConverterUtil.getYMDDateFormat(). The value total can be read as text through the instance's
 * DecimalFormat. Some string setters cut their input to a fixed length, so a stored value never
 * exceeds it. The formatted-total getter rebuilds its string from totalValorProductoVendido on
 * every call and replaces whatever the setter stored.
 */
package ec.com.smx.corporativo.cierre.formatos.dto;

import ec.com.smx.corporativo.cierre.formatos.dto.id.VentaLocalCabeceraTotalID;
import ec.com.smx.framework.common.util.ConverterUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

public class VentaLocalCabeceraTotalDTO implements Serializable {
	/**
	 * Formatter taken from ConverterUtil when the object is created. It is an instance field and
	 * not transient, so it is serialized with the object. In this class it is used only by
	 * getNpFormatoTotalValorProductoVendido.
	 */
	DecimalFormat numberFormat = ConverterUtil.getDecimalFormatEstandar();

	/**
	 * Starts as an empty key object, so getId returns non-null unless setId has been given null.
	 */
	private VentaLocalCabeceraTotalID id = new VentaLocalCabeceraTotalID();
	private java.util.Date fecha;
	private java.lang.Double totalProductoVendido;
	private java.lang.Double totalValorProductoVendido;
	
	private java.lang.String npEstadoProcesado;
	private java.util.Date npFechaInicioCierreDia;
    private java.lang.String npFormatoTotalValorProductoVendido;
    private java.util.Date npFechaRegistro;
    private Integer npCodigoLocal;
    private Integer npCodigoCierre;
    private java.lang.String npEstadoAux;
	
	public VentaLocalCabeceraTotalDTO() {
		
	}
	
	/**
	 * Campo que hace de Primary Key.
	 **/
	public VentaLocalCabeceraTotalID getId() {
		return this.id;
	}

	public void setId(VentaLocalCabeceraTotalID nuevoId) {
		this.id = nuevoId;
	}

	public java.util.Date getFecha() {
		return this.fecha;
	}

	public void setFecha(java.util.Date nuevaFecha) {
		this.fecha = nuevaFecha;
	}
	public String getFechaS() {
		// A null date yields null text rather than an exception, and setFechaS maps that null back
		// to a null date.
		return (fecha!=null?ConverterUtil.getYMDDateFormat().format(fecha):null);
	}
	/**
	 * Null input clears fecha. A parse exception reaches the caller as
	 * IllegalArgumentException.
	 */
	public void setFechaS(String cadena) {
		try {
			fecha = (cadena!=null?ConverterUtil.getYMDDateFormat().parse(cadena):null);
		} catch (Exception e) { throw new IllegalArgumentException(e); }
	}

	public java.lang.Double getTotalProductoVendido() {
		return this.totalProductoVendido;
	}

	public void setTotalProductoVendido(java.lang.Double nuevoTotalProductoVendido) {
		this.totalProductoVendido = nuevoTotalProductoVendido;
	}

	public java.lang.Double getTotalValorProductoVendido() {
		return this.totalValorProductoVendido;
	}

	public void setTotalValorProductoVendido(java.lang.Double nuevoTotalValorProductoVendido) {
		this.totalValorProductoVendido = nuevoTotalValorProductoVendido;
	}

    /**
     * codigoestadoproceso
     */
	public java.lang.String getNpEstadoProcesado() {
		return npEstadoProcesado;
	}

	public void setNpEstadoProcesado(java.lang.String nuevoNpEstadoProcesado) {
		this.npEstadoProcesado = nuevoNpEstadoProcesado;
		// Keeps at most 3 characters, so "ABCD" is stored as "ABC". Null and shorter values are
		// stored as given.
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
		// Uses the same formatter and the same null rule as getFechaS.
		return (npFechaInicioCierreDia!=null?ConverterUtil.getYMDDateFormat().format(npFechaInicioCierreDia):null);
	}
	/**
	 * Same rules as setFechaS: null clears the date, and unparsable text throws.
	 */
	public void setNpFechaInicioCierreDiaS(String cadena) {
		try {
			npFechaInicioCierreDia = (cadena!=null?ConverterUtil.getYMDDateFormat().parse(cadena):null);
		} catch (Exception e) { throw new IllegalArgumentException(e); }
	}

    /**
     * formatototalvalorproductovendido
     */
	public String getNpFormatoTotalValorProductoVendido() {
		// Rebuilt from totalValorProductoVendido on each call, so a string given to the setter is
		// replaced the next time this runs. The total must be non-null for the format call to
		// produce text.
		npFormatoTotalValorProductoVendido = numberFormat.format(getTotalValorProductoVendido());
		return npFormatoTotalValorProductoVendido;
	}

	public void setNpFormatoTotalValorProductoVendido(String nuevoNpFormatoTotalValorProductoVendido) {
		this.npFormatoTotalValorProductoVendido = nuevoNpFormatoTotalValorProductoVendido;
		// Cuts to the first 64 characters, so a 70-character string loses its last 6. The cut copy
		// lasts only until the getter recomputes the field.
		if(this.npFormatoTotalValorProductoVendido!=null && this.npFormatoTotalValorProductoVendido.length()>64){
			this.npFormatoTotalValorProductoVendido = this.npFormatoTotalValorProductoVendido.substring(0,64);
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

}
