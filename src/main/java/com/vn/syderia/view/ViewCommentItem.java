/*
 * One forum comment row built from a JSON object, showing the creator, avatar, formatted time and
 * either Base64-decoded text or an image. Rows whose comment_id is "0" get a reply link that
 * toggles an inline reply box; other rows hide the link and show a spacer instead. Sending a reply
 * or choosing an attachment closes the box and passes the comment's "id" to replyComment on the
 * hosting ViewPostForumActivity. In any other host, these actions and the image preview do
 * nothing.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.activity.ViewPostForumActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

@Layout(R.layout.view_comment_item)
public class ViewCommentItem extends BaseViewLayout {

    @BindView(R.id.edtReply)
    EditText edtReply;

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;

    @BindView(R.id.imgView)
    ImageView imgView;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvCreator)
    TextView tvCreator;


    @BindView(R.id.tvDateTime)
    TextView tvDateTime;

    @BindView(R.id.tvReply)
    TextView tvReply;

    /**
     * Comment fields are read from this object by name: comment_id, creator_name, creator_avatar,
     * created, content, is_file and id.
     */
    JSONObject data;

    /**
     * Folder path placed between Network.BaseUrl and the file name to form image URLs.
     */
    String url_path;

    public ViewCommentItem(Context context, JSONObject data, String url_path) {
        super(context);
        this.context = context;
        this.data = data;
        this.url_path = url_path;
        initView();
    }

    public void initView() {
        if(JsonUtils.getStringInJsonObj(data, "comment_id").equals("0")){
            findViewById(R.id.tvReply).setVisibility(VISIBLE);
            findViewById(R.id.viewPadding).setVisibility(GONE);
        }else {
            findViewById(R.id.tvReply).setVisibility(GONE);
            findViewById(R.id.viewPadding).setVisibility(VISIBLE);
        }
        edtReply.setHint(Common.getStringRs(context, "reply"));
        tvCreator.setText(JsonUtils.getStringInJsonObj(data, "creator_name"));
        // The avatar size is 33 dp converted to pixels for the current screen density.
        Utils.displayImageAvatar(imgAvatar, JsonUtils.getStringInJsonObj(data, "creator_avatar"), UtilLibs.convertDPtoPixel(context, 33));
        tvDateTime.setText(Utils.formatDateTime(context, JsonUtils.getStringInJsonObj(data, "created")));

        // content is stored Base64-encoded, and the decoded bytes become a String in the platform
        // default charset. For an image comment it holds the file name; for a text comment it
        // holds the message itself.
        String content = new String(Base64.decodeBase64(Utils.getStringFromJSONObject(context, data, "content").getBytes(StandardCharsets.UTF_8)));
        if(JsonUtils.getStringInJsonObj(data, "is_file").equals("1")){
            tvContent.setVisibility(GONE);
            imgView.setVisibility(VISIBLE);
            // The URL is BaseUrl, url_path and the file name joined by File.separator, which is
            // "/" on Android. For example, url_path "forum" and content "a.jpg" give BaseUrl +
            // "/forum/a.jpg".
            Utils.displayImageForum(imgView, Network.BaseUrl + File.separator + url_path + File.separator + content);

            // The tap preview is wired only when the host is ViewPostForumActivity. It receives
            // the same URL plus the creator name, avatar and formatted time.
            if(context instanceof ViewPostForumActivity){
                ViewPostForumActivity viewPostForumActivity = (ViewPostForumActivity) context;
                imgView.setOnClickListener(view -> viewPostForumActivity.showPreview(JsonUtils.getStringInJsonObj(data, "creator_name"),
                        Network.BaseUrl + File.separator + url_path + File.separator + content,
                        JsonUtils.getStringInJsonObj(data, "creator_avatar"),
                        Utils.formatDateTime(context, JsonUtils.getStringInJsonObj(data, "created"))
                ));
            }
        }else {
            tvContent.setText(content);
        }

    }

    @OnClickAnimation(R.id.tvReply)
    void tvReplyClicked(){
        // The reply box's visibility is the toggle state. If the box is open, the tap closes it,
        // restores the "reply" label and hides the keyboard; if it is closed, the tap opens it
        // with a "cancel" label and shows the keyboard on edtReply.
        if(findViewById(R.id.viewReply).getVisibility() == VISIBLE){
            findViewById(R.id.viewReply).setVisibility(GONE);
            tvReply.setText(Common.getStringRs(context, "reply"));
            UtilLibs.hideKeyboard(context, edtReply);
        }else {
            tvReply.setText(Common.getStringRs(context, "cancel"));
            findViewById(R.id.viewReply).setVisibility(VISIBLE);
            UtilLibs.showKeyboard(context, edtReply, true);
        }
    }

    @OnClickAnimation(R.id.btnActionReply)
    void btnActionReplyClicked(){
        // The box is closed before the text is checked, so tapping send with blank input just
        // dismisses it.
        tvReply.setText(Common.getStringRs(context, "reply"));
        UtilLibs.hideKeyboard(context, edtReply);
        findViewById(R.id.viewReply).setVisibility(GONE);
        String content = edtReply.getText().toString().trim();
        if (content.isEmpty()){
            return;
        }
        // The field is cleared only when a non-empty reply is sent.
        edtReply.setText("");
        if(context instanceof ViewPostForumActivity){
            ViewPostForumActivity viewPostForumActivity = (ViewPostForumActivity) context;
            // The reply targets this comment's "id", not its comment_id; false marks it as a text
            // reply.
            viewPostForumActivity.replyComment(JsonUtils.getStringInJsonObj(data, "id"), content, false);
        }
    }

    @OnClickAnimation(R.id.btnAttachFileReply)
    void btnAttachFileReplyClicked(){
        tvReply.setText(Common.getStringRs(context, "reply"));
        UtilLibs.hideKeyboard(context, edtReply);
        findViewById(R.id.viewReply).setVisibility(GONE);
        if(context instanceof ViewPostForumActivity){
            ViewPostForumActivity viewPostForumActivity = (ViewPostForumActivity) context;
            // Empty text with true asks the activity to handle an attachment reply to this
            // comment.
            viewPostForumActivity.replyComment(JsonUtils.getStringInJsonObj(data, "id"), "", true);
        }
    }

    @Override
    public void checkLocale() {
    }
}
