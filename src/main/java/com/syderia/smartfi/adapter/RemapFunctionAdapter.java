/*
 * A RecyclerView adapter for groups of functions. Each group shows a name and up to nine function
 * rows. Binding reads the nested "data" object of each item and fills slots 1 to 9, in order, with
 * the functions that are enabled and have a non-empty "value_found". The function that matches the
 * selection stored by setCurrent gets a border. Tapping a function row sends it to
 * callback.itemClick. Tapping the header flips an "is_item_open" flag on the outer item and
 * reports the position through itemOpen; the sub-list's visibility is read from that flag only
 * when the row is bound again.
 */
package com.syderia.smartfi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.view.ViewClickAnimation;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_remap_fuction_item)
public class RemapFunctionAdapter extends RecyclerView.Adapter<RemapFunctionAdapter.ViewHolder> {
    Context context;
    /**
     * The list is stored by reference, not copied. Header taps write "is_item_open" into its
     * items, so the flag outlasts rebinding.
     */
    ArrayList<JSONObject> arrayList;
    OnItemClicked callback;
    /**
     * -1 matches no adapter position, so nothing is highlighted until setCurrent runs. While it is
     * -1, the position check in setContentFunction fails first, so currentPosData, still null, is
     * never read there.
     */
    private int currentPos = -1;
    private JSONObject currentPosData;
    public RemapFunctionAdapter(Context context, ArrayList<JSONObject> arrayList, OnItemClicked callback) {
        this.context = context;
        this.arrayList = arrayList;
        this.callback = callback;
    }
    /**
     * Only the position and the "id" of data are compared later. A change shows only on rows bound
     * after this call.
     */
    public void setCurrent(int pos, JSONObject data){
        this.currentPos = pos;
        this.currentPosData = data;
    }

    /**
     * itemClick gets the item position and the tapped function's JSON. itemOpen gets the position
     * after that item's open flag has been flipped.
     */
    public interface OnItemClicked {
        void itemClick(int position, JSONObject data);
        void itemOpen(int position);
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public RemapFunctionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout resource comes from LayoutBinder for this adapter, whose class carries the
        // @Layout annotation. The view is inflated unattached because RecyclerView attaches rows
        // itself.
        return new RemapFunctionAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The outer item carries the open flag, while the group name and its function list sit in
        // its nested "data" object.
        JSONObject dataObj = arrayList.get(position);
        JSONObject obj = JsonUtils.getJSONObjectFromJSONObject(dataObj, "data");
        holder.tvText.setText(Utils.getStringFromJSONObject(context, obj, "name"));
        // Despite its name, this ends up true when at least one function is shown, not when the
        // group is expanded.
        boolean isOpen = false;
        {
            JSONArray lst = JsonUtils.getJSONArrayFromJSONObject(obj, "data_function");
            int show_size = 0;
            // A recycled holder may still show slots from another item, so every slot and the
            // sub-list are hidden first and only the matching ones are shown again.
            hideSubView(holder);
            if(lst.length() > 0){
                for(int i =0;i<lst.length();i++){
                    JSONObject data = JsonUtils.getJSONObjectFromJSONArray(lst, i);
                    // Slots are numbered by match count, not by index in the array. For example,
                    // with [A enabled with a value, B disabled, C enabled with a value], A goes to
                    // slot 1 and C to slot 2. A tenth or later match is counted but has no case in
                    // setContentFunction, so nothing is shown for it.
                    if(JsonUtils.getStringInJsonObj(data, "enable").equals("true") && !JsonUtils.getStringInJsonObj(data, "value_found").isEmpty()){
                        show_size+=1;
                        setContentFunction(holder, show_size, data, position);
                    }
                }
            }
            // The expand arrow appears only when there is something to expand.
            holder.imgShowSub.setVisibility(show_size > 0 ? View.VISIBLE: View.GONE);
            isOpen = show_size > 0;
        }
        // This overrides the hide done in hideSubView. Any value other than the string "true",
        // including a missing flag, keeps the group collapsed.
        holder.lnSub.setVisibility(JsonUtils.getStringInJsonObj(dataObj, "is_item_open").equals("true") ? View.VISIBLE: View.GONE);
        holder.imgShowSub.setImageDrawable(UtilLibs.getDrawable(context, JsonUtils.getStringInJsonObj(dataObj, "is_item_open").equals("true") ? R.drawable.ic_collapse: R.drawable.ic_expand));
        {
            // The anonymous listener can only capture effectively final locals, hence the copy of
            // isOpen.
            boolean finalIsOpen = isOpen;
            holder.lnMain.setOnClickListener(new ViewClickAnimation() {
                @Override
                public void onClickAnimationListener(View view) {
                    // A header tap on a group with no shown functions does nothing and fires no
                    // callback.
                    if(finalIsOpen) {
                        // This stores true when the sub-list is currently hidden and false when
                        // shown, so each tap flips the flag. The views themselves change only on
                        // the next bind.
                        JsonUtils.putObject(dataObj, "is_item_open", holder.lnSub.getVisibility() == View.GONE);
                        // The position passed is the one captured at bind time.
                        callback.itemOpen(position);
                    }
                }
            });
        }
    }
    void hideSubView(ViewHolder holder){
        holder.lnSub.setVisibility(View.GONE);
        holder.tvFunction01.setVisibility(View.GONE);
        holder.tvFunction02.setVisibility(View.GONE);
        holder.tvFunction03.setVisibility(View.GONE);
        holder.tvFunction04.setVisibility(View.GONE);
        holder.tvFunction05.setVisibility(View.GONE);
        holder.tvFunction06.setVisibility(View.GONE);
        holder.tvFunction07.setVisibility(View.GONE);
        holder.tvFunction08.setVisibility(View.GONE);
        holder.tvFunction09.setVisibility(View.GONE);
    }
    /**
     * pos is the 1-based slot number from show_size, and position is the adapter position. Every
     * case runs the same steps on its own TextView.
     */
    void setContentFunction(ViewHolder holder, int pos, JSONObject data, final int position){
        switch (pos){
            case 1:
                holder.tvFunction01.setVisibility(View.VISIBLE);
                holder.tvFunction01.setText("- " + Utils.getStringFromJSONObject(context, data, "name"));
                // The listener is replaced on each bind, so a recycled row reports the data it is
                // showing now.
                holder.tvFunction01.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View view) {
                        callback.itemClick(position, data);
                    }
                });
                // A row is highlighted only if it belongs to the same item and has the same "id".
                // For example, after setCurrent(2, {id:"7"}), a function with id "7" in item 2
                // gets the border, but the same id in item 3 gets clear_view. Both branches set a
                // background so a recycled view drops an old border.
                if(currentPos == position && JsonUtils.getStringInJsonObj(data, "id").equals(JsonUtils.getStringInJsonObj(currentPosData, "id"))){
                    holder.tvFunction01.setBackgroundResource(R.drawable.border_view_4);
                } else {
                    holder.tvFunction01.setBackgroundResource(R.drawable.clear_view);
                }
                break;
            case 2:
                holder.tvFunction02.setVisibility(View.VISIBLE);
                holder.tvFunction02.setText("- " + Utils.getStringFromJSONObject(context, data, "name"));
                holder.tvFunction02.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View view) {
                        callback.itemClick(position, data);
                    }
                });
                if(currentPos == position && JsonUtils.getStringInJsonObj(data, "id").equals(JsonUtils.getStringInJsonObj(currentPosData, "id"))){
                    holder.tvFunction02.setBackgroundResource(R.drawable.border_view_4);
                } else {
                    holder.tvFunction02.setBackgroundResource(R.drawable.clear_view);
                }
                break;
            case 3:
                holder.tvFunction03.setVisibility(View.VISIBLE);
                holder.tvFunction03.setText("- " + Utils.getStringFromJSONObject(context, data, "name"));
                holder.tvFunction03.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View view) {
                        callback.itemClick(position, data);
                    }
                });
                if(currentPos == position && JsonUtils.getStringInJsonObj(data, "id").equals(JsonUtils.getStringInJsonObj(currentPosData, "id"))){
                    holder.tvFunction03.setBackgroundResource(R.drawable.border_view_4);
                } else {
                    holder.tvFunction03.setBackgroundResource(R.drawable.clear_view);
                }
                break;
            case 4:
                holder.tvFunction04.setVisibility(View.VISIBLE);
                holder.tvFunction04.setText("- " + Utils.getStringFromJSONObject(context, data, "name"));
                holder.tvFunction04.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View view) {
                        callback.itemClick(position, data);
                    }
                });
                if(currentPos == position && JsonUtils.getStringInJsonObj(data, "id").equals(JsonUtils.getStringInJsonObj(currentPosData, "id"))){
                    holder.tvFunction04.setBackgroundResource(R.drawable.border_view_4);
                } else {
                    holder.tvFunction04.setBackgroundResource(R.drawable.clear_view);
                }
                break;
            case 5:
                holder.tvFunction05.setVisibility(View.VISIBLE);
                holder.tvFunction05.setText("- " + Utils.getStringFromJSONObject(context, data, "name"));
                holder.tvFunction05.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View view) {
                        callback.itemClick(position, data);
                    }
                });
                if(currentPos == position && JsonUtils.getStringInJsonObj(data, "id").equals(JsonUtils.getStringInJsonObj(currentPosData, "id"))){
                    holder.tvFunction05.setBackgroundResource(R.drawable.border_view_4);
                } else {
                    holder.tvFunction05.setBackgroundResource(R.drawable.clear_view);
                }
                break;
            case 6:
                holder.tvFunction06.setVisibility(View.VISIBLE);
                holder.tvFunction06.setText("- " + Utils.getStringFromJSONObject(context, data, "name"));
                holder.tvFunction06.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View view) {
                        callback.itemClick(position, data);
                    }
                });
                if(currentPos == position && JsonUtils.getStringInJsonObj(data, "id").equals(JsonUtils.getStringInJsonObj(currentPosData, "id"))){
                    holder.tvFunction06.setBackgroundResource(R.drawable.border_view_4);
                } else {
                    holder.tvFunction06.setBackgroundResource(R.drawable.clear_view);
                }
                break;
            case 7:
                holder.tvFunction07.setVisibility(View.VISIBLE);
                holder.tvFunction07.setText("- " + Utils.getStringFromJSONObject(context, data, "name"));
                holder.tvFunction07.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View view) {
                        callback.itemClick(position, data);
                    }
                });
                if(currentPos == position && JsonUtils.getStringInJsonObj(data, "id").equals(JsonUtils.getStringInJsonObj(currentPosData, "id"))){
                    holder.tvFunction07.setBackgroundResource(R.drawable.border_view_4);
                } else {
                    holder.tvFunction07.setBackgroundResource(R.drawable.clear_view);
                }
                break;
            case 8:
                holder.tvFunction08.setVisibility(View.VISIBLE);
                holder.tvFunction08.setText("- " + Utils.getStringFromJSONObject(context, data, "name"));
                holder.tvFunction08.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View view) {
                        callback.itemClick(position, data);
                    }
                });
                if(currentPos == position && JsonUtils.getStringInJsonObj(data, "id").equals(JsonUtils.getStringInJsonObj(currentPosData, "id"))){
                    holder.tvFunction08.setBackgroundResource(R.drawable.border_view_4);
                } else {
                    holder.tvFunction08.setBackgroundResource(R.drawable.clear_view);
                }
                break;
            case 9:
                holder.tvFunction09.setVisibility(View.VISIBLE);
                holder.tvFunction09.setText("- " + Utils.getStringFromJSONObject(context, data, "name"));
                holder.tvFunction09.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View view) {
                        callback.itemClick(position, data);
                    }
                });
                if(currentPos == position && JsonUtils.getStringInJsonObj(data, "id").equals(JsonUtils.getStringInJsonObj(currentPosData, "id"))){
                    holder.tvFunction09.setBackgroundResource(R.drawable.border_view_4);
                } else {
                    holder.tvFunction09.setBackgroundResource(R.drawable.clear_view);
                }
                break;
        }
    }


    /**
     * The nine function slots are fixed views looked up once per holder. This is why
     * setContentFunction can show at most nine functions.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnMain;
        public LinearLayout lnSub;
        public ImageView imgShowSub;
        public TextView tvText;
        public TextView tvFunction01;
        public TextView tvFunction02;
        public TextView tvFunction03;
        public TextView tvFunction04;
        public TextView tvFunction05;
        public TextView tvFunction06;
        public TextView tvFunction07;
        public TextView tvFunction08;
        public TextView tvFunction09;
        public FrameLayout frRoot;
        public ViewHolder(View v) {
            super(v);
            lnMain = v.findViewById(R.id.lnMain);
            lnSub = v.findViewById(R.id.lnSub);
            imgShowSub = v.findViewById(R.id.imgShowSub);
            tvText = v.findViewById(R.id.tvText);
            tvFunction01 = v.findViewById(R.id.tvFunction01);
            tvFunction02 = v.findViewById(R.id.tvFunction02);
            tvFunction03 = v.findViewById(R.id.tvFunction03);
            tvFunction04 = v.findViewById(R.id.tvFunction04);
            tvFunction05 = v.findViewById(R.id.tvFunction05);
            tvFunction06 = v.findViewById(R.id.tvFunction06);
            tvFunction07 = v.findViewById(R.id.tvFunction07);
            tvFunction08 = v.findViewById(R.id.tvFunction08);
            tvFunction09 = v.findViewById(R.id.tvFunction09);
        }

    }
}
