/*
 * Shows a customer's support chat thread in a RecyclerView and sends new text messages and
 * attached files to the server. getData fetches either the whole thread or the messages after a
 * given id. It marks each message with show_date and show_avt flags for the adapter, skips ids
 * already held, and appends the rest to arrayList, which the adapter shares; refreshListView then
 * redraws. The first fetch has no contact_id and uses the contact-less endpoint, which returns the
 * thread id, avatar data and a default greeting; once contact_id is filled, later fetches use the
 * per-contact endpoint. A send reloads the thread only while no contact id is known.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.activity.ChatSupportActivity;
import com.vn.syderia.adapter.ListChatSupportAdapter;
import com.vn.syderia.bean.UserInfo;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Customer-side chat panel. Attaching a file, setting the toolbar title and starting the real-time
 * check all need a ChatSupportActivity host; under any other context those steps are skipped.
 */
@Layout(R.layout.view_chat_support)
public class ViewChatSupport extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.edtContent)
    public EditText edtContent;
    /**
     * Empty until a contact-less fetch returns the thread id. While it is empty, getData uses the
     * contact-less endpoint and each successful send triggers a full reload. The adapter's
     * attachment path is also built from it.
     */
    public String contact_id = "";
    /**
     * Id of the newest message held, used as the start point of an incremental fetch; an empty
     * value makes the next response replace the whole list. getData sets it to its argument before
     * the request and replaces it in the callback.
     */
    public String last_id = "";
    /**
     * Day of the previously processed message in dd/MM/yyyy form, compared against each new
     * message to decide where a date separator goes.
     */
    String last_date = "";
    /**
     * Avatar base URL from the latest contact-less response, handed to the adapter when it is
     * created.
     */
    public String avt_url = "";

    /**
     * Created on the first refreshListView call and reused after that.
     */
    ListChatSupportAdapter adapter;
    /**
     * Messages in display order. The adapter holds this same list object, so it is only mutated in
     * place and never reassigned.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    /**
     * Ids already shown. It is kept across incremental fetches and cleared only when arrayList is,
     * so a message repeated in a later page is not added twice.
     */
    ArrayList<String> arrIds = new ArrayList<>();

    /**
     * Map from email to avatar, filled from avt_data. Each contact-less fetch adds or overwrites
     * entries, and none are ever removed.
     */
    public JSONObject avtData = new JSONObject();

    /**
     * Logged-in user's full name, read once in initView and sent as name with every message and
     * upload.
     */
    public String myName = "";
    /**
     * Logged-in user's id, read once in initView and sent as user_id with every message and
     * upload.
     */
    String userId = "";

    public ViewChatSupport(Context context) {
        super(context);

        // initView reads context and edtContent, so it runs after super(context).
        initView();
    }

    public void onPause() {

    }


    @Override
    public void checkLocale() {

    }

    @OnClickAnimation(R.id.btnAttachFile)
    void btnAttachFileClicked() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");

        // Only a ChatSupportActivity host can launch the picker; under any other context the tap
        // does nothing.
        if (context instanceof ChatSupportActivity) {
            ((ChatSupportActivity) context).mStartForResult.launch(photoPickerIntent);
        }
    }

    /** The picked file compressed, read whole into memory; null when compressing or reading fails. */
    static byte[] compressedBytes(Context context, File file) {
        byte[] b;
        try {
            // The compressed copy, not the picked file, is what gets read and sent.
            File compressedImage = new Compressor(context).compressToFile(file);

            // The buffer is sized from the compressed file's length and filled by one read call.
            int size = (int) compressedImage.length();
            b = new byte[size];

            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(compressedImage));
            buf.read(b, 0, b.length);
            buf.close();
        } catch (Exception e) {
            // Any failure in compressing or reading is logged and returned to the caller as null.
            DebugLog.loge(e);
            return null;
        }
        return b;
    }

    /**
     * Sends a picked file into the customer's thread: compressed, Base64-encoded into the content
     * field, together with the file name, sender and push identifiers. A null file or a failed
     * compression returns without sending anything and without telling the user.
     */
    public void uploadFile(File file) {
        if (file == null) {
            return;
        }
        byte[] b = compressedBytes(context, file);
        if (b == null) {
            return;
        }

        Utils.hideKeyboard(context, edtContent);

        JSONObject params = new JSONObject();
        JsonUtils.putObject(params, "name", myName);
        JsonUtils.putObject(params, "user_id", userId);
        JsonUtils.putObject(params, "file_name", file.getName());
        // Base64.DEFAULT wraps its output in lines of 76 characters, and the whole file travels
        // inside the JSON body.
        JsonUtils.putObject(params, "content", Base64.encodeToString(b, Base64.DEFAULT));
        // The Firebase user id and the stored FCM token identify this device; the token falls back
        // to an empty string when none has been saved.
        JsonUtils.putObject(params, "firebase_user_id", Common.getFirebaseUserId(context));
        JsonUtils.putObject(params, "fcm_token", SharedPreference.get(context, Common.Keys.FCM_TOKEN, ""));
        Network.post2(context, Network.uploadChatAttachFile(), params, (result, response) -> {
            if (result) {
                DebugLog.loge(response);

                // A full reload happens only while no contact id exists. Once contact_id is set, a
                // successful send causes no refresh from this method.
                if (contact_id.trim().isEmpty()) {
                    getData("");
                }
            }
        });
    }

    @OnClickAnimation(R.id.btnAction)
    void btnActionClicked() {
        // Input made only of whitespace trims to empty and sends nothing.
        String content = edtContent.getText().toString().trim();

        if (content.isEmpty()) {
            return;
        }

        // The field is cleared before the request goes out, so the text is not restored if the
        // post fails.
        edtContent.setText("");

        JSONObject params = new JSONObject();
        JsonUtils.putObject(params, "name", myName);
        JsonUtils.putObject(params, "user_id", userId);
        JsonUtils.putObject(params, "content", content);
        JsonUtils.putObject(params, "firebase_user_id", Common.getFirebaseUserId(context));
        JsonUtils.putObject(params, "fcm_token", SharedPreference.get(context, Common.Keys.FCM_TOKEN, ""));
        Network.post2(context, Network.sendChatMessage(), params, (result, response) -> {
            if (result) {
                DebugLog.loge(response);

                if (contact_id.trim().isEmpty()) {
                    getData("");
                }
            }
        });
    }

    /**
     * A tap on the background hides the keyboard.
     */
    @OnClick(R.id.bg)
    void bgClick() {
        DebugLog.loge("_");
        UtilLibs.hideKeyboard(context, edtContent);
    }

    private void initView() {
        // The hint is looked up by the resource name message through Common.getStringRs.
        edtContent.setHint(Common.getStringRs(context, "message"));

        // When the input gains focus, the list scrolls to its last item.
        edtContent.setOnFocusChangeListener((view, b) -> {
            if (view == edtContent) {
                DebugLog.loge(b);
                if (b) {
                    scrollToBottom();
                }
            }
        });

        // Name and id are read once, so a later change of the logged-in user is not reflected in
        // this view.
        UserInfo userInfo = Common.getUserInfo(context);
        myName = userInfo.getFull_name();
        userId = userInfo.getUser_id();
    }

    /**
     * Fetches messages and merges them into arrayList. With an empty argument the response clears
     * arrayList and arrIds first. With a non-empty one, messages after the held last_id are
     * appended. Example: holding ids up to 40, getData("45") requests after 40 and keeps last_id
     * at 45 until the response arrives. If ids 41 to 45 come back, last_id ends as 45.
     */
    public void getData(String last_id) {
        if (contact_id.isEmpty()) {
            // A non-empty argument is the newest id on the server: the fetch still starts after the
            // newest message held. An empty one fetches the whole thread.
            String name = Network.getChatMessage(last_id.isEmpty() ? "" : this.last_id);
            // The callback tests this.last_id to decide whether to clear, so this assignment has
            // to come before the request.
            this.last_id = last_id;

            DebugLog.loge(name + " => " + this.last_id);
            // No progress dialog appears while the input has focus; the dismiss in the callback
            // runs whether or not one was shown.
            if (!edtContent.isFocused()) {
                DialogUtils.showProgressDialog(context);
            }
            Network.get(context, name, (result, response) -> {
                DialogUtils.dismissCurrentDialog();
                if (result) {
                    JSONObject jsAvtData = JsonUtils.parseJsonObject(response);
                    JSONArray avt_data = JsonUtils.getJSONArrayFromJSONObject(jsAvtData, "avt_data");
                    // Each avt_data entry stores its email as a key in avtData, with the avatar as
                    // the value.
                    for (int i = 0; i < avt_data.length(); i++) {
                        JSONObject item = JsonUtils.getJSONObjectFromJSONArray(avt_data, i);
                        JsonUtils.putObject(avtData,
                                JsonUtils.getStringInJsonObj(item, "email"),
                                JsonUtils.getStringInJsonObj(item, "avatar"));
                    }
                    DebugLog.loge(avtData);
                    avt_url = JsonUtils.getStringInJsonObj(jsAvtData, "avt_url");

                    // Stores the thread id from the response. When it is non-empty, every later
                    // getData call takes the per-contact branch.
                    contact_id = JsonUtils.getStringInJsonObj(jsAvtData, "id");
                    JSONArray result1 = JsonUtils.getJSONArrayFromJSONObject(jsAvtData, "data");

                    // An empty last_id means this call was a full reload, so held messages and ids
                    // are dropped before the new page is added.
                    if (this.last_id.isEmpty()) {
                        arrayList.clear();
                        arrIds.clear();
                    }

                    // The greeting is added only at the head of an empty list, and only when it
                    // carries content_key. Its content is replaced by the localized string for
                    // that key, as UTF-8 bytes in Base64. It is not recorded in arrIds.
                    JSONObject defaultMsg = JsonUtils.getJSONObjectFromJSONObject(jsAvtData, "default_msg");
                    if (defaultMsg != null && arrayList.isEmpty()) {
                        if (defaultMsg.has("content_key")) {
                            JsonUtils.putObject(defaultMsg,
                                    "content",
                                    Base64.encodeToString(
                                            Common.getStringRs(context,
                                                    JsonUtils.getStringInJsonObj(defaultMsg, "content_key")
                                            ).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)
                            );

                            arrayList.add(defaultMsg);
                        }
                    }

                    // Reset for each response, so the first message of every page gets a date
                    // separator even when it falls on the same day as the previous page.
                    last_date = "";
                    for (JSONObject item : JsonUtils.parseJSONArrayToArrayListJSON(result1)) {
                        // The first message of the page, or any message on a new day, gets
                        // show_date; an is_mine yes message also gets show_avt true.
                        if (last_date.isEmpty()) {
                            last_date = DateTimeUtils.formatDate(
                                    DateTimeUtils.convertString(Utils.getStringFromJSONObject(context, item, "datetime"), "yyyy-MM-dd HH:mm:ss"),
                                    "dd/MM/yyyy");
                            JsonUtils.putObject(item, "show_date", "true");

                            if (JsonUtils.getStringInJsonObj(item, "is_mine").equals("yes")) {
                                JsonUtils.putObject(item, "show_avt", "true");
                            }
                        } else {
                            String s = DateTimeUtils.formatDate(
                                    DateTimeUtils.convertString(Utils.getStringFromJSONObject(context, item, "datetime"), "yyyy-MM-dd HH:mm:ss"),
                                    "dd/MM/yyyy");
                            if (!s.equals(last_date)) {
                                last_date = DateTimeUtils.formatDate(
                                        DateTimeUtils.convertString(Utils.getStringFromJSONObject(context, item, "datetime"), "yyyy-MM-dd HH:mm:ss"),
                                        "dd/MM/yyyy");
                                JsonUtils.putObject(item, "show_date", "true");

                                if (JsonUtils.getStringInJsonObj(item, "is_mine").equals("yes")) {
                                    JsonUtils.putObject(item, "show_avt", "true");
                                }
                            } else {
                                // On the same day, show_avt depends on the last held message.
                                // After an is_mine yes message flagged true or ignore, the item
                                // gets ignore if support_email matches and true otherwise. After
                                // an unflagged is_mine yes message it gets true. After any other
                                // message, only an is_mine yes item gets true. Example: three
                                // is_mine yes messages from one support_email on one day give
                                // true, ignore, ignore.
                                if (!arrayList.isEmpty()) {
                                    JSONObject lastMsg = arrayList.get(arrayList.size() - 1);

                                    if (JsonUtils.getStringInJsonObj(lastMsg, "is_mine").equals("yes")) {

                                        if (JsonUtils.getStringInJsonObj(lastMsg, "show_avt").equals("true") || JsonUtils.getStringInJsonObj(lastMsg, "show_avt").equals("ignore")) {
                                            if (JsonUtils.getStringInJsonObj(lastMsg, "support_email").equals(
                                                    JsonUtils.getStringInJsonObj(item, "support_email"))) {
                                                JsonUtils.putObject(item, "show_avt", "ignore");
                                            } else {
                                                JsonUtils.putObject(item, "show_avt", "true");
                                            }
                                        } else {
                                            JsonUtils.putObject(item, "show_avt", "true");
                                        }
                                    } else if (JsonUtils.getStringInJsonObj(item, "is_mine").equals("yes")) {
                                        JsonUtils.putObject(item, "show_avt", "true");
                                    }

                                }
                            }
                        }

                        // Flags are set before this check, but a duplicate is never added, so
                        // lastMsg for the next item is still the last message actually held.
                        if (arrIds.contains(JsonUtils.getStringInJsonObj(item, "id"))) {
                            continue;
                        }
                        arrIds.add(JsonUtils.getStringInJsonObj(item, "id"));

                        arrayList.add(item);

                        // Each message with a non-blank support_name retitles the toolbar, so the
                        // title ends as the last such name in the page.
                        if (!JsonUtils.getStringInJsonObj(item, "support_name").trim().isEmpty()) {
                            setToolbarTitle(JsonUtils.getStringInJsonObj(item, "support_name").trim());
                        }
                    }

                    // If the list is still empty, last_id keeps the value set before the request.
                    if (!arrayList.isEmpty()) {
                        this.last_id = JsonUtils.getStringInJsonObj(arrayList.get(arrayList.size() - 1), "id");
                    }

                    // The host activity's real-time check is started only after a contact-less
                    // fetch; the per-contact branch does not call it.
                    if (context instanceof ChatSupportActivity) {
                        ((ChatSupportActivity) context).checkMsgRealTime();
                    }

                    refreshListView();
                }
            });
        } else {
            // Same start-point rule as the contact-less branch, but scoped to contact_id. No
            // dialog is shown, avatar data and contact_id stay unchanged, and last_date is not
            // reset, so separators continue from the day of the last message processed.
            String name = Network.getChatMessage(contact_id, last_id.isEmpty() ? "" : this.last_id);
            this.last_id = last_id;

            DebugLog.loge(name + " => " + this.last_id);
            Network.get(context, name, (result, response) -> {
                DialogUtils.dismissCurrentDialog();
                if (result) {
                    DebugLog.loge(response);
                    JSONObject jsAvtData = JsonUtils.parseJsonObject(response);
                    JSONArray result1 = JsonUtils.getJSONArrayFromJSONObject(jsAvtData, "data");

                    if (this.last_id.isEmpty()) {
                        arrayList.clear();
                        arrIds.clear();
                    }

                    for (JSONObject item : JsonUtils.parseJSONArrayToArrayListJSON(result1)) {
                        if (last_date.isEmpty()) {
                            last_date = DateTimeUtils.formatDate(
                                    DateTimeUtils.convertString(Utils.getStringFromJSONObject(context, item, "datetime"), "yyyy-MM-dd HH:mm:ss"),
                                    "dd/MM/yyyy");
                            JsonUtils.putObject(item, "show_date", "true");

                            if (JsonUtils.getStringInJsonObj(item, "is_mine").equals("yes")) {
                                JsonUtils.putObject(item, "show_avt", "true");
                            }
                        } else {
                            String s = DateTimeUtils.formatDate(
                                    DateTimeUtils.convertString(Utils.getStringFromJSONObject(context, item, "datetime"), "yyyy-MM-dd HH:mm:ss"),
                                    "dd/MM/yyyy");
                            if (!s.equals(last_date)) {
                                last_date = DateTimeUtils.formatDate(
                                        DateTimeUtils.convertString(Utils.getStringFromJSONObject(context, item, "datetime"), "yyyy-MM-dd HH:mm:ss"),
                                        "dd/MM/yyyy");
                                JsonUtils.putObject(item, "show_date", "true");

                                if (JsonUtils.getStringInJsonObj(item, "is_mine").equals("yes")) {
                                    JsonUtils.putObject(item, "show_avt", "true");
                                }
                            } else {
                                if (!arrayList.isEmpty()) {
                                    JSONObject lastMsg = arrayList.get(arrayList.size() - 1);

                                    if (JsonUtils.getStringInJsonObj(lastMsg, "is_mine").equals("yes")) {

                                        if (JsonUtils.getStringInJsonObj(lastMsg, "show_avt").equals("true") || JsonUtils.getStringInJsonObj(lastMsg, "show_avt").equals("ignore")) {
                                            if (JsonUtils.getStringInJsonObj(lastMsg, "support_email").equals(
                                                    JsonUtils.getStringInJsonObj(item, "support_email"))) {
                                                JsonUtils.putObject(item, "show_avt", "ignore");
                                            } else {
                                                JsonUtils.putObject(item, "show_avt", "true");
                                            }
                                        } else {
                                            JsonUtils.putObject(item, "show_avt", "true");
                                        }
                                    } else if (JsonUtils.getStringInJsonObj(item, "is_mine").equals("yes")) {
                                        JsonUtils.putObject(item, "show_avt", "true");
                                    }

                                }
                            }
                        }

                        if (arrIds.contains(JsonUtils.getStringInJsonObj(item, "id"))) {
                            continue;
                        }
                        arrIds.add(JsonUtils.getStringInJsonObj(item, "id"));

                        arrayList.add(item);

                        if (!JsonUtils.getStringInJsonObj(item, "support_name").trim().isEmpty()) {
                            setToolbarTitle(JsonUtils.getStringInJsonObj(item, "support_name").trim());
                        }
                    }

                    if (!arrayList.isEmpty()) {
                        this.last_id = JsonUtils.getStringInJsonObj(arrayList.get(arrayList.size() - 1), "id");
                    }


                    refreshListView();
                }
            });
        }
    }

    /**
     * Only a ChatSupportActivity host receives the title; under any other context the call is
     * ignored.
     */
    void setToolbarTitle(String title) {
        if (context instanceof ChatSupportActivity) {
            ((ChatSupportActivity) context).setToolbarTitle(title);
        }
    }

    /**
     * A chat push fetches the messages after the newest one held, as a poll that finds a newer
     * last message does.
     */
    public void msgReceive() {
        getData(last_id);
    }

    /**
     * The first call sets up a bottom-anchored LinearLayoutManager and an adapter over the shared
     * arrayList. Later calls update the attachment path, notify and scroll.
     */
    void refreshListView() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Stacking from the end shows the newest message on first display without an explicit
            // scroll.
            linearLayoutManager.setStackFromEnd(true);
            lstView.setLayoutManager(linearLayoutManager);
            adapter = new ListChatSupportAdapter(context,
                    arrayList,
                    "/assets/uploads/files/chat_support/contact_" + contact_id + "/",
                    avtData,
                    avt_url,
                    false,
                    (jsonObject, position) -> {

                    });
            lstView.setAdapter(adapter);
        } else {
            // The path is recomputed on every refresh, so it follows the current contact_id.
            adapter.setUrlPath("/assets/uploads/files/chat_support/contact_" + contact_id + "/");

            // The whole data set is notified because a refresh may have appended messages or
            // replaced the list entirely.
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    void scrollToBottom() {
        // Scrolls only when the adapter holds at least one item, so an empty list never asks for
        // position -1.
        if (lstView.getAdapter() != null && lstView.getAdapter().getItemCount() > 0) {
            lstView.smoothScrollToPosition(lstView.getAdapter().getItemCount() - 1);
        }
    }

    public void onResume() {

    }
}
