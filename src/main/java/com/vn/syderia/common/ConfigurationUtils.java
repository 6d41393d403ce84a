/*
 * Loads location lists from the getLocation endpoint: countries with an empty parent code, and
 * cities, districts and wards under a given parent code. Each loader shows a progress dialog,
 * enqueues the request and dismisses the dialog when the call returns. On a 200 response it
 * collects the "result" array into a list and hands that list to the GetConfigurationResult
 * callback. Only countries are kept, in the static listCountry, so once that list is filled later
 * calls answer at once without a request. On failure the dialog is dismissed and the callback is
 * not called. showDialogSelect lets the user pick from such a list, writes the chosen entry's
 * field into a text view and reports the choice through OnCheckData.
 */
package com.vn.syderia.common;

import android.content.Context;

import com.google.gson.JsonElement;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.ErrorR;
import com.pelsavik.utility.common.JsonCallback;
import com.pelsavik.utility.view.CustomMaterialTextView;
import com.vn.syderia.R;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class ConfigurationUtils {

    // Countries are cached after the first successful load
    public static ArrayList<JSONObject> listCountry = new ArrayList<>();

    /**
     * Overload that matches and displays entries by their "title" field. It clears focus and then
     * delegates, and the other overload clears it again.
     */
    public static void showDialogSelect(Context context, Object tag, boolean hasSearch, String title, ArrayList<JSONObject> list, CustomMaterialTextView view,OnCheckData onCheckData){
        if(view != null)
            view.clearFocus();
        showDialogSelect(context,tag, "title", hasSearch, title, list, view,onCheckData);
    }

    /**
     * hasSearch chooses a searchable or a plain list dialog. Both preselect the entry that
     * UtilLibs.checkPosition finds for the view's trimmed text under the filter key. A non-null
     * view is needed, since its text is read for that lookup.
     */
    public static void showDialogSelect(Context context, Object tag, String filter, boolean hasSearch, String title, ArrayList<JSONObject> list, CustomMaterialTextView view, OnCheckData onCheckData){
        if(view != null)
            view.clearFocus();
        if(hasSearch){
            DialogUtils.showDialogListSearch(
                    context,
                    title,
                    list,
                    UtilLibs.checkPosition(list, view.getText().trim(), filter),
                    (result, item, position) -> {
                        // Only a positive result that carries an item updates the field and the
                        // listener; otherwise the text and the tag's listener are left untouched.
                        if(result && item != null){
                            view.setText(Utils.getStringFromJSONObject(context, (JSONObject) item, filter));
                            if(onCheckData != null)
                                onCheckData.onResult(tag, item);
                        }
                    }
            );
        }else{
            DialogUtils.showDialogList(
                    context,
                    title,
                    list,
                    UtilLibs.checkPosition(list, view.getText().trim(), filter),
                    (result, item, position) -> {
                        if(result && item != null){
                            view.setText(Utils.getStringFromJSONObject(context, (JSONObject) item, filter));
                            if(onCheckData != null)
                                onCheckData.onResult(tag, item);
                        }
                    }
            );
        }
    }

    public static void getCountries(Context context, GetConfigurationResult r){
        // The cache only counts as filled when it has at least one entry. A 200 response with an
        // empty "result" leaves it empty, so the next call sends the request again.
        if(listCountry.size() > 0){
            if(r != null)
                r.success(listCountry);
        }else{
            // The progress dialog is shown only when a request is actually sent.
            DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
            Network.getRetrofitCall().getLocation(Common.getFirebaseUserId(context), Common.getLanguage(context), "")
                    .enqueue(
                            new JsonCallback<JsonElement>() {
                                @Override
                                public void onSuccess(int code, JSONObject res) {
                                    // Dismissing comes first, so the dialog closes whatever the
                                    // response code is.
                                    DialogUtils.dismissCurrentDialog();

                                    // A non-200 code skips parsing, but the callback is still
                                    // invoked with listCountry as it stands, which is empty on a
                                    // first load.
                                    if(code == 200) {
                                        JSONArray jresult = JsonUtils.getJSONArrayFromJSONObject(res, "result");
                                        if(jresult.length() > 0){
                                            for (int i = 0; i < jresult.length(); i++) {
                                                JSONObject jTmp = JsonUtils.getJSONObjectFromJSONArray(jresult, i);
                                                listCountry.add(jTmp);
                                            }
                                        }
                                    }

                                    // The callback receives the shared static list itself, not a
                                    // copy.
                                    if(r != null)
                                        r.success(listCountry);
                                }

                                @Override
                                public void onFailed(Call<JsonElement> call, ErrorR errorR) {
                                    // On failure only the dialog is closed; the callback is not
                                    // invoked.
                                    DialogUtils.dismissCurrentDialog();
                                }
                            }
                    );
        }
    }

    /**
     * Same request and flow as getCountries but with the given parent code, and nothing is cached:
     * every call fetches again.
     */
    public static void getCities(Context context, String parentCode, GetConfigurationResult r){
            DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
            Network.getRetrofitCall().getLocation(Common.getFirebaseUserId(context), Common.getLanguage(context), parentCode).enqueue(new JsonCallback<JsonElement>() {
                @Override
                public void onSuccess(int code, JSONObject res) {
                    DialogUtils.dismissCurrentDialog();

                    // A new list for each response; it stays empty when the code is not 200 or the
                    // array has no entries.
                    ArrayList<JSONObject> listCity = new ArrayList<>();

                    if(code == 200) {
                        JSONArray jresult = JsonUtils.getJSONArrayFromJSONObject(res, "result");
                        if(jresult.length() > 0){
                            for (int i = 0; i < jresult.length(); i++) {
                                JSONObject jTmp = JsonUtils.getJSONObjectFromJSONArray(jresult, i);
                                listCity.add(jTmp);
                            }
                        }
                    }

                    if(r != null)
                        r.success(listCity);
                }

                @Override
                public void onFailed(Call<JsonElement> call, ErrorR errorR) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
    }

    /**
     * Identical to getCities apart from naming; the parent code alone decides which level is
     * returned.
     */
    public static void getDistricts(Context context, String parentCode, GetConfigurationResult r){
            DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
            Network.getRetrofitCall().getLocation(Common.getFirebaseUserId(context), Common.getLanguage(context), parentCode).enqueue(new JsonCallback<JsonElement>() {
                @Override
                public void onSuccess(int code, JSONObject res) {
                    DialogUtils.dismissCurrentDialog();

                    ArrayList<JSONObject> listDistrict = new ArrayList<>();

                    if(code == 200) {
                        JSONArray jresult = JsonUtils.getJSONArrayFromJSONObject(res, "result");
                        if(jresult.length() > 0){
                            for (int i = 0; i < jresult.length(); i++) {
                                JSONObject jTmp = JsonUtils.getJSONObjectFromJSONArray(jresult, i);
                                listDistrict.add(jTmp);
                            }
                        }
                    }

                    if(r != null)
                        r.success(listDistrict);
                }

                @Override
                public void onFailed(Call<JsonElement> call, ErrorR errorR) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
    }

    /**
     * Identical to getCities apart from naming; a fresh, uncached list is passed to the callback
     * on each response.
     */
    public static void getWards(Context context, String parentCode, GetConfigurationResult r){
            DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
            Network.getRetrofitCall().getLocation(Common.getFirebaseUserId(context), Common.getLanguage(context), parentCode).enqueue(new JsonCallback<JsonElement>() {
                @Override
                public void onSuccess(int code, JSONObject res) {
                    DialogUtils.dismissCurrentDialog();

                    ArrayList<JSONObject> listWard = new ArrayList<>();

                    if(code == 200) {
                        JSONArray jresult = JsonUtils.getJSONArrayFromJSONObject(res, "result");
                        if(jresult.length() > 0){
                            for (int i = 0; i < jresult.length(); i++) {
                                JSONObject jTmp = JsonUtils.getJSONObjectFromJSONArray(jresult, i);
                                listWard.add(jTmp);
                            }
                        }
                    }

                    if(r != null)
                        r.success(listWard);
                }

                @Override
                public void onFailed(Call<JsonElement> call, ErrorR errorR) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
    }

    /**
     * Receives the caller's tag unchanged along with the chosen JSON entry, so one listener can
     * tell several fields apart.
     */
    public interface OnCheckData{
        void onResult(Object tag, Object result);
    }

    /**
     * Receives the loaded entries: the shared cached list for countries, and a new list for the
     * other levels.
     */
    public interface GetConfigurationResult{
        void success(ArrayList<JSONObject> list);
    }
}
