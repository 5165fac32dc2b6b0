/*
 * Decrypts a Base64 string with an RSA private key kept as an app asset. The asset text is
 * Base64-decoded into PKCS#8 bytes and turned into a key. RSA/ECB/PKCS1Padding from the "BC"
 * provider then decrypts the payload, which is read back as UTF-8 text. The key is read from
 * assets again on every call.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import android.util.Base64
import info.zalvirex.ss.app.AppController
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

private fun getPrivateKeyFromPemFormat(): PrivateKey {
    val CONTEXT = AppController.getAppContext()
    val open = CONTEXT.getAssets().open("private_key_rsa.json")
    val privateKey = open.bufferedReader().use { it.readText() }
    val clear = Base64.decode(privateKey, Base64.DEFAULT)
    val keySpec = PKCS8EncodedKeySpec(clear)
    val fact = KeyFactory.getInstance("RSA")
    return fact.generatePrivate(keySpec)
}

fun getContentWithPrivateKeyFromPemFormat(content: String): String {
    val privKey = getPrivateKeyFromPemFormat()
    val data = Base64.decode(content, Base64.DEFAULT);
    val CHAR_ENCODING = "UTF-8"

    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
    cipher.init(Cipher.DECRYPT_MODE, privKey);
    val jsonMessage = String(cipher.doFinal(data), charset(CHAR_ENCODING));

    return jsonMessage
}
