package com.syderia.smartfi.handle;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsavik.utility.DebugLog;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.common.DialogUtils;
import com.syderia.smartfi.view.ViewBluetoothPopup;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

/**
 * Popups and progress of the tool activity (the type of BluetoothNewFunctionActivity.showPopupHandle).
 * Messages use one ViewBluetoothPopup laid over the whole activity; progress uses the smartfi
 * DialogUtils HUD. Tagged popups report their buttons to the activity (onPopupButton).
 */
public class ShowPopupHandle extends ContextWrapper implements ViewBluetoothPopup.OnButtonClick {
    Context context;
    BluetoothNewFunctionActivity activity;
    ViewBluetoothPopup popup;
    /** Text of the popup while a percentage is appended to it (setPopupContent/setPercent). */
    String percentContent = "";
    boolean showPercent = false;

    public ShowPopupHandle(Context base) {
        super(base);
        this.context = base;
        if (base instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) base;
        }
    }

    /**
     * The popup is created on first use and added on top of the activity content.
     */
    ViewBluetoothPopup popup() {
        if (popup == null) {
            popup = new ViewBluetoothPopup(context, this);
            popup.setVisibility(View.GONE);
            if (activity != null) {
                ViewGroup root = activity.findViewById(android.R.id.content);
                if (root != null) root.addView(popup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return popup;
    }

    static String str(CharSequence s) {
        return s == null ? "" : s.toString();
    }

    public void showPopup(CharSequence message) {
        showPopup("", message);
    }

    public void showPopup(CharSequence title, CharSequence message) {
        showPercent = false;
        popup().showPopup(str(title), str(message), true);
    }

    public void showPopup(CharSequence title, CharSequence message, CharSequence strOk, CharSequence strOther, String tag) {
        showPercent = false;
        popup().showPopup(str(title), str(message), tag, str(strOk), str(strOther), true);
    }

    public void showPopupLeft(CharSequence message) {
        showPopupLeft("", message);
    }

    public void showPopupLeft(CharSequence title, CharSequence message) {
        showPercent = false;
        popup().showPopup(str(title), str(message), false);
    }

    public void showPopupLeft(CharSequence title, CharSequence message, CharSequence strOk, CharSequence strOther, String tag) {
        showPercent = false;
        popup().showPopup(str(title), str(message), tag, str(strOk), str(strOther), false);
    }

    /**
     * Popup without buttons (closed by the caller through setPopupContent or another popup).
     */
    public void showPopupHideButton(CharSequence message) {
        showPopup(message);
        hideButton();
    }

    public void hideButton() {
        View v = popup().findViewById(R.id.viewButton);
        if (v != null) v.setVisibility(View.GONE);
        v = popup().findViewById(R.id.btnExit);
        if (v != null) v.setVisibility(View.GONE);
    }

    /**
     * Tagged popup with a guide image below the text. image is a server image name.
     */
    public void showPopupImage(CharSequence title, CharSequence message, String image, CharSequence strOk, CharSequence strOther, String tag) {
        showPopup(title, message, strOk, strOther, tag);
        showImage(image.isEmpty() ? "" : Common.getImageFromServer(context, image));
    }

    /**
     * Like showPopupImage with an HTML message; img is a full image address.
     */
    public void showPopupHtml(CharSequence title, CharSequence message, String img, CharSequence strOk, CharSequence strOther, String tag) {
        showPercent = false;
        popup().showPopup(str(title), Html.fromHtml(str(message), Html.FROM_HTML_MODE_LEGACY));
        if (!str(strOk).isEmpty() || !str(strOther).isEmpty() || !tag.isEmpty()) {
            // Re-show with buttons while keeping the rendered HTML text.
            CharSequence text = Html.fromHtml(str(message), Html.FROM_HTML_MODE_LEGACY);
            popup().showPopup(str(title), text.toString(), tag, str(strOk), str(strOther), false);
        }
        showImage(img);
    }

    void showImage(String url) {
        ImageView imgView = popup().findViewById(R.id.imgView);
        if (imgView == null) return;
        if (url == null || url.trim().isEmpty()) {
            imgView.setVisibility(View.GONE);
        } else {
            imgView.setVisibility(View.VISIBLE);
            Utils.displayImage(imgView, url);
        }
    }

    /**
     * Updates a running button-less popup. hideView closes it; hidePercentView stops appending
     * the percentage given by setPercent.
     */
    public void setPopupContent(CharSequence content, boolean hideView, boolean hidePercentView) {
        if (hideView) {
            showPercent = false;
            popup().setVisibility(View.GONE);
            return;
        }
        percentContent = str(content);
        showPercent = !hidePercentView;
        popup().showPopup("", percentContent, true);
        hideButton();
    }

    public void setPercent(int percent) {
        if (!showPercent || popup == null || popup.getVisibility() != View.VISIBLE) return;
        android.widget.TextView tv = popup.findViewById(R.id.tvPopupContent);
        if (tv != null) tv.setText(percentContent + "\n" + percent + "%");
    }

    public void showProgress(boolean show) {
        showProgress(show, "");
    }

    public void showProgress(boolean show, CharSequence message) {
        if (show) {
            DialogUtils.showProgressDialog(context, str(message));
        } else {
            DialogUtils.dismissCurrentDialog();
        }
    }

    /**
     * Closes the progress HUD and any popup.
     */
    public void dismissDialog() {
        DialogUtils.dismissCurrentDialog();
        if (popup != null) popup.setVisibility(View.GONE);
    }

    /**
     * Asks the user to switch the ignition ("electric lock") on. messageKey is the tool message
     * key shown (RQ1, RQ2, YDT2, YIM2); tag names the step to retry after OK.
     */
    public void sendPopupTurnElectricLock(String messageKey, String tag) {
        showProgress(false);
        showPopup(Common.getSmartToolMessageData(context, "warning_upper"),
                Common.getSmartToolMessageData(context, messageKey),
                Common.getStringRs(context, R.string.try_again),
                Common.getStringRs(context, R.string.cancel),
                "TURN_ELECTRIC_LOCK:" + (tag == null ? "" : tag));
    }

    @Override
    public void btnOkCLicked(String tag, String message) {
        DebugLog.loge("popup ok: " + tag);
        if (activity != null) activity.onPopupButton(tag, true);
    }

    @Override
    public void btnOtherCLicked(String tag, String message) {
        DebugLog.loge("popup other: " + tag);
        if (activity != null) activity.onPopupButton(tag, false);
    }
}
