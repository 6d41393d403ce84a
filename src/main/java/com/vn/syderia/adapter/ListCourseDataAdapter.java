/*
 * Binds a list of course JSON objects to cards in a RecyclerView, each showing a title, an
 * optional expiry note and an optional image. The constructor fixes the data list, the two display
 * flags and the click listener. setUrlPath can be called later and only affects image URLs built
 * on the next bind. onCreateViewHolder inflates the layout that LayoutBinder resolves for this
 * adapter. onBindViewHolder fills the cached views and sends card taps to the listener through a
 * view animation.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

@Layout(R.layout.view_course_data_item)
public class ListCourseDataAdapter extends RecyclerView.Adapter<ListCourseDataAdapter.ViewHolder> {

    /**
     * Receives the adapter position and the bound JSON object of the tapped card.
     */
    public interface OnClickItemListener{
        void onItemClick(int index, JSONObject jObj);
    }

    Context context;
    ArrayList<JSONObject> arrayList;
    OnClickItemListener callback;
    /**
     * Empty by default, in which case image URLs are Network.BaseUrl followed directly by the
     * "img" value.
     */
    String url_path = "";
    /**
     * showNumber prefixes each title with its 1-based position; showImage allows the image only
     * when the row also has a non-empty "img".
     */
    boolean showImage, showNumber;

    public ListCourseDataAdapter(Context context, ArrayList<JSONObject> arrayList, boolean showImage, boolean showNumber, OnClickItemListener callback){
        this.context = context;
        this.arrayList = arrayList;
        this.showImage = showImage;
        this.showNumber = showNumber;
        this.callback = callback;
    }

    public void setUrlPath(String url_path){
        this.url_path = url_path;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            JSONObject jObj = arrayList.get(position);
            String indexStr = "";
            if(showNumber){
                // Position 0 gives "1. ", position 9 gives "10. ".
                indexStr = (position + 1) + ". ";
            }
            String img = Utils.getStringFromJSONObject(context, jObj, "img");
            JSONObject active_data = JsonUtils.getJSONObjectFromJSONObject(jObj, "active_data");
            // Without "active_data" the note is hidden. Otherwise the "expired" value is parsed as
            // year-month-day and shown as day/month/year after the localized label.
            if(active_data == null){
                holder.tvNote.setVisibility(View.GONE);
            }
            else{
                Date date = Utils.getDateFromServer(JsonUtils.getStringInJsonObj(active_data, "expired"), "yyyy-MM-dd");
                holder.tvNote.setVisibility(View.VISIBLE);
                holder.tvNote.setText(Common.getStringRs(context, R.string.course_expired_date) + " " + DateTimeUtils.formatDate(date, "dd/MM/yyyy"));
            }
            holder.tvTitle.setText(indexStr + Utils.getStringFromJSONObject(context, jObj, "name"));
            // Hidden first because holders are recycled: a holder that showed an image for an
            // earlier row would otherwise keep it for a row without one.
            holder.imgView.setVisibility(View.GONE);
            if(showImage && img.length() > 0){
                holder.imgView.setVisibility(View.VISIBLE);
                // With url_path "courses" and a "/" separator the URL is BaseUrl + "/courses/" +
                // img; with an empty url_path it is BaseUrl + img.
                String imgUrl = Network.BaseUrl + (!url_path.isEmpty() ? File.separator + url_path + File.separator : "") + Utils.getStringFromJSONObject(context, jObj, "img");
                Utils.displayImage(holder.imgView, imgUrl);
            }

            // position and jObj are captured at bind time. The listener call runs as the action
            // handed to Utils.animationView, and nothing happens when no callback was given.
            holder.cardView.setOnClickListener(v-> Utils.animationView(holder.cardView, () -> {
                if(this.callback != null){
                    this.callback.onItemClick(position, jObj);
                }
            }));

        }
        catch (Exception ex){
            // Any failure while binding is only logged, so the row keeps whatever was set before
            // the exception.
            DebugLog.loge(ex);
        }

    }


    /**
     * Looks up the row's views once so binds do not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout frView;

        public CardView cardView;

        public TextView tvTitle;

        public TextView tvNote;

        public ImageView imgView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            frView = itemView.findViewById(R.id.frView);
            cardView = itemView.findViewById(R.id.cardView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvNote = itemView.findViewById(R.id.tvNote);
            imgView = itemView.findViewById(R.id.imgView);
        }
    }

}
