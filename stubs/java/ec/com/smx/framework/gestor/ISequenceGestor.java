package ec.com.smx.framework.gestor;

/**
 * Stand-in for the framework's sequence manager.
 */
public interface ISequenceGestor {
	Long getSequenceValue(String nombreSecuencia);
}
