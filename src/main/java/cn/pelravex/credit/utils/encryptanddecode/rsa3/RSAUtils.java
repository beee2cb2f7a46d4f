/*
 * Runs RSA with PKCS#1 padding using a public key that is given as Base64 text of an X.509-encoded
 * key. Both methods use rsa3 Base64Utils for the key and the text forms. They split data into
 * blocks because one RSA operation handles only a limited size: encryption cuts plaintext into
 * 117-byte pieces and Base64-encodes the joined ciphertext, and decryption cuts decoded input into
 * 128-byte blocks. These sizes fit a 1024-bit key. Each method first asks PatchProxy, and a
 * supported result is returned instead of its own.
 */
package cn.pelravex.credit.utils.encryptanddecode.rsa3;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String decryptByPublicKey(String encryptedData, String publicKey) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{encryptedData, publicKey}, null, changeQuickRedirect, true, 1588, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (encryptedData != null && !encryptedData.isEmpty()) {
            // Double quotes are removed so that a quoted value can still be Base64-decoded.
            encryptedData = encryptedData.replace("\"", "");
            // Malformed Base64 gives null here, and reading its length below then throws
            // NullPointerException.
            byte[] encryptedDataByte = Base64Utils.decode(encryptedData);
            byte[] keyBytes = Base64Utils.decode(publicKey);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicK = keyFactory.generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Decrypting with the public key reverses data that was encrypted with the matching
            // private key.
            cipher.init(Cipher.DECRYPT_MODE, publicK);
            int inputLen = encryptedDataByte.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int MAX_DECRYPT_BLOCK = 128;
            int offSet = 0;

            // Each ciphertext block is decrypted on its own; for example, 256 input bytes give
            // doFinal calls at offsets 0 and 128.
            for (int i = 0; inputLen - offSet > 0; offSet = i * MAX_DECRYPT_BLOCK) {
                byte[] cache;
                if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                    cache = cipher.doFinal(encryptedDataByte, offSet, MAX_DECRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(encryptedDataByte, offSet, inputLen - offSet);
                }

                out.write(cache, 0, cache.length);
                ++i;
            }

            byte[] decryptedData = out.toByteArray();
            out.close();
            // The bytes become a String in the platform default charset.
            return new String(decryptedData);
        } else {
            return "";
        }
    }

    public static String encryptByPublicKey(byte[] data, String key) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, key}, null, changeQuickRedirect, true, 1589, new Class[]{byte[].class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            byte[] keyBytes = Base64Utils.decode(key);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicK = keyFactory.generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicK);
            int inputLen = data.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // 117 is 128 minus the 11 bytes that PKCS#1 padding adds. For example, 200 bytes split
            // into 117 and 83, giving 256 ciphertext bytes, which encode to 344 characters.
            int MAX_ENCRYPT_BLOCK = 117;
            int offSet = 0;

            for (int i = 0; inputLen - offSet > 0; offSet = i * MAX_ENCRYPT_BLOCK) {
                byte[] cache;
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }

                out.write(cache, 0, cache.length);
                ++i;
            }

            byte[] encryptedData = out.toByteArray();
            out.close();
            return Base64Utils.encode(encryptedData);
        }
    }
}
