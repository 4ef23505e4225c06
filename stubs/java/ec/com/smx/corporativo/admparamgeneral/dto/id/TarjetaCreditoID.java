package ec.com.smx.corporativo.admparamgeneral.dto.id;

/**
 * Stand-in for the reference tables' credit card key.
 */
public class TarjetaCreditoID {

	private String codigoTarjetaCredito;

	public String getCodigoTarjetaCredito() {
		return codigoTarjetaCredito;
	}

	public void setCodigoTarjetaCredito(String codigoTarjetaCredito) {
		this.codigoTarjetaCredito = codigoTarjetaCredito;
	}
}
