package ec.com.smx.framework.security.dto;

/**
 * Stand-in for the framework's user; the module names the type only.
 */
public class UserDto {
}
