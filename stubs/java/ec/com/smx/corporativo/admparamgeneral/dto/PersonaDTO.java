package ec.com.smx.corporativo.admparamgeneral.dto;

/**
 * Stand-in for the reference tables' person; the module names the type only.
 */
public class PersonaDTO {
}
