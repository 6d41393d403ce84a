/*
 * Filters a JSON array of course or video entries supplied by the caller and shows them in a
 * RecyclerView. Taps are passed to the OnClickContent callback. Nothing is fetched here: callers
 * pass the array to getData for an unfiltered list, or to initData with a first letter and search
 * text. type decides the row shape: one entry per row, or entries packed in pairs or triples under
 * item1, item2 and item3. Only type 1 creates or refreshes the adapter. Empty input shows a
 * no-data dialog whose callback goes back through the host activity.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BaseActivity;
import com.vn.syderia.activity.ListVideoNewActivity;
import com.vn.syderia.adapter.ListDynamic1Adapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewListVideoDynamic extends FrameLayout {
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    Context context;
    ListDynamic1Adapter adapter;
    View rootView;
    public String activity_title;
    OnClickContent callback;
    public boolean showImage = true;
    public boolean showCircle;
    public boolean showNumber;
    public boolean showLine;
    /**
     * Starts at 1, and nothing shown here changes it. With 2 or 3, arrayList is refilled but no
     * adapter is set or notified in initData.
     */
    int type = 1;
    /**
     * url_path is passed to the adapter on every type-1 initData call.
     */
    String course_id = "", url_path = "";
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewListVideoDynamic(Context context, String course_id, String activity_title, String url_path, OnClickContent callback) {
        super(context);
        this.context = context;
        this.course_id = course_id;
        this.url_path = url_path;
        this.activity_title = activity_title;
        this.callback = callback;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_course_dynamic_list, null);
        addView(rootView);
        // Binding runs after inflation, so the @BindView fields exist before the refresh listener
        // is attached below.
        ViewBinder.bind(this, rootView);
        // The listener only logs. Setting it makes this frame clickable, so taps on the frame are
        // consumed here instead of reaching views behind it.
        setOnClickListener(v -> {
            DebugLog.loge("_");
        });
        // Refreshing only stops the spinner. Nothing is reloaded, because data comes only from the
        // caller.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.setRefreshing(false);
            }
        });
    }

    void showContent(JSONObject item) {
        // With no callback, taps are ignored.
        if (callback != null) callback.showContent(item);
    }

    /**
     * Empty letter and search text keep every entry.
     */
    public void getData(JSONArray data) {
        initData(data, "", "");
    }

    public void initData(JSONArray data, String first_letter, String searchText) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
        arrayList.clear();
        if (data == null) data = new JSONArray();
        // The dialog does not stop the method. The list is still cleared and the adapter refreshed
        // afterwards.
        if (data.length() == 0) {
            Common.showDialogNoData(context, this::onBackPressed);
        }
        // Each case applies the same letter and text filters and differs only in background and
        // row packing.
        switch (type) {
            case 1:
                content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = JsonUtils.getJSONObjectFromJSONArray(data, i);
                    if (checkDataItem(item)) {
                        String name = Utils.getStringFromJSONObject(context, item, "name");
                        // The letter is compared with the accent-stripped, upper-cased first
                        // character, so first_letter must be given upper-case and unaccented. When
                        // a letter is set, an empty name never matches.
                        if (first_letter.isEmpty() || (!name.isEmpty() && UtilLibs.removeAccents(name.substring(0, 1)).toUpperCase().equals(first_letter)))
                            if (UtilLibs.removeAccents(name).trim().toLowerCase().contains(UtilLibs.removeAccents(searchText).trim().toLowerCase())) {
                                arrayList.add(item);
                            }
                    }
                }
                if (adapter == null) {
                    adapter = new ListDynamic1Adapter(context, arrayList, showImage, showNumber, (position, item) -> {
                        // The row is looked up in arrayList by position; the adapter's own item
                        // argument is not used.
                        showContent(arrayList.get(position));
                    });
                    // The URL path is set on both branches, so an existing adapter also picks up a
                    // changed url_path.
                    adapter.setUrlPath(url_path);
                    lstView.setAdapter(adapter);
                } else {
                    adapter.setUrlPath(url_path);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                content.setBackgroundColor(UtilLibs.getColor(context, R.color.white));
                for (int i = 0, count = 0; i < data.length(); i++) {
                    JSONObject item = JsonUtils.getJSONObjectFromJSONArray(data, i);
                    if (checkDataItem(item)) {
                        String name = Utils.getStringFromJSONObject(context, item, "name");
                        if (first_letter.isEmpty() || (!name.isEmpty() && UtilLibs.removeAccents(name.substring(0, 1)).toUpperCase().equals(first_letter)))
                            if (UtilLibs.removeAccents(name).trim().toLowerCase().contains(UtilLibs.removeAccents(searchText).trim().toLowerCase())) {
                                // Even counts start a row and odd counts fill item2 of the last
                                // row. Matches a, b, c give {item1:a, item2:b} and {item1:c}, so
                                // the last row may hold only item1.
                                if (count % 2 == 0) {
                                    JSONObject jsonObject = new JSONObject();
                                    JsonUtils.putObject(jsonObject, "item1", item);
                                    arrayList.add(jsonObject);
                                } else if (arrayList.size() > 0) {
                                    JsonUtils.putObject(arrayList.get(arrayList.size() - 1), "item2", item);
                                }
                                count++;
                            }
                    }
                }
                break;
            case 3:
                content.setBackgroundColor(UtilLibs.getColor(context, R.color.white));
                for (int i = 0, count = 0; i < data.length(); i++) {
                    JSONObject item = JsonUtils.getJSONObjectFromJSONArray(data, i);
                    if (checkDataItem(item)) {
                        String name = Utils.getStringFromJSONObject(context, item, "name");
                        if (first_letter.isEmpty() || (!name.isEmpty() && UtilLibs.removeAccents(name.substring(0, 1)).toUpperCase().equals(first_letter)))
                            if (UtilLibs.removeAccents(name).trim().toLowerCase().contains(UtilLibs.removeAccents(searchText).trim().toLowerCase())) {
                                if (count % 3 == 0) {
                                    JSONObject jsonObject = new JSONObject();
                                    JsonUtils.putObject(jsonObject, "item1", item);
                                    arrayList.add(jsonObject);
                                } else if (arrayList.size() > 0 && arrayList.get(arrayList.size() - 1).has("item2")) {
                                    if (arrayList.size() > 0) {
                                        JsonUtils.putObject(arrayList.get(arrayList.size() - 1), "item3", item);
                                    }
                                } else if (arrayList.size() > 0) {
                                    JsonUtils.putObject(arrayList.get(arrayList.size() - 1), "item2", item);
                                }
                                count++;
                            }
                    }
                }
                break;
        }

    }

    /**
     * Each case calls this hook before the name filters. Returning false skips the entry; here
     * every entry passes.
     */
    boolean checkDataItem(JSONObject item) {
        return true;
    }

    void onBackPressed() {
        // Prefers ListVideoNewActivity, then any BaseActivity. Another host gets no action.
        if (context instanceof ListVideoNewActivity) {
            ((ListVideoNewActivity) context).onNewBackPressed();
        } else {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).onNewBackPressed();
            }
        }
    }

    /**
     * Only logs.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
    }

    /**
     * Receives the full row object chosen by position in arrayList.
     */
    public interface OnClickContent {
        void showContent(JSONObject item);
    }
}
