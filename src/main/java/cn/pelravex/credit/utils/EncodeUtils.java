package cn.pelravex.credit.utils;

import cn.pelravex.credit.base.ServerSetting;
import cn.pelravex.credit.utils.encryptanddecode.rsa3.RSAUtils;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * RSA with the app's public key (ServerSetting.publicKey()): requests are encrypted with it, and
 * answers, which the server encrypts with its private key, are decrypted with it.
 */
public class EncodeUtils {

    /**
     * Encrypts the UTF-8 bytes of plain. Returns "" when encryption fails, like
     * BaseActivity.getEncRSAStr.
     */
    public static String encryptRsa(String plain) {
        try {
            return RSAUtils.encryptByPublicKey(plain.getBytes("UTF-8"), ServerSetting.publicKey());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decrypts an answer into its JSON text. A failure is thrown as an unchecked exception.
     */
    public static String decryptRsaUnchecked(String encrypted) {
        try {
            return RSAUtils.decryptByPublicKey(encrypted, ServerSetting.publicKey());
        } catch (Exception e) {
            throw new IllegalStateException("RSA decode failed", e);
        }
    }

    /**
     * The map as JSON, encrypted.
     */
    public static String encodeMapToRsa(HashMap<String, Object> map) {
        return encryptRsa(new Gson().toJson(map));
    }

    /**
     * Decrypts an answer and parses the whole JSON text into clazz (the fields stand beside status
     * and message). Returns null when the answer cannot be decrypted or parsed.
     */
    public static <T> T decodeToClass(String encrypted, Class<T> clazz) {
        try {
            return new Gson().fromJson(decryptRsaUnchecked(encrypted), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
