package ec.com.smx.framework.multicompany.dto;

/**
 * Stand-in for the framework's system; the module names the type only.
 */
public class SystemDto {
}
