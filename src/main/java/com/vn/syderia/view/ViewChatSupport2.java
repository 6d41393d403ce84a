/*
 * Shows one contact's support thread to the support side and posts replies and attachments under
 * the logged-in user's name. getData fetches the whole thread when last_id is empty, or the
 * messages after last_id otherwise, and appends them to arrayList, which the adapter shares.
 * refreshListView then redraws and stops the pull-to-refresh spinner. Pulling to refresh, a
 * successful upload and a successful reply all call getData. Unlike the customer view, ids are not
 * deduplicated and only date separators are marked.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.activity.ChatSupport2Activity;
import com.vn.syderia.activity.ChatSupportActivity;
import com.vn.syderia.adapter.ListChatSupportAdapter;
import com.vn.syderia.bean.UserInfo;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Built for a known contact, so contact_id and user_id come from the constructor; the file picker
 * works under either chat activity host.
 */
@Layout(R.layout.view_chat_support)
public class ViewChatSupport2 extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.edtContent)
    EditText edtContent;

    /**
     * Id of the newest message held. It stays empty only until a fetch returns messages, and it
     * makes that fetch replace the list.
     */
    String last_id = "";
    /**
     * Day of the previous message in dd/MM/yyyy form, used to place date separators.
     */
    String last_date = "";

    ListChatSupportAdapter adapter;
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    /**
     * Logged-in user's name, sent as support_name with each reply and upload.
     */
    String myName = "";
    String userId = "";

    public String contact_id;
    /**
     * The thread's user id from the caller, compared with userId to decide whether a reply
     * triggers a refetch.
     */
    String user_id;

    public ViewChatSupport2(Context context, String contact_id, String user_id) {
        super(context);
        this.contact_id = contact_id;
        this.user_id = user_id;

        initView();
    }

    @Override
    public void checkLocale() {

    }

    @OnClickAnimation(R.id.btnAttachFile)
    void btnAttachFileClicked() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");

        if (context instanceof ChatSupportActivity) {
            ((ChatSupportActivity) context).mStartForResult.launch(photoPickerIntent);
        } else if (context instanceof ChatSupport2Activity) {
            ((ChatSupport2Activity) context).mStartForResult.launch(photoPickerIntent);
        }
    }

    /**
     * Sends a picked file into the contact's thread as the customer view does (compressed,
     * Base64-encoded in the JSON body), with the contact and support name of a reply; a success
     * reloads the thread.
     */
    public void uploadFile(File file) {
        if (file == null) {
            return;
        }
        byte[] b = ViewChatSupport.compressedBytes(context, file);
        if (b == null) {
            return;
        }

        Utils.hideKeyboard(context, edtContent);

        JSONObject params = new JSONObject();
        JsonUtils.putObject(params, "contact_id", contact_id);
        JsonUtils.putObject(params, "support_name", myName);
        JsonUtils.putObject(params, "file_name", file.getName());
        JsonUtils.putObject(params, "content", Base64.encodeToString(b, Base64.DEFAULT));
        Network.post2(context, Network.uploadChatAttachFile(), params, (result, response) -> {
            if (result) {
                DebugLog.loge(response);
                getData();
            }
        });
    }

    /**
     * Posts a reply to contact_id. A refetch follows only when the response msg equals success
     * (case ignored) and the thread's user_id differs from the logged-in user's id.
     */
    @OnClickAnimation(R.id.btnAction)
    void btnActionClicked() {
        String content = edtContent.getText().toString().trim();
        if (content.isEmpty()) {
            return;
        }

        // The field is cleared before the request, so a failed post loses the text.
        edtContent.setText("");

        Utils.hideKeyboard(context, edtContent);

        JSONObject params = new JSONObject();
        JsonUtils.putObject(params, "contact_id", contact_id);
        JsonUtils.putObject(params, "content", content);
        JsonUtils.putObject(params, "support_name", myName);
        Network.post2(context, Network.replyChatMessage(), params, (result, response) -> {
            if (result) {
                DebugLog.loge(response);
                JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                String msg = JsonUtils.getStringInJsonObj(jsonObject, "msg");
                if (msg.equalsIgnoreCase("success")) {
                    if (!user_id.equals(userId)) {
                        getData();
                    }
                }
            }
        });
    }

    private void initView() {

        // Pull-to-refresh fetches the messages newer than last_id rather than reloading the whole
        // thread.
        swipeRefreshLayout.setOnRefreshListener(this::getData);

        edtContent.setOnFocusChangeListener((view, b) -> {
            if (view == edtContent) {
                DebugLog.loge(b);
                if (b) {
                    scrollToBottom();
                }
            }
        });

        UserInfo userInfo = Common.getUserInfo(context);
        myName = userInfo.getFull_name();
        userId = userInfo.getUser_id();
    }

    /**
     * The request starts after last_id, and the list is cleared only when last_id was empty. Once
     * messages are held, every later call appends.
     */
    public void getData() {
        Network.get(context, Network.getChatMessage(contact_id, last_id), (result, response) -> {
            if (result) {
                DebugLog.loge(response);
                JSONObject jsAvtData = JsonUtils.parseJsonObject(response);
                JSONArray result1 = JsonUtils.getJSONArrayFromJSONObject(jsAvtData, "data");

                if (last_id.isEmpty()) {
                    arrayList.clear();
                }

                // Reset for each response, so the first message of every page is shown with a
                // date.
                last_date = "";
                for (JSONObject item : JsonUtils.parseJSONArrayToArrayListJSON(result1)) {
                    if (last_date.isEmpty()) {
                        last_date = DateTimeUtils.formatDate(
                                DateTimeUtils.convertString(Utils.getStringFromJSONObject(context, item, "datetime"), "yyyy-MM-dd HH:mm:ss"),
                                "dd/MM/yyyy");
                        JsonUtils.putObject(item, "show_date", "true");
                    } else {
                        String s = DateTimeUtils.formatDate(
                                DateTimeUtils.convertString(Utils.getStringFromJSONObject(context, item, "datetime"), "yyyy-MM-dd HH:mm:ss"),
                                "dd/MM/yyyy");
                        // Only a change of dd/MM/yyyy day adds a separator; the time of day is
                        // ignored.
                        if (!s.equals(last_date)) {
                            last_date = DateTimeUtils.formatDate(
                                    DateTimeUtils.convertString(Utils.getStringFromJSONObject(context, item, "datetime"), "yyyy-MM-dd HH:mm:ss"),
                                    "dd/MM/yyyy");
                            JsonUtils.putObject(item, "show_date", "true");
                        }
                    }

                    arrayList.add(item);
                }

                // If the list is still empty, last_id stays empty, so the next fetch is again a
                // full load.
                if (!arrayList.isEmpty()) {
                    last_id = JsonUtils.getStringInJsonObj(arrayList.get(arrayList.size() - 1), "id");
                }
                refreshListView();
            }
        });
    }

    void refreshListView() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Stacking from the end shows the newest message on first display.
            linearLayoutManager.setStackFromEnd(true);
            lstView.setLayoutManager(linearLayoutManager);

            // Gets an empty avatar map and URL and passes true for the flag. The attachment path
            // is computed once, from the constructor's contact_id.
            adapter = new ListChatSupportAdapter(context,
                    arrayList,
                    "/assets/uploads/files/chat_support/contact_" + contact_id + "/",
                    new JSONObject(),
                    "",
                    true,
                    (jsonObject, position) -> {

                    });
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }

        // The spinner is stopped only when a successful fetch reaches this method.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    void scrollToBottom() {
        // Scrolls only when the adapter holds at least one item, so no position below zero is
        // requested.
        if (lstView.getAdapter() != null && lstView.getAdapter().getItemCount() > 0) {
            lstView.smoothScrollToPosition(lstView.getAdapter().getItemCount() - 1);
        }
    }

    public void onResume() {

    }
}
