/*
 * Backs an animated expandable list in which each group is a JSON header and its children are JSON
 * items, looked up in a map by the header's id field. The names of the id and title fields depend
 * on the hosting screen: a class-list screen uses classroom fields, and any other screen uses
 * video-type fields. Group rows show the header title and child rows show the item name. Tapping a
 * child passes its JSON item to the host screen's playVideo method.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.vn.syderia.R;
import com.vn.syderia.activity.HomeActivity;
import com.vn.syderia.activity.ListClassActivity;
import com.vn.syderia.activity.ListVideoActivity;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CustomExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private final Context mContext;
    private final ArrayList<JSONObject> mHeaderGroup;
    /**
     * Keys are the header id strings as read by getStringInJsonObj. A header whose id has no entry
     * is treated as having no children.
     */
    private final HashMap<String, ArrayList<JSONObject>> mDataChild;
    /**
     * Both field names are fixed once in the constructor and used for every group lookup and
     * title. The child map must therefore be keyed by values of the same field.
     */
    private final String key_id_loai_video;
    private final String key_title_loai_video;

    public CustomExpandableListAdapter(Context context,
                                       ArrayList<JSONObject> headerGroup,
                                       HashMap<String, ArrayList<JSONObject>> dataChild) {
        mContext = context;
        mHeaderGroup = headerGroup;
        mDataChild = dataChild;
        // Only a ListClassActivity context selects the classroom fields. Any other context,
        // including one that is not an activity, gets the video-type fields.
        if (context instanceof ListClassActivity) {
            key_id_loai_video = "id_classroom";
            key_title_loai_video = "name_classroom";
        } else {
            key_id_loai_video = "id_loai_video";
            key_title_loai_video = "type_video";
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return mHeaderGroup.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Any failure, such as an out-of-range group position, yields zero children instead of
        // throwing, and a missing map entry also counts as zero.
        int count;

        try {
            JSONObject jsonObject = mHeaderGroup.get(groupPosition);
            String id_time_up = UtilLibs.getStringInJsonObj(jsonObject, key_id_loai_video);
            ArrayList<JSONObject> array1 = mDataChild.get(id_time_up);
            if (array1 == null) {
                array1 = new ArrayList<>();
            }

            count = array1.size();
        } catch (Exception e) {
            DebugLog.loge(e);
            count = 0;
        }

        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mHeaderGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A missing map entry returns an empty JSONObject. Because this lookup has no try block, a
        // child position past the list's end throws from ArrayList.get.
        JSONObject jsonObject = mHeaderGroup.get(groupPosition);
        String id_time_up = UtilLibs.getStringInJsonObj(jsonObject, key_id_loai_video);
        ArrayList<JSONObject> array1 = mDataChild.get(id_time_up);
        if (array1 == null) {
            return new JSONObject();
        }
        return array1.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; for example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition,
                             boolean isExpanded, View view, ViewGroup parent) {
        ViewHolder holder;

        // A null view means no recycled row is available, so a new row is inflated and its holder
        // is stored as the tag. A recycled row reuses the holder it already carries.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.view_video_item, parent, false);
            holder.frView = view.findViewById(R.id.frView);
            holder.tvTitle = view.findViewById(R.id.tvTitle);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            JSONObject jsonObject = mHeaderGroup.get(groupPosition);
            // The title field follows the same screen-dependent choice as the id field used for
            // the child lookup.
            String type_video = Utils.getStringFromJSONObject(mContext, jsonObject, key_title_loai_video);
            holder.tvTitle.setText(type_video);

        } catch (Exception ignored) {
            DebugLog.loge(ignored);
        }

        return view;
    }

    @Override
    public View getRealChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Child rows inflate their own layout but fill the same holder fields as group rows.
            view = mInflater.inflate(R.layout.view_video_item_0, parent, false);
            holder.frView = view.findViewById(R.id.frView);
            holder.tvTitle = view.findViewById(R.id.tvTitle);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            JSONObject jsonObject = mHeaderGroup.get(groupPosition);
            String id_time_up = UtilLibs.getStringInJsonObj(jsonObject, key_id_loai_video);
            ArrayList<JSONObject> arrayList = mDataChild.get(id_time_up);
            if (arrayList != null) {
                JSONObject jsonObject1;
                // A null element in the child list is replaced by an empty JSONObject, so the row
                // still binds instead of failing.
                if (arrayList.get(childPosition) == null) {
                    jsonObject1 = new JSONObject();
                } else {
                    jsonObject1 = arrayList.get(childPosition);
                }
                String name = Utils.getStringFromJSONObject(mContext, jsonObject1, "name");
                holder.tvTitle.setText(name);

                // The listener is set again on every bind, so a recycled row plays the item it now
                // shows. Only the three listed screens react; with any other context the tap does
                // nothing.
                holder.frView.setOnClickListener(v -> {
                    if (mContext instanceof HomeActivity) {
                        ((HomeActivity) mContext).playVideo(jsonObject1);
                    } else if (mContext instanceof ListVideoActivity){
                        ((ListVideoActivity) mContext).playVideo(jsonObject1);
                    } else if (mContext instanceof ListClassActivity){
                        ((ListClassActivity)mContext).playVideo(jsonObject1);
                    }
                });
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        return view;
    }

    static class ViewHolder {
        public FrameLayout frView;
        public TextView tvTitle;
    }
}
