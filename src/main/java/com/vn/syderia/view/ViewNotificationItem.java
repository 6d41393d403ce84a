/*
 * Shows one notification row from a JSON object and reports taps to the ClickEvent given at
 * construction. initData sets the title, a short or full timestamp, and an unread dot.
 * cardViewClicked passes this view and the same object back, and does nothing until initData has
 * set data. hideRedDot clears the dot without changing data.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import java.util.Date;

import org.json.JSONObject;

@Layout(R.layout.view_notification_item)
public class ViewNotificationItem extends BaseViewLayout {

    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    ClickEvent event;
    JSONObject data;

    public ViewNotificationItem(Context context, ViewNotificationItem.ClickEvent event) {
        super(context);
        this.event = event;
    }

    @OnClickAnimation(R.id.cardView)
    void cardViewClicked(){
        // No event is sent before initData or when no listener was given.
        if(data != null && event != null) event.notificationView(this, data);
    }

    @Override
    public void checkLocale() {

    }

    public void initData(JSONObject data) {
        this.data = data;
        DebugLog.loge(data);
        tvTitle.setText(Utils.getStringFromJSONObject(context, this.data, "title"));
        String created = JsonUtils.getStringInJsonObj(data, "created");
        // A blank or missing "created" value hides the time line and skips date parsing.
        tvDateTime.setVisibility(created.trim().isEmpty() ? View.GONE : View.VISIBLE);
        if (!created.trim().isEmpty()) {
            Date date = Utils.getDateFromServer(created, "yyyy-MM-dd HH:mm:ss");
            // A timestamp from the current year shows as day, month and time. An older one also
            // shows its year.
            boolean sameYear = DateTimeUtils.formatDate(date, "yyyy").equals(DateTimeUtils.formatDate(new Date(), "yyyy"));
            tvDateTime.setText(DateTimeUtils.formatDate(date, sameYear ? "dd/MM HH:mm" : "dd/MM/yyyy HH:mm"));
        }

        // The dot shows only when "is_read" is exactly "NO". Any other value, or a missing key,
        // hides it.
        viewRoot.findViewById(R.id.icDot).setVisibility(JsonUtils.getStringInJsonObj(this.data, "is_read").equals("NO") ? View.VISIBLE : View.GONE);
    }

    public void hideRedDot(){
        // The "is_read" value in data is not updated, so calling initData again with the same
        // object brings the dot back.
        viewRoot.findViewById(R.id.icDot).setVisibility(View.GONE);
    }

    public interface ClickEvent {
        void notificationView(ViewNotificationItem obj, JSONObject data);
    }
}
