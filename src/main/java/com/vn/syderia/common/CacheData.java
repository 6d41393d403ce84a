/*
 * Process-wide holder, reached through getInstant, for a progress dialog, a list of JSON objects,
 * a refresh flag and a string. The getters and setters only read and replace these fields, with no
 * checks.
 */
package com.vn.syderia.common;

import android.app.ProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class CacheData {

    private static CacheData instant = null;

    private ProgressDialog currentDialog = null;

    private ArrayList<JSONObject> arrayListJson = new ArrayList<>();

    private boolean refreshList = false;
    private String dataBle = "";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CacheData getInstant() {
        if (instant == null) {
            instant = new CacheData();
        }
        return instant;
    }

    public ProgressDialog getCurrentDialog() {
        return currentDialog;
    }

    public void setCurrentDialog(ProgressDialog currentDialog) {
        this.currentDialog = currentDialog;
    }

    public ArrayList<JSONObject> getArrayListJson() {
        // Returns the stored list itself, so a caller who changes it changes what every other
        // caller sees.
        return arrayListJson;
    }

    public void setArrayListJson(ArrayList<JSONObject> arrayListJson) {
        // Stores the caller's list reference rather than a copy.
        this.arrayListJson = arrayListJson;
    }

    public boolean isRefreshList() {
        return refreshList;
    }

    public void setRefreshList(boolean refreshList) {
        this.refreshList = refreshList;
    }

    public String getDataBle() {
        return dataBle;
    }

    public void setDataBle(String dataBle) {
        this.dataBle = dataBle;
    }
}
