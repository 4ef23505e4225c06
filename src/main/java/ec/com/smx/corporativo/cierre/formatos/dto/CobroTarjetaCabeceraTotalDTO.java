/*
 * Holds a credit-card collection header with totals: card code and name, date, VAT and sales
 * totals, transaction count, recap value, establishment and payment type. Auxiliary np fields add
 * processing state, dates and extra codes. The two np formatting getters derive display text from
 * the numeric totals on each read, using a per-instance DecimalFormat from ConverterUtil. Date
 * fields have string accessors that use ConverterUtil's year-month-day format. Some string setters
 * truncate input to 64 or 3 characters, while others store it unchanged.
 */
package ec.com.smx.corporativo.cierre.formatos.dto;

import ec.com.smx.corporativo.cierre.formatos.dto.id.CobroTarjetaCabeceraTotalID;
import ec.com.smx.framework.common.util.ConverterUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

public class CobroTarjetaCabeceraTotalDTO implements Serializable{

	/**
	 * Package-visible, non-transient instance field created with each object and used only by the
	 * two np formatting getters; it is serialized along with the object.
	 */
	DecimalFormat numberFormat = ConverterUtil.getDecimalFormatEstandar();
	
	/**
	 * Initialized to an empty key, so getId() returns an object whose parts can be set in place.
	 */
	private CobroTarjetaCabeceraTotalID id = new CobroTarjetaCabeceraTotalID();
	private String codigoTarjetaCredito;
	private Date fecha;
	private Double totalIva;
	private Long totalTransaccionesLocal;
	private Double totalVenta;
	private String valorRecap;
	private Long codigoEstablecimiento;
	private Integer tipoPago;
	private String nombreTarjetaCredito;
	//variables auxiliares
	private String npEstadoProcesado;
	/**
	 * The np fields hold working values rather than header data; the two format fields among them
	 * are rewritten by their getters on each read.
	 */
	private Date npFechaInicioCierreDia;
	private String npFormatoTotalIva;
	private String npFormatoTotalVenta;
	private Date npFechaRegistro;
	//Extras
	private Integer npCodigoLocal;
	private Integer npCodigoCierre;
	private String npEstadoAux;
	/**
	 * A primitive boolean, so it defaults to false and is never null.
	 */
	private boolean npConsultaNumeroCelular;

	public CobroTarjetaCabeceraTotalID getId() {
		return id;
	}
	public void setId(CobroTarjetaCabeceraTotalID id) {
		this.id = id;
	}
	public String getCodigoTarjetaCredito() {
		return codigoTarjetaCredito;
	}
	public void setCodigoTarjetaCredito(String codigoTarjetaCredito) {
		this.codigoTarjetaCredito = codigoTarjetaCredito;
		// Truncates after assignment, so a 70-character code keeps its first 64 characters; null
		// passes through unchanged.
		if(this.codigoTarjetaCredito!=null && this.codigoTarjetaCredito.length()>64){
			this.codigoTarjetaCredito = this.codigoTarjetaCredito.substring(0, 64);
		}
	}
	public Date getFecha() {
		return fecha;
	}
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
    public String getFechaS() {
        // Null when fecha is unset; otherwise the date formatted with ConverterUtil's
        // year-month-day format.
        return fecha!=null?ConverterUtil.getYMDDateFormat().format(fecha):null;
    }
    /**
     * Null clears fecha, while unparseable text throws IllegalArgumentException.
     * setNpFechaInicioCierreDiaS behaves the same way.
     */
    public void setFechaS(String fecha) {
        try{
            this.fecha = fecha!=null?ConverterUtil.getYMDDateFormat().parse(fecha):null;
        }catch(Exception e){
            throw new IllegalArgumentException(e);
        }
    }
	public Double getTotalIva() {
		return totalIva;
	}
	public void setTotalIva(Double totalIva) {
		this.totalIva = totalIva;
	}
	public Long getTotalTransaccionesLocal() {
		return totalTransaccionesLocal;
	}
	public void setTotalTransaccionesLocal(Long totalTransaccionesLocal) {
		this.totalTransaccionesLocal = totalTransaccionesLocal;
	}
	public Double getTotalVenta() {
		return totalVenta;
	}
	public void setTotalVenta(Double totalVenta) {
		this.totalVenta = totalVenta;
	}
	public String getValorRecap() {
		return valorRecap;
	}
	public void setValorRecap(String valorRecap) {
		this.valorRecap = valorRecap;
		if(this.valorRecap!=null && this.valorRecap.length()>64){
			this.valorRecap = this.valorRecap.substring(0, 64);
		}
	}
	public Long getCodigoEstablecimiento() {
		return codigoEstablecimiento;
	}
	public void setCodigoEstablecimiento(Long codigoEstablecimiento) {
		this.codigoEstablecimiento = codigoEstablecimiento;
	}
	public Integer getTipoPago() {
		return tipoPago;
	}
	public void setTipoPago(Integer tipoPago) {
		this.tipoPago = tipoPago;
	}
	public String getNpEstadoProcesado() {
		return npEstadoProcesado;
	}
	public void setNpEstadoProcesado(String npEstadoProcesado) {
		this.npEstadoProcesado = npEstadoProcesado;
		// Processing state is cut to 3 characters, whereas npEstadoAux below is stored without any
		// length limit.
		if(this.npEstadoProcesado!=null && this.npEstadoProcesado.length()>3){
			this.npEstadoProcesado = this.npEstadoProcesado.substring(0, 3);
		}
	}
	public Date getNpFechaInicioCierreDia() {
		return npFechaInicioCierreDia;
	}
	public void setNpFechaInicioCierreDia(Date npFechaInicioCierreDia) {
		this.npFechaInicioCierreDia = npFechaInicioCierreDia;
	}
    public String getNpFechaInicioCierreDiaS() {
        return npFechaInicioCierreDia!=null?ConverterUtil.getYMDDateFormat().format(npFechaInicioCierreDia):null;
    }
    public void setNpFechaInicioCierreDiaS(String fecha) {
        try{
            this.npFechaInicioCierreDia = fecha!=null?ConverterUtil.getYMDDateFormat().parse(fecha):null;
        }catch(Exception e){
            throw new IllegalArgumentException(e);
        }
    }
	public String getNpFormatoTotalIva() {
		// Formats totalIva afresh on every call and caches the text in npFormatoTotalIva,
		// replacing whatever the setter stored. totalIva must be set first, because passing a null
		// Double to the format call throws IllegalArgumentException.
		npFormatoTotalIva = numberFormat.format(this.getTotalIva());
		return npFormatoTotalIva;
	}
	public void setNpFormatoTotalIva(String npFormatoTotalIva) {
		this.npFormatoTotalIva = npFormatoTotalIva;
		if(this.npFormatoTotalIva!=null && this.npFormatoTotalIva.length()>64){
			this.npFormatoTotalIva = this.npFormatoTotalIva.substring(0, 64);
		}
	}
	public String getNpFormatoTotalVenta() {
		// Recomputes the text from totalVenta on each call, overwriting npFormatoTotalVenta; as
		// with the VAT total, a null totalVenta makes the format call throw
		// IllegalArgumentException.
		npFormatoTotalVenta = numberFormat.format(this.getTotalVenta());
		return npFormatoTotalVenta;
	}
	public void setNpFormatoTotalVenta(String npFormatoTotalVenta) {
		this.npFormatoTotalVenta = npFormatoTotalVenta;
		if(this.npFormatoTotalVenta!=null && this.npFormatoTotalVenta.length()>64){
			this.npFormatoTotalVenta = this.npFormatoTotalVenta.substring(0, 64);
		}
	}
	public Date getNpFechaRegistro() {
		return npFechaRegistro;
	}
	public void setNpFechaRegistro(Date npFechaRegistro) {
		this.npFechaRegistro = npFechaRegistro;
	}
  //Extras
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
  public String getNombreTarjetaCredito() {
    return nombreTarjetaCredito;
  }
  public void setNombreTarjetaCredito(String nombreTarjetaCredito) {
    // Stored as given, with no length limit.
    this.nombreTarjetaCredito = nombreTarjetaCredito;
  }
  public boolean getNpConsultaNumeroCelular() {
    return npConsultaNumeroCelular;
  }
  public void setNpConsultaNumeroCelular(boolean npConsultaNumeroCelular) {
    this.npConsultaNumeroCelular = npConsultaNumeroCelular;
  }
  
	
}
