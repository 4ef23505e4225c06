package ec.com.smx.corporativo.admparamgeneral.dto;

import java.io.Serializable;

/**
 * Stand-in for the reference tables' store (table SSPCOTLOCAL), fetched with a closing.
 */
public class LocalDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer codigoCompania;
	private Integer codigoLocal;
	private String nombreLocal;

	public Integer getCodigoCompania() {
		return codigoCompania;
	}

	public void setCodigoCompania(Integer codigoCompania) {
		this.codigoCompania = codigoCompania;
	}

	public Integer getCodigoLocal() {
		return codigoLocal;
	}

	public void setCodigoLocal(Integer codigoLocal) {
		this.codigoLocal = codigoLocal;
	}

	public String getNombreLocal() {
		return nombreLocal;
	}

	public void setNombreLocal(String nombreLocal) {
		this.nombreLocal = nombreLocal;
	}
}
