package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.apache.commons.codec.binary.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Forum post rows: creator, date, subject, title, a content preview, the first attached image and
 * the view, like and comment counts. Title and content arrive Base64-encoded, as on the post
 * screen. A tap on a row is reported with the row's post and position.
 */
@Layout(R.layout.view_forum_post_item)
public class ListPostForumAdapter extends RecyclerView.Adapter<ListPostForumAdapter.ViewHolder> {

    Context context;
    ArrayList<JSONObject> arrayList;
    String url_path = "";
    OnClickItemListener callback;

    public ListPostForumAdapter(Context context, ArrayList<JSONObject> arrayList, String url_path, OnClickItemListener callback) {
        this.context = context;
        this.arrayList = arrayList;
        this.url_path = url_path == null ? "" : url_path;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            JSONObject data = arrayList.get(position);
            holder.tvCreator.setText(JsonUtils.getStringInJsonObj(data, "creator_name"));
            Utils.displayImageAvatar(holder.imgAvatar, JsonUtils.getStringInJsonObj(data, "creator_avatar"),
                    UtilLibs.convertDPtoPixel(context, 33));
            holder.tvDateTime.setText(Utils.formatDateTime(context, JsonUtils.getStringInJsonObj(data, "created")));

            String subject = Utils.getStringFromJSONObject(context, data, "subject_title");
            holder.tvSubject.setVisibility(subject.isEmpty() ? View.GONE : View.VISIBLE);
            holder.tvSubject.setText("#" + subject);

            holder.tvTitle.setText(decode(Utils.getStringFromJSONObject(context, data, "title")));
            holder.tvContent.setText(decode(Utils.getStringFromJSONObject(context, data, "content")));

            holder.tvCountView.setText(String.valueOf(UtilLibs.parseLong(JsonUtils.getStringInJsonObj(data, "count_view"))));
            holder.tvCountLike.setText(String.valueOf(UtilLibs.parseLong(JsonUtils.getStringInJsonObj(data, "count_like"))));
            holder.tvCountComment.setText(String.valueOf(UtilLibs.parseLong(JsonUtils.getStringInJsonObj(data, "count_comment"))));

            // Only the first attachment is previewed in the list.
            String file_1 = Utils.getStringFromJSONObject(context, data, "file_1");
            if (file_1.isEmpty()) {
                holder.imgView.setVisibility(View.GONE);
            } else {
                holder.imgView.setVisibility(View.VISIBLE);
                String surl = url_path.isEmpty() ? "" : File.separator + url_path + File.separator;
                Utils.displayImageForum(holder.imgView, Network.BaseUrl + surl + file_1);
            }

            holder.frView.setOnClickListener(v -> Utils.animationView(v, () -> {
                if (callback != null) {
                    callback.onItemClick(data, position);
                }
            }));
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    public static String decode(String text) {
        return new String(Base64.decodeBase64(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout frView;
        ImageView imgAvatar, imgView;
        TextView tvTitle, tvSubject, tvContent, tvCreator, tvDateTime, tvCountLike, tvCountView, tvCountComment;

        public ViewHolder(View itemView) {
            super(itemView);
            frView = itemView.findViewById(R.id.frView);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            imgView = itemView.findViewById(R.id.imgView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubject = itemView.findViewById(R.id.tvSubject);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvCreator = itemView.findViewById(R.id.tvCreator);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvCountLike = itemView.findViewById(R.id.tvCountLike);
            tvCountView = itemView.findViewById(R.id.tvCountView);
            tvCountComment = itemView.findViewById(R.id.tvCountComment);
        }
    }

    public interface OnClickItemListener {
        void onItemClick(JSONObject data, int position);
    }
}
