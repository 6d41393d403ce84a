/*
 * Shows one of two photos for a connection function from a JSON record, with two buttons that
 * switch between the record's "_1" and "_2" image. The constructor stores the record, function
 * name and folder, then checkView sets zoom and styling and either shows a no-data dialog that
 * goes back or calls initData to pick the first non-empty image. The fields posBtn (1 for odo, 2
 * for scu, 3 for ecm) and type (1 or 2) are written by showContent and read by both click handlers
 * to build the next JSON key. Button and frame styles depend on whether the host is a
 * BluetoothNewFunctionActivity.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.activity.BaseActivity;
import com.vn.syderia.activity.SearchConnectV2Activity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.io.File;

import org.json.JSONObject;

@Layout(R.layout.view_search_connect_v2)
public class ViewSearchConnectV2 extends BaseViewLayout {

    @BindView(R.id.btnType1)
    Button btnType1;
    @BindView(R.id.btnType2)
    Button btnType2;
    @BindView(R.id.lnButtonAction)
    LinearLayout lnButtonAction;
    /**
     * Folder placed between separators in front of the image name, so path "p" and content "a.png"
     * load "/p/a.png".
     */
    String url_path ;

    @BindView(R.id.imgView)
    CustomPhotoView imgView;
    @BindView(R.id.frImageView)
    FrameLayout frImageView;
    JSONObject data;
    String function;
    public String activity_title="";
    /**
     * posBtn and type start at 0, so the first showContent call from initData, which passes
     * nonzero values, never hits the early return.
     */
    String current_img = "";
    int posBtn=0;
    int type=0;
    /**
     * Read in checkView and passed negated to loadUrl on every image load.
     */
    boolean show_origin_photo;
    public void rotateImage(){
        imgView.rotateImage();
    }
    /**
     * The assignments must come before checkView, because checkView and initData read data,
     * function and url_path.
     */
    public ViewSearchConnectV2(Context context, JSONObject dt, String function, String path) {
        super(context);
        this.data = dt;
        this.function = function;
        this.url_path = path;
        checkView();
    }

    void checkView(){
        // Zoom allows up to 6x, with 3x as the middle step.
        show_origin_photo = Common.show_origin_photo(context);
        imgView.setMaximumScale(6F);
        imgView.setMediumScale(3F);

        btnType1.setText(Common.getStringRs(context, R.string.search_connect_sub_button_1));
        btnType2.setText(Common.getStringRs(context, R.string.search_connect_sub_button_2));
        if (context instanceof BluetoothNewFunctionActivity) {
            frImageView.setBackgroundResource(R.drawable.border_view_5_smartfi);
        } else {
            frImageView.setBackgroundResource(R.drawable.border_view_5_allmoto);
        }
        // With no record, the dialog sends the user back and the early return skips initData,
        // which would otherwise read keys from a null object.
        if (data==null){
            Common.showDialogNoData(context,()->{
                onBackPressed();
            });
            return;
        }
        initData();
    }

    void initData(){
        // function must not be null, since a switch on a null String throws NullPointerException.
        switch (function){
            case "CONNECT_RESET_ECMID":
                // Each case tries "_1" before "_2", so "_2" is shown only when "_1" is blank; for
                // example, a blank img_ecm_1 and img_ecm_2 "b.png" call showContent("b.png",3,2)
                // and highlight the second button.
                if (!Utils.getStringFromJSONObject(context,data,"img_ecm_1").trim().isEmpty()){
                    showContent(Utils.getStringFromJSONObject(context,data,"img_ecm_1").trim(),3,1);
                    break;
                }
                if (!Utils.getStringFromJSONObject(context,data,"img_ecm_2").trim().isEmpty()){
                    showContent(Utils.getStringFromJSONObject(context,data,"img_ecm_2").trim(),3,2);
                    break;
                }
                // Neither image exists for this function, so the same no-data dialog leads back.
                Common.showDialogNoData(context, ()->{
                    onBackPressed();
                });
                break;
            case "CONNECT_SMARTKEY":
                if (!Utils.getStringFromJSONObject(context,data,"img_scu_1").trim().isEmpty()){
                    showContent(Utils.getStringFromJSONObject(context,data,"img_scu_1").trim(),2,1);
                    break;
                }
                if (!Utils.getStringFromJSONObject(context,data,"img_scu_2").trim().isEmpty()){
                    showContent(Utils.getStringFromJSONObject(context,data,"img_scu_2").trim(),2,2);
                    break;
                }
                Common.showDialogNoData(context, ()->{
                    onBackPressed();
                });
                break;
            case "CONNECT_ODO":
                if (!Utils.getStringFromJSONObject(context,data,"img_odo_1").trim().isEmpty()){
                    showContent(Utils.getStringFromJSONObject(context,data,"img_odo_1").trim(),1,1);
                    break;
                }
                if (!Utils.getStringFromJSONObject(context,data,"img_odo_2").trim().isEmpty()){
                    showContent(Utils.getStringFromJSONObject(context,data,"img_odo_2").trim(),1,2);
                    break;
                }
                Common.showDialogNoData(context, ()->{
                    onBackPressed();
                });
                break;
            // Any other function name has no image keys, so it is treated as no data.
            default:
                Common.showDialogNoData(context,()->{
                    onBackPressed();
                });
                break;

        }
    }

    @Override
    public void checkLocale() {
    }

    public void onResume() {
    }

    void showContent(String content,int pos,int type){
        // Skips reloading when the requested function and button are already shown, so tapping the
        // active button again does nothing.
        if(posBtn == pos && this.type == type)
            return;
        // State is updated before loading, even for blank content, so the button of a missing
        // image still becomes the active one.
        current_img = content;
        this.posBtn=pos;
        this.type = type;
        if (content.trim().isEmpty()) {
            Utils.displayError(imgView);
        }else {
            imgView.loadUrl(File.separator + url_path + File.separator +content,!show_origin_photo);
        }
        // This first setting only stands when pos is outside 1 to 3; the branches below override
        // it otherwise.
        lnButtonAction.setVisibility(type==0?View.GONE:View.VISIBLE);
        DebugLog.loge("posBtn :" + pos);
        DebugLog.loge("type :" + type);
        // The button row is shown only when checkEmpty finds both images present, so a function
        // with a single image shows no toggle.
        if (pos == 1)
            lnButtonAction.setVisibility(!checkEmpty("img_odo") ? View.VISIBLE : View.GONE);
        else if (pos == 2)
            lnButtonAction.setVisibility(!checkEmpty("img_scu") ? View.VISIBLE : View.GONE);
        else if (pos == 3)
            lnButtonAction.setVisibility(!checkEmpty("img_ecm") ? View.VISIBLE : View.GONE);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The bottom margin grows from 20dp to 100dp while the button row is visible, so the photo
        // frame stays clear of the buttons.
        params.setMargins(UtilLibs.convertDPtoPixel(context, 20),
                UtilLibs.convertDPtoPixel(context, 20),
                UtilLibs.convertDPtoPixel(context, 20),
                UtilLibs.convertDPtoPixel(context, lnButtonAction.getVisibility() == View.VISIBLE ? 100 : 20));
        frImageView.setLayoutParams(params);

        // The chosen button gets the clicked background and white text and the other gets the
        // plain style; type 0 leaves both buttons as they are.
        if (type==1){
            if (context instanceof BluetoothNewFunctionActivity) {
                btnType1.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
                btnType2.setBackgroundResource(R.drawable.border_button_3_smartfi);
            } else {
                btnType1.setBackgroundResource(R.drawable.border_button_3_main_clicked);
                btnType2.setBackgroundResource(R.drawable.border_button_3);
            }
            btnType1.setTextColor(UtilLibs.getColor(context, R.color.white));
            btnType2.setTextColor(UtilLibs.getColor(context, R.color.colorText));
        }else if (type == 2){
            if (context instanceof BluetoothNewFunctionActivity) {
                btnType1.setBackgroundResource(R.drawable.border_button_3_smartfi);
                btnType2.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
            } else {
                btnType1.setBackgroundResource(R.drawable.border_button_3);
                btnType2.setBackgroundResource(R.drawable.border_button_3_main_clicked);
            }
            btnType1.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            btnType2.setTextColor(UtilLibs.getColor(context, R.color.white));
        }
    }

    @OnClick(R.id.btnType1)
    void btnType1Clicked() {
        String key = "";
        // posBtn 0 matches no case and leaves key empty, so the lookup below runs with an empty
        // key.
        switch (posBtn) {
            case 1:
                key = "img_odo_1";
                break;
            case 2:
                key = "img_scu_1";
                break;
            case 3:
                key = "img_ecm_1";
                break;
            default:
        }
        // Both branches call showContent with the same arguments; the blank branch first shows the
        // error image, and showContent then shows it again and still marks button 1 active.
        if (Utils.getStringFromJSONObject(context, data, key).trim().isEmpty()) {
            showNoData();
            showContent(Utils.getStringFromJSONObject(context, data, key).trim(),posBtn,1);
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, key).trim(),posBtn,1);
        }
    }

    @OnClick(R.id.btnType2)
    void btnType2Clicked() {
        String key = "";
        // Same mapping as btnType1Clicked, but to the "_2" keys.
        switch (posBtn) {
            case 1:
                key = "img_odo_2";
                break;
            case 2:
                key = "img_scu_2";
                break;
            case 3:
                key = "img_ecm_2";
                break;
            default:
        }
        // Same pattern as the first button: a blank "_2" image shows the error view and still
        // makes button 2 the active one.
        if (Utils.getStringFromJSONObject(context, data, key).trim().isEmpty()) {
            showNoData();
            showContent(Utils.getStringFromJSONObject(context, data, key).trim(),posBtn,2);
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, key).trim(),posBtn,2);
        }
    }

    void showNoData() {
        Utils.displayError(imgView);
    }

    /**
     * Returns true when either suffixed key is blank; for "img_odo" it checks img_odo_1 and then
     * img_odo_2.
     */
    boolean checkEmpty(String type) {
        if (Utils.getStringFromJSONObject(context, data, type + "_1").trim().isEmpty())
            return true;
        else if (Utils.getStringFromJSONObject(context, data, type + "_2").trim().isEmpty())
            return true;
        else
            return false;
    }

    void onBackPressed(){
        // BluetoothNewFunctionActivity and SearchConnectV2Activity are tested before BaseActivity,
        // so their own onNewBackPressed is used; a context of none of these types does nothing.
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity my = (BluetoothNewFunctionActivity)context;
            my.onNewBackPressed();
        }else if (context instanceof SearchConnectV2Activity) {
            SearchConnectV2Activity my = (SearchConnectV2Activity)context;
            my.onNewBackPressed();
        }
        else if (context instanceof BaseActivity){
            BaseActivity my = (BaseActivity)context;
            my.onNewBackPressed();
        }

    }

}
