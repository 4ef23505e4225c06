/*
 * Gives the cierre module one shared Spring ApplicationContext and typed lookups into it. init
 * builds a ClassPathXmlApplicationContext from ten XML config paths read from message bundles and
 * constants, but only while the static factory field is null. getBean, getSessionFactory and the
 * service getters all go through init before asking the context for a bean by name. Build failures
 * surface as IllegalStateException from getBean and as CierreException from getSessionFactory.
 */
package ec.com.smx.corporativo.cierre.commons.factory;

import ec.com.kruger.utilitario.dao.commons.constants.DaoFactoryConstants;
import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;
import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.log.LogCierre;
import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.commons.util.CierreHUtil;
import ec.com.smx.corporativo.cierre.servicio.CierreS;
import ec.com.smx.corporativo.cierre.tareasprogramadas.TareaProgramadaS;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.resources.CorporativoMessages;
import ec.com.smx.framework.resources.FrameworkMessages;
import ec.com.smx.generadorexportacion.recurso.GeneradorExportacionMessages;
import ec.com.smx.sic.integracion.max.common.factory.IntegracionMaxFactoryConstantes;

import org.apache.log4j.xml.DOMConfigurator;
import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class CierreFactory {

	private static final Logger LOG = LogCierre.getLog();

	/**
	 * Built once by init and reused by every lookup afterwards; null means not built yet.
	 */
	private static ApplicationContext factory = null;

	/**
	 * Bean names looked up in the context; each must match a bean id in the loaded XML files.
	 */
	private static final String PCIERRE_H_UTIL = "cierreHUtil";

	public static final String CORP_CIERRE_TP_SERVICE = "cierreTareaProgramadaTrans";

	public static final String CORP_CIERRE_SERVICE = "cierreServiceTrans";
	
	static {
		// The context is first built when the class loads. Later init() calls build it only while
		// factory is still null, and throw what stops it.
		try {
			init();
		} catch (IllegalStateException ex) {
			// Built again, or its failure thrown, by the first getBean or getSessionFactory call.
		}
	}

	/**
	 * Returns the same bean as getTareasProgramadasCierreService; the cast throws
	 * ClassCastException if that bean is not a TareaProgramadaS.
	 */
	public static final TareaProgramadaS getCierreTareaProgramadaService() {
		return (TareaProgramadaS) CierreFactory
				.getBean(CierreFactory.CORP_CIERRE_TP_SERVICE);
	}

	public static final CierreS getCierreService() {
		return (CierreS) CierreFactory.getBean(CierreFactory.CORP_CIERRE_SERVICE);
	}

	public static SessionFactory getSessionFactory() throws CierreException {
		try {
			init();
			// The session factory comes from the CierreHUtil bean, not from the context directly.
			return ((CierreHUtil) getBean(PCIERRE_H_UTIL)).getSessionFactory();
		} catch (Exception ex) {
			throw new CierreException(ex);
		}
	}

	private static void init() {
		try {
			if (factory == null) {
				// Each path is read from its bundle at build time; a key missing from
				// CierreMessages comes back as !key! rather than failing here.
				String pathContext = CorporativoMessages
						.getString("ec.com.smx.corporativo.commons.contextpath");

				String pathXmlFramework = FrameworkMessages
						.getString("ec.com.smx.framework.persistence.security.contextpath");
				String pathContextCierre = CierreMessages
						.getString("ec.com.smx.corporativo.cierre.commons.contextpath.spring");
				String pathContextCierreDataSource = CierreMessages
						.getString("ec.com.smx.corporativo.cierre.commons.contextpath.datasource");

				String pathXmlGeneradorExportacion = GeneradorExportacionMessages
						.getString("ec.com.smx.generadorexportacion.commons.contextpath");

				String pathSequencesDao = DaoFactoryConstants.SEQUENCE_CONTEXTPATH;
				String pathFwkSequences = FrameworkMessages
						.getString("ec.com.smx.framework.spring.contextpath.sequences");
				String pathXmlDataService = DaoMessagesUtil
						.getString("ec.com.kruger.utilitario.dao.commons.spring.config");
				String pathXmlClienteMaxIntegracion = IntegracionMaxFactoryConstantes.INTEGRACION_DATOS_CORPORATIVOS_PROVEEDOR_BEANS;
				// All paths feed one context, so beans in one file can refer to beans defined in
				// another.
				factory = new ClassPathXmlApplicationContext(
						new String[] {
								pathContext,
								pathXmlFramework,
								DaoFactoryConstants.TRANSACTION_MANAGER_CONTEXTPATH,
								pathContextCierre,
								pathContextCierreDataSource,
								pathXmlGeneradorExportacion,
								pathXmlDataService,
								pathSequencesDao,
								pathFwkSequences,
								pathXmlClienteMaxIntegracion
								});
				LOG.debug(new StringBuilder(CierreFactory.class.getName())
						.append(":.init():.appContext inicializado: ")
						.append(factory).toString());
			}
		} catch (Exception ex) {
			// Unchecked wrapper, so getBean can throw it without a throws clause; the root cause
			// sits two levels down.
			throw new IllegalStateException(new CorporativoException(ex));
		}
	}

	/**
	 * If the context cannot be built, this call throws IllegalStateException with the cause.
	 */
	public static Object getBean(String beanName) {
		init();
		return factory.getBean(beanName);
	}

	public static TareaProgramadaS getTareasProgramadasCierreService()
			throws CierreException {
		return (TareaProgramadaS) CierreFactory
				.getBean(CierreFactory.CORP_CIERRE_TP_SERVICE);
	}

	public static void main(String... args) {
		// Reads log4j settings from logging.xml relative to the working directory, then forces the
		// context to build by fetching the cierre service.
		DOMConfigurator.configure("logging.xml");
		LOG.info("Iniciado el servicio del cierre: {}",
				getCierreService());
		LOG.info("Iniciado exitosamente");
	}
}
