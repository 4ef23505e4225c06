package ec.com.smx.corporativo.cierre.estructura;

import java.util.Collection;

/**
 * Holds one file as a header object plus a collection of detail records. Both are untyped, so
 * callers must know what each one holds.
 */
public class ArchivoEST {
	
	private Object cabeceraArchivo;
	private Collection detalleArchivo;
	

	/**
	* @return the cabeceraArchivo
	*/
	public Object getCabeceraArchivo() {
		return cabeceraArchivo;
	}

	/**
	* @param cabeceraArchivo the cabeceraArchivo to set
	*/
	public void setCabeceraArchivo(Object cabeceraArchivo) {
		this.cabeceraArchivo = cabeceraArchivo;
	}

	/**
	* @return the detalleArchivo
	*/
	public Collection getDetalleArchivo() {
		return detalleArchivo;
	}

	/**
	* @param detalleArchivo the detalleArchivo to set
	*/
	public void setDetalleArchivo(Collection detalleArchivo) {
		this.detalleArchivo = detalleArchivo;
	}
	
	
}
