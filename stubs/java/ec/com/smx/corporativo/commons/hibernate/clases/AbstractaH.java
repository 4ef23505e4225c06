package ec.com.smx.corporativo.commons.hibernate.clases;

import ec.com.kruger.utilitario.dao.commons.annotations.INRestriction;
import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.smx.corporativo.commons.exception.CorporativoException;

import java.lang.reflect.Field;
import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.CompositeType;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the corporate commons' DAO base. Writes reach the database at once, since the
 * module's native lookups clear the session in the middle of a closing, and leave the session, so
 * that a search reads the rows and relations the database holds; searches go by template.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public class AbstractaH<T> {

	private SessionFactory sessionFactory;
	private String dtoPackage;
	private String objAlias;
	private String objOrden;
	private String objPojo;
	private String isdebug;

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public void setDtoPackage(String dtoPackage) {
		this.dtoPackage = dtoPackage;
	}

	public void setObjAlias(String objAlias) {
		this.objAlias = objAlias;
	}

	public void setObjOrden(String objOrden) {
		this.objOrden = objOrden;
	}

	public void setObjPojo(String objPojo) {
		this.objPojo = objPojo;
	}

	public void setIsdebug(String isdebug) {
		this.isdebug = isdebug;
	}

	/**
	 * The session of the running transaction.
	 */
	public Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	public void create(T objeto) throws CorporativoException {
		try {
			getSession().save(objeto);
			getSession().flush();
			getSession().evict(objeto);
		} catch (RuntimeException e) {
			throw new CorporativoException(e);
		}
	}

	public void update(T objeto) throws CorporativoException {
		try {
			escribir(objeto);
		} catch (RuntimeException e) {
			throw new CorporativoException(e);
		}
	}

	public void actualizarObjeto(T objeto) throws HibernateDAOException {
		try {
			escribir(objeto);
		} catch (RuntimeException e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Writes the values that the object holds onto its stored row, keeping the columns it leaves
	 * null and the read-only relations, then lets the row go so that a search reads the database.
	 */
	private void escribir(T objeto) {
		ClassMetadata metadata = sessionFactory.getClassMetadata(objeto.getClass());
		Object fila = getSession().get(objeto.getClass(),
				metadata.getIdentifier(objeto, (SharedSessionContractImplementor) getSession()));
		Object[] valores = metadata.getPropertyValues(objeto);
		Object[] guardados = metadata.getPropertyValues(fila);
		for (int i = 0; i < valores.length; i++) {
			if (valores[i] == null || metadata.getPropertyTypes()[i].isEntityType()) {
				valores[i] = guardados[i];
			}
		}
		metadata.setPropertyValues(fila, valores);
		getSession().flush();
		getSession().evict(fila);
	}

	/**
	 * Searches by template: each non-null mapped property and id part must be equal (like, for
	 * text, when usarLike is set), each non-null INRestriction array gives an IN, and with
	 * cargarRelaciones the relations set on the template are fetched with the result. The result
	 * follows the template's OrderBy.
	 */
	public Collection<T> findBySimpleCriteriaQuery(T plantilla, boolean cargarRelaciones, boolean usarLike)
			throws HibernateDAOException {
		try {
			Criteria criteria = getSession().createCriteria(plantilla.getClass());
			ClassMetadata metadata = sessionFactory.getClassMetadata(plantilla.getClass());
			BeanWrapperImpl valores = new BeanWrapperImpl(plantilla);
			String id = metadata.getIdentifierPropertyName();
			for (String parte : ((CompositeType) metadata.getIdentifierType()).getPropertyNames()) {
				restringir(criteria, id + "." + parte, valores.getPropertyValue(id + "." + parte), usarLike);
			}
			for (String propiedad : metadata.getPropertyNames()) {
				Object valor = valores.getPropertyValue(propiedad);
				if (!metadata.getPropertyType(propiedad).isEntityType()) {
					restringir(criteria, propiedad, valor, usarLike);
				} else if (valor != null && cargarRelaciones) {
					criteria.setFetchMode(propiedad, FetchMode.JOIN);
				}
			}
			for (Field campo : plantilla.getClass().getDeclaredFields()) {
				INRestriction in = campo.getAnnotation(INRestriction.class);
				if (in != null && valores.getPropertyValue(campo.getName()) != null) {
					criteria.add(Restrictions.in(in.field(), (Object[]) valores.getPropertyValue(campo.getName())));
				}
			}
			SimpleAuditDTO dto = (SimpleAuditDTO) plantilla;
			if (dto.getOrderByField() != null) {
				for (String orden : dto.getOrderByField().getPropiedades()) {
					criteria.addOrder(Order.asc(orden));
				}
			}
			return criteria.list();
		} catch (RuntimeException e) {
			throw new HibernateDAOException(e);
		}
	}

	private static void restringir(Criteria criteria, String propiedad, Object valor, boolean usarLike) {
		if (valor != null) {
			criteria.add(usarLike && valor instanceof String ? Restrictions.like(propiedad, valor)
					: Restrictions.eq(propiedad, valor));
		}
	}
}
