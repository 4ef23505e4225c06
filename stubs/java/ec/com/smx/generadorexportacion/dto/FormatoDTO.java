package ec.com.smx.generadorexportacion.dto;

/**
 * Stand-in for the export generator's format; the module names the type only.
 */
public class FormatoDTO {
}
