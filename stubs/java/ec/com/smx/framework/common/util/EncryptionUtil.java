package ec.com.smx.framework.common.util;

import ec.com.smx.framework.resources.FrameworkMessages;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the framework's encryption: card numbers are stored as Base64 of AES (ECB,
 * PKCS5 padding) under the Base64 key of the setting ec.com.smx.framework.encriptacion.clave.
 */
public class EncryptionUtil {

	public static String decifrar(String cifrado) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
				Base64.getDecoder().decode(FrameworkMessages.getString("ec.com.smx.framework.encriptacion.clave")), "AES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(cifrado)), StandardCharsets.UTF_8);
	}
}
