/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, passing ciphertext around as Base64
 * text, and separately reads the app's first signing signature as a character string. encrypt and
 * decrypt each build a fresh cipher through the cipher helper, so a value decrypts only when the
 * key obtained for the context matches the one used to encrypt it.
 */
package com.syderia.smartfi.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.pelsavik.utility.DebugLog;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AesNew {

    /**
     * Returns the empty string when the lookup fails or no signature is present.
     */
    public static String getSignatures(Context context) {
        String res = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            if (signatures != null && signatures.length > 0)
                res = signatures[0].toCharsString();
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        return res;
    }

    private static Cipher cipher(int mode, Context context) throws Exception {
        SecretKeyLib keyLib = new SecretKeyLib();
        // The key is upper-cased, so letter case does not matter; 32 single-byte characters give a
        // 256-bit AES key.
        String strKey = keyLib.getKey(context).toUpperCase();

        if (strKey.length() != 32) {
            throw new RuntimeException("SecretKey length is not 32 chars");
        }

        Cipher aesCipher =  Cipher.getInstance(TRANSFORMATION);
        SecretKeySpec aesKey = new SecretKeySpec(strKey.getBytes(), ALGORITHM);
        // The IV is the 16 key characters from index 8 to 23, so it is derived from the key alone.
        aesCipher.init(mode, aesKey, new IvParameterSpec(strKey.substring(8, 24).getBytes()));

        return aesCipher;
    }

    static final String ALGORITHM = "AES";
    static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(Context context, String message) {

        String res;
        try {
            // Returns null after logging on any failure, including a null message or a key of the
            // wrong length.
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, context).doFinal(message.getBytes(StandardCharsets.UTF_8));
            res = new String(Base64.encodeBase64(bytes));

        } catch (Exception e) {
            res = null;
            DebugLog.loge(e);
        }

        return res;
    }

    public static String decrypt(Context context, String encryptedBase64) {
        String res;
        try {

            byte[] encrypt = Base64.decodeBase64(encryptedBase64.getBytes());
            // Returns null after logging when the input is not valid ciphertext for this key, for
            // example when the padding check fails.
            res = new String(cipher(Cipher.DECRYPT_MODE, context).doFinal(encrypt), StandardCharsets.UTF_8);

        } catch (Exception e) {
            res = null;
            DebugLog.loge(e);
        }

        return res;
    }
}
