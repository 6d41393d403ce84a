/*
 * Shows chat messages, each a JSON object, as rows of a recycler list. The base adapter inflates
 * the layout named in the class annotation, gets a holder from getViewHolder and fills it in
 * initViewItem. Each row decodes the Base64 content and shows it in either the Me card or the You
 * card, as text or as an image. The image path is url_path plus the decoded content. The isManage
 * flag swaps which card a message flagged is_mine lands in, and taps on images or the row call
 * into the chat activity when that is the context.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.base.BAdapter;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.ChatSupportActivity;
import com.vn.syderia.common.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

@Layout(R.layout.view_chat_item)
public class ListChatSupportAdapter extends BAdapter<JSONObject> {
    ArrayList<JSONObject> arrayList;
    ItemClickedListener callback;
    /**
     * Prefix joined directly before the decoded content to build attachment image paths. After
     * setUrlPath, images already on screen keep the old path until their row is rebound, while
     * their preview click reads the current value, because the lambda reads this field at click
     * time.
     */
    public String url_path;

    public ListChatSupportAdapter(Context context, ArrayList<JSONObject> al,
                                  String url_path, JSONObject avatarData, String avt_url, boolean isManage, ItemClickedListener cb) {
        super(context, al);
        this.arrayList = al;
        this.url_path = url_path;
        this.avatarData = avatarData;
        this.avt_url = avt_url;
        this.isManage = isManage;
        this.callback = cb;
    }

    public void setUrlPath(String s) {
        this.url_path = s;
    }

    /**
     * Maps a support email to an avatar file name. Each row looks it up using its own
     * support_email as the key.
     */
    JSONObject avatarData;
    /**
     * Folder segment placed between slashes in avatar paths; for example "avatars" and "a.png"
     * give "/avatars/a.png".
     */
    public String avt_url;
    /**
     * When false, messages with is_mine "yes" go to the You card. When true, those go to the Me
     * card and all others go to the You card.
     */
    boolean isManage;

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new MyViewHolder(v);
    }

    @Override
    public void initViewItem(Context context, RecyclerView.ViewHolder h, JSONObject object, int position) {
        MyViewHolder holder = (MyViewHolder)h;
        JSONObject jsonObject = object;
        // The whole binding runs inside the try. Any exception is logged, and the row keeps
        // whatever a previous binding left in the recycled holder.
        try{
            // Tapping anywhere on the row only hides the keyboard, and only when the context is
            // the chat activity.
            holder.frView.setOnClickListener(view -> {
                if (context instanceof ChatSupportActivity) {
                    ((ChatSupportActivity) context).hideKeyboard();
                }
            });

            // content is stored Base64-encoded
            String rawContent = Utils.getStringFromJSONObject(context, jsonObject, "content");
            // No charset is given, so the platform default builds the string, which is UTF-8 on
            // Android. For attachments the decoded text is the file name.
            String content = new String(Base64.decodeBase64(rawContent.getBytes(StandardCharsets.UTF_8)));
            boolean isMe = JsonUtils.getStringInJsonObj(jsonObject, "is_mine").equals("yes");
            boolean isAttach = JsonUtils.getStringInJsonObj(jsonObject, "is_attach_file").equals("yes");
            holder.tvDate.setText(formatDate(Utils.getStringFromJSONObject(context, jsonObject, "datetime")));
            // Only the exact string "true" shows the date header; any other value hides it with
            // GONE.
            holder.tvDate.setVisibility((JsonUtils.getStringInJsonObj(jsonObject, "show_date").equals("true")) ? View.VISIBLE : View.GONE);
            // The condition equals isMe when isManage is false and its negation when true. A true
            // result selects the You card.
            if ((!isManage) ? isMe : (!JsonUtils.getStringInJsonObj(jsonObject, "is_mine").equals("yes"))) {
                holder.cardViewMe.setVisibility(View.GONE);
                holder.cardViewYou.setVisibility(View.VISIBLE);

                // When the avatar is off it is set INVISIBLE rather than GONE, so the avatar's
                // space stays reserved in the row.
                if (JsonUtils.getStringInJsonObj(jsonObject, "show_avt").equals("true")) {
                    holder.frAvatar.setVisibility(View.VISIBLE);
                    String avatarName = "";
                    String support_email = JsonUtils.getStringInJsonObj(jsonObject, "support_email");
                    // An empty email, or an email with no entry in avatarData, falls back to the
                    // empty-avatar icon file. Avatars are sized at 38dp converted to pixels.
                    if (!support_email.isEmpty()) {
                        DebugLog.loge("support_email: "+support_email);
                        String check_avt = JsonUtils.getStringInJsonObj(avatarData, JsonUtils.getStringInJsonObj(jsonObject, "support_email"));
                        DebugLog.loge("check_avt: "+check_avt);
                        if (!check_avt.isEmpty()) {
                            avatarName = check_avt;
                            Utils.displayImageAvatar(holder.imgAvatar, "/" + avt_url + "/" + avatarName, UtilLibs.convertDPtoPixel(context, 38));
                        } else {
                            Utils.displayImageAvatar(holder.imgAvatar, "/" + avt_url + "/icon_avatar_empty.png", UtilLibs.convertDPtoPixel(context, 38));
                        }
                    } else {
                        Utils.displayImageAvatar(holder.imgAvatar, "/" + avt_url + "/icon_avatar_empty.png", UtilLibs.convertDPtoPixel(context, 38));
                    }

                } else {
                    holder.frAvatar.setVisibility(View.INVISIBLE);
                }
                // Each branch sets both the text and the image visibility, because a recycled
                // holder may still show the other kind of content.
                if (isAttach) {
                    holder.tvContentYou.setVisibility(View.GONE);
                    holder.imgViewYou.setVisibility(View.VISIBLE);
                    Utils.displayImage(holder.imgViewYou, url_path + content);
                    // The preview receives the file name, the full path, the sender's email and
                    // name, and a stamp built as "HH:mm" followed by "dd/MM/yyyy".
                    holder.imgViewYou.setOnClickListener(view -> {
                        if (context instanceof ChatSupportActivity) {
                            ((ChatSupportActivity)context).showPreview(content, url_path + content,
                                    JsonUtils.getStringInJsonObj(jsonObject, "support_email"),
                                    JsonUtils.getStringInJsonObj(jsonObject, "support_name"),
                                    formatTime(Utils.getStringFromJSONObject(context, object, "datetime")) + " " + formatDate(Utils.getStringFromJSONObject(context, object, "datetime")));
                        }
                    });
                } else {
                    holder.tvContentYou.setVisibility(View.VISIBLE);
                    holder.imgViewYou.setVisibility(View.GONE);
                    holder.tvContentYou.setText(content);
                }
                holder.tvTimeYou.setText(formatTime(Utils.getStringFromJSONObject(context, jsonObject, "datetime")));
            } else {
                // The Me card mirrors the You card but has no avatar handling.
                holder.cardViewMe.setVisibility(View.VISIBLE);
                holder.cardViewYou.setVisibility(View.GONE);
                if (isAttach) {
                    holder.tvContentMe.setVisibility(View.GONE);
                    holder.imgViewMe.setVisibility(View.VISIBLE);
                    Utils.displayImage(holder.imgViewMe, url_path + content);
                    holder.imgViewMe.setOnClickListener(view -> {
                        // Previews of your own images pass an empty email and a fixed name.
                        if (context instanceof ChatSupportActivity) {
                            ((ChatSupportActivity)context).showPreview(content, url_path + content, "", "[_YOUR_NAME_]" ,
                                formatTime(Utils.getStringFromJSONObject(context, object, "datetime")) + " " + formatDate(Utils.getStringFromJSONObject(context, object, "datetime")));
                        }
                    });
                } else {
                    holder.tvContentMe.setVisibility(View.VISIBLE);
                    holder.imgViewMe.setVisibility(View.GONE);
                    holder.tvContentMe.setText(content);
                }
                holder.tvTimeMe.setText(formatTime(Utils.getStringFromJSONObject(context, jsonObject, "datetime")));
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" text and keeps hour and minute; for example 14:05:30 gives
     * "14:05".
     */
    String formatTime(String str) {
        Date date = DateTimeUtils.convertString(str, "yyyy-MM-dd HH:mm:ss") ;
        return DateTimeUtils.formatDate(date, "HH:mm");
    }
    /**
     * Parses the same input pattern but keeps only the day, month and year as dd/MM/yyyy.
     */
    String formatDate(String str) {
        Date date = DateTimeUtils.convertString(str, "yyyy-MM-dd HH:mm:ss") ;
        return DateTimeUtils.formatDate(date, "dd/MM/yyyy");
    }

    /**
     * Fields are filled by the annotation binder from the view ids when the holder is constructed.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frMe) public FrameLayout cardViewMe;
        @BindView(R.id.frYou) public FrameLayout cardViewYou;
        @BindView(R.id.frAvatar)
        public FrameLayout frAvatar;
        @BindView(R.id.frView) public FrameLayout frView;

        @BindView(R.id.tvContentMe) public TextView tvContentMe;
        @BindView(R.id.tvContentYou) public TextView tvContentYou;
        @BindView(R.id.tvTimeMe) public TextView tvTimeMe;
        @BindView(R.id.tvTimeYou) public TextView tvTimeYou;
        @BindView(R.id.tvDate) public TextView tvDate;

        @BindView(R.id.imgViewMe) public ImageView imgViewMe;
        @BindView(R.id.imgViewYou) public ImageView imgViewYou;
        @BindView(R.id.imgAvatar) public ImageView imgAvatar;

        public MyViewHolder(View view) {
            super(view);
            ViewBinder.bind(this, view);
        }
    }

    public interface ItemClickedListener {
        public void itemClicked(JSONObject object, int pos);
    }
}
