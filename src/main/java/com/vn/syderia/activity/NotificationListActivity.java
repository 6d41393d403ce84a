/*
 * Fetches notifications from the server and shows private messages in lnContent and general ones
 * in lnContent2. Each appears as a tappable item that opens a bottom-sheet dialog. Unread private
 * messages are counted into Common.unreadNotification. Closing the dialog of an unread private
 * message reports it as read once; on success the item's red dot is hidden and the count drops.
 * When both lists are empty, a no-data dialog leads back to home.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewNotificationItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_notification_list)
public class NotificationListActivity extends BaseActivity {

    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.lnContent2)
    LinearLayout lnContent2;
    /**
     * Unread private count for the list currently shown; reset on each initData.
     */
    int countUnreadNotification = 0;
    /**
     * Ids already sent as read in this list. It blocks a second request when a dialog is closed
     * again before the row is rebuilt; cleared on each initData.
     */
    ArrayList<String> arrTmp = new ArrayList<>();

    @Override
    public void onCreated() {
        setupNavigationView();
        getData();
    }

    void getData() {
        // On failure nothing is drawn, so the screen stays as laid out.
        Network.get(context, Network.listNotification(), (success, response) -> {
            if (success) {
                JSONObject obj = JsonUtils.parseJsonObject(response);
                initData(JsonUtils.getJSONArrayFromJSONObject(obj, "general"), JsonUtils.getJSONArrayFromJSONObject(obj, "private_msg"));
            }
        });
    }

    public void initData(JSONArray listNotificationGeneral, JSONArray listNotificationPrivate) {
        // The section headers and the private container are hidden for empty lists; lnContent2 is
        // only cleared.
        findViewById(R.id.tvNotificationPrivate).setVisibility(listNotificationPrivate.length() == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.tvNotificationGeneral).setVisibility(listNotificationGeneral.length() == 0 ? View.GONE : View.VISIBLE);
        lnContent.setVisibility(listNotificationPrivate.length() == 0 ? View.GONE : View.VISIBLE);
        // Both containers are emptied so that a repeated initData does not duplicate items.
        lnContent.removeAllViews();
        lnContent2.removeAllViews();
        int count1 = 0, count2 = 0;
        countUnreadNotification = 0;
        arrTmp.clear();
        for (int i = 0; i < listNotificationPrivate.length(); i++) {
            JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(listNotificationPrivate, i);
            // A message counts as unread only when is_read is exactly "NO".
            if (JsonUtils.getStringInJsonObj(obj, "is_read").equals("NO")) {
                countUnreadNotification++;
            }
            ViewNotificationItem view = new ViewNotificationItem(context, (views, object) -> {
                // A blank title falls back to the info string resource.
                String title = Utils.getStringFromJSONObject(context, object, "title").trim().isEmpty() ? Common.getStringRs(context, R.string.info)
                        : Utils.getStringFromJSONObject(context, object, "title");
                DialogUtils.showInfoBottomSheetDialog(context, title, Utils.getStringFromJSONObject(context, object, "content"), "OK", "", "",
                        (cancelled, error, index) -> {
                            // is_read comes from obj as captured when the row was built and is
                            // never updated after the server call, so the arrTmp check is what
                            // stops repeat requests.
                            if (cancelled && JsonUtils.getStringInJsonObj(obj, "is_read").equals("NO")) {
                                if (arrTmp.contains(JsonUtils.getStringInJsonObj(object, "id"))) return;
                                arrTmp.add(JsonUtils.getStringInJsonObj(object, "id"));
                                Network.get(context, Network.updateNotification(JsonUtils.getStringInJsonObj(object, "id")), (success, response) -> {
                                    if (success) {
                                        views.hideRedDot();
                                        // The guard keeps the count from going below zero.
                                        if (countUnreadNotification > 0) {
                                            countUnreadNotification--;
                                            Common.unreadNotification = countUnreadNotification;
                                        }
                                    }
                                });
                            }
                        });
            });
            lnContent.addView(view);
            view.initData(obj);
            count1++;
        }
        // Published after the loop. For example, 3 private messages with 2 marked "NO" give 2, and
        // one successful update later gives 1.
        Common.unreadNotification = countUnreadNotification;
        for (int i = 0; i < listNotificationGeneral.length(); i++) {
            JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(listNotificationGeneral, i);
            // General notifications only log the dialog result; they have no read tracking.
            ViewNotificationItem view = new ViewNotificationItem(context, (views, object) -> {
                String title = Utils.getStringFromJSONObject(context, object, "title").trim().isEmpty() ? Common.getStringRs(context, R.string.info)
                        : Utils.getStringFromJSONObject(context, object, "title");
                DialogUtils.showInfoBottomSheetDialog(context, title, Utils.getStringFromJSONObject(context, object, "content"), "OK", "", "",
                        (cancelled, error, index) -> {
                            DebugLog.loge(cancelled);
                        });
            });
            lnContent2.addView(view);
            view.initData(obj);
            count2++;
        }
        // count1 and count2 equal the lengths of the two lists, so this fires only when both are
        // empty.
        if (count1 == 0 && count2 == 0) {
            Common.showDialogNoData(context, this::backClicked);
        }
    }

    @Override
    public void screenChange() {

    }

    @OnClick(R.id.btBack)
    void backClicked() {
        // Back returns to HomeActivity explicitly instead of just finishing.
        Intent intent = new Intent(context, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNewBackPressed() {
        Intent intent = new Intent(context, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
