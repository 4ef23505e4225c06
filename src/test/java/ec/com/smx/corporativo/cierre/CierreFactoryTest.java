/*
 * Checks that the factory returns the closing service and the scheduled-task service, and that the
 * "DIA" task types, ordered by code, use the classes CierreSIC, CierreVTC, CierreJDE, CierreRVT
 * and CierreVTCCel. This is the order of codes 1 to 5 that the other tests rely on when they load
 * a task type by code.
 */
package ec.com.smx.corporativo.cierre;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.smx.corporativo.cierre.commons.factory.CierreFactory;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.servicio.CierreS;
import ec.com.smx.corporativo.cierre.tareasprogramadas.TareaProgramadaS;

import org.junit.Test;

public class CierreFactoryTest {

	@Test
	public void entregaLosServiciosYLasTareasDelCierreDiario() throws Exception {
		assertTrue(CierreFactory.getCierreService() instanceof CierreS);
		assertTrue(CierreFactory.getCierreTareaProgramadaService() instanceof TareaProgramadaS);

		TareaTipoCierreDTO plantilla = new TareaTipoCierreDTO();
		plantilla.getId().setTipoCierre("DIA");
		plantilla.setOrderByField(OrderBy.orderAsc(new String[] { "id.codigoTarea" }));
		// Keeps the simple class name by cutting everything up to the last dot.
		String[] clases = CierreFactory.getCierreService().findTareasTipoCierre(plantilla).stream().map(tarea -> tarea.getClaseTarea().substring(tarea.getClaseTarea().lastIndexOf('.') + 1))
				.toArray(String[]::new);
		assertArrayEquals(new String[] { "CierreSIC", "CierreVTC", "CierreJDE", "CierreRVT", "CierreVTCCel" }, clases);
	}
}
