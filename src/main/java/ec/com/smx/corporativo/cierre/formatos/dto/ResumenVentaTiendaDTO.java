package ec.com.smx.corporativo.cierre.formatos.dto;

import ec.com.smx.corporativo.cierre.formatos.dto.id.ResumenVentaTiendaID;
import ec.com.smx.framework.common.util.ConverterUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Resumen de la venta del local
 *
 */
@SuppressWarnings("serial")
public class ResumenVentaTiendaDTO implements Serializable {

	/**
	 * Starts as an empty key, so getId never returns null unless setId(null) is called.
	 */
	private ResumenVentaTiendaID id = new ResumenVentaTiendaID();

	/**
	 * The amounts in this class are kept as text, not as numbers. Each setter caps them at 64
	 * characters, and no formatting or parsing is applied here.
	 */
	private String ventasBrutas;

	private String cancelacionVentaArticulo;

	private String rembolsos;

	private String ventasNetas;

	private String cambioReservas;

	private String totalJustificado;

	private String importeAnulacionTransaccion;

	private String importeSuspendido;

	private String importeRecuperado;

	private String importeBrutoPositivo;

	private String importeBrutoNegativo;

	private String importeNeto;

	/**
	 * Counts are numeric and have no length cap. Null means the value was not set.
	 */
	private Long numeroClientes;

	private Long numeroArticulos;

	private Integer numeroValesFabricante;

	private Integer numeroSuspensiones;

	private Integer numeroRecuperaciones;

	private String pagoTarjetaCredito;

	private String total;

	private String npEstadoProcesado;

	private Date npFechaInicioCierreDia;

	/**
	 * Unlike npFechaInicioCierreDia, this date has no text getter or setter.
	 */
	private Date npFechaRegistro;

	/**
	 * Local and closing codes are stored without any check. Null leaves them unset.
	 */
	private Integer npCodigoLocal;
	private Integer npCodigoCierre;

	/**
	 * Atributo con llave primaria del resumen de la venta de local
	 */
	public ResumenVentaTiendaID getId() {
		return this.id;
	}

	public void setId(ResumenVentaTiendaID value) {
		this.id = value;
	}

	/**
	 * Atributo que guarda el total de las ventas brutas en el local
	 */
	public String getVentasBrutas() {
		return ventasBrutas;
	}

	public void setVentasBrutas(String value) {
		this.ventasBrutas = value;
		// Values longer than 64 characters keep only the first 64, so an 80-character amount loses
		// its last 16. Null is stored as null.
		if (this.ventasBrutas != null && this.ventasBrutas.length() > 64)
			this.ventasBrutas = this.ventasBrutas.substring(0, 64);
	}

	/**
	 * Atributo que guarda el cancelacion por venta de artículos en el local
	 */
	public String getCancelacionVentaArticulo() {
		return cancelacionVentaArticulo;
	}

	public void setCancelacionVentaArticulo(String value) {
		this.cancelacionVentaArticulo = value;
		if (this.cancelacionVentaArticulo != null && this.cancelacionVentaArticulo.length() > 64)
			this.cancelacionVentaArticulo = this.cancelacionVentaArticulo.substring(0, 64);
	}

	/**
	 * Atributo que guarda valor de rembolsos en el local
	 */
	public String getRembolsos() {
		return rembolsos;
	}

	public void setRembolsos(String value) {
		this.rembolsos = value;
		if (this.rembolsos != null && this.rembolsos.length() > 64)
			this.rembolsos = this.rembolsos.substring(0, 64);
	}

	/**
	 * Atributo que guarda el total de las ventas netas en el local
	 */
	public String getVentasNetas() {
		return ventasNetas;
	}

	public void setVentasNetas(String value) {
		this.ventasNetas = value;
		if (this.ventasNetas != null && this.ventasNetas.length() > 64)
			this.ventasNetas = this.ventasNetas.substring(0, 64);
	}

	/**
	 * Atributo que guarda el total de cambios en las reservas en el local
	 */
	public String getCambioReservas() {
		return cambioReservas;
	}

	public void setCambioReservas(String value) {
		this.cambioReservas = value;
		if (this.cambioReservas != null && this.cambioReservas.length() > 64)
			this.cambioReservas = this.cambioReservas.substring(0, 64);
	}

	/**
	 * Atributo que guarda el total justificado en el local
	 */
	public String getTotalJustificado() {
		return totalJustificado;
	}

	public void setTotalJustificado(String value) {
		this.totalJustificado = value;
		if (this.totalJustificado != null && this.totalJustificado.length() > 64)
			this.totalJustificado = this.totalJustificado.substring(0, 64);
	}

	/**
	 * Atributo que guarda el importe de la anulación de la transacción en el local
	 */
	public String getImporteAnulacionTransaccion() {
		return importeAnulacionTransaccion;
	}

	public void setImporteAnulacionTransaccion(String value) {
		this.importeAnulacionTransaccion = value;
		if (this.importeAnulacionTransaccion != null && this.importeAnulacionTransaccion.length() > 64)
			this.importeAnulacionTransaccion = this.importeAnulacionTransaccion.substring(0, 64);
	}

	/**
	 * Atributo que guarda el total de las suspensiones en el local
	 */
	public String getImporteSuspendido() {
		return importeSuspendido;
	}

	public void setImporteSuspendido(String value) {
		this.importeSuspendido = value;
		if (this.importeSuspendido != null && this.importeSuspendido.length() > 64)
			this.importeSuspendido = this.importeSuspendido.substring(0, 64);
	}

	/**
	 * Atributo que guarda el total recuperado en el local
	 */
	public String getImporteRecuperado() {
		return importeRecuperado;
	}

	public void setImporteRecuperado(String value) {
		this.importeRecuperado = value;
		if (this.importeRecuperado != null && this.importeRecuperado.length() > 64)
			this.importeRecuperado = this.importeRecuperado.substring(0, 64);
	}

	/**
	 * Atributo que guarda el total del importe bruto positivo en el local
	 */
	public String getImporteBrutoPositivo() {
		return importeBrutoPositivo;
	}

	public void setImporteBrutoPositivo(String value) {
		this.importeBrutoPositivo = value;
		if (this.importeBrutoPositivo != null && this.importeBrutoPositivo.length() > 64)
			this.importeBrutoPositivo = this.importeBrutoPositivo.substring(0, 64);
	}

	/**
	 * Atributo que guarda el total del importe bruto negativo en el local
	 */
	public String getImporteBrutoNegativo() {
		return importeBrutoNegativo;
	}

	public void setImporteBrutoNegativo(String value) {
		this.importeBrutoNegativo = value;
		if (this.importeBrutoNegativo != null && this.importeBrutoNegativo.length() > 64)
			this.importeBrutoNegativo = this.importeBrutoNegativo.substring(0, 64);
	}

	/**
	 * Atributo que guarda el importe neto en el local
	 */
	public String getImporteNeto() {
		return importeNeto;
	}

	public void setImporteNeto(String value) {
		this.importeNeto = value;
		if (this.importeNeto != null && this.importeNeto.length() > 64)
			this.importeNeto = this.importeNeto.substring(0, 64);
	}

	/**
	 * Atributo que guarda el número de clientes en el local
	 */
	public Long getNumeroClientes() {
		return numeroClientes;
	}

	public void setNumeroClientes(Long value) {
		this.numeroClientes = value;
	}

	/**
	 * Atributo que guarda el número de artículos en el local
	 */
	public Long getNumeroArticulos() {
		return numeroArticulos;
	}

	public void setNumeroArticulos(Long value) {
		this.numeroArticulos = value;
	}

	/**
	 * Atributo que guarda el número de vales del fabricante en el local
	 */
	public Integer getNumeroValesFabricante() {
		return numeroValesFabricante;
	}

	public void setNumeroValesFabricante(Integer value) {
		this.numeroValesFabricante = value;
	}

	/**
	 * Atributo que guarda el número de suspensiones en el local
	 */
	public Integer getNumeroSuspensiones() {
		return numeroSuspensiones;
	}

	public void setNumeroSuspensiones(Integer value) {
		this.numeroSuspensiones = value;
	}

	/**
	 * Atributo que guarda el número de recuperaciones en el local
	 */
	public Integer getNumeroRecuperaciones() {
		return numeroRecuperaciones;
	}

	public void setNumeroRecuperaciones(Integer value) {
		this.numeroRecuperaciones = value;
	}

	/**
	 * Atributo que guarda total en pagos con tarjeta de créditos en el local
	 */
	public String getPagoTarjetaCredito() {
		return pagoTarjetaCredito;
	}

	public void setPagoTarjetaCredito(String value) {
		this.pagoTarjetaCredito = value;
		if (this.pagoTarjetaCredito != null && this.pagoTarjetaCredito.length() > 64)
			this.pagoTarjetaCredito = this.pagoTarjetaCredito.substring(0, 64);
	}

	/**
	 * Atributo que guarda el gran total de las ventas del local
	 */
	public String getTotal() {
		return total;
	}

	public void setTotal(String value) {
		this.total = value;
		if (this.total != null && this.total.length() > 64)
			this.total = this.total.substring(0, 64);
	}

	/**
	 * Atributo que indica un marcador para saber si se ha procesado el registro
	 */
	public String getNpEstadoProcesado() {
		return npEstadoProcesado;
	}

	public void setNpEstadoProcesado(String value) {
		this.npEstadoProcesado = value;
		// In this class the processed marker keeps up to 64 characters, not 3 as in the card
		// detail and accounting classes.
		if (this.npEstadoProcesado != null && this.npEstadoProcesado.length() > 64)
			this.npEstadoProcesado = this.npEstadoProcesado.substring(0, 64);
	}

	public Date getNpFechaInicioCierreDia() {
		return npFechaInicioCierreDia;
	}

	public void setNpFechaInicioCierreDia(Date value) {
		this.npFechaInicioCierreDia = value;
	}

	public String getNpFechaInicioCierreDiaS() {
		// A null date gives null. Otherwise the text uses the pattern of
		// ConverterUtil.getYMDDateFormat and can be passed back to setNpFechaInicioCierreDiaS.
		return this.npFechaInicioCierreDia != null ? ConverterUtil.getYMDDateFormat().format(this.npFechaInicioCierreDia) : null;
	}

	public void setNpFechaInicioCierreDiaS(String cadena) {
		try {
			// A null string clears the date. If the string cannot be parsed,
			// IllegalArgumentException is thrown.
			this.npFechaInicioCierreDia = cadena != null ? ConverterUtil.getYMDDateFormat().parse(cadena) : null;
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public Date getNpFechaRegistro() {
		return npFechaRegistro;
	}

	public void setNpFechaRegistro(Date value) {
		this.npFechaRegistro = value;
	}

	public Integer getNpCodigoCierre() {
		return npCodigoCierre;
	}

	public void setNpCodigoCierre(Integer npCodigoCierre) {
		this.npCodigoCierre = npCodigoCierre;
	}

	public Integer getNpCodigoLocal() {
		return npCodigoLocal;
	}

	public void setNpCodigoLocal(Integer npCodigoLocal) {
		this.npCodigoLocal = npCodigoLocal;
	}
}
