package ec.com.kruger.utils.ftp;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPException;
import com.enterprisedt.net.ftp.FTPTransferType;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the Kruger FTP utility: sends files with edtFTPj's client.
 */
public class FtpManager {

	private final FTPClient cliente = new FTPClient();
	private final String usuario;
	private final String password;
	private final FTPTransferType tipo;

	public FtpManager(String servidor, int puerto, int timeout, String usuario, String password,
			FTPTransferType tipo) throws IOException, FTPException {
		cliente.setRemoteHost(servidor);
		cliente.setRemotePort(puerto);
		cliente.setTimeout(timeout);
		this.usuario = usuario;
		this.password = password;
		this.tipo = tipo;
	}

	public void connect() throws IOException, FTPException {
		cliente.connect();
		cliente.login(usuario, password);
		cliente.setConnectMode(FTPConnectMode.PASV);
		cliente.setType(tipo);
	}

	/**
	 * Sends directorioLocal+nombreLocal to directorioRemoto+separador+nombreRemoto, replacing a
	 * remote file of that name when sobrescribir is set and appending to it otherwise.
	 */
	public void sendFile(String directorioLocal, String nombreLocal, String directorioRemoto,
			String nombreRemoto, String separador, boolean sobrescribir) throws IOException, FTPException {
		cliente.put(new File(directorioLocal, nombreLocal).getPath(), directorioRemoto + separador + nombreRemoto,
				!sobrescribir);
	}

	public void close() throws IOException, FTPException {
		cliente.quit();
	}
}
