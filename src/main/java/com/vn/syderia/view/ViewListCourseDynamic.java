/*
 * Shows a course list built from a JSON array that the caller supplies; no request is made here.
 * The constructor inflates and binds the layout. initData filters items by an optional first
 * letter and a keyword into arrayList, then creates or refreshes a ListCourseDataAdapter and gives
 * it url_path each time. A tapped row goes to the OnClickContent callback, and updateExpired
 * changes one row's expiry in place once initData has created the adapter.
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
import com.vn.syderia.activity.CourseActivity;
import com.vn.syderia.adapter.ListCourseDataAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewListCourseDynamic extends FrameLayout {
    Context context;
    View rootView;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    OnClickContent callback;
    ListCourseDataAdapter adapter;

    /**
     * showImage and showNumber go to the adapter only when initData first creates it.
     */
    public boolean showNumber;
    public boolean showImage = true;
    public boolean showLine =  false;
    public boolean showCircle = false;
    public String activity_title = null;

    String course_id = "";
    String url_path = "";
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public interface OnClickContent{
        void showContent(JSONObject jsonObject);
    }
    public ViewListCourseDynamic(Context context, String course_id, String activity_title, String url_path, OnClickContent callback) {
        super(context);
        this.context = context;
        this.course_id = course_id;
        this.url_path = url_path;
        this.activity_title = activity_title;
        this.callback = callback;
        initView();
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(rootView = inflater.inflate(R.layout.view_course_dynamic_list,null));
        ViewBinder.bind(this, rootView);
        // Giving the root a click listener makes it clickable, so taps on empty space are taken
        // here instead of reaching views underneath.
        setOnClickListener((v) -> DebugLog.loge("_"));
        // Pull-to-refresh only stops the spinner and does not reload the list.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if(swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.setRefreshing(false);
            }
        });
    }

    void showContent(JSONObject jsonObject){
        if (callback!=null) callback.showContent(jsonObject);
    }

    public void getData(JSONArray data){
        initData(data,"","");
    }

    /**
     * i tracks the index of the current item. The first item whose "id" equals course_id gets its
     * "active_data" replaced by {"expired": expired}, and only that first match changes. The
     * adapter is notified even when nothing matched, so initData must already have created it.
     */
    public void updateExpired(String course_id,String expired){
        int i = 0;
        for(JSONObject obj:arrayList){
            if (!JsonUtils.getStringInJsonObj(obj,"id").equals(course_id)) {i++;continue;}
            JSONObject activeData = new JSONObject();
            JsonUtils.putObject(activeData,"expired",expired);
            JsonUtils.putObject(obj,"active_data",activeData);
            arrayList.set(i,obj);
            break;
        }
        adapter.notifyDataSetChanged();
    }

    public void initData(JSONArray data, String startWith,String keyword){
        if(swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
        arrayList.clear();
        if (data==null) data = new JSONArray();
        // The no-data dialog is shown, but the method goes on and still sets up an empty adapter.
        if (data.length()==0) Common.showDialogNoData(context, this::onBackPressed);
        content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
        for (int i=0;i<data.length();i++){
            JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(data, i);
            if (!checkDataItem(obj)) continue;
            String name = Utils.getStringFromJSONObject(context,obj,"name");
            // An empty startWith turns this filter off. Otherwise blank names are dropped, and the
            // name's first character, after removeAccents and upper-casing, must equal startWith
            // exactly, so a lower-case startWith never matches.
            if(!startWith.isEmpty() && (name.isEmpty() || !UtilLibs.removeAccents(name.substring(0, 1)).toUpperCase().equals(startWith))) continue;
            // Keyword matching ignores case and goes through removeAccents on both sides; an empty
            // keyword keeps every item that passed the letter filter.
            if (UtilLibs.removeAccents(name).trim().toLowerCase().contains(UtilLibs.removeAccents(keyword).trim().toLowerCase())){
                arrayList.add(obj);
            }
        }
        if (adapter==null){
            adapter = new ListCourseDataAdapter(context,arrayList,showImage,showNumber,(pos, action) -> showContent(arrayList.get(pos)));
            adapter.setUrlPath(url_path);
            lstView.setAdapter(adapter);
        } else {
            adapter.setUrlPath(url_path);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Accepts every item; a subclass in this package can override it to drop items before
     * filtering.
     */
    boolean checkDataItem(JSONObject data) {
        return true;
    }

    /**
     * Hands the back action to CourseActivity, or else to any BaseActivity; other contexts do
     * nothing.
     */
    void onBackPressed(){
        if (context instanceof CourseActivity){
            ((CourseActivity) context).onNewBackPressed();
        } else if (context instanceof BaseActivity){
            ((BaseActivity) context).onNewBackPressed();
        }
    }

    public void onViewRemoved(){
        DebugLog.loge("_");
    }
}
