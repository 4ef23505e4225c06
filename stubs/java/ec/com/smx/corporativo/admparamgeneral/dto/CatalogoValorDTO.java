package ec.com.smx.corporativo.admparamgeneral.dto;

import java.io.Serializable;

/**
 * Stand-in for the reference tables' catalog value (table SSPCOTCATALOGOVALOR), fetched with a
 * closing as its state.
 */
public class CatalogoValorDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer codigoCatalogoTipo;
	private String codigoCatalogoValor;
	private String nombreCatalogoValor;

	public Integer getCodigoCatalogoTipo() {
		return codigoCatalogoTipo;
	}

	public void setCodigoCatalogoTipo(Integer codigoCatalogoTipo) {
		this.codigoCatalogoTipo = codigoCatalogoTipo;
	}

	public String getCodigoCatalogoValor() {
		return codigoCatalogoValor;
	}

	public void setCodigoCatalogoValor(String codigoCatalogoValor) {
		this.codigoCatalogoValor = codigoCatalogoValor;
	}

	public String getNombreCatalogoValor() {
		return nombreCatalogoValor;
	}

	public void setNombreCatalogoValor(String nombreCatalogoValor) {
		this.nombreCatalogoValor = nombreCatalogoValor;
	}
}
