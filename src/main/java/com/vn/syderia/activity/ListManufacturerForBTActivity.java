/*
 * Shows video entries grouped into animated expandable sections. initData keeps only the entries
 * whose category_video_id equals category_id. It adds one header per distinct id_loai_video to
 * listHeader, in first-seen order and with that entry's type_video labels, and groups the entries
 * under that id in mData. CustomExpandableListAdapter is built once over these two collections and
 * notified on later loads. Tapping a group toggles its expansion, and showBTFunction opens
 * VideoPlayerActivity for a chosen entry. The layout is bound manually in onCreate through
 * ViewBinder.
 */
package com.vn.syderia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.adapter.CustomExpandableListAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListManufacturerForBTActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; used for JSON reads, dialogs, the adapter and intents.
     */
    Context context;
    @BindView(R.id.expList)
    AnimatedExpandableListView expList;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.swipe_refresh_exp)
    SwipeRefreshLayout swipe_refresh_exp;
    CustomExpandableListAdapter expAdapter;
    /**
     * When true, opening a group first collapses every other expanded group; it starts false, so
     * groups open independently.
     */
    boolean isHideAll = false;
    ArrayList<JSONObject> listHeader = new ArrayList<>();
    /**
     * Maps each id_loai_video to its entries; every key has exactly one header in listHeader with
     * the same id.
     */
    HashMap<String, ArrayList<JSONObject>> mData = new HashMap<>();
    String category_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_manufacturer_for_bt_new);
        // Binding must follow setContentView so the annotated views exist when the fields are
        // filled.
        ViewBinder.bind(this);
        context = this;
        swipe_refresh_exp.setVisibility(View.VISIBLE);
        getData();
        swipe_refresh_exp.setOnRefreshListener(this::getData);

        // The system back action simply finishes this screen.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    void getData() {
    }

    public void initData(JSONArray arrData) {
        // Both collections are cleared and rebuilt in place, so an existing adapter can simply be
        // notified.
        listHeader.clear();
        mData.clear();
        for (int i = 0; i < arrData.length(); i++) {
            try {
                JSONObject json = arrData.getJSONObject(i);
                String _category_id = UtilLibs.getStringInJsonObj(json, "category_video_id");
                if (_category_id.equals(category_id)) {
                    String id_loai_video = UtilLibs.getStringInJsonObj(json, "id_loai_video");
                    // Example: entries with id_loai_video 5, 7, 5 give headers [5, 7], with 5
                    // holding two entries and 7 holding one.
                    if (isExist(listHeader, id_loai_video)) {
                        ArrayList<JSONObject> child = mData.get(id_loai_video);
                        child.add(json);
                        mData.put(id_loai_video, child);
                    } else {
                        // A header takes its labels from the first entry seen for that id; later
                        // entries with the same id do not change them.
                        JSONObject header = new JSONObject();
                        String type_video = UtilLibs.getStringInJsonObj(json, "type_video");
                        String type_video_uk = UtilLibs.getStringInJsonObj(json, "type_video_uk");
                        header.put("id_loai_video", id_loai_video);
                        header.put("type_video", type_video);
                        header.put("type_video_uk", type_video_uk);
                        listHeader.add(header);
                        ArrayList<JSONObject> child = new ArrayList<>();
                        child.add(json);
                        mData.put(id_loai_video, child);
                    }
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        // On the first load the adapter is created even when there are no headers. In that case a
        // no-data dialog is shown, and its callback finishes the screen.
        if (expAdapter == null) {
            DebugLog.loge("");
            if(listHeader.size() == 0) {
                Common.showDialogNoData(context, () -> finish());
            }
            expAdapter = new CustomExpandableListAdapter(context, listHeader, mData);
            expList.setAdapter(expAdapter);
            expList.setGroupIndicator(null);
            // The listener returns true, so the default expand behaviour never runs and only the
            // animated calls below change the groups.
            expList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                if (parent.isGroupExpanded(groupPosition)) {
                    expList.collapseGroupWithAnimation(groupPosition);
                } else {
                    if (isHideAll) {
                        boolean isOpen = false;
                        for (int i = 0; i < listHeader.size(); i++) {
                            // Other groups are collapsed without animation. If any were open, the
                            // animated expansion waits 200 ms so it starts after those collapses.
                            if (i != groupPosition && parent.isGroupExpanded(i)) {
                                expList.collapseGroup(i);
                                isOpen = true;
                            }
                        }
                        if (isOpen) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    expList.expandGroupWithAnimation(groupPosition);
                                }
                            }, 200);
                        } else {
                            expList.expandGroupWithAnimation(groupPosition);
                        }
                    } else {
                        expList.expandGroupWithAnimation(groupPosition);
                    }
                }
                return true;
            });
        } else {
            expAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear scan over the headers; returns true at the first header whose id_loai_video equals
     * id.
     */
    boolean isExist(ArrayList<JSONObject> arr, String id) {
        boolean isExist = false;
        for (JSONObject json : arr) {
            String _id = Utils.getStringFromJSONObject(context, json, "id_loai_video");
            if (_id.equals(id)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Passes the entry's name and link_video as the video_name and video_url extras.
     */
    public void showBTFunction(JSONObject json) {
        String name = Utils.getStringFromJSONObject(context, json, "name");
        String video_url = Utils.getStringFromJSONObject(context, json, "link_video");
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_name", name);
        bundle.putString("video_url", video_url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(2131362580)
    void backClicked() {
        finish();
    }
}
