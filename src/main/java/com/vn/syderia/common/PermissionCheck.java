/*
 * Checks and requests Android runtime permissions in groups: storage, location and Bluetooth. Each
 * hasPermission...Granted method builds an array of its group's permissions that are not yet
 * granted. The matching checkAndRequest method asks for just those through the array overload,
 * which casts the context to an Activity and tags the request with REQUEST_PERMISSIONS. A false
 * return means a request was started or attempted, and the caller must wait for the permission
 * result, which isPermissionsGranted can judge from its grant results array. With
 * isUsingCheckPermission false, every check method returns true without asking.
 */
package com.vn.syderia.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelsavik.utility.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheck {
    /**
     * Request code passed with every request made here; the Activity's permission result callback
     * receives the same value, so compare against it there.
     */
    public static final int REQUEST_PERMISSIONS = 18698;

    /**
     * Master switch: when false, the checking methods return true at once and skip both the checks
     * and the requests.
     */
    final static boolean isUsingCheckPermission = true;

    /**
     * Returns the storage permissions still missing, write first, and logs each one; an empty
     * array means both are granted.
     */
    public static String[] hasPermissionGranted(Context context) {
        List<String> arrayList = new ArrayList<String>();

        if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            DebugLog.loge("WRITE_EXTERNAL_STORAGE not grant!");
        }
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            DebugLog.loge("READ_EXTERNAL_STORAGE not grant!");
        }

        // Sizing the array to the list lets toArray fill it in place instead of allocating
        // another.
        String[] result = new String[arrayList.size()];
        arrayList.toArray(result);
        return result;
    }

    /**
     * True only when hasPermissionGranted finds nothing missing; this never asks the user.
     */
    public static boolean checkPermission(Context context) {
        if(isUsingCheckPermission==false) {
            return true;
        } else {
            String[] permissons = hasPermissionGranted(context);
            if (permissons.length != 0)
                return false;
            else
                return true;
        }
    }

    public static boolean checkAndRequestPermission(Context context) {
        if(isUsingCheckPermission==false) {
            return true;
        } else {
            // The missing list is gathered here, and checkPermission gathers it again to decide;
            // on false the array overload requests these entries and false is returned while the
            // answer is pending.
            String[] permissons = hasPermissionGranted(context);
            if (!checkPermission(context)) {
                checkAndRequestPermission(context, permissons);
                return false;
            } else
                return true;
        }
    }

    /**
     * Single-permission variant that asks only when that one permission is not granted. A context
     * that is not an Activity makes the cast throw; the exception is logged and false is still
     * returned.
     */
    public static boolean checkAndRequestPermission(Context context, String permissons) {
        if(isUsingCheckPermission==false) {
            return true;
        } else {
            if (ContextCompat.checkSelfPermission(context, permissons) != PackageManager.PERMISSION_GRANTED) {
                try {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{permissons}, REQUEST_PERMISSIONS);
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
                return false;
            } else
                return true;
        }
    }

    public static boolean checkAndRequestPermission(Context context, String[] permissons) {
        if(isUsingCheckPermission==false) {
            return true;
        } else {
            // An empty array counts as already granted and returns true without a request;
            // otherwise the whole array is asked for in one dialog.
            if (permissons.length > 0) {
                try {
                    ActivityCompat.requestPermissions((Activity)context, permissons, REQUEST_PERMISSIONS);
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
                // Returned whether or not requestPermissions threw.
                return false;
            } else
                return true;
        }
    }

    //STORAGE PERMISSION
    public static boolean checkAndRequestPermissionStorage(Context context) {
        if(isUsingCheckPermission==false) {
            return true;
        } else {
            String[] permissons = hasPermissionStorageGranted(context);
            if (permissons.length > 0) {
                checkAndRequestPermission(context, permissons);
                return false;
            } else
                return true;
        }
    }

    /**
     * Checks the same storage pair as hasPermissionGranted but lists read first, so the request
     * dialog order differs.
     */
    public static String[] hasPermissionStorageGranted(Context context) {
        List<String> arrayList = new ArrayList<String>();
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            DebugLog.loge("READ_EXTERNAL_STORAGE not grant!");
        }
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            DebugLog.loge("WRITE_EXTERNAL_STORAGE not grant!");
        }

        String[] result = new String[arrayList.size()];
        arrayList.toArray(result);
        return result;
    }

    //LOCATION PERMISSION
    public static boolean checkAndRequestPermissionLocation(Context context) {
        if(isUsingCheckPermission==false) {
            return true;
        } else {
            String[] permissons = hasPermissionLocationGranted(context);
            if (permissons.length > 0) {
                checkAndRequestPermission(context, permissons);
                return false;
            } else
                return true;
        }
    }

    /**
     * Fine and coarse location are checked separately, so a user who granted only coarse still has
     * fine requested.
     */
    public static String[] hasPermissionLocationGranted(Context context) {
        List<String> arrayList = new ArrayList<String>();
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            DebugLog.loge("ACCESS_FINE_LOCATION not grant!");
        }
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            DebugLog.loge("ACCESS_COARSE_LOCATION not grant!");
        }

        String[] result = new String[arrayList.size()];
        arrayList.toArray(result);
        return result;
    }

    //BLUETOOTH
    public static boolean checkAndRequestPermissionBluetooth(Context context) {
        if(isUsingCheckPermission==false) {
            return true;
        } else {
            String[] permissons = hasPermissionBluetoothGranted(context);
            if (permissons.length > 0) {
                checkAndRequestPermission(context, permissons);
                return false;
            } else
                return true;
        }
    }

    public static String[] hasPermissionBluetoothGranted(Context context) {
        List<String> arrayList = new ArrayList<String>();
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions from API 31; below that
        // nothing is added, the array stays empty and checkAndRequestPermissionBluetooth returns
        // true.
        if (Build.VERSION.SDK_INT >= 31) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(Manifest.permission.BLUETOOTH_SCAN);
                DebugLog.loge("BLUETOOTH_SCAN not grant!");
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(Manifest.permission.BLUETOOTH_CONNECT);
                DebugLog.loge("BLUETOOTH_CONNECT not grant!");
            }
        }

        String[] result = new String[arrayList.size()];
        arrayList.toArray(result);
        return result;
    }

    /**
     * Judges the grant results delivered with the permission result: true only if the array is
     * non-empty and every entry is PERMISSION_GRANTED. Example: {GRANTED, DENIED} gives false, and
     * {} also gives false.
     */
    public static boolean isPermissionsGranted(int[] grantResults) {
        if(grantResults.length>0) {
            for (int grantResult : grantResults)
                if (grantResult != PackageManager.PERMISSION_GRANTED)
                    return false;
            return true;
        } else
            return false;
    }
}
