/*
 * Builds an error and guide panel from two JSON objects: `data` supplies the HTML body text, and
 * `advanceGuideData` supplies the image keys "img" and "img_position" and the "btn_right_function"
 * value. The constructor stores both objects and then calls `checkView`, which fills the labels
 * and starts an asynchronous image load. `btnAction1` switches the image between the two keys,
 * tracked by `isShowPositionAdvanceGuide`. `btnAction2` hands "btn_right_function" to the host
 * activity.
 */
package com.vn.syderia.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import org.json.JSONObject;

@Layout(R.layout.view_search_error_2)
public class ViewSearchError2 extends BaseViewLayout {
	@BindView(R.id.imgView)
	CustomPhotoView imgView;
	@BindView(R.id.tvContent)
	TextView tvContent;
	@BindView(R.id.tlContent)
	TextView tlContent;
	@BindView(R.id.btnAction1)
	TextView btnAction1;
	@BindView(R.id.btnAction2)
	TextView btnAction2;
	@BindView(R.id.tlDescription)
	TextView tlDescription;
	public String activity_title = "";
	String url_path = "";
	JSONObject data, advanceGuideData;
	/**
	 * False means the "img" image is on screen; each `btnAction1` click flips it before choosing
	 * which key to load.
	 */
	boolean isShowPositionAdvanceGuide = false;

	public ViewSearchError2(Context context, JSONObject data, JSONObject advanceGuideData) {
		super(context);
		DebugLog.loge(data);
		DebugLog.loge(advanceGuideData);
		this.data = data;
		this.advanceGuideData = advanceGuideData;
		// Runs only after both JSON fields are assigned, because `checkView` reads them.
		checkView();
	}

	void checkView() {
		tlContent.setHint(Common.getStringRs(context, R.string.search_error_title_2));
		tlDescription.setHint(Common.getStringRs(context, R.string.search_error_title_4));
		tvContent.setText(Html.fromHtml(Utils.getStringFromJSONObject(context, data, "content"), Html.FROM_HTML_MODE_COMPACT));
		url_path = Utils.getStringFromJSONObject(context, data, "url_path");

		String img_position = Utils.getStringFromJSONObject(context, advanceGuideData, "img_position").trim();
		// The toggle button appears only when `advanceGuideData` has a non-blank "img_position",
		// the second image it switches to.
		btnAction1.setVisibility(img_position.isEmpty() ? GONE : VISIBLE);
		btnAction2.setVisibility(VISIBLE);
		btnAction1.setText(Common.getStringRs(context, R.string.search_error_button_1));
		btnAction2.setText(Common.getStringRs(context, "search_error_title_5"));

		// On phones both buttons drop to text size 13; tablets keep the size from the layout.
		if(!Utils.isTablet(context)){
			btnAction1.setTextSize(13);
			btnAction2.setTextSize(13);
		}

		String img = Utils.getStringFromJSONObject(context, advanceGuideData, "img").trim();
		if(!img.isEmpty()){
			tlDescription.setText(Common.getStringRs(context, "search_error_button_2"));
			findViewById(R.id.frImageView).setVisibility(VISIBLE);
			// The quality preference is passed as the string "true" or "false". The callback reads
			// the preference again, so the display branch follows its value when the reply
			// arrives. If loading fails, `imgView` is left untouched.
			Common.loadAdvanceGuideImage(context, img, String.valueOf(SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false)), (ok, data) -> {
				if(ok){
					imgView.setData(data);
					if (SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false)) {
						imgView.displayImage();
						return;
					}
					imgView.loadDataByGlide();;
				}
			});
		}

	}

	@OnClickAnimation(R.id.btnAction1)
	void btnAction1Clicked(){
		UtilLibs.hideKeyboard((Activity) context);
		if(advanceGuideData != null){
			// Toggle between the position image and the regular guide image
			isShowPositionAdvanceGuide = !isShowPositionAdvanceGuide;
			// Worked example: the flag starts false, so the first click makes it true and loads
			// "img_position"; the second click makes it false and loads "img" again.
			String img = Utils.getStringFromJSONObject(context, advanceGuideData, isShowPositionAdvanceGuide ? "img_position" : "img").trim();
			findViewById(R.id.frImageView).setVisibility(VISIBLE);
			// `imgView` stays hidden until the new image arrives and is shown again only in the
			// success callback, so a failed load leaves it hidden.
			imgView.setVisibility(GONE);
			Common.loadAdvanceGuideImage(context, img, String.valueOf(SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false)), (ok, data) -> {
				if(ok){
					imgView.setData(data);
					if (SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false)) {
						imgView.displayImage();
					}
					else imgView.loadDataByGlide();
					imgView.setVisibility(VISIBLE);
				}
			});
			// The labels swap so that the button always names the image it will switch to next,
			// while the description names the image now shown.
			if(isShowPositionAdvanceGuide) {
				tlDescription.setText(Common.getStringRs(context, R.string.search_error_button_1));
				btnAction1.setText(Common.getStringRs(context, "search_error_button_2"));
			}
			else{
				btnAction1.setText(Common.getStringRs(context, R.string.search_error_button_1));
				tlDescription.setText(Common.getStringRs(context, "search_error_button_2"));
			}
		}
	}

	@OnClickAnimation(R.id.btnAction2)
	void btnAction2Clicked(){
		// Acts only when hosted by `BluetoothNewFunctionActivity`; in any other context the click
		// does nothing.
		if(context instanceof BluetoothNewFunctionActivity){
			((BluetoothNewFunctionActivity) context).showViewHandle.showViewAdvanceGuide(JsonUtils.getStringInJsonObj(advanceGuideData, "btn_right_function"));
		}
	}

	@Override
	public void checkLocale() {

	}

	public void onResume() {

	}
}
