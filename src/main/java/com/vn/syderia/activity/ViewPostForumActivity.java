/*
 * Shows one forum post, fetched by post_id from the intent extras. The screen holds the creator,
 * the counters, Base64-decoded body text, up to three attached images that open a full-screen
 * preview overlay, the like state, and a two-level comment list. Text comments and image replies
 * are sent through Network.post2. They share the comment_id field, which holds the parent comment
 * being answered, or "" for a top-level comment, and is cleared after a send. After each send,
 * refreshListComment fetches the comments again and checkListComment rebuilds the list. Back
 * closes the preview overlay before it closes the screen.
 */
package com.vn.syderia.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.CustomPhotoView;
import com.vn.syderia.view.ViewCommentItem;

import id.zelory.compressor.Compressor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_view_post)
public class ViewPostForumActivity extends BaseActivity {
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.tvCreator)
    TextView tvCreator;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvCountView)
    TextView tvCountView;
    @BindView(R.id.tvCountLike)
    TextView tvCountLike;
    @BindView(R.id.tvCountComment)
    TextView tvCountComment;

    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.listComment) LinearLayout listComment;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.edtContent0)
    EditText edtContent2;
    /**
     * post_id is the key for every request on this screen: detail, comment list, like and comment
     * posting.
     */
    String post_id = "";
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvLike) public TextView tvLike;
    @BindView(R.id.imageAttach1) ImageView imageAttach1;
    @BindView(R.id.imageAttach2) ImageView imageAttach2;
    @BindView(R.id.imageAttach3) ImageView imageAttach3;
    @BindView(R.id.tvSubject) TextView tvSubject;
    @BindView(R.id.imgPreview) public CustomPhotoView imgPreview;
    @BindView(R.id.tvImageName) TextView tvImageName;
    @BindView(R.id.imgAvatarTmp)
    public ImageView imgAvatarTmp;
    @BindView(R.id.imgLike) public ImageView imgLike;
    /**
     * comment_id is the id of the comment being replied to, set by replyComment. An empty value
     * posts a new top-level comment.
     */
    String comment_id ="";
    /**
     * Mirrors the server's like state. The detail load and likeClicked update it.
     */
    boolean isLiked = false;

    @Override
    public void onCreated() {
        setupNavigationView();
        Bundle extras = getIntent().getExtras();
        if( extras != null)
        {
            String title = extras.getString("key_title");
            if(title == null )
                title = "";
            // Long titles are shortened only in the toolbar. Example: a 45-character title shows
            // its first 30 characters plus "...", while tvTitle keeps the full text.
            toolbar_title.setText(title.length()>30?(title.substring(0,30)+"..."):title);
            tvTitle.setText(title);
            post_id = extras.getString("post_id");
            if(post_id == null )
                post_id = "";
            // This early return happens only when extras exist but carry no post id. It skips the
            // listeners and the detail request.
            if( post_id.isEmpty())
                return;
        }

        // Gaining focus scrolls to the end of the scroll view, where the comment input sits.
        // scrollToBottom delays the scroll so the layout can settle first.
        edtContent.setOnFocusChangeListener((v, hasFocus) -> {
            if( v == edtContent){
                DebugLog.loge(hasFocus);
                if(hasFocus) {
                    scrollToBottom();
                }
            }
        });

        edtContent.setHint(Common.getStringRs(context,"comment"));
        edtContent2.setHint(Common.getStringRs(context,"comment"));
        TextView tvCommentTitle = findViewById(R.id.tvCommentTitle);
        tvCommentTitle.setText(Common.getStringRs(context,"comment")+":");
        TextView tvCommentDesc = findViewById(R.id.tvCommentDesc);
        tvCommentDesc.setText(Common.getStringRs(context,"no_comments_yet"));
        DebugLog.loge(post_id);

        // The callback acts only when the request succeeds and the response has a "data" object.
        // Otherwise the views keep their layout defaults.
        Network.get(context, Network.detailPostForum(post_id), (result, response) -> {
            if( result == true) {
                JSONObject obj = JsonUtils.parseJsonObject(response);
                JSONObject data = JsonUtils.getJSONObjectFromJSONObject(obj, "data");

                if (data == null)
                    return;

                tvCreator.setText(JsonUtils.getStringInJsonObj(data, "creator_name"));


                Utils.displayImageAvatar(imgAvatar
                        , JsonUtils.getStringInJsonObj(data, "creator_avatar")
                        , UtilLibs.convertDPtoPixel(context, 33));

                tvDateTime.setText(Utils.formatDateTime(context
                        , JsonUtils.getStringInJsonObj(data, "created")));

                // Each counter is parsed to a long and printed again, so a value such as "007"
                // displays as "7".
                tvCountView.setText(String.valueOf(UtilLibs.parseLong(JsonUtils.getStringInJsonObj(data, "count_view"))));
                tvCountLike.setText(String.valueOf(UtilLibs.parseLong(JsonUtils.getStringInJsonObj(data, "count_like"))));
                tvCountComment.setText(String.valueOf(UtilLibs.parseLong(JsonUtils.getStringInJsonObj(data, "count_comment"))));

                // check isLikePost
                isLiked = JsonUtils.getStringInJsonObj(obj, "is_like_post").equals("yes");
                // Only the liked branch swaps the icon. The not-liked branch keeps the layout's
                // default drawable.
                if( isLiked) {
                    imgLike.setImageDrawable(UtilLibs.getDrawable(context, R.drawable.ic_liked));
                    tvLike.setText(Common.getStringRs(context, "dislike_this_post"));
                }else
                    tvLike.setText(Common.getStringRs(context, "like_this_post"));


                // The body arrives Base64-encoded. The decoded bytes become a String in the
                // platform default charset.
                tvContent.setText(new String(Base64.decodeBase64(Utils.getStringFromJSONObject(context,data, "content").getBytes(StandardCharsets.UTF_8))));
                tvSubject.setText("#"+Utils.getStringFromJSONObject(context,data, "subject_title"));

                // images
                String file_1 = Utils.getStringFromJSONObject(context,data, "file_1");
                String file_2 = Utils.getStringFromJSONObject(context,data, "file_2");
                String file_3 = Utils.getStringFromJSONObject(context,data, "file_3");
                // url_path comes from the top-level response. Each image URL is BaseUrl, url_path
                // and the file name joined by "/", for example BaseUrl + "/p/a.jpg" for url_path
                // "p" and file "a.jpg".
                String url_path = Utils.getStringFromJSONObject(context,obj, "url_path");
                // Each of the three slots is hidden when its file name is empty. A shown image
                // opens the preview overlay with the creator's name, avatar and time when tapped.
                if(!file_1.isEmpty()){
                    imageAttach1.setVisibility(View.VISIBLE);
                    Utils.displayImageForum(imageAttach1, Network.BaseUrl+ File.separator + url_path+File.separator + file_1);
                    imageAttach1.setOnClickListener(v -> {
                        showPreview(JsonUtils.getStringInJsonObj(data, "creator_name"),
                                Network.BaseUrl+ File.separator + url_path+File.separator + file_1,
                                JsonUtils.getStringInJsonObj(data, "creator_avatar"),
                                Utils.formatDateTime(context, JsonUtils.getStringInJsonObj(data, "created")));

                    });
                }else imageAttach1.setVisibility(View.GONE);

                if(!file_2.isEmpty()){
                    imageAttach2.setVisibility(View.VISIBLE);
                    Utils.displayImageForum(imageAttach2, Network.BaseUrl+ File.separator + url_path+File.separator + file_2);
                    imageAttach2.setOnClickListener(v -> {
                        showPreview(JsonUtils.getStringInJsonObj(data, "creator_name"),
                                Network.BaseUrl+ File.separator + url_path+File.separator + file_2,
                                JsonUtils.getStringInJsonObj(data, "creator_avatar"),
                                Utils.formatDateTime(context, JsonUtils.getStringInJsonObj(data, "created")));

                    });
                }else imageAttach2.setVisibility(View.GONE);

                if(!file_3.isEmpty()){
                    imageAttach3.setVisibility(View.VISIBLE);
                    Utils.displayImageForum(imageAttach3, Network.BaseUrl+ File.separator + url_path+File.separator + file_3);
                    imageAttach3.setOnClickListener(v -> {
                        showPreview(JsonUtils.getStringInJsonObj(data, "creator_name"),
                                Network.BaseUrl+ File.separator + url_path+File.separator + file_3,
                                JsonUtils.getStringInJsonObj(data, "creator_avatar"),
                                Utils.formatDateTime(context, JsonUtils.getStringInJsonObj(data, "created")));

                    });
                }else imageAttach3.setVisibility(View.GONE);

                // The detail response carries comments under "list_comment", while the refresh
                // call reads them from "data". Both pass through checkListComment.
                JSONArray array = JsonUtils.getJSONArrayFromJSONObject(obj,"list_comment");
                checkListComment(array,url_path);
            }
        });
    }

    void refreshListComment(){
        // Fetches only the comment list, with an empty second argument, and rebuilds the views
        // from its "data" array.
        Network.get(context, Network.listCommentPostForum(post_id,""), (result, response) -> {
            if( result == true) {
                JSONObject obj = JsonUtils.parseJsonObject(response);
                DebugLog.loge(obj);
                String url_path = Utils.getStringFromJSONObject(context,obj, "url_path");

                JSONArray array = JsonUtils.getJSONArrayFromJSONObject(obj,"data");
                checkListComment(array,url_path);
            }
        });
    }

    /**
     * Builds a two-level thread. An item whose comment_id is "0" is top-level and is indexed by
     * its id in objTmp. Any other item is appended to its parent's list_reply. A reply whose
     * parent has not appeared earlier in the array is skipped. Example: [A(0), B→A, C(0), D→B]
     * renders A, B, C, and D is dropped because B is not a top-level key.
     */
    void checkListComment(JSONArray array,String url_path){
        // The old views are removed first so a refresh never duplicates items. An empty array
        // leaves the list empty and does not change tvCommentDesc's visibility.
        listComment.removeAllViews();
        if (array.length() > 0) {
            findViewById(R.id.tvCommentDesc).setVisibility(View.GONE);

            JSONObject objTmp = new JSONObject();
            ArrayList<String> list_level_1 = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject data = JsonUtils.getJSONObjectFromJSONArray(array, i);
                if (JsonUtils.getStringInJsonObj(data, "comment_id").equals("0")) {
                    list_level_1.add(JsonUtils.getStringInJsonObj(data, "id"));
                    JsonUtils.putObject(objTmp, JsonUtils.getStringInJsonObj(data, "id"), data);
                } else {
                    // find id_main
                    JSONObject obj = JsonUtils.getJSONObjectFromJSONObject(objTmp, JsonUtils.getStringInJsonObj(data, "comment_id"));
                    if (obj == null)
                        continue;


                    // The grown reply array is written back to the parent, and the parent back to
                    // objTmp under the same key.
                    JSONArray listChild = JsonUtils.getJSONArrayFromJSONObject(obj, "list_reply");
                    listChild.put(data);
                    JsonUtils.putObject(obj, "list_reply", listChild);
                    JsonUtils.putObject(objTmp, JsonUtils.getStringInJsonObj(data, "comment_id"), obj);
                }

            }

            // list_level_1 keeps the top-level items in array order, because keys in a JSONObject
            // have no guaranteed order. Each parent is followed directly by its replies.
            for (String id_main : list_level_1) {
                JSONObject obj = JsonUtils.getJSONObjectFromJSONObject(objTmp, id_main);
                listComment.addView(new ViewCommentItem(context, obj, url_path));
                JSONArray listChild = JsonUtils.getJSONArrayFromJSONObject(obj, "list_reply");
                for (int j = 0; j < listChild.length(); j++) {
                    JSONObject objChild = JsonUtils.getJSONObjectFromJSONArray(listChild, j);
                    listComment.addView(new ViewCommentItem(context, objChild, url_path));
                }

            }
        }
    }

    /**
     * With file true, this only records the parent id and opens the picker, and uploadFile later
     * sends the chosen image with that comment_id. Otherwise it posts `name` as the reply text at
     * once.
     */
    public void replyComment(String id, String name,boolean file){
        comment_id = id;
        DebugLog.loge(comment_id);
        DebugLog.loge(file);
        if(file == true) {
            btnAttachFileClicked();
        }else{
            findViewById(R.id.viewFocus).setFocusable(true);

            JSONObject json = new JSONObject();
            JsonUtils.putObject(json, "post_id", post_id);
            JsonUtils.putObject(json, "comment_id", comment_id);
            JsonUtils.putObject(json, "file_name", "");
            JsonUtils.putObject(json, "content", name);
            JsonUtils.putObject(json, "user_uid", Common.getFirebaseUserId(context));

            // On success the parent id is cleared, so the next comment is top-level again, and the
            // list is reloaded.
            Network.post2(context, Network.commentPostForum(), json, (result, response) -> {
                if (result) {
                    if (!comment_id.isEmpty())
                        comment_id = "";
                    refreshListComment();
                    DebugLog.loge(response);
                }
            });
        }
    }

    @OnClickAnimation(R.id.imgAction)
    void btnActionClicked(){
        String content = edtContent.getText().toString().trim();
        if(content.isEmpty())
            return;
        edtContent.setText("");
        Utils.hideKeyboard(context,edtContent);

        JSONObject json = new JSONObject();
        JsonUtils.putObject(json,"post_id",post_id);
        JsonUtils.putObject(json,"comment_id",comment_id);
        JsonUtils.putObject(json,"file_name","");
        JsonUtils.putObject(json,"content",content);
        JsonUtils.putObject(json,"user_uid",Common.getFirebaseUserId(context));

        Network.post2(context, Network.commentPostForum(), json, (result, response) -> {
            if(result) {
                if(!comment_id.isEmpty())
                    comment_id = "";
                refreshListComment();
                DebugLog.loge(response);
            }
        });
    }

    @OnClickAnimation(R.id.imgAttach)
    void btnAttachFileClicked(){
        // Opens a picker over external images. The chosen item comes back through mStartForResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
        mStartForResult.launch(intent);
    }


    /**
     * The launcher is registered as a field initializer, since registerForActivityResult must be
     * called before the activity starts. A cancelled pick or a missing intent does nothing. A file
     * that cannot be resolved or has zero length shows a generic error.
     */
    public ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() == null)
                        return;
                    try {
                        Intent dataIntent = result.getData();
                        Uri uri = dataIntent.getData();

                        File myFile = FileUtils.from(context, uri);

                        if ((myFile == null) || (myFile.length() <= 0)) {
                            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                            return;
                        }
                        DebugLog.loge("file: " + myFile.getAbsolutePath() + " => " + myFile.length());
                        uploadFile(myFile);
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                    }
                }
            });

    /**
     * Compresses the picked image, reads the compressed bytes, and posts them Base64-encoded as
     * the comment content, with the original file's name as file_name. If compressing or reading
     * throws, the progress dialog is closed and a generic error is shown before anything is sent.
     */
    public void uploadFile(File file) {
        if (file == null) {
            return;
        }

        DialogUtils.showProgressDialog(context);

        byte[] byteArray;
        try {
            File mFileCompress = new Compressor(context).compressToFile(file);
            // The buffer is sized from the compressed file's length, which is cast to int.
            byteArray = new byte[(int) mFileCompress.length()];
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(mFileCompress));
            bis.read(byteArray, 0, byteArray.length);
            bis.close();
        }catch (Exception e){
            DebugLog.loge(e);
            DialogUtils.dismissCurrentDialog();
            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
            return;
        }
        Utils.hideKeyboard(context,edtContent);

        findViewById(R.id.viewFocus).setFocusable(true);

        JSONObject json = new JSONObject();
        JsonUtils.putObject(json,"post_id",post_id);
        JsonUtils.putObject(json,"comment_id",comment_id);
        JsonUtils.putObject(json,"file_name",file.getName());
        // android.util.Base64.DEFAULT inserts line breaks into the encoded text.
        JsonUtils.putObject(json,"content",android.util.Base64.encodeToString(byteArray,android.util.Base64.DEFAULT));
        JsonUtils.putObject(json,"user_uid",Common.getFirebaseUserId(context));

        // Unlike text comments, the dialog is closed, comment_id is cleared and the list is
        // refreshed whether or not the post succeeded.
        Network.post2(context, Network.commentPostForum(), json, (result, response) -> {
            DialogUtils.dismissCurrentDialog();
            comment_id = "";
            refreshListComment();
            if(result) {
                DebugLog.loge(response);
            }
        });
    }

    /**
     * Opens the overlay with the full image and the creator's name and time on two lines. An empty
     * avatar falls back to a fixed relative path for the placeholder icon.
     */
    public void showPreview(String creator_name,String path,String creator_avatar,String formatTime){
        findViewById(R.id.frViewImage).setVisibility(View.VISIBLE);

        Utils.displayImage(imgPreview,path);
        tvImageName.setText(creator_name+"\n"+formatTime);

        if(!creator_avatar.isEmpty()){
            Utils.displayImageAvatar(imgAvatarTmp
                    , creator_avatar
                    , UtilLibs.convertDPtoPixel(context, 38));
        }else{
            Utils.displayImageAvatar(imgAvatarTmp
                    , "/assets/uploads/files/mobile/user_avatar/icon_avatar_empty.png"
                    , UtilLibs.convertDPtoPixel(context, 38));
        }

    }


    @OnClick(R.id.backIcon)
    void backClicked(){
        finish();
    }

    @Override
    public void screenChange() {

    }

    void scrollToBottom(){
        // Waits 400 ms, then scrolls to the height of the scroll view's only child, which is its
        // bottom edge.
        scrollView.postDelayed(() -> {
            scrollView.smoothScrollTo(0,scrollView.getChildAt(0).getHeight());
        },400);

    }

    @Override
    public void onNewBackPressed() {
        // While the image preview is open, back only hides it, and a second press closes the
        // screen.
        if(findViewById(R.id.frViewImage).getVisibility() == View.VISIBLE)  {
            imgBack3Click();
            return;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClickAnimation(R.id.viewLike)
    void likeClicked() {
        Network.get(context, Network.likePost(post_id), (result, response) -> {
            if (result) {
                DebugLog.loge(response);
                JSONObject obj = JsonUtils.parseJsonObject(response);
                if (JsonUtils.getStringInJsonObj(obj, "result").equals("ok")) {
                    isLiked = JsonUtils.getStringInJsonObj(obj, "is_like").equals("true");
                    tvCountLike.setText(JsonUtils.getStringInJsonObj(obj,"count"));

                    if( isLiked ) {
                        imgLike.setImageDrawable(UtilLibs.getDrawable(context,R.drawable.ic_liked));
                        tvLike.setText(Common.getStringRs(context, "dislike_this_post"));
                    }else {
                        imgLike.setImageDrawable(UtilLibs.getDrawable(context,R.drawable.ic_like));
                        tvLike.setText(Common.getStringRs(context, "like_this_post"));
                    }
                    return;
                }
            }
        });
    }

    @OnClick(R.id.imgBack3)
    void imgBack3Click(){
        // Hides the preview overlay and leaves the post view underneath as it was.
        findViewById(R.id.frViewImage).setVisibility(View.GONE);
    }

}
