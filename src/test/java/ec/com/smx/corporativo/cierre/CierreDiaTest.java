/*
 * Tests the daily closing from end to end. Rows are registered as PEN, the scheduled-task service
 * runs the closing, the rows become CER under the closing's code, and files are written under
 * archivos/CIERRE and sent to the FTP server that DatosPrueba starts. Other tests cover a closing
 * that is rejected, the naming of files from two threads, a day without rows, a second closing of
 * the same day and a failing task. The constants, the sample day and the lookup helpers are static
 * so that CierreConsultasTest can import them.
 */
package ec.com.smx.corporativo.cierre;

import static org.junit.Assert.*;

import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.smx.corporativo.cierre.commons.exception.CierreException;
import ec.com.smx.corporativo.cierre.commons.factory.CierreFactory;
import ec.com.smx.corporativo.cierre.commons.util.CierreUtil;
import ec.com.smx.corporativo.cierre.dto.CierreDTO;
import ec.com.smx.corporativo.cierre.dto.CierrePagosDTO;
import ec.com.smx.corporativo.cierre.dto.CierreVentasDTO;
import ec.com.smx.corporativo.cierre.dto.TareaTipoCierreDTO;
import ec.com.smx.corporativo.cierre.dto.TareasCierreDTO;
import ec.com.smx.corporativo.cierre.tareasprogramadas.TareaProgramadaS;
import ec.com.smx.framework.common.util.ConverterUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.junit.Test;

public class CierreDiaTest extends DatosPrueba {

	static final String FECHA = "2026-12-01";
	/**
	 * The local file names use yyMMdd, so this date gives "261201", e.g. "VTA261201.999".
	 */
	static final Date DIA = ConverterUtil.parseStringToDate(FECHA);
	static final TareaProgramadaS TAREAS = CierreFactory.getCierreTareaProgramadaService();

	/**
	 * Three sales of two articles, and payments of two cards under two payment types, one of them
	 * made by mobile number.
	 */
	static void registrarDia() throws Exception {
		venta(DIA, "A1", "312", 2, 10.00, 1.20);
		venta(DIA, "A2", "105", 1, 5.50, 0.66);
		venta(DIA, "A1", "312", 1, 5.00, 0.60);
		pago(DIA, "VISA", 1, 101, cifrar("4111111111111111"), 11.20, 1.20, "SIC", null);
		pago(DIA, "MCARD", 2, 102, cifrar("55000000000004"), 5.50, 0.66, "SIC", null);
		pago(DIA, "VISA", 1, 103, cifrar("4000000000000002"), 5.00, 0.60, "PCELULAR", "0991234567");
	}

	/**
	 * All closings of the test local in ascending code order, so index 0 is always the oldest.
	 */
	static List<CierreDTO> cierres() throws Exception {
		CierreDTO plantilla = new CierreDTO();
		plantilla.setCodigoLocal(LOCAL);
		plantilla.setOrderByField(OrderBy.orderAsc(new String[] { "id.codigoCierre" }));
		return new ArrayList<>(SERVICIO.findCierre(plantilla));
	}

	/**
	 * Reads a local closing file named prefix + "261201." + local; it fails if the file was not
	 * written.
	 */
	static List<String> archivo(String nombre) throws Exception {
		return lineas(new File("archivos/CIERRE/" + nombre + "261201." + LOCAL));
	}

	/**
	 * Joins state and closing code per row and removes duplicates, so "CER41" alone means that
	 * every row is closed under closing 41. Rows that are not sales are cast to payments.
	 */
	static String estados(List<?> filas) {
		return filas.stream().map(fila -> fila instanceof CierreVentasDTO
				? ((CierreVentasDTO) fila).getEstadoCierreVenta() + ((CierreVentasDTO) fila).getCodigoCierre()
				: ((CierrePagosDTO) fila).getEstadoCierrePago() + ((CierrePagosDTO) fila).getCodigoCierre())
				.distinct().collect(Collectors.joining(","));
	}

	/**
	 * Every sale of the local in any state; the order is the service's default.
	 */
	static List<CierreVentasDTO> ventas() throws Exception {
		CierreVentasDTO plantilla = new CierreVentasDTO();
		plantilla.setCodigoLocal(LOCAL);
		return new ArrayList<>(SERVICIO.findCierreVentas(plantilla));
	}

	/**
	 * Every payment of the local in any state; the order is the service's default.
	 */
	static List<CierrePagosDTO> pagos() throws Exception {
		CierrePagosDTO plantilla = new CierrePagosDTO();
		plantilla.setCodigoLocal(LOCAL);
		return new ArrayList<>(SERVICIO.findCierrePagos(plantilla));
	}

	@Test
	public void registraYActualizaVentasYPagos() throws Exception {
		CierreVentasDTO venta = venta(DIA, "A1", "312", 2, 10.00, 1.20);
		// The card number is stored as given here, because this test only creates and updates the
		// row and never closes it.
		CierrePagosDTO pago = pago(DIA, "VISA", 1, 101, "4111111111111111", 11.20, 1.20, "SIC", null);
		assertNotNull(venta.getId().getSecuenciaCierreVentas());
		assertNotNull(pago.getId().getSecuenciaCierrePago());
		CierreVentasDTO guardada = ventas().get(0);
		CierrePagosDTO guardado = pagos().get(0);
		assertEquals(venta.getId(), guardada.getId());
		// A new sale and a new payment both get the TIC value 902; a new closing gets 900 in
		// CierreConsultasTest.
		assertEquals(Integer.valueOf(902), guardada.getEstadoCierreVentaTIC());
		assertEquals(Integer.valueOf(902), guardado.getEstadoCierrePagoTIC());
		assertNotNull(guardada.getFechaRegistro());
		assertNotNull(guardado.getFechaRegistro());

		guardada.setCantidadVendida(5.0);
		guardado.setValorTotalCompra(20.0);
		try {
			// An update without a modifying user is rejected with a message that names "usuario",
			// and it changes nothing.
			SERVICIO.transActualizarCierreVentas(guardada);
			fail();
		} catch (CierreException e) {
			assertTrue(e.getMessage().contains("usuario"));
		}
		try {
			SERVICIO.transActualizarCierrePagos(guardado);
			fail();
		} catch (CierreException e) {
			assertTrue(e.getMessage().contains("usuario"));
		}
		guardada.setUsuarioModificacion("PRUEBA");
		guardado.setUsuarioModificacion("PRUEBA");
		SERVICIO.transActualizarCierreVentas(guardada);
		SERVICIO.transActualizarCierrePagos(guardado);
		assertEquals(Double.valueOf(5.0), ventas().get(0).getCantidadVendida());
		assertEquals(Double.valueOf(20.0), pagos().get(0).getValorTotalCompra());
		assertNotNull(pagos().get(0).getFechaModificacion());
	}

	@Test
	public void cierraElDiaYEnviaSusArchivos() throws Exception {
		registrarDia();
		TAREAS.transEjecutarCierre(COMPANIA, LOCAL, "DIA", FECHA, "FRM0");

		List<CierreDTO> cierres = cierres();
		assertEquals(1, cierres.size());
		CierreDTO cierre = cierres.get(0);
		Integer codigo = cierre.getId().getCodigoCierre();
		assertEquals("PRO", cierre.getEstadoCierre());
		assertEquals("Proceso realizado con éxito.", cierre.getObservacionCierre());
		assertEquals("CER" + codigo, estados(ventas()));
		assertEquals("CER" + codigo, estados(pagos()));

		// Header and trailer are the same line. A1's two sales become one line: quantity 3, value
		// 15.00, and 13.20 = 15.00 minus taxes 1.20 + 0.60. A2: 5.50 - 0.66 = 4.84.
		assertEquals(Arrays.asList("2026-12-01 3.0     20.50       ",
				"A1           Articulo A1       312 3.0     15.00       13.20       ",
				"A2           Articulo A2       105 1.0     5.50        4.84        ",
				"2026-12-01 3.0     20.50       "), archivo("VTA"));
		// Each card has a header repeated as a trailer: VISA, type 1, 2 payments, 16.20, and IVA
		// 1.80 = 1.20 + 0.60. Card numbers are written decrypted and unmasked. The recap field
		// depends on today's date, so recap() replaces it.
		assertEquals(Arrays.asList("VI VISA        1 2026-12-01 2    16.20       1.80        99935301  ",
				"101     2026-12-01 A101      4111111111111111 11.20       1.20        ",
				"103     2026-12-01 A103      4000000000000002 5.00        0.60        ",
				"VI VISA        1 2026-12-01 2    16.20       1.80        99935301  ",
				"MC MASTERCARD  2 2026-12-01 1    5.50        0.66        99935301  ",
				"102     2026-12-01 A102      55000000000004   5.50        0.66        ",
				"MC MASTERCARD  2 2026-12-01 1    5.50        0.66        99935301  ")
				.toString().replace("99935301", recap()), archivo("VTC").toString());
		assertEquals(Arrays.asList("2026-12-01 MC MASTERCARD  5.50        5.50        0.00        ",
				"2026-12-01 VI VISA        16.20       16.20       0.00        "), archivo("JDE"));
		assertEquals("103     2026-12-01 A103      0991234567      5.00        ", archivo("VTCCEL").get(1));

		TareasCierreDTO plantilla = new TareasCierreDTO();
		plantilla.getId().setCodigoCierre(codigo);
		// Task 4 has a null route because it writes no file.
		assertEquals("[1 VTA261201.999, 2 VTC261201.999, 3 JDE261201.999, 4 null, 5 VTCCEL261201.999]",
				SERVICIO.findTareasCierre(plantilla).stream().map(t -> t.getCodigoTarea() + " " + t.getRutaArchivo())
						.collect(Collectors.toList()).toString());

		// The FTP copies match the local files but use other names: VTA plus month and day in SIC,
		// and VTC names with the local only.
		assertEquals(archivo("VTA"), lineas(new File(ftp, "SIC/VTA1201999")));
		assertEquals(archivo("VTC"), lineas(new File(ftp, "VTC/VTC999")));
		assertEquals(archivo("VTCCEL"), lineas(new File(ftp, "VTC/VTCCEL999")));
		assertEquals(archivo("JDE"), lineas(new File(ftp, "JDE/JDE1201999")));
	}

	/**
	 * The recap of the card totals: local, tomorrow's day of the year and the configured suffix.
	 */
	static String recap() {
		// Concatenates strings, not numbers: with local 999 and day of year 352 it gives "999" +
		// "353" + "01" = "99935301". There is no zero padding, so the width changes with the day
		// of the year.
		return LOCAL + "" + (new ec.com.smx.framework.common.util.JulianDay().get(java.util.Calendar.DAY_OF_YEAR) + 1) + "01";
	}

	/**
	 * Closings of two days running at once: each keeps naming its files with its own date.
	 */
	@Test
	public void dosCierresALaVezNombranSusArchivosConSuFecha() throws Exception {
		ExecutorService hilos = Executors.newFixedThreadPool(2);
		List<Future<String>> nombres = new ArrayList<>();
		// The two dates are different days, so a name that uses the other thread's date can be
		// told apart.
		for (String fecha : new String[] { "2026-12-01", "2025-07-31" }) {
			nombres.add(hilos.submit(() -> {
				CierreDTO cierre = new CierreDTO();
				cierre.setCodigoLocal(LOCAL);
				cierre.setFechaCierre(ConverterUtil.parseStringToDate(fecha));
				TareaTipoCierreDTO tarea = new TareaTipoCierreDTO();
				// With this parameter the expected name is "VTA" + yyMMdd + "." + local; index 1
				// of the returned array holds that name.
				tarea.setParametro("CIERRE;VTA");
				String esperado = "VTA" + fecha.substring(2).replace("-", "") + "." + LOCAL;
				String nombre = esperado;
				// Each thread makes up to 5000 calls and stops at the first name that differs. Any
				// call that picks up the other thread's date comes back as the result and fails
				// the assertion.
				for (int i = 0; i < 5000 && nombre.equals(esperado); i++) {
					nombre = CierreUtil.obtenerNombreArchivoCierre(cierre, tarea)[1];
				}
				return nombre;
			}));
		}
		// shutdown still lets both submitted tasks finish; get blocks until each one is done.
		hilos.shutdown();
		assertEquals("VTA261201.999", nombres.get(0).get());
		assertEquals("VTA250731.999", nombres.get(1).get());
	}

	@Test
	public void rechazaUnCierreIncompleto() throws Exception {
		CierreDTO sinUsuario = new CierreDTO();
		sinUsuario.getId().setCodigoCompania(COMPANIA);
		sinUsuario.setCodigoLocal(LOCAL);
		sinUsuario.setTipoCierre("DIA");
		sinUsuario.setFechaCierre(DIA);
		// Four inputs must each raise CierreException: a closing without a user, a null company, a
		// null local, and the date "2026-13-45" with month 13.
		for (Runnable cierre : new Runnable[] { () -> ejecutar(sinUsuario), () -> ejecutar(null, LOCAL, FECHA),
				() -> ejecutar(COMPANIA, null, FECHA), () -> ejecutar(COMPANIA, LOCAL, "2026-13-45") }) {
			try {
				cierre.run();
				fail();
			} catch (IllegalStateException e) {
				assertTrue(e.getCause() instanceof CierreException);
			}
		}
		// A rejected closing leaves no closing row.
		assertTrue(cierres().isEmpty());
	}

	/**
	 * Wrapper so a checked CierreException can be thrown from a Runnable.
	 */
	static void ejecutar(CierreDTO cierre) {
		try {
			SERVICIO.transEjecutarCierre(cierre);
		} catch (CierreException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Same wrapping for the scheduled-task entry that takes a date.
	 */
	static void ejecutar(Integer compania, Integer local, String fecha) {
		try {
			TAREAS.transEjecutarCierre(compania, local, "DIA", fecha, "FRM0");
		} catch (CierreException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void unDiaSinMovimientosDejaSusArchivos() throws Exception {
		// Computed before the run, because with no date the closing uses the current day for its
		// file names.
		String hoy = CierreUtil.dateFormatyyMMdd.get().format(new Date());
		TAREAS.transEjecutarCierre(COMPANIA, LOCAL, "DIA", "FRM0");
		assertEquals("PRO", cierres().get(0).getEstadoCierre());
		// readAllLines gives [""] for a file holding a single line break, so VTA and JDE hold one
		// empty line, while the VTC file is completely empty.
		assertEquals(Arrays.asList(""), lineas(new File("archivos/CIERRE/VTA" + hoy + "." + LOCAL)));
		assertEquals(Arrays.asList(""), lineas(new File("archivos/CIERRE/JDE" + hoy + "." + LOCAL)));
		assertEquals(Arrays.asList(), lineas(new File("archivos/CIERRE/VTC" + hoy + "." + LOCAL)));
		// The mobile file is still sent, named with the local only.
		assertTrue(new File(ftp, "VTC/VTCCEL" + LOCAL).exists());
	}

	@Test
	public void unSegundoCierreAnulaElPrimeroYTomaLasFilasCerradas() throws Exception {
		registrarDia();
		TAREAS.transEjecutarCierre(COMPANIA, LOCAL, "DIA", FECHA, "FRM0");
		List<String> primero = archivo("VTA");
		// The same day is closed again with the same rows.
		TAREAS.transEjecutarCierre(COMPANIA, LOCAL, "DIA", FECHA, "FRM0");

		List<CierreDTO> cierres = cierres();
		assertEquals("ANU", cierres.get(0).getEstadoCierre());
		assertEquals("PRO", cierres.get(1).getEstadoCierre());
		Integer segundo = cierres.get(1).getId().getCodigoCierre();
		// The first closing becomes ANU and its note ends with the new closing's code; all rows
		// move to the second code.
		assertTrue(cierres.get(0).getObservacionCierre().endsWith("nuevo cierre con codigo: " + segundo));
		assertEquals("CER" + segundo, estados(ventas()));
		assertEquals("CER" + segundo, estados(pagos()));
		// The same rows give the same VTA content.
		assertEquals(primero, archivo("VTA"));
	}

	@Test
	public void unaTareaQueFallaDejaElCierreEnErrorYNoEnvia() throws Exception {
		registrarDia();
		// A card number that is not encrypted makes one task fail.
		pago(DIA, "VISA", 1, 104, "no-cifrado", 1.00, 0.12, "SIC", null);
		TAREAS.transEjecutarCierre(COMPANIA, LOCAL, "DIA", FECHA, "FRM0");

		CierreDTO cierre = cierres().get(0);
		assertEquals("ERR", cierre.getEstadoCierre());
		assertEquals("El proceso presento inconvenientes. Puede que uno o más archivos no se hayan generado.",
				cierre.getObservacionCierre());
		// A closing in ERR sends no file at all.
		assertEquals(0, Files.walk(ftp.toPath()).filter(Files::isRegularFile).count());
	}
}
