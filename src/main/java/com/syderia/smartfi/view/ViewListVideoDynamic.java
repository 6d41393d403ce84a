/*
 * Shows a list of course entries supplied by the caller and reports the tapped entry through
 * OnClickContent. The constructor inflates the layout into this FrameLayout and binds its views.
 * Data arrives later through getData or initData, which filter items by first letter and search
 * text. How the kept items are stored depends on type: layout 1 keeps each item and feeds the
 * adapter, while layouts 2 and 3 wrap them into row objects of two or three. Swipe-to-refresh only
 * clears the spinner and does not reload.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.vn.syderia.adapter.ListDynamic1Adapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import de.nitri.gauge.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewListVideoDynamic extends FrameLayout{
    @BindView(com.vn.syderia.R.id.lstView) RecyclerView lstView;
    @BindView(de.nitri.gauge.R.id.content) FrameLayout content;
    @BindView(com.vn.syderia.R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
    ListDynamic1Adapter adapter;
    /**
     * Selects the list form in initData: 1 keeps single items for the adapter, 2 and 3 build rows
     * of two or three items.
     */
    int type = 1;
    public boolean showNumber, showLine, showCircle;
    /**
     * Passed to the adapter only when it is first created.
     */
    public boolean showImage = true;
    String course_id = "";
    String url_path = "";
    View rootView;
    Context context;
    /**
     * Cleared and refilled in place by each initData call; in layout 1, taps index into it.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    public String activity_title;
    OnClickContent callback;

    public ViewListVideoDynamic(Context context, String course_id, String activity_title, String url_path, OnClickContent callback){
        super(context);
        this.context = context;
        this.course_id = course_id;
        this.url_path = url_path;
        this.activity_title = activity_title;
        this.callback = callback;
        initView();
    }

    private void initView(){
        rootView = LayoutInflater.from(context).inflate(com.vn.syderia.R.layout.view_course_dynamic_list, null);
        addView(rootView);
        ButterKnife.bind(this, rootView);

        // Setting a listener makes this view clickable, so taps on its empty space are consumed
        // here and do not reach views behind it.
        setOnClickListener(view -> {
            DebugLog.loge("_");
        });

        // Refresh fetches nothing; it only stops the spinner.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (swipe_refresh_layout.isRefreshing()){
                swipe_refresh_layout.setRefreshing(false);
            }
        });
    }

    void showContent(JSONObject json){
        if (callback != null){
            callback.showContent(json);
        }
    }

    /**
     * Loads the items with no letter filter and no search text.
     */
    public void getData(JSONArray array){
        initData(array, "", "");
    }

    /**
     * @param array
     * @param filter    first letter to match, empty for all
     * @param keySearch text the item name must contain
     */
    public void initData(JSONArray array, String filter, final String keySearch){
        if (swipe_refresh_layout.isRefreshing()){
            swipe_refresh_layout.setRefreshing(false);
        }
        arrayList.clear();
        if (array == null){
            array = new JSONArray();
        }
        // The no-data dialog depends on the raw input length, so input whose items are all
        // filtered out shows no dialog. Loading carries on after the dialog is shown.
        if (array.length() == 0){
            Common.showDialogNoData(context, this::onBackPressed);
        }

        switch (type){
            case 1:
                content.setBackgroundColor(UtilLibs.getColor(context, com.vn.syderia.R.color.gray));

                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = JsonUtils.getJSONObjectFromJSONArray(array, i);
                    if (!checkDataItem(json)) continue;

                    String item_name = Utils.getStringFromJSONObject(context, json, "name");
                    // A non-empty filter must equal the first letter after accent removal and
                    // upper-casing; a null or empty name never matches.
                    if (!filter.isEmpty() && (item_name == null || item_name.isEmpty() || !UtilLibs.removeAccents(item_name.substring(0, 1)).toUpperCase().equals(filter))) {
                        continue;
                    }
                    if (!UtilLibs.removeAccents(item_name).trim().toLowerCase().contains(UtilLibs.removeAccents(keySearch).trim().toLowerCase())) {
                        continue;
                    }
                    arrayList.add(json);
                }
                // The first load creates and attaches the adapter; later loads update the URL path
                // and redraw.
                if (adapter == null) {
                    adapter = new ListDynamic1Adapter(context, arrayList, showImage, showNumber, (position, view) -> {
                        showContent(arrayList.get(position));
                    });
                    adapter.setUrlPath(url_path);
                    lstView.setAdapter(adapter);
                } else {
                    adapter.setUrlPath(url_path);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                content.setBackgroundColor(UtilLibs.getColor(context, com.vn.syderia.R.color.white));
                int count2 = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = JsonUtils.getJSONObjectFromJSONArray(array, i);
                    if (!checkDataItem(json)) continue;

                    String item_name = Utils.getStringFromJSONObject(context, json, "name");
                    if (!filter.isEmpty() && (item_name == null || item_name.isEmpty() || !UtilLibs.removeAccents(item_name.substring(0, 1)).toUpperCase().equals(filter))) {
                        continue;
                    }
                    if (!UtilLibs.removeAccents(item_name).trim().toLowerCase().contains(UtilLibs.removeAccents(keySearch).trim().toLowerCase())) {
                        continue;
                    }

                    // group matching items two per row
                    if(count2 % 2 == 0) {
                        // count2 counts only matching items, so five matches give rows
                        // {item1,item2}, {item1,item2} and {item1}; an odd count leaves the last
                        // row without item2.
                        JSONObject j = new JSONObject();
                        JsonUtils.putObject(j, "item1", json);
                        arrayList.add(j);
                    } else {
                        if (arrayList.size() > 0){
                            JsonUtils.putObject(arrayList.get(arrayList.size() - 1), "item2", json);
                        }
                    }
                    count2++;
                }
                break;
            case 3:
                content.setBackgroundColor(UtilLibs.getColor(context, com.vn.syderia.R.color.white));
                int count3 = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = JsonUtils.getJSONObjectFromJSONArray(array, i);
                    if (!checkDataItem(json)) continue;

                    String item_name = Utils.getStringFromJSONObject(context, json, "name");
                    if (!filter.isEmpty() && (item_name == null || item_name.isEmpty() || !UtilLibs.removeAccents(item_name.substring(0, 1)).toUpperCase().equals(filter))) {
                        continue;
                    }
                    if (!UtilLibs.removeAccents(item_name).trim().toLowerCase().contains(UtilLibs.removeAccents(keySearch).trim().toLowerCase())) {
                        continue;
                    }

                    // group matching items three per row
                    if(count3 % 3 == 0) {
                        // Four matches give rows {item1,item2,item3} and {item1}. The second and
                        // third matches of a row go to item2 or item3, chosen by whether item2 is
                        // already set.
                        JSONObject j = new JSONObject();
                        JsonUtils.putObject(j, "item1", json);
                        arrayList.add(j);
                    } else if (arrayList.size() > 0) {
                        if(arrayList.get(arrayList.size() - 1).has("item2")) {
                            if (arrayList.size() > 0){
                                JsonUtils.putObject(arrayList.get(arrayList.size() - 1), "item3", json);
                            }
                        } else {
                            if (arrayList.size() > 0){
                                JsonUtils.putObject(arrayList.get(arrayList.size() - 1), "item2", json);
                            }
                        }
                    }
                    count3++;
                }
                break;
        }

    }

    /**
     * The cast fails when the context is not a BluetoothNewFunctionActivity; the exception is
     * logged instead of thrown.
     */
    void onBackPressed(){
        try {
            ((BluetoothNewFunctionActivity)context).onNewBackPressed();
        } catch (Exception e){
            DebugLog.loge(e);
        }
    }

    /**
     * Accepts every item, so only the letter and search filters drop entries.
     */
    boolean checkDataItem(JSONObject json){
        return true;
    }

    /**
     * Implemented by the owner to receive the tapped entry; in layout 1 that is the item object
     * taken from the input array.
     */
    public interface OnClickContent{
        void showContent(JSONObject json);
    }

    public void onViewRemoved() {
        DebugLog.loge("_");
    }
}
