/*
 * Lets the user compose a forum post with a subject, title, body and up to three attached images,
 * then uploads it and opens the created post. Images picked from the gallery flow through
 * mStartForResult into checkFile, which fills attach1, attach2 and attach3 in order. The tiles are
 * revealed one at a time so that the slots fill in sequence. On submit, either create control
 * builds the same JSON body, Base64-encodes each attached image through convertImage and sends it
 * with Network.post2. On a result of ok, it opens ViewPostForumActivity with the new post id and
 * closes this screen.
 */
package com.vn.syderia.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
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

import id.zelory.compressor.Compressor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.activity_create_post)
public class CreatePostForumActivity extends BaseActivity {

    /**
     * Registered as a field initializer so it exists before the activity starts, as the activity
     * result API requires. All three picker tiles share this one launcher, and checkFile decides
     * which slot receives the image.
     */
    public ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // An OK result without an Intent carries no URI, so nothing is added.
                    if (result.getData() == null) {
                        return;
                    }
                    try {
                        Uri imageUri = result.getData().getData();
                        // FileUtils.from turns the content URI into a File. A null or zero-length
                        // result counts as a failed pick and is reported with the generic error
                        // toast.
                        File mImgFile = FileUtils.from(context, imageUri);
                        if (mImgFile == null || mImgFile.length() <= 0) {
                            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                            return;
                        }
                        DebugLog.loge("file: " + mImgFile.getAbsolutePath() + " => " + mImgFile.length());
                        checkFile(mImgFile);


                    } catch (Exception e) {
                        // Any failure while resolving the URI is logged and shown as the same
                        // generic error, and the slots stay unchanged.
                        DebugLog.loge(e);
                        Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                    }
                }
            });
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvSubject)
    EditText tvSubject;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.imageAttach1)
    ImageView imageAttach1;
    @BindView(R.id.imageAttach2)
    ImageView imageAttach2;
    @BindView(R.id.imageAttach3)
    ImageView imageAttach3;
    /**
     * Id of the chosen forum subject, sent as subject. It stays empty when the configured subject
     * list is empty.
     */
    String subject = "";
    /**
     * Attachment slots, filled in order by checkFile. A null slot is left out of the request.
     */
    File attach1;
    File attach2;
    File attach3;

    @Override
    public void onCreated() {
        setupNavigationView();
        toolbar_title.setText(Common.getStringRs(context, "create_new_post"));
        tvSubject.setHint(Common.getStringRs(context, "menu_topic"));
        edtTitle.setHint(Common.getStringRs(context, "title"));
        edtContent.setHint(Common.getStringRs(context, "content"));
        ((TextView)findViewById(R.id.tvAddPhoto1)).setText(Common.getStringRs(context, "add_photo"));
        ((TextView)findViewById(R.id.tvAddPhoto2)).setText(Common.getStringRs(context, "add_photo"));
        ((TextView)findViewById(R.id.tvAddPhoto3)).setText(Common.getStringRs(context, "add_photo"));
        ((TextView)findViewById(R.id.tvCreate)).setText(Common.getStringRs(context, "create"));


        // Each tile is square and one third of the width left after four 20dp gaps. For example, a
        // width of 1080px at density 3 gives 1080 - 60*4 = 840, so each tile is 280px high.
        int width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        int widthImage = width - UtilLibs.convertDPtoPixel(context, 20) * 4;
        widthImage = widthImage / 3;
        findViewById(R.id.viewAttach1).getLayoutParams().height = widthImage;
        findViewById(R.id.viewAttach2).getLayoutParams().height = widthImage;
        findViewById(R.id.viewAttach3).getLayoutParams().height = widthImage;

        // Subjects come from the list_forum_subject app config entry as a JSON array, and the
        // first entry is preselected.
        ArrayList<JSONObject> list  = JsonUtils.parseJSONArrayToArrayListJSON(JsonUtils.parseJsonArray(Common.check_app_config(context ,"list_forum_subject")));
        if (!list.isEmpty()) {
            subject = JsonUtils.getStringInJsonObj(list.get(0), "id");
            tvSubject.setText(Utils.getStringFromJSONObject(context, list.get(0), "title"));
        }

        tvSubject.setOnFocusChangeListener((view, b) -> {
            if (view == tvSubject) {
                DebugLog.loge(b);
                if (b) {
                    // Focus is dropped at once, so the field acts as a picker rather than an
                    // editable input and the next tap can gain focus and open the dialog again.
                    tvSubject.clearFocus();
                    DebugLog.loge(list);
                    DialogUtils.showDialogList(context, tvSubject.getHint().toString(), list, -1,  (isOk, value, position) -> {
                        // Only a confirmed, non-null choice replaces the subject id and the shown
                        // title.
                        if (isOk && value != null) {
                            JSONObject jsonObject = (JSONObject) value;
                            subject = JsonUtils.getStringInJsonObj(jsonObject, "id");
                            tvSubject.setText(Utils.getStringFromJSONObject(context, jsonObject, "title"));

                        }

                    });
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClickAnimation(R.id.viewAttach1)
    void viewAttach1Clicked()
    {
        // Opens the gallery picker, and the chosen item arrives in mStartForResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
        mStartForResult.launch(intent);
    }

    @OnClickAnimation(R.id.viewAttach2)
    void viewAttach2Clicked()
    {
        // Tile 2 is shown only after slot 1 is filled, so a hidden tile ignores taps and the slots
        // stay in order.
        if (findViewById(R.id.viewAttach2).getVisibility() != View.VISIBLE)
        {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
        mStartForResult.launch(intent);
    }

    @OnClickAnimation(R.id.viewAttach3)
    void viewAttach3Clicked()
    {
        // Tile 3 becomes visible only once slot 2 is filled.
        if (findViewById(R.id.viewAttach3).getVisibility() != View.VISIBLE)
        {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
        mStartForResult.launch(intent);
    }

    // Puts the picked file into the first free attachment slot and reveals the next one.
    void checkFile(File file)
    {
        if (attach1 == null) {
            attach1 = file;
            Utils.displayImage(imageAttach1, attach1);
            imageAttach1.setVisibility(View.VISIBLE);
            findViewById(R.id.viewAdd1).setVisibility(View.GONE);
            // Filling a slot reveals the next tile so it can be tapped.
            findViewById(R.id.viewAttach2).setVisibility(View.VISIBLE);
        } else {
            if (attach2 == null) {
                attach2 = file;
                Utils.displayImage(imageAttach2, attach2);
                imageAttach2.setVisibility(View.VISIBLE);
                findViewById(R.id.viewAdd2).setVisibility(View.GONE);
                findViewById(R.id.viewAttach3).setVisibility(View.VISIBLE);
            } else {
                // When all three slots are taken, a further pick falls through here and is ignored
                // without feedback.
                if (attach3 == null) {
                    attach3 = file;
                    imageAttach3.setVisibility(View.VISIBLE);
                    findViewById(R.id.viewAdd3).setVisibility(View.GONE);
                    Utils.displayImage(imageAttach3, attach3);
                }
            }

        }
    }

    /**
     * Returns an empty string for a null file or on any failure, so the caller still sends the
     * name key with empty content; a failure is also shown to the user. The image is compressed
     * before encoding, and Base64.DEFAULT wraps the output with line breaks.
     */
    String convertImage(File attach) {
        String str = "";
        if (attach == null) return str;
        try {

            // Compression writes a new file, and the compressed copy, not the picked file, is what
            // gets encoded.
            File compressed = new Compressor(context).compressToFile(attach);

            // The whole compressed file is read into a buffer sized from its length, which is cast
            // to int.
            int size = (int) compressed.length();
            byte[] bytes = new byte[size];
            BufferedInputStream buf;
            buf = new BufferedInputStream(new FileInputStream(compressed));
            buf.read(bytes, 0, bytes.length);
            buf.close();

            str = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            DebugLog.loge(e);
            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
        }
        return str;
    }

    /**
     * Sends the keys subject, title, content and creator_uid, plus a file_name_N and
     * file_content_N pair for each filled slot, with N from 1 to 3.
     */
    @OnClickAnimation(R.id.btnCreate)
    void btnCreateClicked()
    {
        Utils.hideKeyboard(context, edtContent);
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putObject(jsonObject, "subject", subject);
        JsonUtils.putObject(jsonObject, "title", edtTitle.getText().toString().trim());
        JsonUtils.putObject(jsonObject, "content", edtContent.getText().toString().trim());
        JsonUtils.putObject(jsonObject, "creator_uid", Common.getFirebaseUserId(context));

        if (attach1 != null)
        {
            JsonUtils.putObject(jsonObject, "file_name_1", attach1.getName());
            JsonUtils.putObject(jsonObject, "file_content_1", convertImage(attach1));

        }
        if (attach2 != null)
        {
            JsonUtils.putObject(jsonObject, "file_name_2", attach2.getName());
            JsonUtils.putObject(jsonObject, "file_content_2", convertImage(attach2));

        }
        if (attach3 != null)
        {
            JsonUtils.putObject(jsonObject, "file_name_3", attach3.getName());
            JsonUtils.putObject(jsonObject, "file_content_3", convertImage(attach3));

        }
        // The progress dialog appears only after every image has been compressed and encoded, so
        // that work runs before any loading indicator is shown.
        DialogUtils.showProgressDialog(context);
        Network.post2(context, Network.createPostForum(), jsonObject, (status, data) -> {

            // The dialog is dismissed whatever the outcome. When status is false, nothing else is
            // shown and the form stays as it was.
            DialogUtils.dismissCurrentDialog();
            if (status)
            {
                DebugLog.loge(data);
                JSONObject jsonRaw = JsonUtils.parseJsonObject(data);
                // The reply counts as a success only when its result field equals ok. Otherwise
                // its msg field is shown in an alert and the user can retry.
                if (JsonUtils.getStringInJsonObj(jsonRaw, "result").equals("ok"))
                {
                    JSONObject jsonData = JsonUtils.getJSONObjectFromJSONObject(jsonRaw, "data");

                    Intent intentPost = new Intent(context, ViewPostForumActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("post_id", Utils.getStringFromJSONObject(context, jsonData, "id"));
                    intentPost.putExtras(bundle);
                    context.startActivity(intentPost);
                    // Finishing removes the form from the back stack, so pressing back from the
                    // new post does not return to it.
                    finish();
                }
                else
                {
                    DialogUtils.showAlertDialogButtonClicked(context, "", Utils.getStringFromJSONObject(context, jsonRaw, "msg"), "OK", "", (ok, o) -> {
                        DebugLog.loge(ok);
                    });
                }
            }

        });
    }

    /**
     * Sends the same request as btnCreateClicked. The differences are that the progress dialog
     * shows before the images are encoded and that the opened post also receives its title.
     */
    @OnClickAnimation(R.id.tvCreate)
    void tvCreateClicked()
    {
        Utils.hideKeyboard(context, edtContent);
        DialogUtils.showProgressDialog(context);
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putObject(jsonObject, "subject", subject);
        JsonUtils.putObject(jsonObject, "title", edtTitle.getText().toString().trim());
        JsonUtils.putObject(jsonObject, "content", edtContent.getText().toString().trim());
        JsonUtils.putObject(jsonObject, "creator_uid", Common.getFirebaseUserId(context));

        if (attach1 != null)
        {
            JsonUtils.putObject(jsonObject, "file_name_1", attach1.getName());
            JsonUtils.putObject(jsonObject, "file_content_1", convertImage(attach1));

        }
        if (attach2 != null)
        {
            JsonUtils.putObject(jsonObject, "file_name_2", attach2.getName());
            JsonUtils.putObject(jsonObject, "file_content_2", convertImage(attach2));

        }
        if (attach3 != null)
        {
            JsonUtils.putObject(jsonObject, "file_name_3", attach3.getName());
            JsonUtils.putObject(jsonObject, "file_content_3", convertImage(attach3));

        }
        Network.post2(context, Network.createPostForum(), jsonObject, (status, data) -> {

            DialogUtils.dismissCurrentDialog();
            if (status)
            {
                DebugLog.loge(data);
                JSONObject jsonRaw = JsonUtils.parseJsonObject(data);
                if (JsonUtils.getStringInJsonObj(jsonRaw, "result").equals("ok"))
                {
                    JSONObject jsonData = JsonUtils.getJSONObjectFromJSONObject(jsonRaw, "data");

                    Intent intentPost = new Intent(context, ViewPostForumActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("post_id", Utils.getStringFromJSONObject(context, jsonData, "id"));
                    // The title returned by the server is Base64-decoded and passed as key_title,
                    // and the decoded bytes are turned into text with the platform default
                    // charset.
                    bundle.putString("key_title", new String(org.apache.commons.codec.binary.Base64.decodeBase64(Utils.getStringFromJSONObject(context, jsonData, "title").getBytes(StandardCharsets.UTF_8))));
                    intentPost.putExtras(bundle);
                    context.startActivity(intentPost);
                    finish();
                }
                else
                {
                    DialogUtils.showAlertDialogButtonClicked(context, "", Utils.getStringFromJSONObject(context, jsonRaw, "msg"), "OK", "", (ok, o) -> {
                        DebugLog.loge(ok);
                    });
                }
            }

        });
    }

    @OnClick(R.id.backLayout)
    void backClicked()
    {
        finish();
    }

    @Override
    public void screenChange() {

    }

    /**
     * Both system back and the toolbar back close the form and discard any input.
     */
    @Override
    public void onNewBackPressed() {
       finish();
    }
}
