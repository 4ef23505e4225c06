package ec.com.smx.corporativo.commons.util;

import ec.com.smx.corporativo.commons.exception.CorporativoException;

import org.hibernate.SessionFactory;

/**
 * Stand-in for the corporate commons' database sequences: the next value of a sequence, read in
 * the running transaction's session.
 */
public class CorporativoSequenceBDD {

	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public Long getSequenceValue(String nombreSecuencia) throws CorporativoException {
		try {
			return ((Number) sessionFactory.getCurrentSession().createNativeQuery("SELECT nextval(CAST(:nombre AS regclass))")
					.setParameter("nombre", nombreSecuencia).getSingleResult()).longValue();
		} catch (RuntimeException e) {
			throw new CorporativoException(e);
		}
	}
}
