package ec.com.kruger.utilitario.dao.commons.exception;

/**
 * Stand-in for the Kruger DAO utility's error codes; the module names the type only.
 */
public enum ErrorCodeEnum {
}
