/*
 * Holds one accounting row: a date, a system amount, a store amount and their difference, plus
 * np-prefixed fields for processing state, registration and closing codes. Values arrive through
 * plain setters. The date string accessors convert to and from text with ConverterUtil's
 * year-month-day format. The three formatted-amount getters rebuild their text from the matching
 * Double on every call through the shared numberFormat, so whatever their setters stored is
 * overwritten on the next read.
 */
package ec.com.smx.corporativo.cierre.formatos.dto;

import ec.com.smx.corporativo.cierre.formatos.dto.id.ContabilidadID;
import ec.com.smx.framework.common.util.ConverterUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * Detalle de venta realizada a credito o pagos concentrados en tarjeteros
 *
 */
@SuppressWarnings("serial")
public class ContabilidadDTO implements Serializable {

	/**
	 * One formatter per instance, shared by all three formatted-amount getters.
	 */
	DecimalFormat numberFormat = ConverterUtil.getDecimalFormatEstandar();

	/**
	 * Starts non-null so getId returns an ID object unless setId(null) is called.
	 */
	private ContabilidadID id = new ContabilidadID();

	private Date fecha;

	private Double valorSistema;

	private Double valorLocal;

	/**
	 * Stored exactly as set; nothing here computes it from valorSistema and valorLocal, so callers
	 * must keep it consistent.
	 */
	private Double diferenciaValores;

	private String npEstadoProcesado;

	private Date npFechaInicioCierreDia;

	private String npFormatoValorSistema;

	private String npFormatoValorLocal;

	private String npUsuarioRegistro;

	private String npFormatoDiferenciaValores;

	private Date npFechaRegistro;

	private Integer npCodigoLocal;

	private Integer npCodigoCierre;

	private String nombreTarjetaCredito;

	/**
	 * Atributo con llave primaria de contabilidad
	 */
	public ContabilidadID getId() {
		return this.id;
	}

	public void setId(ContabilidadID value) {
		this.id = value;
	}

	/**
	 * Atributo que guarda la fecha de la transacción de contabilidad
	 */
	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date value) {
		this.fecha = value;
	}

	/**
	 * Returns null when fecha is null, otherwise the date rendered in the year-month-day format.
	 */
	public String getFechaS() {
		return this.fecha != null ? ConverterUtil.getYMDDateFormat().format(this.fecha) : null;
	}

	public void setFechaS(String cadena) {
		try {
			// A null string clears the date. Text the format cannot parse throws
			// IllegalArgumentException.
			this.fecha = cadena != null ? ConverterUtil.getYMDDateFormat().parse(cadena) : null;
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	/**
	 * Atributo que guarda el valor total en contabilidad en el sistema
	 */
	public Double getValorSistema() {
		return valorSistema;
	}

	public void setValorSistema(Double value) {
		this.valorSistema = value;
	}

	/**
	 * Atributo que guarda el valor total en contabilidad en el local
	 */
	public Double getValorLocal() {
		return valorLocal;
	}

	public void setValorLocal(Double value) {
		this.valorLocal = value;
	}

	/**
	 * Atributo que guarda el valor de la diferencia entre el valor sistema y el valor local
	 */
	public Double getDiferenciaValores() {
		return diferenciaValores;
	}

	public void setDiferenciaValores(Double value) {
		this.diferenciaValores = value;
	}

	/**
	 * Atributo que indica un marcador para saber si se ha procesado el registro
	 */
	public String getNpEstadoProcesado() {
		return npEstadoProcesado;
	}

	public void setNpEstadoProcesado(String value) {
		this.npEstadoProcesado = value;
		// Keeps at most 3 characters, for example "PROCESADO" becomes "PRO"; null is stored
		// unchanged.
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

	/**
	 * Same rule as setFechaS: null clears the date and text the format cannot parse throws
	 * IllegalArgumentException.
	 */
	public void setNpFechaInicioCierreDiaS(String cadena) {
		try {
			this.npFechaInicioCierreDia = cadena != null ? ConverterUtil.getYMDDateFormat().parse(cadena) : null;
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	/**
	 * The Double is passed to format(Object), so a null valorSistema makes DecimalFormat throw
	 * IllegalArgumentException instead of returning null.
	 */
	public String getNpFormatoValorSistema() {
		npFormatoValorSistema = numberFormat.format(getValorSistema());
		return npFormatoValorSistema;
	}

	/**
	 * Cuts input to 64 characters, but the stored text only lasts until the next
	 * getNpFormatoValorSistema call recomputes it.
	 */
	public void setNpFormatoValorSistema(String value) {
		this.npFormatoValorSistema = value;
		if (this.npFormatoValorSistema != null && this.npFormatoValorSistema.length() > 64)
			this.npFormatoValorSistema = this.npFormatoValorSistema.substring(0, 64);
	}

	/**
	 * Same recompute-on-read rule as getNpFormatoValorSistema, so it fails the same way when
	 * valorLocal is null.
	 */
	public String getNpFormatoValorLocal() {
		npFormatoValorLocal = numberFormat.format(getValorLocal());
		return npFormatoValorLocal;
	}

	public void setNpFormatoValorLocal(String value) {
		this.npFormatoValorLocal = value;
		if (this.npFormatoValorLocal != null && this.npFormatoValorLocal.length() > 64)
			this.npFormatoValorLocal = this.npFormatoValorLocal.substring(0, 64);
	}

	public String getNpUsuarioRegistro() {
		return npUsuarioRegistro;
	}

	public void setNpUsuarioRegistro(String value) {
		this.npUsuarioRegistro = value;
		// Longer user names are cut to their first 64 characters.
		if (this.npUsuarioRegistro != null && this.npUsuarioRegistro.length() > 64)
			this.npUsuarioRegistro = this.npUsuarioRegistro.substring(0, 64);
	}

	/**
	 * Recomputed from diferenciaValores on every call and throws IllegalArgumentException when
	 * that value is null.
	 */
	public String getNpFormatoDiferenciaValores() {
		npFormatoDiferenciaValores = numberFormat.format(getDiferenciaValores());
		return npFormatoDiferenciaValores;
	}

	/**
	 * Unlike the other formatted-amount setters this one applies no 64-character limit.
	 */
	public void setNpFormatoDiferenciaValores(String npFormatoDiferenciaValores) {
		this.npFormatoDiferenciaValores = npFormatoDiferenciaValores;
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

	public String getNombreTarjetaCredito() {
		return nombreTarjetaCredito;
	}

	/**
	 * Stored as given with no length limit.
	 */
	public void setNombreTarjetaCredito(String nombreTarjetaCredito) {
		this.nombreTarjetaCredito = nombreTarjetaCredito;
	}
}
