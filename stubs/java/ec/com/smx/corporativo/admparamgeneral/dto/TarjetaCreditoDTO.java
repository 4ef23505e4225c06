package ec.com.smx.corporativo.admparamgeneral.dto;

import ec.com.smx.corporativo.admparamgeneral.dto.id.TarjetaCreditoID;

/**
 * Stand-in for the reference tables' credit card (table SSPCOTTARJETACREDITO).
 */
public class TarjetaCreditoDTO {

	private TarjetaCreditoID id = new TarjetaCreditoID();

	public TarjetaCreditoID getId() {
		return id;
	}
}
