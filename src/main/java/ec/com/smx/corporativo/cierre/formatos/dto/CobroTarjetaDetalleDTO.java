package ec.com.smx.corporativo.cierre.formatos.dto;

import ec.com.smx.corporativo.cierre.formatos.dto.id.CobroTarjetaDetalleID;
import ec.com.smx.framework.common.util.ConverterUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * Detalle de venta con tarjeta de cr\u00e9dito, debito u otras formas
 *
 */
@SuppressWarnings("serial")
public class CobroTarjetaDetalleDTO implements Serializable {

	/**
	 * Formatter for the amount getters below, one per object. DecimalFormat is not synchronized,
	 * so one object should not be formatted from several threads at the same time.
	 */
	DecimalFormat numberFormat = ConverterUtil.getDecimalFormatEstandar();

	/**
	 * Starts as an empty key, so getId never returns null unless setId(null) is called.
	 */
	private CobroTarjetaDetalleID id = new CobroTarjetaDetalleID();

	private Date fechaTransaccion;

	private String npCodigoTarjetaCredito;

	private String numeroAutorizacion;

	private String numeroTarjetaCredito;

	private Integer tipoPago;

	private Double valorTarifaCero;

	private Double valorTarifaIva;

	private Double valorIva;

	private Double valorTotalCompra;

	private Long numeroVale;

	private String usuarioRegistro;

	private String npEstadoProcesado;

	private Date npFechaInicioCierreDia;

	private String npFormatoValorIva;

	private String npFormatoValorTotalCompra;

	private String npUsuarioRegistro;

	private Date npFechaRegistro;

	private Integer npCodigoLocal;

	private Integer npCodigoCierre;

	private String npEstadoAux;

	private boolean npConsultaNumeroCelular;

	/**
	 * Atributo con llave primaria de la venta con tarjeta de crédito, debito u otras formas
	 */
	public CobroTarjetaDetalleID getId() {
		return this.id;
	}

	public void setId(CobroTarjetaDetalleID value) {
		this.id = value;
	}

	/**
	 * Atributo que guarda la fecha de la transacción de la venta con tarjeta de crédito, debito u otras formas
	 */
	public Date getFechaTransaccion() {
		return fechaTransaccion;
	}

	public void setFechaTransaccion(Date value) {
		this.fechaTransaccion = value;
	}

	public String getFechaTransaccionS() {
		// A null date gives null. The text follows the pattern of ConverterUtil.getYMDDateFormat,
		// so it can be passed back to setFechaTransaccionS.
		return this.fechaTransaccion != null ? ConverterUtil.getYMDDateFormat().format(this.fechaTransaccion) : null;
	}

	public void setFechaTransaccionS(String cadena) {
		// A null string clears the date. If the string cannot be parsed,
		// IllegalArgumentException is thrown.
		try {
			this.fechaTransaccion = cadena != null ? ConverterUtil.getYMDDateFormat().parse(cadena) : null;
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	/**
	 * Atributo que guarda el código de la tarjeta de credito con la que se realizó transacción
	 */
	public String getNpCodigoTarjetaCredito() {
		return npCodigoTarjetaCredito;
	}

	public void setNpCodigoTarjetaCredito(String value) {
		this.npCodigoTarjetaCredito = value;
		// Values longer than 64 characters keep only the first 64, so a 70-character code loses
		// its last 6. Null is stored as null.
		if (this.npCodigoTarjetaCredito != null && this.npCodigoTarjetaCredito.length() > 64)
			this.npCodigoTarjetaCredito = this.npCodigoTarjetaCredito.substring(0, 64);
	}

	/**
	 * Atributo que guarda el número de autorización de la venta
	 */
	public String getNumeroAutorizacion() {
		return numeroAutorizacion;
	}

	public void setNumeroAutorizacion(String value) {
		this.numeroAutorizacion = value;
		if (this.numeroAutorizacion != null && this.numeroAutorizacion.length() > 64)
			this.numeroAutorizacion = this.numeroAutorizacion.substring(0, 64);
	}

	/**
	 * Atributo que guarda el número de la tarjeta de crédito
	 */
	public String getNumeroTarjetaCredito() {
		return numeroTarjetaCredito;
	}

	public void setNumeroTarjetaCredito(String value) {
		this.numeroTarjetaCredito = value;
		if (this.numeroTarjetaCredito != null && this.numeroTarjetaCredito.length() > 64)
			this.numeroTarjetaCredito = this.numeroTarjetaCredito.substring(0, 64);
	}

	public Integer getTipoPago() {
		return tipoPago;
	}

	public void setTipoPago(Integer value) {
		this.tipoPago = value;
	}

	/**
	 * Atributo que guarda el valor de la base imponible tarifa cero en la venta con tarjeta de crédito, debito u otras formas
	 */
	public Double getValorTarifaCero() {
		return valorTarifaCero;
	}

	public void setValorTarifaCero(Double value) {
		this.valorTarifaCero = value;
	}

	/**
	 * Atributo que guarda el valor de la base imponible con tarifa impuestos en la venta con tarjeta de crédito, debito u otras formas
	 */
	public Double getValorTarifaIva() {
		return valorTarifaIva;
	}

	public void setValorTarifaIva(Double value) {
		this.valorTarifaIva = value;
	}

	/**
	 * Atributo que guarda el valor agregado a la base imponible en la venta con tarjeta de crédito, debito u otras formas
	 */
	public Double getValorIva() {
		return valorIva;
	}

	public void setValorIva(Double value) {
		this.valorIva = value;
	}

	/**
	 * Atributo que guarda el valor total de pago en la venta con tarjeta de crédito, debito u otras formas
	 */
	public Double getValorTotalCompra() {
		return valorTotalCompra;
	}

	public void setValorTotalCompra(Double value) {
		this.valorTotalCompra = value;
	}

	/**
	 * Atributo que guarda el número del vale en la venta con tarjeta de crédito, debito u otras formas
	 */
	public Long getNumeroVale() {
		return numeroVale;
	}

	public void setNumeroVale(Long value) {
		this.numeroVale = value;
	}

	/**
	 * Atributo que guarda el usuario que registro la venta con tarjeta de crédito, debito u otras formas
	 */
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String value) {
		this.usuarioRegistro = value;
		if (this.usuarioRegistro != null && this.usuarioRegistro.length() > 64)
			this.usuarioRegistro = this.usuarioRegistro.substring(0, 64);
	}

	/**
	 * Atributo que indica un marcador para saber si se ha procesado el registro
	 */
	public String getNpEstadoProcesado() {
		return npEstadoProcesado;
	}

	public void setNpEstadoProcesado(String value) {
		this.npEstadoProcesado = value;
		// This marker keeps at most 3 characters, not 64 like the other text fields, so "PROC" is
		// stored as "PRO".
		if (this.npEstadoProcesado != null && this.npEstadoProcesado.length() > 3)
			this.npEstadoProcesado = this.npEstadoProcesado.substring(0, 3);
	}
		
	public Date getNpFechaInicioCierreDia() {
		return npFechaInicioCierreDia;
	}

	public void setNpFechaInicioCierreDia(Date value) {
		this.npFechaInicioCierreDia = value;
	}

	public String getNpFechaInicioCierreDiaS() {
		return this.npFechaInicioCierreDia != null ? ConverterUtil.getYMDDateFormat().format(this.npFechaInicioCierreDia) : null;
	}

	public void setNpFechaInicioCierreDiaS(String cadena) {
		try {
			// Same rule as setFechaTransaccionS: null clears the date, and unparseable text throws.
			this.npFechaInicioCierreDia = cadena != null ? ConverterUtil.getYMDDateFormat().parse(cadena) : null;
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public String getNpFormatoValorIva() {
		// Rebuilt from valorIva on every call, which replaces any string stored through
		// setNpFormatoValorIva. valorIva must be non-null, because DecimalFormat.format throws
		// IllegalArgumentException for a null argument.
		npFormatoValorIva = numberFormat.format(getValorIva());
		return npFormatoValorIva;
	}

	public void setNpFormatoValorIva(String value) {
		this.npFormatoValorIva = value;
		if (this.npFormatoValorIva != null && this.npFormatoValorIva.length() > 64)
			this.npFormatoValorIva = this.npFormatoValorIva.substring(0, 64);
	}

	public String getNpFormatoValorTotalCompra() {
		// Recomputed from valorTotalCompra on each call, like the IVA string, and needs a non-null
		// total.
		npFormatoValorTotalCompra = numberFormat.format(getValorTotalCompra());
		return npFormatoValorTotalCompra;
	}

	public void setNpFormatoValorTotalCompra(String value) {
		this.npFormatoValorTotalCompra = value;
		if (this.npFormatoValorTotalCompra != null && this.npFormatoValorTotalCompra.length() > 64)
			this.npFormatoValorTotalCompra = this.npFormatoValorTotalCompra.substring(0, 64);
	}

	public String getNpUsuarioRegistro() {
		return npUsuarioRegistro;
	}

	public void setNpUsuarioRegistro(String value) {
		this.npUsuarioRegistro = value;
		if (this.npUsuarioRegistro != null && this.npUsuarioRegistro.length() > 64)
			this.npUsuarioRegistro = this.npUsuarioRegistro.substring(0, 64);
	}

	public Date getNpFechaRegistro() {
		return npFechaRegistro;
	}

	public void setNpFechaRegistro(Date value) {
		this.npFechaRegistro = value;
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

	/**
	 * Primitive boolean, so it is false until it is set.
	 */
	public boolean getNpConsultaNumeroCelular() {
		return npConsultaNumeroCelular;
	}

	public void setNpConsultaNumeroCelular(boolean npConsultaNumeroCelular) {
		this.npConsultaNumeroCelular = npConsultaNumeroCelular;
	}
}
