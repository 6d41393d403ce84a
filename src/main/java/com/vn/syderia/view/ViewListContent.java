/*
 * Lists documents for a vehicle type in a RecyclerView and opens the one the user taps. getData
 * picks an endpoint by TypeDocument, keeps the server's "data" array in arrDataOrigin and passes
 * it to initData. initData filters names by keyword into arrayList, may insert ad rows, and builds
 * or refreshes the adapter. A tap opens a PDF reader or an image viewer: inside
 * BluetoothNewFunctionActivity through its showViewHandle, elsewhere as a new activity. Because
 * arrDataOrigin keeps the unfiltered list, initData can be run again with a keyword without a new
 * request.
 */
package com.vn.syderia.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.ListContentActivity;
import com.vn.syderia.activity.ListContentVipActivity;
import com.vn.syderia.activity.ListMotorcycleActivity;
import com.vn.syderia.activity.ViewImage2Activity;
import com.vn.syderia.activity.ViewPdfActivity;
import com.vn.syderia.adapter.ListDynamic1Adapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Common.TypeDocument;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_list_motor)
public class ViewListContent extends BaseViewLayout {
    /**
     * Built on the first initData call over arrayList; later calls refill that same list and
     * notify the adapter unless the config forces a rebuild.
     */
    ListDynamic1Adapter adapter;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public String activity_title = "";
    /**
     * Last request parameters, kept so that pull-to-refresh can repeat the request through the
     * no-argument getData.
     */
    TypeDocument type;
    String loai_xe_id = "";
    /**
     * Set by the caller before getData and sent as the second id to both endpoints.
     */
    public String loai_xe_id_new = "";
    String url_path = "";
    public JSONArray arrDataOrigin = new JSONArray();
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewListContent(Context context) {
        super(context);
        initView();
    }

    public void initView(){
        frContent.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
        // A pull-to-refresh repeats the last request with the stored type and loai_xe_id.
        swipeRefreshLayout.setOnRefreshListener(this::getData);
    }

    /**
     * Relies on an earlier getData(type, loai_xe_id) having set type.
     */
    void getData(){
        getData(type, loai_xe_id);
    }

    public void getData(TypeDocument type,String loai_xe_id){
        this.type = type;
        this.loai_xe_id = loai_xe_id;
        // Only DOCUMENT_MOTO and DOCUMENT_VIP send a request; any other type does nothing.
        switch (type){
            case DOCUMENT_MOTO -> {
                Network.get(context, Network.list_content_doc(loai_xe_id,loai_xe_id_new), (ok, response) -> {
                    // Stops the refresh spinner whether the request succeeded or failed.
                    if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                    if (ok) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            arrDataOrigin = UtilLibs.getJSONArrayFromJSONObject(jsonObject,"data");
                            // An empty list opens the no-data dialog, whose action goes back
                            // through onBackPressed.
                            if (arrDataOrigin.length()>0){
                                initData(arrDataOrigin,"");
                            } else {
                                Common.showDialogNoData(context, this::onBackPressed);
                            }
                        } catch (Exception e){
                            DebugLog.loge(e);
                        }
                    }
                });
            }
            case DOCUMENT_VIP -> {
                Network.get(context, Network.searchListContentVip(loai_xe_id,loai_xe_id_new), (ok, response) -> {
                    if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                    if (ok) {
                        DebugLog.loge(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only the VIP response carries url_path, so it is stored in this
                            // branch only.
                            url_path = UtilLibs.getStringInJsonObj(jsonObject,"url_path");
                            arrDataOrigin = UtilLibs.getJSONArrayFromJSONObject(jsonObject,"data");
                            if (arrDataOrigin.length()>0){
                                initData(arrDataOrigin,"");
                            } else {
                                Common.showDialogNoData(context, this::onBackPressed);
                            }
                        } catch (Exception e){
                            DebugLog.loge(e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Rebuilds arrayList from data, keeping items whose name contains the keyword.
     */
    public void initData(JSONArray data, String keyword){
        arrayList.clear();
        // A null array is treated as empty, which leads to the no-data dialog when there is no
        // keyword.
        if (data==null) data = new JSONArray();
        int count = 0;
        for (int i=0;i<data.length();i++){
            try {
                JSONObject obj = data.getJSONObject(i);
                // Items with a blank name are skipped before matching.
                if (Utils.getStringFromJSONObject(context,obj,"name").trim().isEmpty()) continue;
                // Matching ignores case and goes through UtilLibs.removeAccents on both sides; an
                // empty keyword is contained in every name, so all named items pass.
                if (UtilLibs.removeAccents(Utils.getStringFromJSONObject(context,obj,"name")).trim().toLowerCase().contains(UtilLibs.removeAccents(keyword).trim().toLowerCase())) {
                    arrayList.add(obj);
                    count++;
                    // Ad rows appear only for DOCUMENT_MOTO. Example with configAdsListContent 4:
                    // an ad object follows the 4th and the 8th match, so 10 matches give 12 rows.
                    if (Common.showAds && Common.showAdsList && type== TypeDocument.DOCUMENT_MOTO){
                        if (count % Common.configAdsListContent==0) {
                            arrayList.add(Common.jsonAds());
                        }
                    }
                }
            } catch (Exception e){
                DebugLog.loge(e);
            }
        }
        // No results without a keyword means no data at all, so the dialog opens. With a keyword
        // the empty list is shown, so a search that finds nothing stays on screen.
        if (arrayList.isEmpty() && (keyword == null || keyword.trim().isEmpty())) {
            if (adapter != null) adapter.notifyDataSetChanged();
            Common.showDialogNoData(context, this::onBackPressed);
            return;
        }
        // The config value "yes" drops the adapter, so a new one is built and set on every call.
        if (Common.check_app_config(context,"ignore_notifyDataSetChanged").equals("yes")) adapter = null;
        if (adapter==null){
            // The click handler indexes arrayList by adapter position, and that list includes any
            // ad rows. The fourth argument is true only for DOCUMENT_VIP.
            adapter = new ListDynamic1Adapter(context, arrayList, true,type==TypeDocument.DOCUMENT_VIP?true:false,(pos, action) -> {
                UtilLibs.hideKeyboard((Activity) context);
                JSONObject obj = arrayList.get(pos);
                String id = Utils.getStringFromJSONObject(context,obj,"id");
                String title = Utils.getStringFromJSONObject(context,obj,"name");
                if (type==TypeDocument.DOCUMENT_MOTO){
                    String link_pdf = Utils.getStringFromJSONObject(context,obj,"link_file");
                    if ((context instanceof BluetoothNewFunctionActivity)){
                        // For motorcycle documents a link_file ending in "pdf", in any case, opens
                        // the reader with view type equal to the type string plus "_NEW". Anything
                        // else opens the image viewer with "document_new".
                        if (link_pdf.toLowerCase().endsWith("pdf")){
                            ((BluetoothNewFunctionActivity) context).showViewHandle.showViewPDFReader(id,type.toString()+"_NEW",title);
                        } else {
                            ((BluetoothNewFunctionActivity) context).showViewHandle.showViewImageView(id,"document_new",title);
                        }
                    } else {
                        // Outside the Bluetooth host, the viewer activity gets key_id and
                        // key_title plus either view_type for PDF or key_view for images.
                        Bundle b = new Bundle();
                        Intent i = null;
                        if (link_pdf.toLowerCase().endsWith("pdf")){
                            i = new Intent(context, ViewPdfActivity.class);
                            b.putString("key_id", id);
                            b.putString("key_title", title);
                            b.putString("view_type", type.toString()+"_NEW");
                        } else {
                            i = new Intent(context, ViewImage2Activity.class);
                            b.putString("key_view", "document_new");
                            b.putString("key_id", id);
                            b.putString("key_title", title);
                        }
                        i.putExtras(b);
                        context.startActivity(i);
                    }
                } else if (type==TypeDocument.DOCUMENT_VIP) {
                    String link = Utils.getStringFromJSONObject(context, obj, "content");
                    // VIP items decide by the extension of their "content" value, compared without
                    // case. PDFs use the plain type string as view type; images use "vip".
                    if (UtilLibs.getExtension(link).equalsIgnoreCase("pdf")) {
                        if (context instanceof BluetoothNewFunctionActivity){
                            ((BluetoothNewFunctionActivity) context).showViewHandle.showViewPDFReader(id,type.toString(),title);
                        } else {
                            Intent i = new Intent(context, ViewPdfActivity.class);
                            Bundle b = new Bundle();
                            b.putString("key_id", id);
                            b.putString("key_title", title);
                            b.putString("view_type", type.toString());
                            i.putExtras(b);
                            context.startActivity(i);
                        }
                    } else {
                        if (context instanceof BluetoothNewFunctionActivity){
                            ((BluetoothNewFunctionActivity) context).showViewHandle.showViewImageView(id,"vip",title);
                        } else {
                            Intent i = new Intent(context, ViewImage2Activity.class);
                            Bundle b = new Bundle();
                            b.putString("key_view", "vip");
                            b.putString("key_id", id);
                            b.putString("key_title", title);
                            i.putExtras(b);
                            context.startActivity(i);
                        }
                    }
                }
            });
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the back action to the first matching host activity; any other context does nothing.
     */
    void onBackPressed(){
        if (context instanceof ListMotorcycleActivity){
            ((ListMotorcycleActivity) context).onNewBackPressed();
        } else if (context instanceof ListContentActivity){
            ((ListContentActivity) context).onNewBackPressed();
        } else if (context instanceof ListContentVipActivity){
            ((ListContentVipActivity) context).onNewBackPressed();
        } else if (context instanceof BluetoothNewFunctionActivity){
            ((BluetoothNewFunctionActivity) context).onNewBackPressed();
        }
    }

    public void onResume() {

    }

    @Override
    public void checkLocale() {

    }
}
