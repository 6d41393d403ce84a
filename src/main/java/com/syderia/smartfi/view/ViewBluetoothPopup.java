/*
 * Full-screen overlay that shows either a text message, with an optional title and an exit button
 * or an OK and optional second button, or a zoomable image. Each showPopup overload sets the title
 * and buttons, then hides the whole view when the message is blank or fades it in with the text.
 * The tag from the two-button form is kept until the next text popup. When a button hides the
 * overlay, that tag and the shown text are passed to the OnButtonClick callback.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

@Layout(R.layout.view_bluetooth_popup)
public class ViewBluetoothPopup extends BaseViewLayout {

    @BindView(R.id.tvPopupContent) TextView tvPopupContent;
    @BindView(R.id.btnExit) Button btnExit;

    @BindView(R.id.imgView) PhotoView imgView;

    @BindView(R.id.btnOK) Button btnOK;
    @BindView(R.id.btnOther) Button btnOther;
    @BindView(R.id.viewButton) LinearLayout viewButton;
    @BindView(R.id.tvPopupTitle) TextView tvPopupTitle;

    /**
     * May be null; the buttons then only hide the overlay.
     */
    OnButtonClick callback;
    /**
     * Identifies which prompt is open; the single-button forms reset it to empty, so their clicks
     * report no tag.
     */
    String tag = "";

    public ViewBluetoothPopup(Context context, OnButtonClick _callback) {
        super(context);
        callback = _callback;
        initView();
    }

    @Override
    public void checkLocale() {

    }

    public void initView(){
        DebugLog.loge("_");

        // Listeners that only log make the root and background clickable, so taps on them are
        // consumed instead of reaching the views behind.
        setOnClickListener(view -> DebugLog.loge(""));
        findViewById(R.id.viewBg).setOnClickListener(view -> DebugLog.loge("_"));

        // Exit reports through btnOkCLicked just like OK, and the view is hidden before the
        // callback runs.
        btnExit.setOnClickListener(view -> {
            DebugLog.loge("_");
            Utils.animationView(btnExit, () -> {
                setVisibility(View.GONE);
                if (callback != null) callback.btnOkCLicked(tag,tvPopupContent.getText().toString());
            });
        });
        btnOK.setOnClickListener(view -> {
            DebugLog.loge("_");
            Utils.animationView(btnOK, () -> {
                setVisibility(GONE);
                if (callback != null) callback.btnOkCLicked(tag,tvPopupContent.getText().toString());
            });
        });
        btnOther.setOnClickListener(view -> {
            DebugLog.loge("_");
            Utils.animationView(btnOther, () -> {
                setVisibility(GONE);
                if (callback != null) callback.btnOtherCLicked(tag,tvPopupContent.getText().toString());
            });
        });
    }

    public void showPopup(String title, String message,boolean isTextCenter){
        tag = "";
        DebugLog.loge(message);
        viewButton.setVisibility(GONE);
        btnExit.setVisibility(VISIBLE);
        // Turns each literal backslash-n pair into a real line break: the regex matches a
        // backslash followed by n, and the escaped replacement yields a newline.
        message = message.replaceAll("\\\\n","\\\n");
        tvPopupTitle.setText(title);
        tvPopupTitle.setVisibility(title.trim().isEmpty() ? GONE : VISIBLE);
        if(message.trim().isEmpty()) {
            setVisibility(View.GONE);
        }else {
            imgView.setVisibility(GONE);
            // Fade duration is 100 ms when animations are skipped and 200 ms otherwise.
            Utils.showViewFadeAnimation(this,null, Common.skip_animation ? 100L : 200L);
            findViewById(R.id.viewPopup).setVisibility(View.VISIBLE);
            tvPopupContent.setVisibility(View.VISIBLE);
            tvPopupContent.setTextAlignment(isTextCenter ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_GRAVITY);
            tvPopupContent.setText(message);
        }
    }

    /**
     * Styled text keeps its spans; text alignment is not set, so the one from the last string
     * popup stays.
     */
    public void showPopup(String title, Spanned message){
        tag = "";
        DebugLog.loge(message);
        viewButton.setVisibility(View.GONE);
        btnExit.setVisibility(VISIBLE);
        tvPopupTitle.setText(title);
        tvPopupTitle.setVisibility(title.trim().isEmpty() ? GONE : VISIBLE);
        if(message.toString().trim().isEmpty()) {
            setVisibility(GONE);
        }else {
            imgView.setVisibility(GONE);
            Utils.showViewFadeAnimation(this,null, Common.skip_animation ? 100L : 200L);
            findViewById(R.id.viewPopup).setVisibility(View.VISIBLE);
            tvPopupContent.setVisibility(View.VISIBLE);
            tvPopupContent.setText(message);
        }
    }

    /**
     * Two-button form: hides Exit, shows the button row, and hides the second button when its
     * label is blank.
     */
    public void showPopup(String title, String message,String tag_message,String strOK,String strOther,boolean isTextCenter){
        tag = tag_message;
        DebugLog.loge(message);
        message = message.replaceAll("\\\\n","\\\n");
        tvPopupTitle.setText(title);
        tvPopupTitle.setVisibility(title.trim().isEmpty() ? GONE : VISIBLE);
        viewButton.setVisibility(View.VISIBLE);
        btnExit.setVisibility(GONE);
        btnOK.setText(strOK);
        btnOther.setText(strOther);
        btnOther.setVisibility(strOther.trim().isEmpty() ? GONE : VISIBLE);
        if(message.trim().isEmpty()) {
            setVisibility(GONE);
        }else {
            imgView.setVisibility(GONE);
            Utils.showViewFadeAnimation(this,null, Common.skip_animation ? 100L : 200L);
            findViewById(R.id.viewPopup).setVisibility(View.VISIBLE);
            tvPopupContent.setVisibility(View.VISIBLE);
            tvPopupContent.setTextAlignment(isTextCenter ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_GRAVITY);
            tvPopupContent.setText(message);
        }
    }

    /**
     * Hides the text and shows the image loaded from the URL, while the title, buttons and tag
     * stay as the previous popup left them. A blank URL hides the overlay.
     */
    public void showPopupImage(String imgUrl){
        if(imgUrl.trim().isEmpty()) {
            setVisibility(GONE);
        }else {
            tvPopupContent.setVisibility(GONE);
            Utils.showViewFadeAnimation(this,null, Common.skip_animation ? 100L : 200L);
            imgView.setVisibility(VISIBLE);
            Utils.displayImage(imgView,imgUrl);
        }
    }

    public interface OnButtonClick{
        void btnOkCLicked(String tag,String message);
        void btnOtherCLicked(String tag,String message);
    }
}
