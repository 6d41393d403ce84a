/*
 * Binds a list of ThreadInfo records to list rows, one row per record in list order. getView
 * inflates view_thread_item only when no recycled row is passed in. It keeps the row's child views
 * in a ViewHolder stored as the row tag, then fills title, description, creator name and a
 * two-line modified time. The adapter keeps the caller's list reference, so getCount and getView
 * always read that list's current contents.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.vn.syderia.R;
import com.vn.syderia.bean.ThreadInfo;

import java.util.ArrayList;

public class ListThreadAdapter extends BaseAdapter {

    Context context;
    ArrayList<ThreadInfo> arrayList;

    public ListThreadAdapter(Context c, ArrayList<ThreadInfo> items){
        this.context = c;
        this.arrayList = items;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow a record when the list is
        // reordered or changed.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        if (row == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.view_thread_item , parent, false);

            holder.frView = (FrameLayout)row.findViewById(R.id.frView);
            holder.tvTitle = (TextView)row.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView)row.findViewById(R.id.tvContent);
            holder.tvAuthor = (TextView)row.findViewById(R.id.tvAuthor);
            holder.tvLastTime = (TextView)row.findViewById(R.id.tvLastTime);

            row.setTag(holder);
        } else {
            // Rows built by this adapter always carry the holder set when they were first
            // inflated, so the tag can be cast back directly.
            holder = (ViewHolder) convertView.getTag();
        }

        try{
            ThreadInfo info = arrayList.get(position);

            holder.tvTitle.setText(info.getSubject());
            holder.tvContent.setText(info.getDescription());
            holder.tvAuthor.setText(info.getCreated_by_name());

            // The same timestamp is formatted twice and the parts are joined with a newline, so
            // the cell shows the date above the time.
            String msTimeDate = UtilLibs.getDateTime(info.getModified_time(), "dd/MM/yyy");
            String msTimeHour = UtilLibs.getDateTime(info.getModified_time(), "HH:mm");

            holder.tvLastTime.setText(msTimeDate + "\n" + msTimeHour);
        }catch (Exception e){
            DebugLog.loge(e);
        }

        return row;
    }

    /**
     * Returns its argument unchanged; the empty string assigned first is always overwritten.
     */
    String checkTime(String time){
        String msTime = "";
        msTime = time;

        return msTime;
    }

    class ViewHolder{
        public FrameLayout frView;
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvAuthor;
        public TextView tvLastTime;
    }
}
