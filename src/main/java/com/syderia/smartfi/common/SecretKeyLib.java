package com.syderia.smartfi.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.pelsavik.utility.DebugLog;

import java.security.MessageDigest;

/**
 * STAND-IN. The original key source is native/hidden and is not reproduced here; no hidden data
 * is decoded. This plain version only derives a 32-character key from the app's own package name
 * and signing certificate (SHA-256, hex), so AesNew can run. It is NOT the product's real key, so
 * payloads encrypted by the real servers will not decrypt with it.
 */
public class SecretKeyLib {

    public SecretKeyLib() {
    }

    /**
     * Returns 32 hex characters (lower case; AesNew upper-cases it).
     */
    public String getKey(Context context) {
        StringBuilder source = new StringBuilder(context.getPackageName());
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    source.append(signature.toCharsString());
                }
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(source.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                hex.append(String.format("%02x", hash[i]));
            }
            return hex.toString();
        } catch (Exception e) {
            DebugLog.loge(e);
            return "";
        }
    }
}
