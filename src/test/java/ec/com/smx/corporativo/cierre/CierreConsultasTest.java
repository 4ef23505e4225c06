/*
 * Tests the closing service's reprocessing, searches, per-task file detail, file resending and
 * record updates, each starting from a day that is already closed once. JUnit runs the @Before of
 * DatosPrueba first, so tables are clean and the FTP server is up before this class registers the
 * sample day and closes it through the scheduled-task service. The first closing is kept in a
 * field that some tests replace. Helpers list the files that reached the FTP root, empty its
 * folders, and load a "DIA" task type by its code. The date, task service and row helpers are
 * static members of CierreDiaTest.
 */
package ec.com.smx.corporativo.cierre;

import static ec.com.smx.corporativo.cierre.CierreDiaTest.*;
import static org.junit.Assert.*;

import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.resources.CierreMessages;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.CierrePagosDTO;
import ec.com.smx.corporativo.cierre.dto.CierreVentasDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.estructura.ArchivoEST;
import ec.com.smx.corporativo.cierre.formatos.dto.CobroTarjetaDetalleDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.ContabilidadDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.ResumenVentaTiendaDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.VentaLocalCabeceraTotalDTO;
import ec.com.smx.corporativo.cierre.formatos.dto.VentaLocalDetalleDTO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class CierreConsultasTest extends DatosPrueba {

	CierreDTO cierre;

	@Before
	public void cerrarElDia() throws Exception {
		registrarDia();
		TAREAS.transEjecutarCierre(COMPANIA, LOCAL, "DIA", FECHA, "FRM0");
		// cierres() sorts ascending by closing code, so index 0 is the earliest closing, and here
		// the only one.
		cierre = cierres().get(0);
	}

	/**
	 * Loads the "DIA" task type with the given code and takes the first match; the iterator throws
	 * NoSuchElementException when no type has that code.
	 */
	static TareaTipoCierreDTO tipo(int codigo) throws Exception {
		TareaTipoCierreDTO plantilla = new TareaTipoCierreDTO();
		plantilla.getId().setTipoCierre("DIA");
		plantilla.getId().setCodigoTarea(codigo);
		return SERVICIO.findTareasTipoCierre(plantilla).iterator().next();
	}

	/**
	 * Walks the whole FTP tree but keeps only bare file names, sorted, so files in different
	 * folders compare as one list, e.g. "VTA1201999" from SIC and "VTC999" from VTC.
	 */
	List<String> enviados() throws Exception {
		return Files.walk(ftp.toPath()).filter(Files::isRegularFile).map(ruta -> ruta.getFileName().toString()).sorted()
				.collect(Collectors.toList());
	}

	void vaciarFtp() throws Exception {
		for (File carpeta : ftp.listFiles()) {
			for (File archivo : carpeta.listFiles()) {
				archivo.delete();
			}
		}
	}

	@Test
	public void reprocesaSoloLasTareasNombradasYDevuelveElCierreCompleto() throws Exception {
		// The unencrypted card number makes a task fail, so the second closing ends in ERR and
		// sends nothing; it also moves the day's rows away from the first closing.
		vaciarFtp();
		CierrePagosDTO sinCifrar = pago(DIA, "VISA", 1, 104, "no-cifrado", 1.00, 0.12, "SIC", null);
		TAREAS.transEjecutarCierre(COMPANIA, LOCAL, "DIA", FECHA, "FRM0");
		// Index 1 is the second closing, the one that failed.
		cierre = cierres().get(1);
		// A new PEN sale added after the failure must be picked up by the reprocess and closed
		// under the same closing code.
		venta(DIA, "A3", "220", 1, 2.00, 0.24);
		TareasCierreDTO vtc = new TareasCierreDTO();
		vtc.setCodigoTarea(2);
		TareasCierreDTO sic = new TareasCierreDTO();
		sic.setCodigoTarea(1);
		// Only codes 1 and 2 are named.
		cierre.setTareasCierre(Arrays.asList(sic, vtc));
		// A null modifying user is rejected before any work, with a message that names "usuario".
		cierre.setUsuarioModificacion(null);
		try {
			SERVICIO.transReprocesarCierre(cierre);
			fail();
		} catch (CierreException e) {
			assertTrue(e.getMessage().contains("usuario"));
		}
		// Encrypting the card number lets the card task read it when the closing is run again.
		sinCifrar.setNumeroTarjetaCredito(cifrar("4111111111111111"));
		sinCifrar.setUsuarioModificacion("PRUEBA");
		SERVICIO.transActualizarCierrePagos(sinCifrar);
		// Only ids, codes and users are filled in, so the service must load the local, the state
		// catalog value and the task types itself.
		CierreDTO porCodigos = new CierreDTO();
		porCodigos.setId(cierre.getId());
		porCodigos.setCodigoLocal(LOCAL);
		porCodigos.setTipoCierre("DIA");
		porCodigos.setFechaCierre(DIA);
		porCodigos.setUsuarioRegistro(cierre.getUsuarioRegistro());
		porCodigos.setUsuarioModificacion("REPROCESO");
		// The tasks are passed in the order 2, 1.
		porCodigos.setTareasCierre(Arrays.asList(vtc, sic));

		CierreDTO reprocesado = SERVICIO.transReprocesarCierre(porCodigos);

		assertEquals("PRO", reprocesado.getEstadoCierre());
		assertEquals("Local 999", reprocesado.getLocal().getNombreLocal());
		assertEquals("Procesado", reprocesado.getEstadoCierreDTO().getNombreCatalogoValor());
		// The result lists all five tasks in code order whatever order was passed, and only task 1
		// carries the modifying user; substring(39) cuts a fixed-length prefix off each class name
		// so that only the simple class names are compared.
		assertEquals("[1 REPROCESO CierreSIC, 2 null CierreVTC, 3 null CierreJDE, 4 null CierreRVT, 5 null CierreVTCCel]",
				reprocesado.getTareasCierre().stream().map(t -> t.getCodigoTarea() + " " + t.getUsuarioModificacion() + " "
						+ t.getTareaTipoCierre().getClaseTarea().substring(39)).collect(Collectors.toList()).toString());
		// Five lines instead of the four of a normal run: header, A1, A2, the new A3, trailer, so
		// A3 sits at index 3.
		assertEquals(5, archivo("VTA").size());
		assertTrue(archivo("VTA").get(3).startsWith("A3 "));
		assertEquals("CER" + cierre.getId().getCodigoCierre(), estados(ventas()));
		// Only the files of tasks 1 and 2 are sent again.
		assertEquals(Arrays.asList("VTA1201999", "VTC999"), enviados());
	}

	/**
	 * Without a task list, every task of the closing runs again. Task 4 has no file route (see
	 * CierreDiaTest), so four files reach the FTP server.
	 */
	@Test
	public void reprocesaTodasLasTareasSinNombrarlasYEnviaSusArchivos() throws Exception {
		vaciarFtp();
		cierre.setUsuarioModificacion("REPROCESO");
		assertEquals("PRO", SERVICIO.transReprocesarCierre(cierre).getEstadoCierre());
		assertEquals(Arrays.asList("JDE1201999", "VTA1201999", "VTC999", "VTCCEL999"), enviados());
	}

	@Test
	public void buscaPorListasDeEstadosYConLasTareasDelCierre() throws Exception {
		// The second run marks the @Before closing ANU and creates a PRO one.
		TAREAS.transEjecutarCierre(COMPANIA, LOCAL, "DIA", FECHA, "FRM0");
		CierreDTO plantilla = new CierreDTO();
		plantilla.getId().setCodigoCompania(COMPANIA);
		plantilla.setCodigoLocal(LOCAL);
		plantilla.setFechaCierre(DIA);
		// The state array is an IN filter; detail loading adds the closing's five tasks in code
		// order.
		plantilla.setNpEstadosCierre(new String[] { "ANU" });
		plantilla.setNpObtenerDetalleTareas(true);
		List<CierreDTO> anulados = new ArrayList<>(SERVICIO.findCierre(plantilla));
		assertEquals(1, anulados.size());
		assertEquals(cierre.getId(), anulados.get(0).getId());
		assertEquals(Arrays.asList(1, 2, 3, 4, 5), anulados.get(0).getTareasCierre().stream()
				.map(TareasCierreDTO::getCodigoTarea).collect(Collectors.toList()));
		plantilla.setNpEstadosCierre(new String[] { "ANU", "PRO" });
		// With ANU and PRO, both closings of the day match.
		assertEquals(2, SERVICIO.findCierre(plantilla).size());

		CierreVentasDTO ventas = new CierreVentasDTO();
		ventas.setCodigoLocal(LOCAL);
		ventas.setNpEstadosCierreVenta(new String[] { "PEN" });
		// After two closings no sale is still PEN; with CER added, all three sample sales match.
		assertEquals(0, SERVICIO.findCierreVentas(ventas).size());
		ventas.setNpEstadosCierreVenta(new String[] { "PEN", "CER" });
		assertEquals(3, SERVICIO.findCierreVentas(ventas).size());
		CierrePagosDTO pagos = new CierrePagosDTO();
		pagos.setCodigoLocal(LOCAL);
		pagos.setTipoPago(1);
		pagos.setNpEstadosCierrePago(new String[] { "CER" });
		// Payments 101 and 103 are of type 1 and both are closed.
		assertEquals(2, SERVICIO.findCierrePagos(pagos).size());
	}

	@Test
	public void detallaCadaArchivoDelCierreConLasTarjetasEnmascaradas() throws Exception {
		// Task 1 yields one block whose header total 20.50 is 15.00 for A1 plus 5.50 for A2, with
		// two detail rows because A1's two sales form one line.
		List<ArchivoEST> sic = new ArrayList<>(SERVICIO.findDetalleArchivoByCierre(cierre, tipo(1)));
		assertEquals(1, sic.size());
		assertEquals("20.50", ((VentaLocalCabeceraTotalDTO) sic.get(0).getCabeceraArchivo()).getNpFormatoTotalValorProductoVendido());
		assertEquals(2, sic.get(0).getDetalleArchivo().size());
		assertTrue(sic.get(0).getDetalleArchivo().iterator().next() instanceof VentaLocalDetalleDTO);
		Object clave = ((VentaLocalDetalleDTO) sic.get(0).getDetalleArchivo().iterator().next()).getId();
		// The id of the first detail row from one call must be found, by equals and hashCode,
		// among ids from a second call that loads the rows again.
		assertTrue(new HashSet<>(Arrays.asList(clave)).contains(((VentaLocalDetalleDTO) SERVICIO
				.findDetalleArchivoByCierre(cierre, tipo(1)).iterator().next().getDetalleArchivo().iterator().next()).getId()));

		List<String> tarjetas = new ArrayList<>();
		for (ArchivoEST bloque : SERVICIO.findDetalleArchivoByCierre(cierre, tipo(2))) {
			for (Object detalle : bloque.getDetalleArchivo()) {
				tarjetas.add(((CobroTarjetaDetalleDTO) detalle).getNumeroTarjetaCredito());
			}
		}
		// Each card number is decrypted and masked, keeping the first six and the last four
		// digits, so the 16-digit card keeps six X and the 14-digit card keeps four. The order
		// follows the file: VISA 101 and 103, then MASTERCARD 102.
		assertEquals(Arrays.asList("411111XXXXXX1111", "400000XXXXXX0002", "550000XXXX0004"), tarjetas);

		List<ArchivoEST> celular = new ArrayList<>(SERVICIO.findDetalleArchivoByCierre(cierre, tipo(5)));
		assertEquals(1, celular.size());
		// In the mobile-number task, the card-number field holds the mobile number.
		assertEquals("0991234567", ((CobroTarjetaDetalleDTO) celular.get(0).getDetalleArchivo().iterator().next())
				.getNumeroTarjetaCredito());

		List<ArchivoEST> jde = new ArrayList<>(SERVICIO.findDetalleArchivoByCierre(cierre, tipo(3)));
		// Per-card totals: VISA 16.20 is 11.20 plus 5.00. The lines are sorted because the
		// collection's order is not fixed.
		assertEquals(Arrays.asList("MASTERCARD 5.50", "VISA 16.20"), ((List<?>) new ArrayList<>(jde.get(0).getDetalleArchivo()))
				.stream().map(c -> ((ContabilidadDTO) c).getNombreTarjetaCredito() + " " + ((ContabilidadDTO) c).getNpFormatoValorLocal())
				.sorted().collect(Collectors.toList()));

		ResumenVentaTiendaDTO resumen = (ResumenVentaTiendaDTO) SERVICIO.findDetalleArchivoByCierre(cierre, tipo(4)).iterator()
				.next().getDetalleArchivo().iterator().next();
		// Four articles comes from the quantities 2 + 1 + 1; one client, because every sample sale
		// carries client 7.
		assertEquals(Long.valueOf(4), resumen.getNumeroArticulos());
		assertEquals(Long.valueOf(1), resumen.getNumeroClientes());
		assertEquals("20.50", resumen.getVentasNetas());
	}

	@Test
	public void reenviaLosArchivosPedidosDelCierre() throws Exception {
		vaciarFtp();
		// Only task types 3 and 5 are sent, from the files of the existing closing, without
		// running the closing again.
		SERVICIO.transEnviarArchivosFTPByCierre(cierre, Arrays.asList(tipo(3), tipo(5)));
		assertEquals(Arrays.asList("JDE1201999", "VTCCEL999"), enviados());
		assertEquals(archivo("JDE"), lineas(new File(ftp, "JDE/JDE1201999")));
	}

	@Test
	public void registraYActualizaCierresYTareas() throws Exception {
		CierreDTO nuevo = new CierreDTO();
		nuevo.getId().setCodigoCompania(COMPANIA);
		nuevo.setCodigoLocal(LOCAL);
		nuevo.setTipoCierre("DIA");
		nuevo.setFechaCierre(DIA);
		nuevo.setEstadoCierre("PRO");
		nuevo.setUsuarioRegistro("PRUEBA");
		// Creating a closing assigns a code above the @Before closing's code.
		SERVICIO.transCrearCierre(nuevo);
		assertTrue(nuevo.getId().getCodigoCierre() > cierre.getId().getCodigoCierre());
		assertEquals(Integer.valueOf(900), cierres().get(1).getEstadoCierreTIC());

		TareasCierreDTO tarea = new TareasCierreDTO();
		tarea.getId().setCodigoCompania(COMPANIA);
		tarea.getId().setCodigoCierre(nuevo.getId().getCodigoCierre());
		tarea.getId().setSecuencialTarea(1);
		tarea.setCodigoTarea(1);
		tarea.setTipoCierre("DIA");
		tarea.setRutaArchivo("VTA.txt");
		tarea.setUsuarioRegistro("PRUEBA");
		SERVICIO.transCrearTareaCierre(tarea);

		nuevo.setObservacionCierre("Revisado");
		tarea.setRutaArchivo("VTA2.txt");
		// A Runnable cannot throw the checked CierreException, so actualizar wraps it. The loop
		// checks that each update fails while the modifying user is still null.
		for (Runnable actualizar : new Runnable[] { () -> actualizar(nuevo), () -> actualizar(tarea) }) {
			try {
				actualizar.run();
				fail();
			} catch (IllegalStateException e) {
				assertTrue(e.getCause().getMessage().contains("usuario"));
			}
		}
		nuevo.setUsuarioModificacion("PRUEBA");
		tarea.setUsuarioModificacion("PRUEBA");
		actualizar(nuevo);
		actualizar(tarea);
		assertEquals("Revisado", cierres().get(1).getObservacionCierre());
		TareasCierreDTO plantilla = new TareasCierreDTO();
		plantilla.getId().setCodigoCierre(nuevo.getId().getCodigoCierre());
		// The saved task keeps the new route and has both its register and its modify dates set.
		TareasCierreDTO guardada = SERVICIO.findTareasCierre(plantilla).iterator().next();
		assertEquals("VTA2.txt", guardada.getRutaArchivo());
		assertNotNull(guardada.getFechaRegistro());
		assertNotNull(guardada.getFechaModificacion());
	}

	/**
	 * Picks the service call by type. Any object that is not a CierreDTO is cast to
	 * TareasCierreDTO, so other types throw ClassCastException.
	 */
	static void actualizar(Object registro) {
		try {
			if (registro instanceof CierreDTO) {
				SERVICIO.transActualizarCierre((CierreDTO) registro);
			} else {
				SERVICIO.transActualizarTareaCierre((TareasCierreDTO) registro);
			}
		} catch (CierreException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void muestraLaConfiguracionDelModulo() {
		PrintStream salida = System.out;
		ByteArrayOutputStream impreso = new ByteArrayOutputStream();
		// System.out is put back in finally, so a failing print cannot leave later tests writing
		// into this buffer.
		System.setOut(new PrintStream(impreso));
		try {
			CierreMessages.printProperties();
		} finally {
			System.setOut(salida);
		}
		String texto = CierreMessages.getStringProperties();
		// printProperties prints exactly the text that getStringProperties returns.
		assertEquals(texto, impreso.toString());
		// The newlines on both sides make the FTP server setting a whole line, not the first one;
		// its address is the one the DatosPrueba server listens on.
		assertTrue(texto.contains("\nec.com.smx.corporativo.cierredia.ftp.servidor=127.0.0.1\n"));
		assertTrue(CierreMessages.getHtmlProperties()
				.contains("<tr><td>ec.com.smx.corporativo.cierredia.ftp.servidor</td><td>127.0.0.1</td></tr>"));
	}
}
