package ec.com.smx.corporativo.admparamgeneral.gestor;

import ec.com.smx.corporativo.admparamgeneral.dto.TarjetaCreditoDTO;
import ec.com.smx.corporativo.commons.exception.CorporativoException;
import ec.com.smx.corporativo.commons.util.CorporativoSequenceBDD;

import java.util.ArrayList;

import org.hibernate.SessionFactory;

/**
 * Stand-in for the reference tables' manager: the cards of a type from SSPCOTTARJETACREDITO and
 * the database sequences.
 */
public class TablasReferenciaGImpl implements TablasReferenciaG {

	private SessionFactory sessionFactory;
	private final CorporativoSequenceBDD sequenceBDD = new CorporativoSequenceBDD();

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
		sequenceBDD.setSessionFactory(sessionFactory);
	}

	@Override
	public ArrayList<TarjetaCreditoDTO> findTarjetaCreditosByTipo(String tipo) throws CorporativoException {
		try {
			ArrayList<TarjetaCreditoDTO> tarjetas = new ArrayList<>();
			for (Object codigo : sessionFactory.getCurrentSession()
					.createNativeQuery("SELECT CODIGOTARJETACREDITO FROM SSPCOTTARJETACREDITO"
							+ " WHERE TIPOTARJETACREDITO = :tipo ORDER BY CODIGOTARJETACREDITO")
					.setParameter("tipo", tipo).list()) {
				TarjetaCreditoDTO tarjeta = new TarjetaCreditoDTO();
				tarjeta.getId().setCodigoTarjetaCredito((String) codigo);
				tarjetas.add(tarjeta);
			}
			return tarjetas;
		} catch (RuntimeException e) {
			throw new CorporativoException(e);
		}
	}

	@Override
	public CorporativoSequenceBDD getSequenceBDD() {
		return sequenceBDD;
	}
}
