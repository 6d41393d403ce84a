/*
 * Drives a search screen that fetches items from the server by `loai_xe_id`, `loai_xe_id_new` and
 * the selected `id_loai_chan`. `getData` fills `arrayType` with distinct types, labels the three
 * buttons for the "ODO", "SCU" and "ECM" types, and fills `arrayList` with the current type's
 * items sorted by title, showing the first one. Choosing a type through the dialog or a button
 * sets `id_loai_chan` and calls `getData` again. Choosing an item from the slot dialog goes
 * through `checkContent`, a server check, before `showContent` displays it. `url_path` from the
 * last successful fetch builds each image path.
 */
package com.vn.syderia.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.Button;
import android.widget.FrameLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.activity.BaseActivity;
import com.vn.syderia.activity.LoginActivity;
import com.vn.syderia.activity.SearchFunctionActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_search_function)
public class ViewSearchFunction extends BaseViewLayout {
	@BindView(R.id.tvContent)
	TextInputEditText tvContent;
	@BindView(R.id.tvSlot)
	TextInputEditText tvSlot;
	@BindView(R.id.tvType)
	TextInputEditText tvType;
	@BindView(R.id.tlContent)
	TextInputLayout tlContent;
	@BindView(R.id.tlSlot)
	TextInputLayout tlSlot;
	@BindView(R.id.tlType)
	TextInputLayout tlType;
	@BindView(R.id.btnAction1)
	Button btnAction1;
	@BindView(R.id.btnAction2)
	Button btnAction2;
	@BindView(R.id.btnAction3)
	Button btnAction3;
	@BindView(R.id.imgView)
	PhotoView imgView;
	@BindView(R.id.frImageView)
	FrameLayout frImageView;
	public String activity_title = "";
	String loai_xe_id = "", hang_xe_id = "", loai_xe_id_new = "";
	/**
	 * An empty `id_loai_chan` means no type is selected yet; `getData` then adopts the first
	 * returned row's type.
	 */
	String id_loai_chan = "", url_path = "";
	/**
	 * These hold the `id_loai_chan` of the "ODO", "SCU" and "ECM" types. Each stays empty until
	 * `getData` sees that type, and while empty the matching button shows the no-data state.
	 */
	String action1 = "", action2 = "", action3 = "";
	/**
	 * `arrayType` holds one `{id, title}` entry per distinct type and feeds the type dialog;
	 * `arrayList` holds the selected type's items and feeds the slot dialog.
	 */
	ArrayList<JSONObject> arrayType = new ArrayList<>();
	ArrayList<JSONObject> arrayList = new ArrayList<>();

	public ViewSearchFunction(Context context, String hang_xe_id, String loai_xe_id, String loai_xe_id_new) {
		super(context);
		this.hang_xe_id = hang_xe_id;
		this.loai_xe_id = loai_xe_id;
		this.loai_xe_id_new = loai_xe_id_new;
		checkView();
	}

	void checkView() {
		tlType.setHint(Common.getStringRs(context, R.string.search_function_button_1));
		tlSlot.setHint(Common.getStringRs(context, R.string.search_function_button_2));
		tlContent.setHint(Common.getStringRs(context, R.string.search_function_title_2));
		// The content field is display-only, so it cannot take focus or keyboard input.
		tvContent.setFocusable(false);

		if(context instanceof BluetoothNewFunctionActivity){
			btnAction1.setBackgroundResource(R.drawable.border_button_3_smartfi);
			btnAction2.setBackgroundResource(R.drawable.border_button_3_smartfi);
			btnAction3.setBackgroundResource(R.drawable.border_button_3_smartfi);
			frImageView.setBackgroundResource(R.drawable.border_view_5_smartfi);
		}
		else{
			btnAction1.setBackgroundResource(R.drawable.border_button_3);
			btnAction2.setBackgroundResource(R.drawable.border_button_3);
			btnAction3.setBackgroundResource(R.drawable.border_button_3);
			frImageView.setBackgroundResource(R.drawable.border_view_5_allmoto);
		}

		// Gaining focus opens the same list dialog as a click, so reaching the field by focus also
		// shows the choices.
		tvType.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) showListType();
		});

		tvSlot.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) showListSlot();
		});
		getData();
	}

	@OnClick(R.id.tlType)
	void showListType() {
		DebugLog.loge(arrayType);
		DialogUtils.showDialogList(context, arrayType, -1, (ok, data,position) -> {
			if (ok && data != null) {
				JSONObject object = (JSONObject) data;
				String id = UtilLibs.getStringInJsonObj(object, "id");
				// Picking the type already selected does nothing; a different type updates the
				// field and the selection and refetches.
				if (!id.equals(id_loai_chan)) {
					tvType.setText(Utils.getStringFromJSONObject(context, object, "title"));
					id_loai_chan = id;
					getData();
				}
			}
		});
	}

	@OnClick(R.id.tvType)
	void showListType2() {
		showListType();
	}

	@OnClick(R.id.tlSlot)
	void showListSlot() {
		// Clearing focus lets a later focus gain fire the listener again.
		tvSlot.clearFocus();
		// With no items, for example after `showNoData`, no dialog opens.
		if (arrayList.size() == 0) return;
		DialogUtils.showDialogList(context, arrayList, -1, (ok, data,position) -> {
			if (ok && data != null) {
				JSONObject object = (JSONObject) data;
				checkContent(object);
			}
		});
	}

	@OnClick(R.id.tvSlot)
	void showListSlot2() {
		showListSlot();
	}

	void checkContent(JSONObject item) {
		tvSlot.clearFocus();
		// The chosen item is shown only if this check answers errCode "0" or "-1". A "-1" also
		// shows any non-blank msg in an alert. Other codes show the msg as a toast and skip the
		// item. A failed request does nothing.
		Network.get(context, Network.checkClick(Common.getFirebaseUserId(context), "SEARCH_FUNCTION"), (ok, data) -> {
			if (ok) {
				try {
					JSONObject object = new JSONObject(data);
					String code = UtilLibs.getStringInJsonObj(object, "errCode");
					if (code.equals("0")) {
						showContent(item);
					} else {
						String msg = Utils.getStringFromJSONObject(context, object, "msg");
						if (code.equals("-1")) {
							showContent(item);
							if (!msg.trim().isEmpty()) {
								DialogUtils.showAlertDialogButtonClicked(context, Common.getStringRs(context, R.string.note), msg, Common.getStringRs(context, R.string.ok), (ok1, data1) -> {
									DebugLog.loge("");
								});
							}
						} else {
							if (!msg.trim().isEmpty()) {
								Utils.showToast(context, msg);
							}
						}
						// Code "99" first passes through the toast branch above, then sets
						// `SKIP_WAIT_SPLASH`, opens `LoginActivity` in a new cleared task and
						// finishes this activity.
						if (code.equals("99")) {
							SharedPreference.setBoolean(context, Common.Keys.SKIP_WAIT_SPLASH, true);
							Intent intent = new Intent(context, LoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							context.startActivity(intent);
							finish();
						}
					}
				} catch (Exception e) {
					DebugLog.loge(e);
				}
			}
		});
	}

	void showContent(JSONObject item) {
		tvSlot.setText(Utils.getStringFromJSONObject(context, item, "title"));
		tvContent.setText(Html.fromHtml(Utils.getStringFromJSONObject(context, item, "content"), Html.FROM_HTML_MODE_COMPACT));
		// Path example: a `url_path` of "a" and an img of "b.png" give "/a/b.png".
		Utils.displayImage(context, imgView, File.separator + url_path + File.separator + Utils.getStringFromJSONObject(context, item, "img"));
	}

	void getData() {
		// The server call uses the stored ids and the current `id_loai_chan`. Nothing on screen
		// changes if the request fails or the reply has no "data" object.
		Network.get(context, Network.searchFunction(Common.getFirebaseUserId(context), loai_xe_id, loai_xe_id_new, id_loai_chan), (ok, data) -> {
			if (ok) {
				try {
					JSONObject object = new JSONObject(data);
					String code = Utils.getStringFromJSONObject(context, object, "errCode");
					if (code.equals("0")) {
						url_path = UtilLibs.getStringInJsonObj(object, "url_path");
						JSONObject object1 = UtilLibs.getJSONObjectFromJSONObject(object, "data");
						if (object1 != null) {
							JSONArray jsonArray = UtilLibs.getJSONArrayFromJSONObject(object1, "data");
							if (jsonArray.length() > 0) {
								// `arrayList` is rebuilt only when the reply has rows; an empty
								// array goes to `showNoData` instead.
								arrayList.clear();
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject obj = jsonArray.getJSONObject(i);
									JSONObject newObj = new JSONObject();
									String loai_chan = Utils.getStringFromJSONObject(context, obj, "loai_chan");
									newObj.put("id", Utils.getStringFromJSONObject(context, obj, "id_loai_chan"));
									newObj.put("title", loai_chan);
									// Each row adds its type to `arrayType` once, by id. The first
									// row of an "ODO", "SCU" or "ECM" type records that id and
									// labels the matching button.
									if (!checkExist(newObj)) {
										arrayType.add(newObj);
										switch (loai_chan){
											case "ODO":
												action1 = Utils.getStringFromJSONObject(context, obj, "id_loai_chan");
												btnAction1.setText(Utils.getStringFromJSONObject(context, obj, "loai_chan"));
												break;
											case "SCU":
												action2 = Utils.getStringFromJSONObject(context, obj, "id_loai_chan");
												btnAction2.setText(Utils.getStringFromJSONObject(context, obj, "loai_chan"));
												break;
											case "ECM":
												action3 = Utils.getStringFromJSONObject(context, obj, "id_loai_chan");
												btnAction3.setText(Utils.getStringFromJSONObject(context, obj, "loai_chan"));
												break;
										}
									}
									// With no selection, the first row's type becomes selected and
									// its button is highlighted. Later rows of other types are
									// skipped by `continue`. Example: rows of types A, B, A keep
									// rows 1 and 3, though B still enters `arrayType` above.
									if(id_loai_chan.trim().isEmpty()) {
										id_loai_chan = Utils.getStringFromJSONObject(context, obj, "id_loai_chan");
										switch (loai_chan){
											case "ODO":
												btnAction1.setTextColor(UtilLibs.getColor(context, R.color.white));
												if(context instanceof BluetoothNewFunctionActivity)	btnAction1.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
												else    											btnAction1.setBackgroundResource(R.drawable.border_button_3_main_clicked);
												break;
											case "SCU":
												btnAction2.setTextColor(UtilLibs.getColor(context, R.color.white));
												if(context instanceof BluetoothNewFunctionActivity)	btnAction2.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
												else    											btnAction2.setBackgroundResource(R.drawable.border_button_3_main_clicked);
												break;
											case "ECM":
												btnAction3.setTextColor(UtilLibs.getColor(context, R.color.white));
												if(context instanceof BluetoothNewFunctionActivity)	btnAction3.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
												else    											btnAction3.setBackgroundResource(R.drawable.border_button_3_main_clicked);
												break;
										}
									}
									else{
										if(!Utils.getStringFromJSONObject(context, obj, "id_loai_chan").equals(id_loai_chan)) continue;
									}
									tvType.setText(Utils.getStringFromJSONObject(context, obj, "loai_chan"));
									String name = Utils.getStringFromJSONObject(context, obj, "name");
									// Pad single-character names so titles sort in order
									if(name.trim().length() == 1) name = "0" + name;
									// Writes the display title into the row object itself, which
									// the sort and the dialog then read.
									obj.put("title", Common.getStringRs(context, R.string.search_function_title_1) + " " + name);
									arrayList.add(obj);
								}
								if (arrayList.size() > 0) {
									Comparator<JSONObject> comparator = (firstObj, secondObj) -> {
										String name1 = Utils.getStringFromJSONObject(context, firstObj, "title");
										String name2 = Utils.getStringFromJSONObject(context, secondObj, "title");
										return name1.compareTo(name2);
									};

									arrayList.sort(comparator);
									// The first sorted item is shown directly, without the
									// `checkContent` server check.
									showContent(arrayList.get(0));
								}
								else {
									showNoData();
								}
							}
							else{
								showNoData();
							}
						}
					} else {
						Utils.showToast(context, Utils.getStringFromJSONObject(context, object, "msg"));
						// Code "99" shows the lock dialog after the toast. The cast requires
						// `context` to be an `Activity`.
						if (code.equals("99")) {
							Common.showDialogLockAcc((Activity) context, Utils.getStringFromJSONObject(context, object, "msg"));
						}
					}
				} catch (Exception e) {
					DebugLog.loge(e);
				}
			}
		});
	}

	/**
	 * A linear scan comparing "id" values; it guards the only place `arrayType` grows.
	 */
	boolean checkExist(JSONObject object) {
		String id = UtilLibs.getStringInJsonObj(object, "id");
		for (JSONObject item : arrayType) {
			if (id.equals(UtilLibs.getStringInJsonObj(item, "id"))) return true;
		}
		return false;
	}


	/**
	 * Highlights this button and resets the other two; the same pattern repeats for buttons 2 and
	 * 3. If this type was never returned, it shows no data; otherwise it selects the type and
	 * refetches.
	 */
	@OnClick(R.id.btnAction1)
	void btnAction1Clicked(){
		DebugLog.loge("action:\n1: " + action1 + "\n2: " + action2 + "\n3:" + action3);
		if(context instanceof BluetoothNewFunctionActivity){
			btnAction1.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
			btnAction2.setBackgroundResource(R.drawable.border_button_3_smartfi);
			btnAction3.setBackgroundResource(R.drawable.border_button_3_smartfi);
		}
		else{
			btnAction1.setBackgroundResource(R.drawable.border_button_3_main_clicked);
			btnAction2.setBackgroundResource(R.drawable.border_button_3);
			btnAction3.setBackgroundResource(R.drawable.border_button_3);
		}
		btnAction1.setTextColor(UtilLibs.getColor(context, R.color.white));
		btnAction2.setTextColor(UtilLibs.getColor(context, R.color.colorText));
		btnAction3.setTextColor(UtilLibs.getColor(context, R.color.colorText));
		if (action1.isEmpty()) {
			showNoData();
		} else {
			id_loai_chan = action1;
			getData();
		}
	}

	/**
	 * Same as `btnAction1Clicked`, but for the "SCU" type held in `action2`.
	 */
	@OnClick(R.id.btnAction2)
	void btnAction2Clicked(){
		DebugLog.loge("action:\n1: " + action1 + "\n2: " + action2 + "\n3:" + action3);
		if(context instanceof BluetoothNewFunctionActivity){
			btnAction1.setBackgroundResource(R.drawable.border_button_3_smartfi);
			btnAction2.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
			btnAction3.setBackgroundResource(R.drawable.border_button_3_smartfi);
		}
		else{
			btnAction1.setBackgroundResource(R.drawable.border_button_3);
			btnAction2.setBackgroundResource(R.drawable.border_button_3_main_clicked);
			btnAction3.setBackgroundResource(R.drawable.border_button_3);
		}
		btnAction1.setTextColor(UtilLibs.getColor(context, R.color.colorText));
		btnAction2.setTextColor(UtilLibs.getColor(context, R.color.white));
		btnAction3.setTextColor(UtilLibs.getColor(context, R.color.colorText));
		if (action2.isEmpty()) {
			showNoData();
		} else {
			id_loai_chan = action2;
			getData();
		}
	}

	/**
	 * Same as `btnAction1Clicked`, but for the "ECM" type held in `action3`.
	 */
	@OnClick(R.id.btnAction3)
	void btnAction3Clicked(){
		DebugLog.loge("action:\n1: " + action1 + "\n2: " + action2 + "\n3:" + action3);
		if(context instanceof BluetoothNewFunctionActivity){
			btnAction1.setBackgroundResource(R.drawable.border_button_3_smartfi);
			btnAction2.setBackgroundResource(R.drawable.border_button_3_smartfi);
			btnAction3.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
		}
		else{
			btnAction1.setBackgroundResource(R.drawable.border_button_3);
			btnAction2.setBackgroundResource(R.drawable.border_button_3);
			btnAction3.setBackgroundResource(R.drawable.border_button_3_main_clicked);
		}
		btnAction1.setTextColor(UtilLibs.getColor(context, R.color.colorText));
		btnAction2.setTextColor(UtilLibs.getColor(context, R.color.colorText));
		btnAction3.setTextColor(UtilLibs.getColor(context, R.color.white));
		if (action3.isEmpty()) {
			showNoData();
		} else {
			id_loai_chan = action3;
			getData();
		}
	}

	void showNoData() {
		// Emptying `arrayList` keeps the slot dialog from opening until a fetch returns rows.
		arrayList.clear();
		tvSlot.setText(Common.getStringRs(context, R.string.no_data));
		tvContent.setText("");
		Utils.displayError(imgView);
	}


	void onBackPressed() {
		// The checks run in order, so the first matching host type handles the back press; any
		// other context ignores it.
		if(context instanceof BluetoothNewFunctionActivity){
			((BluetoothNewFunctionActivity)context).onNewBackPressed();
		}
		else if(context instanceof SearchFunctionActivity){
			((SearchFunctionActivity)context).onNewBackPressed();
		}
		else if(context instanceof BaseActivity){
			((BaseActivity)context).onNewBackPressed();
		}
	}

	/**
	 * Called after the code "99" redirect to close the host. The cast requires `context` to be an
	 * `Activity`.
	 */
	void finish() {
		Activity a = (Activity) context;
		if (a == null) return;
		a.finish();
	}

	@Override
	public void checkLocale() {

	}

	public void onResume() {

	}
}
