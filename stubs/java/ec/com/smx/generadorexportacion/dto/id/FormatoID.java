package ec.com.smx.generadorexportacion.dto.id;

/**
 * Stand-in for the export generator's format key.
 */
public class FormatoID {

	private int codigoCompania;
	private String codigoSistema;
	private String codigoFormato;

	public void setCodigoCompania(int codigoCompania) {
		this.codigoCompania = codigoCompania;
	}

	public void setCodigoSistema(String codigoSistema) {
		this.codigoSistema = codigoSistema;
	}

	public void setCodigoFormato(String codigoFormato) {
		this.codigoFormato = codigoFormato;
	}

	@Override
	public String toString() {
		return codigoCompania + "." + codigoSistema + "." + codigoFormato;
	}
}
