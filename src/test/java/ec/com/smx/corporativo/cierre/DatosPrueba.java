/*
 * Base for the closing tests. Before each test it deletes local 999's rows from the four closing
 * tables, creates a new temporary directory and starts an FTP server there; after each test it
 * stops the server. Static helpers register PEN sales and payments through the closing service,
 * encrypt card numbers with the configured key, and read files as UTF-8 lines. The constants fix
 * the company, the local and the service that every subclass uses.
 */
package ec.com.smx.corporativo.cierre;

import ec.com.smx.corporativo.cierre.commons.factory.CierreFactory;
import ec.com.smx.corporativo.cierre.dto.CierrePagosDTO;
import ec.com.smx.corporativo.cierre.dto.CierreVentasDTO;
import ec.com.smx.corporativo.cierre.servicio.CierreS;
import ec.com.smx.framework.resources.FrameworkMessages;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.sql.DataSource;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;

/**
 * Rows registered through CierreS, their cleaning, and an FTP server on this machine with the
 * user, password and folders of the settings, started for each test of a subclass on clean rows.
 */
public class DatosPrueba {

	/**
	 * A new directory for each test; it is not deleted here.
	 */
	protected File ftp;
	protected FtpServer servidor;

	@Before
	public void prepararDatosYFtp() throws Exception {
		// Cleaning runs before the server starts, so each test begins with none of the local's
		// closing rows.
		limpiar();
		ftp = Files.createTempDirectory("ftp").toFile();
		servidor = servidorFtp(ftp);
	}

	@After
	public void detenerFtp() {
		// Stopping frees port 21 for the server of the next test.
		servidor.stop();
	}

	public static final int COMPANIA = 1;
	public static final int LOCAL = 999;
	public static final CierreS SERVICIO = CierreFactory.getCierreService();

	/**
	 * Task rows are deleted first because their subquery finds them through closing rows that the
	 * next statement deletes. Each statement binds the local as its only parameter.
	 */
	public static void limpiar() throws Exception {
		try (Connection conexion = ((DataSource) CierreFactory.getBean("cierreDataSource")).getConnection()) {
			for (String sql : new String[] {
					"DELETE FROM SSCIETTAREASCIERRE WHERE CODIGOCIERRE IN (SELECT CODIGOCIERRE FROM SSCIETCIERRE WHERE CODIGOLOCAL = ?)",
					"DELETE FROM SSCIETCIERRE WHERE CODIGOLOCAL = ?", "DELETE FROM SSCIETCIERREVENTAS WHERE CODIGOLOCAL = ?",
					"DELETE FROM SSCIETCIERREPAGOS WHERE CODIGOLOCAL = ?" }) {
				try (PreparedStatement sentencia = conexion.prepareStatement(sql)) {
					sentencia.setInt(1, LOCAL);
					sentencia.executeUpdate();
				}
			}
		}
	}

	/**
	 * Builds a PEN sale for company 1 and local 999, with client 7 and the IVA flag set. The
	 * service fills in the sequence id on the object that is returned.
	 */
	public static CierreVentasDTO venta(Date fecha, String articulo, String departamento, double cantidad, double valor,
			double impuesto) throws Exception {
		CierreVentasDTO venta = new CierreVentasDTO();
		venta.getId().setCodigoCompania(COMPANIA);
		venta.setCodigoLocal(LOCAL);
		venta.setTipoCierre("DIA");
		venta.setCodigoArticulo(articulo);
		venta.setDescripcionArticulo("Articulo " + articulo);
		venta.setCodigoDepartamento(departamento);
		venta.setCantidadVendida(cantidad);
		venta.setValorVenta(valor);
		venta.setImpuesto(impuesto);
		venta.setCobraIVA(1);
		venta.setCodigoCliente(7L);
		venta.setEstadoCierreVenta("PEN");
		venta.setFechaParaCierre(fecha);
		venta.setUsuarioRegistro("PRUEBA");
		SERVICIO.transCrearCierreVentas(venta);
		return venta;
	}

	/**
	 * The taxed base is total minus IVA, e.g. 11.20 - 1.20 = 10.00 as a double. The authorization
	 * is "A" plus the voucher, e.g. 101 gives "A101". The mobile number stays null except for
	 * mobile payments.
	 */
	public static CierrePagosDTO pago(Date fecha, String tarjeta, int tipoPago, long vale, String numeroTarjeta,
			double total, double iva, String sistema, String celular) throws Exception {
		CierrePagosDTO pago = new CierrePagosDTO();
		pago.getId().setCodigoCompania(COMPANIA);
		pago.setCodigoLocal(LOCAL);
		pago.setTipoCierre("DIA");
		pago.setSystemId(sistema);
		pago.setCodigoTarjetaCredito(tarjeta);
		pago.setTipoPago(tipoPago);
		pago.setNumeroVale(vale);
		pago.setFechaTransaccion(fecha);
		pago.setNumeroTarjetaCredito(numeroTarjeta);
		pago.setNumeroAutorizacion("A" + vale);
		pago.setValorTarifaCero(0.0);
		pago.setValorTarifaIva(total - iva);
		pago.setValorTotalCompra(total);
		pago.setValorIva(iva);
		pago.setEstadoCierrePago("PEN");
		pago.setFechaParaCierre(fecha);
		pago.setUsuarioRegistro("PRUEBA");
		pago.setNumeroCelular(celular);
		SERVICIO.transCrearCierrePagos(pago);
		return pago;
	}

	/**
	 * A card number as the store registers it: encrypted with the key of the settings.
	 */
	public static String cifrar(String numero) throws Exception {
		// The key is the configured setting decoded from Base64, and the ciphertext is returned as
		// Base64. A key that is not 16, 24 or 32 bytes long makes init throw InvalidKeyException.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
				Base64.getDecoder().decode(FrameworkMessages.getString("ec.com.smx.framework.encriptacion.clave")), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(numero.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Returns an empty list for an empty file and [""] for a file holding one line break.
	 */
	public static List<String> lineas(File archivo) throws Exception {
		return Files.readAllLines(archivo.toPath(), StandardCharsets.UTF_8);
	}

	/**
	 * Starts an FTP server on port 21 whose root holds the folders JDE, VTC and SIC.
	 */
	public static FtpServer servidorFtp(File raiz) throws Exception {
		// These are the three destination folders that the tests check.
		for (String carpeta : Arrays.asList("JDE", "VTC", "SIC")) {
			new File(raiz, carpeta).mkdirs();
		}
		BaseUser usuario = new BaseUser();
		usuario.setName("cierre");
		usuario.setPassword("cierre");
		usuario.setHomeDirectory(raiz.getAbsolutePath());
		usuario.setAuthorities(Arrays.<Authority>asList(new WritePermission()));
		FtpServerFactory fabrica = new FtpServerFactory();
		ListenerFactory escucha = new ListenerFactory();
		escucha.setPort(21);
		escucha.setServerAddress("127.0.0.1");
		fabrica.addListener("default", escucha.createListener());
		fabrica.getUserManager().save(usuario);
		FtpServer servidor = fabrica.createServer();
		servidor.start();
		return servidor;
	}
}
