package ec.com.smx.corporativo.cierre.tareasprogramadas;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.framework.common.anotaciones.InformacionMetodo;
import ec.com.smx.framework.common.anotaciones.InformacionParametro;

/**
 * Servicio que realiza diferentes tareas programadas por FRM0
 *
 */
public interface TareaProgramadaS {
    /**
     * Ejecuta el proceso de cierre para la fecha actual segun los parametros especificados
     *
     * @param codigoCompania - Compania a la que pertenecen los datos que van a ser cerrados.
     * @param codigoLocal - Local que ejecuta el proceso. Pertenece a la compa&ntilde;ia especificada.
     * @param tipoCierre - Tipo de cierre que se va a ejecutar.
     * @param usuario - Usuario que ejecuta el proceso.
     * @throws CierreException
     */
    @InformacionMetodo(descripcion = "Ejecuta el proceso de cierre seg&uacute;n los par&aacute;metros especificados y para la fecha actual")
    public void transEjecutarCierre(@InformacionParametro(nombre = "C&oacute;digo de la compa&ntilde;&iacute;a",
                                                          descripcion = "Compa&ntilde;&iacute;a a la que pertenecen los datos",
                                                          ejemplosValores = { "1" })
                                    Integer codigoCompania,
                                    @InformacionParametro(nombre = "C&oacute;digo del local",
                                        descripcion = "Local que ejecuta el proceso y al que pertenecen los datos",
                                        ejemplosValores = { "998" })
                                    Integer codigoLocal,
                                    @InformacionParametro(nombre = "Tipo de cierre",
                                                          descripcion = "Tipo de cierre que se va a ejecutar",
                                                          ejemplosValores = { "DIA" })
                                    String tipoCierre,
                                    @InformacionParametro(nombre = "Usuario",
                                                          descripcion = "Usuario que ejecuta el proceso",
                                                          ejemplosValores = { "FRM0" })
                                    String usuario) throws CierreException;
    
    /**
     * Ejecuta el proceso de cierre segun los parametros especificados
     *
     * @param codigoCompania - Compania a la que pertenecen los datos que van a ser cerrados.
     * @param codigoLocal - Local que ejecuta el proceso. Pertenece a la compa&ntilde;ia especificada.
     * @param tipoCierre - Tipo de cierre que se va a ejecutar.
     * @param fecha - Fecha para la cual se va a ejecutar el cierre.
     * @param usuario - Usuario que ejecuta el proceso.
     * @throws CierreException
     */
    @InformacionMetodo(descripcion = "Ejecuta el proceso de cierre seg&uacute;n los par&aacute;metros especificados")
    public void transEjecutarCierre(@InformacionParametro(nombre = "C&oacute;digo de la compa&ntilde;&iacute;a",
                                                          descripcion = "Compa&ntilde;&iacute;a a la que pertenecen los datos",
                                                          ejemplosValores = { "1" })
                                    Integer codigoCompania,
                                    @InformacionParametro(nombre = "C&oacute;digo del local",
                                        descripcion = "Local que ejecuta el proceso y al que pertenecen los datos",
                                        ejemplosValores = { "998" })
                                    Integer codigoLocal,
                                    @InformacionParametro(nombre = "Tipo de cierre",
                                                          descripcion = "Tipo de cierre que se va a ejecutar",
                                                          ejemplosValores = { "DIA" })
                                    String tipoCierre,
                                    @InformacionParametro(nombre = "Fecha de cierre",
                                                          descripcion = "Fecha para el cierre",
                                                          ejemplosValores = { })
                                    String fecha,
                                    @InformacionParametro(nombre = "Usuario",
                                                          descripcion = "Usuario que ejecuta el proceso",
                                                          ejemplosValores = { "FRM0" })
                                    String usuario) throws CierreException;
}
