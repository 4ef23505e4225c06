/*
 * Hands out values of the SECCIERRE database sequence. getCierreSequence builds a fresh
 * CorporativoSequenceBDD on every call, gives it the SessionFactory from CierreFactory and asks it
 * for the sequence value. Any failure along the way reaches the caller as CierreException.
 */
package ec.com.smx.corporativo.cierre.commons.util;

import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.factory.CierreFactory;
import ec.com.smx.corporativo.commons.util.CorporativoSequenceBDD;
import ec.com.smx.framework.gestor.ISequenceGestor;

import org.hibernate.HibernateException;

public class CierreSecuencia {

	private static ISequenceGestor gestor = null;
	private static final String PREFIJO_SECUENCIABDD = "SEC";
	/**
	 * Sequence name is SEC plus CIERRE, giving SECCIERRE.
	 */
	private static final String TAB_CIERRE = PREFIJO_SECUENCIABDD + "CIERRE";

	private static Long getNext(final String nombreTabla) throws CierreException {

		return CierreSecuencia.getNext(nombreTabla, true);
	}

	private static Long getNext(final String nombreTabla, boolean repite)
			throws CierreException {
		CierreSecuencia.getGestorFromFactory();
		try {
			return new Long(gestor.getSequenceValue(nombreTabla));
		} catch (HibernateException ex) {
			if (repite) {
				return getNext(nombreTabla, false);
			} else {
				throw new CierreException(ex);
			}
		} catch (Exception ex) {
			throw new CierreException(ex);
		}
	}

	private static void getGestorFromFactory() throws CierreException {
		if (CierreSecuencia.gestor != null) {
			return;
		}
		try {
			gestor = (ISequenceGestor) CierreFactory.getBean("sequenceGestor");
			return;
		} catch (Exception ex) {
			throw new CierreException(ex);
		}
	}

	private static CorporativoSequenceBDD getSequenceGestor()
			throws CierreException {

		try {
			CorporativoSequenceBDD sequenceGestor = new CorporativoSequenceBDD();

			// A failure here is already a CierreException and is wrapped in a second one below.
			sequenceGestor.setSessionFactory(CierreFactory.getSessionFactory());

			return sequenceGestor;

		} catch (Exception ex) {
			throw new CierreException(ex);
		}
	}

	private static Long getNextFromSequenceBDD(final String nombreSecuencia)
			throws CierreException {
		CorporativoSequenceBDD sequenceGestor = CierreSecuencia
				.getSequenceGestor();

		try {
			// Errors from the sequence query are wrapped too, so only CierreException leaves this
			// method.
			return sequenceGestor.getSequenceValue(nombreSecuencia);
		} catch (Exception e) {
			throw new CierreException(e);
		}
	}

	/**
	 * Static synchronized, so callers on this class take values one at a time.
	 */
	public final synchronized static Long getCierreSequence()
			throws CierreException {

		return getNextFromSequenceBDD(TAB_CIERRE);

	}
}
