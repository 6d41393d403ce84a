/*
 * Builds and shows the app's dialogs and tracks one shared progress indicator. The progress
 * methods keep a single loading overlay in static state: each show first dismisses whatever is
 * tracked, and later label or progress calls reach only the overlay that is currently showing. The
 * prompts inflate a layout into a plain Dialog or a BottomSheetDialog. They set the window width
 * from the stored screen width, wire the buttons, show the dialog and then register cancel and
 * dismiss callbacks. Results go back through one of the four listener interfaces: a confirmed flag
 * plus a value, and for some an index or action code. Closing without a confirming button reports
 * false.
 */
package com.vn.syderia.common;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.view.CustomMaterialTextView;
import com.pelsavik.utility.view.ViewClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.adapter.DialogListAdapter;
import com.vn.syderia.bean.ThreadInfo;
import com.vn.syderia.bean.UserInfo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * All members are static, so every screen shares the progress overlay and the pending search task
 * held here; calls are expected on the main thread because the views and Handlers are created
 * where they are called.
 */
public class DialogUtils {
    /**
     * The one progress overlay that the progress methods create, update and dismiss; it is null
     * when nothing is tracked.
     */
    static KProgressHUD hudProgressBar;
    /**
     * Remembers whether the tracked overlay was opened in determinate mode, so dismissal knows
     * whether to run the short "almost done" step first.
     */
    static boolean isShowProgress;
    /**
     * Chooses between the KProgressHUD overlay (true) and the platform ProgressDialog stored in
     * CacheData (false); every progress method branches on it the same way.
     */
    static boolean newProgressBar = true;

    /**
     * Result callback for single-value prompts: isConfirmed is true only when a confirming button
     * produced the value; value is the entered data, a result object or a button code, depending
     * on the dialog.
     */
    public interface OnDialogDismissListener {
        void onTask(boolean isConfirmed, Object value);
    }

    /**
     * Result callback for list and info dialogs; position is the tapped row or button index, and
     * -1 when the dialog was cancelled or dismissed.
     */
    public interface OnDialogListDismissListener {
        void onTask(boolean isConfirmed, Object value, int position);
    }

    /**
     * Result callback for the code-verification sheet; action is 1 for verify, 2 for resend and 0
     * for cancel or dismiss.
     */
    public interface OnDialogVerifyDismissListener {
        void onTask(boolean isConfirmed, String verifyCode, int action);
    }

    /**
     * Result callback for the support-request sheet, carrying the selected type number and its
     * display text, the trimmed description and the phone number shown in the form.
     */
    public interface OnDialogSendRequestSupportListener {
        void onTask(boolean isSent, int supportType, String supportTypeString, String description, String phoneNumber);
    }

    /**
     * Closes whichever progress indicator the current mode tracks and clears the reference, so the
     * next show starts clean; any exception is only logged.
     */
    public static void dismissCurrentDialog() {
        try {
            if(newProgressBar) {
                if (hudProgressBar != null && hudProgressBar.isShowing()) {
                    // A determinate overlay is first pushed to 99 so the pie looks almost full,
                    // then dismissed half a second later instead of vanishing at its last reported
                    // value.
                    if(isShowProgress) {
                        hudProgressBar.setProgress(99);
                        // The no-argument Handler binds to the calling thread's Looper, so this
                        // must run on a thread that has one, normally the main thread.
                        Handler handler = new Handler();
                        // The overlay is copied to a final local because the static field is set
                        // to null right below; the delayed task still closes the right instance
                        // even if a new overlay has been created in the meantime.
                        final KProgressHUD closingHud = hudProgressBar;
                        handler.postDelayed(() -> closingHud.dismiss(), 500);
                    }else {
                        hudProgressBar.dismiss();
                    }
                }
                // Cleared in both branches, so setters called after this do nothing until a new
                // overlay is shown.
                hudProgressBar = null;
            }else {
                // In the ProgressDialog mode the dialog lives in CacheData; it is dismissed only
                // if showing, but the cache entry is cleared either way.
                if(CacheData.getInstant().getCurrentDialog() != null){
                    if(CacheData.getInstant().getCurrentDialog().isShowing())
                        CacheData.getInstant().getCurrentDialog().dismiss();
                    CacheData.getInstant().setCurrentDialog(null);
                }
            }
        }catch (Exception ex){
            DebugLog.loge(ex);
        }
    }

    /**
     * Toggles whether back or outside taps can close the active progress indicator; it has no
     * effect when nothing is showing.
     */
    public static void setCancellableProgressDialog(boolean value) {
        if(newProgressBar) {
            if (hudProgressBar != null && hudProgressBar.isShowing()) {
                hudProgressBar.setCancellable(value);
            }
        }else{
            if(CacheData.getInstant().getCurrentDialog() != null && CacheData.getInstant().getCurrentDialog().isShowing()){
                CacheData.getInstant().getCurrentDialog().setCancelable(value);
            }
        }
    }

    /**
     * Shorthand that shows an indeterminate spinner labelled with the loading string resource.
     */
    public static void showProgressDialog(Context context) {
        showProgressDialog(context, Common.getStringRs(context, R.string.loading));
    }

    public static void showProgressDialog(Context context, String msg) {
        showProgressDialog(context, msg, false);
    }

    /**
     * Replaces any tracked indicator with a new one. With isSetProgress true the overlay is a pie
     * scaled 0 to 100, so setProgressDialogProgress values should stay in that range, and
     * dismissal gets the 99-then-close step.
     */
    public static void showProgressDialog(Context context, String msg, boolean isSetProgress) {
        // Dismissing first keeps exactly one indicator tracked; without it the earlier overlay
        // would stay on screen with no reference left to close it.
        dismissCurrentDialog();
        if(newProgressBar){
            // Stored before the overlay is built so a later dismissCurrentDialog sees the mode
            // that matches this overlay.
            isShowProgress = isSetProgress;
            hudProgressBar = KProgressHUD.create(context)
                    .setLabel(msg)
                    .setCornerRadius(5.f)
                    .setDimAmount(0.6f);
            if(isSetProgress) {
                hudProgressBar.setMaxProgress(100);
                hudProgressBar.setStyle(KProgressHUD.Style.PIE_DETERMINATE);
            }else {
                hudProgressBar.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            }
            // Showing can throw when the context's window is already gone; the failure is logged
            // and the overlay stays referenced, so the next dismiss still clears it.
            try {
                hudProgressBar.show();
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }else {
            // The older mode uses a non-cancelable ProgressDialog and records it in CacheData,
            // even when show() failed.
            ProgressDialog currentDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            currentDialog.setCancelable(false);
            currentDialog.setMessage(msg);
            try {
                currentDialog.show();
            }catch (Exception ex){
                DebugLog.loge(ex.getMessage());
            }
            CacheData.getInstant().setCurrentDialog(currentDialog);
        }
    }

    /**
     * Changes the label of the showing indicator; exceptions are swallowed so a label update can
     * never break the caller.
     */
    public static void setProgressDialogMessage(String message){
        try {
            if(newProgressBar) {
                if (hudProgressBar != null && hudProgressBar.isShowing()) {
                    hudProgressBar.setLabel(message);
                }
            }else{
                if(CacheData.getInstant().getCurrentDialog() != null && CacheData.getInstant().getCurrentDialog().isShowing()){
                    CacheData.getInstant().getCurrentDialog().setMessage(message);
                }
            }
        }catch (Exception ignored){}
    }

    /**
     * Updates the determinate overlay's progress and, when a message is given, its label. Null is
     * treated as empty, so setProgressDialogProgress(null, 40) moves the pie to 40 and keeps the
     * current label.
     */
    public static void setProgressDialogProgress(String message, int progress){
        if(message == null) message = "";
        try {
            if(newProgressBar) {
                if (hudProgressBar != null && hudProgressBar.isShowing()) {
                    if(!message.isEmpty()) hudProgressBar.setLabel(message);
                    hudProgressBar.setProgress(progress);
                }
            }else{
                // The ProgressDialog mode has no progress bar here, so only the message is
                // forwarded, and an empty message replaces the shown text with nothing.
                setProgressDialogMessage(message);
            }
        }catch (Exception ignored){}
    }

    /**
     * One-button confirmation that routes through the bottom-sheet info dialog; the sheet's
     * position (1 for the button, -1 on cancel or dismiss) becomes the value given to the caller's
     * listener.
     */
    public static Dialog showAlertDialogButtonClicked(Context context, String title, String message, String positiveButton, DialogUtils.OnDialogDismissListener listener) {
        // Passing "" as the value makes the info sheet report numeric codes rather than a custom
        // string, and a null listener is allowed here.
        return showInfoBottomSheetDialog(context, title, message, positiveButton, "", "", (isConfirmed, value, position) ->  {
            if(listener != null) listener.onTask(isConfirmed, position);
        });
    }

    /**
     * Two-button variant: OK reports value 1 and the second button reports 2, both with
     * isConfirmed true; closing by other means reports false with -1.
     */
    public static Dialog showAlertDialogButtonClicked(Context context, String title, String message, String positiveButton, String negativeButton, DialogUtils.OnDialogDismissListener listener) {
        return showInfoBottomSheetDialog(context, title, message, positiveButton, negativeButton, "", (isConfirmed, value, position) ->  {
            if(listener != null) listener.onTask(isConfirmed, position);
        });
    }

    /**
     * Three-button platform AlertDialog. Positive reports (true, 1), negative (true, 0) and
     * neutral (true, 2), while cancel or dismiss reports (false, null). A button whose label trims
     * to empty is left out. Any failure while building returns null.
     */
    public static AlertDialog showAlertDialogButtonClicked(Context context, String title, String message, String positiveButton, String negativeButton, String neutralButton, DialogUtils.OnDialogDismissListener listener) {
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            // title and message must not be null; an empty string simply omits that part.
            if(!title.isEmpty()) alert.setTitle(title);
            if(!message.isEmpty()) alert.setMessage(message);

            if(!positiveButton.trim().isEmpty()) alert.setPositiveButton(positiveButton, (dialog, whichButton) -> {
                dialog.dismiss();
                listener.onTask(true, 1);
            });
            if(!negativeButton.trim().isEmpty()) alert.setNegativeButton(negativeButton, (dialog, whichButton) -> {
                dialog.dismiss();
                listener.onTask(true, 0);
            });
            if(!neutralButton.trim().isEmpty()) alert.setNeutralButton(neutralButton, (dialog, whichButton) -> {
                dialog.dismiss();
                listener.onTask(true, 2);
            });
            AlertDialog alertDialog = alert.create();
            // requestWindowFeature has to happen before the dialog is shown, which is why it sits
            // between create() and show().
            if(title.isEmpty()) alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//Xoa title cho co thanh
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
            lWindowParams.copyFrom(alertDialog.getWindow().getAttributes());
            // The width comes from the stored screen width; if nothing was stored the default 0 is
            // used as is.
            lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
            alertDialog.getWindow().setAttributes(lWindowParams);
            alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            try {
                alertDialog.show();
            }catch (Exception e){
                DebugLog.loge(e);
            }
            // The callbacks are attached after show(); because every button also calls dismiss(),
            // a button press is followed by a (false, null) call from the dismiss callback.
            alertDialog.setOnCancelListener(dialogInterface -> listener.onTask(false, null));
            alertDialog.setOnDismissListener(dialogInterface -> listener.onTask(false, null));
            return alertDialog;
        }catch (Exception ex){
            DebugLog.loge(ex);
        }
        return null;
    }

    /**
     * Generic bottom sheet that places the caller's view inside the frContent container of the
     * shared dialog_content layout. Cancel and dismiss both report (false, null), so listener must
     * not be null.
     */
    public static BottomSheetDialog showBottomSheetDialog(Context context, View v, boolean isCancelable, DialogUtils.OnDialogDismissListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(isCancelable);
        dialog.setContentView(R.layout.dialog_content);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);
        FrameLayout frContent = dialog.findViewById(R.id.frContent);
        // If the layout lacks frContent the view is silently not added and the sheet opens empty.
        if(frContent != null) {
            frContent.addView(v);
        }
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
        }catch (Exception e){
            DebugLog.loge(e);
        }
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, null));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, null));
        return dialog;
    }

    /**
     * Untitled list picker; the title falls back to the app name.
     */
    public static void showDialogList(Context context, ArrayList<JSONObject> jsonList, int selected, DialogUtils.OnDialogListDismissListener listener) {
        showDialogList(context, "", jsonList, selected, listener);
    }

    /**
     * Shows JSON items in a bottom-sheet list, flags the item at index selected, and reports the
     * tapped item with its index. The inner sheet callback only logs, so closing without a choice
     * never reaches listener.
     */
    public static void showDialogList(Context context, String title, ArrayList<JSONObject> jsonList, int selected, DialogUtils.OnDialogListDismissListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_view, null);
        BottomSheetDialog dialog = showBottomSheetDialog(context, view,true, (isConfirmed, objValue) ->  {
            DebugLog.loge(isConfirmed);
        });
        // Writes a "selected" string into every item, which changes the caller's objects. With
        // selected 2 and four items, only the third gets "true"; an out-of-range index such as -1
        // marks none.
        if(jsonList != null){
            try {
                int count = 0;
                for (JSONObject item : jsonList) {
                    if(count == selected) {
                        item.put("selected", "true");
                    }else {
                        item.put("selected", "false");
                    }
                    count++;
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvEmptyData = view.findViewById(R.id.tvEmptyData);
        TextView tvTitleNote = view.findViewById(R.id.tvTitleNote);
        RecyclerView lstView = view.findViewById(R.id.lstView);
        FrameLayout btnClose = view.findViewById(R.id.btnClose);
        // The regex removes each space followed by a literal asterisk, so a title like "City *" is
        // shown as "City"; a blank title shows the app name.
        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(context, R.string.app_name) : title.replaceAll(" \\*", ""));
        // jsonList is dereferenced here, so a null list fails at this point even though the
        // marking loop above tolerates it.
        tvEmptyData.setVisibility(jsonList.size() > 0 ? View.GONE : View.VISIBLE);
        tvTitleNote.setVisibility(View.GONE);
        DialogListAdapter adapter = new DialogListAdapter(context, jsonList, (position, jsonObject) -> {
            dialog.dismiss();
            // The sheet is closed before the callback, and the bounds check guards against a stale
            // position from the adapter.
            if(listener != null && position < jsonList.size()) listener.onTask(true, jsonList.get(position), position);
        });
        lstView.setAdapter(adapter);

        btnClose.setOnClickListener(view1 -> dialog.dismiss());

        // On tablets the sheet opens half expanded rather than at its default height.
        if (Utils.isTablet(context)) {
            dialog.getBehavior().setState(STATE_HALF_EXPANDED);
        }
    }

    /**
     * Shared debounce state for the search dialogs: the Handler and the pending filter task, so a
     * new keystroke can cancel the task queued by the previous one.
     */
    static Handler hSearching;
    static Runnable rSearching;

    public static void showDialogListSearch(Context context, ArrayList<JSONObject> jsonList, int selected, DialogUtils.OnDialogListDismissListener listener) {
        showDialogListSearch(context, "", jsonList, selected, listener);
    }

    /**
     * Searchable variant of the list picker. The adapter shows a working copy that is refiltered
     * in place as the user types, so the reported position and item refer to the filtered list,
     * not to arrJSon.
     */
    public static void showDialogListSearch(Context context, String title, ArrayList<JSONObject> arrJSon, int selected, DialogUtils.OnDialogListDismissListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_search_list_view, null);
        BottomSheetDialog dialog = showBottomSheetDialog(context, view,true, (isConfirmed, objValue) ->  {
            DebugLog.loge(isConfirmed);
        });

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvEmptyData = view.findViewById(R.id.tvEmptyData);
        TextInputEditText edtSearch = view.findViewById(R.id.edtSearch);
        RecyclerView lstView = view.findViewById(R.id.lstView);
        FrameLayout btnClose = view.findViewById(R.id.btnClose);
        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(context, R.string.app_name) : title.replaceAll(" \\*", ""));
        // arrJSon is used here before its null check below, so callers must pass a list.
        tvEmptyData.setVisibility(arrJSon.size() > 0 ? View.GONE : View.VISIBLE);

        if(arrJSon != null){
            try {
                int count = 0;
                for (JSONObject item : arrJSon) {
                    if(count == selected) {
                        item.put("selected", "true");
                    }else {
                        item.put("selected", "false");
                    }
                    count++;
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        // A separate copy lets filtering clear and refill the adapter's list while arrJSon keeps
        // every item for the next search.
        ArrayList<JSONObject> jsonList = new ArrayList<>(arrJSon);
        DialogListAdapter adapter = new DialogListAdapter(context, jsonList, (position, jsonObject) -> {
            Utils.hideKeyboard(context, edtSearch);
            dialog.dismiss();
            if(listener != null && position < jsonList.size()) listener.onTask(true, jsonList.get(position), position);
        });
        lstView.setAdapter(adapter);

        // The search key only hides the keyboard; returning false leaves the default editor
        // handling in place, and filtering is driven by the text watcher.
        edtSearch.setOnEditorActionListener((textView, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(context, edtSearch);
            }
            return false;
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing expands the sheet fully so the keyboard does not cover the filtered
                // results.
                if(dialog.getBehavior().getState() != STATE_EXPANDED) dialog.getBehavior().setState(STATE_EXPANDED);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Large lists are filtered with a delay so typing stays responsive
                if(arrJSon.size() > 50){
                    if(hSearching != null && rSearching != null){
                        try {
                            hSearching.removeCallbacks(rSearching);
                        }catch (Exception ex){
                            DebugLog.loge(ex);
                        }finally {
                            hSearching = null;
                            rSearching = null;
                        }
                    }
                    // Reads the field when it runs, not when it was queued. Typing "ha" quickly
                    // into a 200-item list cancels the task for "h", and only one filter for "ha"
                    // runs 500 ms after the last key.
                    rSearching = () -> {
                        jsonList.clear();
                        jsonList.addAll(searchList(edtSearch.getText().toString(), arrJSon));
                        adapter.notifyDataSetChanged();
                        tvEmptyData.setVisibility(jsonList.size() > 0 ? View.GONE : View.VISIBLE);
                    };
                    hSearching = new Handler();
                    hSearching.postDelayed(rSearching, 500);
                }else {
                    jsonList.clear();
                    jsonList.addAll(searchList(edtSearch.getText().toString(), arrJSon));
                    adapter.notifyDataSetChanged();
                    tvEmptyData.setVisibility(jsonList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });

        btnClose.setOnClickListener(view1 -> dialog.dismiss());
    }

    /**
     * Matches items whose "title" or, failing that, non-empty "description" contains the query,
     * after lowercasing and removing accents on both sides. Each item is added at most once, and
     * input order is kept.
     */
    static ArrayList<JSONObject> searchList(String keySearch, ArrayList<JSONObject> jsonList) {
        ArrayList<JSONObject> matchedJsonList = new ArrayList<>();
        keySearch = UtilLibs.removeAccents(keySearch.trim().toLowerCase());
        // A blank query returns the input list itself, not a copy, so the caller must not clear
        // that list before copying from it.
        if (keySearch.isEmpty()) {
            return jsonList;
        } else {
            try {
                for (JSONObject item : jsonList) {
                    String title = UtilLibs.removeAccents(UtilLibs.getStringInJsonObj(item, "title"));
                    String description = UtilLibs.removeAccents(UtilLibs.getStringInJsonObj(item, "description"));
                    if (title.toLowerCase().contains(keySearch)) {//Tim dau tien
                        matchedJsonList.add(item);
                    } else if (!description.isEmpty() && description.toLowerCase().contains(keySearch)) {//Tim thu hai
                        matchedJsonList.add(item);
                    }
                }
            }catch (Exception ex){
                DebugLog.loge(ex);
            }
            return matchedJsonList;
        }
    }

    /**
     * Form for naming a picked location. Confirm and the change-location link both write into the
     * caller's jsonObject and pass that same object back with isConfirmed true.
     */
    public static void showDialogAddLocation(Context context, JSONObject jsonObject, DialogUtils.OnDialogDismissListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_add_location);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);
        TextView tvLocationInfo = dialog.findViewById(R.id.tvLocationInfo);
        TextView tvChangeLocation = dialog.findViewById(R.id.tvChangeLocation);
        tvChangeLocation.setPaintFlags(tvChangeLocation.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The address shown in the label comes from the passed object; the name and description
        // fields start empty.
        String address = Utils.getStringFromJSONObject(context, jsonObject,"address");
        tvLocationInfo.setText(Common.getStringRs(context, R.string.address) + ": " + address);
        EditText edtDescription = dialog.findViewById(R.id.edtDescription);
        TextInputEditText edtName = dialog.findViewById(R.id.edtName);

        Button btnCheckLocation = dialog.findViewById(R.id.btnCheckLocation);
        btnCheckLocation.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                // An empty "change_location" marks a normal save, while the link below sets "YES"
                // and writes no name or description.
                jsonObject.put("change_location", "");
                jsonObject.put("name", edtName.getText().toString());
                jsonObject.put("description", edtDescription.getText().toString());
            }catch (Exception ex){
                DebugLog.loge(ex);
            }
            listener.onTask(true, jsonObject);
        });

        tvChangeLocation.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                jsonObject.put("change_location", "YES");
            }catch (Exception ex){
                DebugLog.loge(ex);
            }
            listener.onTask(true, jsonObject);
        });

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            // Landscape screens get the expanded state, but showFullDialog only changes
            // BottomSheetDialog instances, so this plain Dialog is unchanged.
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        // Cancel and dismiss report (false, null); since the buttons dismiss first, a confirmed
        // result is also followed by this false call.
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, null));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, null));
    }

    /**
     * Read-only view of a saved location: name, address and description are filled from the
     * object, and the fields are made non-focusable so they cannot be edited or bring up the
     * keyboard.
     */
    public static void showDialogLocationDetails(Context context, JSONObject jsonObject, DialogUtils.OnDialogDismissListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_location_details);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);
        TextInputEditText tvName = dialog.findViewById(R.id.tvName);
        TextInputEditText tvAddress = dialog.findViewById(R.id.tvAddress);
        TextInputEditText tvDescription = dialog.findViewById(R.id.tvDescription);
        tvName.setText(Utils.getStringFromJSONObject(context, jsonObject,"name"));
        tvAddress.setText(Utils.getStringFromJSONObject(context, jsonObject,"address"));
        tvDescription.setText(Utils.getStringFromJSONObject(context, jsonObject,"description"));

        tvName.setFocusable(false);
        tvAddress.setFocusable(false);
        tvDescription.setFocusable(false);

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, null));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, null));
    }

    /**
     * Collects a subject and description and builds a new ThreadInfo from them, stamped with the
     * current user and time.
     */
    public static void showDialogAddThread(Context context, DialogUtils.OnDialogDismissListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_add_thread);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);
        EditText edtDescription = dialog.findViewById(R.id.edtDescription);
        TextInputEditText edtName = dialog.findViewById(R.id.edtName);

        Button btnAddThread = dialog.findViewById(R.id.btnAddThread);
        btnAddThread.setOnClickListener(v -> {
            dialog.dismiss();
            // Requires stored user info; getDevice_id and getFull_name are called on it without a
            // null check.
            UserInfo userInfo = Common.getUserInfo(context, "");
            // One millisecond timestamp serves as created and modified time and, MD5-hashed, as
            // the thread id, so two threads made in the same millisecond would get the same id.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            ThreadInfo threadInfo = new ThreadInfo();
            threadInfo.setThread_id(UtilLibs.encryptMD5(timeStamp));
            threadInfo.setSubject(edtName.getText().toString().trim());
            threadInfo.setDescription(edtDescription.getText().toString().trim());
            threadInfo.setCreated_by(userInfo.getDevice_id());
            threadInfo.setCreated_by_name(userInfo.getFull_name());
            threadInfo.setCreated_time(timeStamp);
            threadInfo.setModified_time(timeStamp);
            listener.onTask(true, threadInfo);
        });

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, null));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, null));
    }

    /**
     * Non-cancelable sheet asking for a phone number. code is a dialing prefix shown as "+" plus
     * the code, so "84" becomes "+84" and an empty code leaves the field blank.
     */
    public static void showDialogVerifyPhoneNumber(Context context, String code, DialogUtils.OnDialogDismissListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_verify_phone_number);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);
        TextInputEditText edtPhoneNumber = dialog.findViewById(R.id.edtPhoneNumber);
        edtPhoneNumber.setText(code.isEmpty()?"":"+" + code);

        View btnVerify = dialog.findViewById(R.id.btnVerify);
        btnVerify.setOnClickListener(v -> {
            // The number is re-read from the dialog rather than the captured field and sent as
            // typed, without trimming; an empty field only shows a toast and keeps the sheet open.
            String phoneNumber = ((TextInputEditText) dialog.findViewById(R.id.edtPhoneNumber)).getText().toString();
            if(phoneNumber.isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.phone_number) + " " + Common.getStringRs(context, R.string.not_input));
            }else {
                dialog.dismiss();
                listener.onTask(true, phoneNumber);
            }
        });

        // Cancel just dismisses; the dismiss callback below then reports (false, "").
        View btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> {
            DebugLog.loge("_");
            dialog.dismiss();
        });

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, ""));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, ""));
    }

    /**
     * Reuses the phone-number layout but hides its title and phone section and shows the code
     * section. Verify returns the typed code with action 1; resend returns the code passed in with
     * action 2.
     */
    public static Dialog showDialogVerifyCode(Context context, String code, boolean canResendCode, DialogUtils.OnDialogVerifyDismissListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_verify_phone_number);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);
        dialog.findViewById(R.id.tvTitle).setVisibility(View.GONE);

        dialog.findViewById(R.id.viewVerifyPhoneNumber).setVisibility(View.GONE);
        dialog.findViewById(R.id.viewVerifyCode).setVisibility(View.VISIBLE);
        // The resend button is hidden unless the caller allows resending.
        dialog.findViewById(R.id.btnResend).setVisibility(canResendCode?View.VISIBLE:View.GONE);

        View btnVerify = dialog.findViewById(R.id.btnVerify);
        btnVerify.setOnClickListener(v -> {
            String verifyCode = ((TextInputEditText) dialog.findViewById(R.id.edtCode)).getText().toString();
            if(verifyCode.isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.verify_code) + " " + Common.getStringRs(context, R.string.not_input));
            }else {
                dialog.dismiss();
                listener.onTask(true, verifyCode, 1);
            }
        });

        View btnResend = dialog.findViewById(R.id.btnResend);
        btnResend.setOnClickListener(v -> {
            // Resend closes this sheet and hands back the original code, leaving the caller to
            // send again and reopen the dialog.
            dialog.dismiss();
            listener.onTask(true, code, 2);
        });

        View btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> {
            DebugLog.loge("_");
            dialog.dismiss();
        });

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        // Every way of closing ends with (false, "", 0), including after verify or resend, since
        // both dismiss the sheet.
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, "", 0));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, "", 0));
        return dialog;
    }

    /**
     * Profile update form prefilled from the stored user. Update checks the four fields in order
     * and only then returns a JSON object with full_name, phone_number, distributor and the
     * tool-code value.
     */
    public static void showDialogUpdateSmartToolCode(Context context, DialogUtils.OnDialogDismissListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_update_smart_tool_code);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);
        UserInfo userInfo = Common.getUserInfo(context, "");
        // When the user type is exactly "phone" the phone row is hidden, but its prefilled value
        // is still validated and sent.
        if(userInfo.getType().equals("phone")){
            dialog.findViewById(R.id.frPhoneNumber).setVisibility(View.GONE);
        }else {
            dialog.findViewById(R.id.frPhoneNumber).setVisibility(View.VISIBLE);
        }

        TextInputEditText edtFullname = dialog.findViewById(R.id.edtFullname);
        TextInputEditText edtPhoneNumber = dialog.findViewById(R.id.edtPhoneNumber);
        TextInputEditText edtDistributor = dialog.findViewById(R.id.edtDistributor);
        TextInputEditText edtSmartToolCode = dialog.findViewById(R.id.edtSmartToolCode);
        edtFullname.setText(userInfo.getFull_name());
        edtPhoneNumber.setText(userInfo.getPhone_number());
        edtDistributor.setText(userInfo.getDistributor());
        edtSmartToolCode.setText(userInfo.getSmart_tool_code());

        // The first empty field shows a toast naming it and stops there, so with both name and
        // distributor blank only the name message appears.
        dialog.findViewById(R.id.btnUpdate).setOnClickListener(v -> {
            if(edtFullname.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.full_name) + " " + Common.getStringRs(context, R.string.not_input));
                return;
            }
            if(edtPhoneNumber.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.phone_number) + " " + Common.getStringRs(context, R.string.not_input));
                return;
            }
            if(edtDistributor.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.distributor) + " " + Common.getStringRs(context, R.string.not_input));
                return;
            }
            if(edtSmartToolCode.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.smart_tool_code) + " " + Common.getStringRs(context, R.string.not_input));
                return;
            }
            dialog.dismiss();
            JSONObject jsonObject = new JSONObject();
            JsonUtils.putObject(jsonObject, "full_name", edtFullname.getText().toString().trim());
            // The phone number goes through Utils.checkPhoneNumber before it is stored, so the
            // sent value can differ from what was typed.
            JsonUtils.putObject(jsonObject, "phone_number", Utils.checkPhoneNumber(edtPhoneNumber.getText().toString().trim()));
            JsonUtils.putObject(jsonObject, "distributor", edtDistributor.getText().toString().trim());
            JsonUtils.putObject(jsonObject, "smart_tool_code", edtSmartToolCode.getText().toString().trim());
            listener.onTask(true, jsonObject);
        });

        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            DebugLog.loge("_");
            dialog.dismiss();
        });

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, ""));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, ""));
    }

    /**
     * Trial-registration form prefilled from the stored user. Update requires name, phone and
     * address and returns only those three keys, trimmed, with the phone passed through
     * Utils.checkPhoneNumber.
     */
    public static void showDialogRegisterTrial(Context context, DialogUtils.OnDialogDismissListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_register_trial);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);
        UserInfo userInfo = Common.getUserInfo(context, "");
        if(userInfo.getType().equals("phone")){
            dialog.findViewById(R.id.frPhoneNumber).setVisibility(View.GONE);
        }else {
            dialog.findViewById(R.id.frPhoneNumber).setVisibility(View.VISIBLE);
        }

        TextInputEditText edtFullname = dialog.findViewById(R.id.edtFullname);
        TextInputEditText edtPhoneNumber = dialog.findViewById(R.id.edtPhoneNumber);
        TextInputEditText edtAddress = dialog.findViewById(R.id.edtAddress);

        MaterialAutoCompleteTextView edtCountry = dialog.findViewById(R.id.edtCountry);
        MaterialAutoCompleteTextView edtCity = dialog.findViewById(R.id.edtCity);
        MaterialAutoCompleteTextView edtDistrict = dialog.findViewById(R.id.edtDistrict);
        MaterialAutoCompleteTextView edtWard = dialog.findViewById(R.id.edtWard);

        // Each selection loads the options of the next address level
        Common.setAdapter(context, "", edtCountry, (countryValue, country) -> {
            DebugLog.loge(countryValue);
            DebugLog.loge(country);
            if(country == null) return;

            Common.setAdapter(context, JsonUtils.getStringInJsonObj(country, "id"), edtCity, (cityValue, city) -> {
                DebugLog.loge(cityValue);
                DebugLog.loge(city);
                if(city == null) return;

                Common.setAdapter(context, JsonUtils.getStringInJsonObj(city, "id"), edtDistrict, (districtValue, district) -> {
                    DebugLog.loge(districtValue);
                    DebugLog.loge(district);
                    if(district == null) return;

                    Common.setAdapter(context, JsonUtils.getStringInJsonObj(district, "id"), edtWard, (wardValue, ward) -> {
                        DebugLog.loge(wardValue);
                        DebugLog.loge(ward);
                    });
                });
            });
        });

        edtFullname.setText(userInfo.getFull_name());
        edtPhoneNumber.setText(userInfo.getPhone_number());
        edtAddress.setText(userInfo.getAddress());

        dialog.findViewById(R.id.btnUpdate).setOnClickListener(v -> {
            if(edtFullname.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.full_name) + " " + Common.getStringRs(context, R.string.not_input));
                return;
            }
            if(edtPhoneNumber.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.phone_number) + " " + Common.getStringRs(context, R.string.not_input));
                return;
            }
            if(edtAddress.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.address) + " " + Common.getStringRs(context, R.string.not_input));
                return;
            }
            dialog.dismiss();
            JSONObject jsonObject = new JSONObject();
            JsonUtils.putObject(jsonObject, "full_name", edtFullname.getText().toString().trim());
            JsonUtils.putObject(jsonObject, "phone_number", Utils.checkPhoneNumber(edtPhoneNumber.getText().toString().trim()));
            JsonUtils.putObject(jsonObject, "address", edtAddress.getText().toString().trim());
            listener.onTask(true, jsonObject);
        });

        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            DebugLog.loge("_");
            dialog.dismiss();
        });

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, ""));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, ""));
    }

    /**
     * Sheet for unlocking a course. Update returns the trimmed, upper-cased code, so " ab12 "
     * comes back as "AB12". The purchase button returns a fixed purchase string, and support opens
     * the support request instead of returning a value.
     */
    public static BottomSheetDialog showDialogActiveCourse(Context context, String title, String courseName, DialogUtils.OnDialogDismissListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_active_course);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        Button btnPurchase = dialog.findViewById(R.id.btnPurchase);
        TextInputEditText edtActiveCode = dialog.findViewById(R.id.edtActiveCode);
        tvTitle.setText(title);
        // The purchase label comes from a format resource with the course name filled in.
        btnPurchase.setText(String.format(Common.getStringRs(context, R.string.purchase_course), courseName));
        dialog.findViewById(R.id.btnUpdate).setOnClickListener(v -> {
            if(edtActiveCode.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.active_code) + " " + Common.getStringRs(context, R.string.not_input));
                return;
            }
            UtilLibs.hideKeyboard(context, edtActiveCode);
            dialog.dismiss();
            listener.onTask(true, edtActiveCode.getText().toString().trim().toUpperCase());
        });
        btnPurchase.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTask(true, "allmoto_purchase_course");
        });
        dialog.findViewById(R.id.btnSupport).setOnClickListener(v -> {
            // Support dismisses this sheet, which reports (false, "") before the support form
            // opens.
            dialog.dismiss();
            Common.showSendRequestSupport(context);
        });
        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, ""));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, ""));
        return dialog;
    }

    /**
     * Same as the full variant with the purchase option shown.
     */
    public static BottomSheetDialog showDialogActiveVip(Context context, String title, DialogUtils.OnDialogDismissListener listener) {
        return showDialogActiveVip(context, title, true, listener);
    }

    /**
     * Activation sheet built on the trial layout, with all texts set in code. Activate returns the
     * upper-cased code, while purchase and restore return fixed strings the caller must compare
     * against.
     */
    public static BottomSheetDialog showDialogActiveVip(Context context, String title, boolean showPurchase, DialogUtils.OnDialogDismissListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_active_trial);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvText = dialog.findViewById(R.id.tvText);
        TextView tvOr = dialog.findViewById(R.id.tvOr);
        TextView tvNote = dialog.findViewById(R.id.tvNote);
        Button btnActive = dialog.findViewById(R.id.btnActive);
        Button btnPurchase = dialog.findViewById(R.id.btnPurchase);
        Button btnRestore = dialog.findViewById(R.id.btnRestore);
        Button btnSupport = dialog.findViewById(R.id.btnSupport);
        TextInputLayout tilActiveCode = dialog.findViewById(R.id.tilActiveCode);
        TextInputEditText edtActiveCode = dialog.findViewById(R.id.edtActiveCode);

        // showPurchase false hides both the purchase button and the "or" separator.
        tvOr.setVisibility(showPurchase?View.VISIBLE:View.GONE);
        dialog.findViewById(R.id.btnPurchase).setVisibility(showPurchase?View.VISIBLE:View.GONE);
        tvTitle.setText(title);
        tvText.setText(Common.getStringRs(context, R.string.active_vip_code_note));
        tvNote.setText(Common.getStringRs(context, R.string.purchase_restore_note));
        btnActive.setText(Common.getStringRs(context, R.string.active));
        btnPurchase.setText(Common.getStringRs(context, R.string.vip_suggest_btn_4));
        btnRestore.setText(Common.getStringRs(context, R.string.purchase_restore));
        btnSupport.setText(Common.getStringRs(context, R.string.send_request_support_title));
        tilActiveCode.setHint(Common.getStringRs(context, R.string.active_code));
        dialog.findViewById(R.id.btnActive).setOnClickListener(v -> {
            if(edtActiveCode.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.active_code) + " " + Common.getStringRs(context, R.string.not_input));
                return;
            }
            UtilLibs.hideKeyboard(context, edtActiveCode);
            dialog.dismiss();
            listener.onTask(true, edtActiveCode.getText().toString().trim().toUpperCase());
        });
        dialog.findViewById(R.id.btnPurchase).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTask(true, "allmoto_purchase_yearly");
        });
        dialog.findViewById(R.id.btnRestore).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTask(true, "allmoto_restore_purchase");
        });
        dialog.findViewById(R.id.btnSupport).setOnClickListener(v -> {
            dialog.dismiss();
            Common.showSendRequestSupport(context);
        });
        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, ""));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, ""));
        return dialog;
    }

    /**
     * Variant of the activation sheet offering monthly and yearly purchases in addition to code
     * entry, restore and support; each option returns its own fixed string, and the code path
     * returns the upper-cased code.
     */
    public static BottomSheetDialog showDialogRemoveAds(Context context, String title, DialogUtils.OnDialogDismissListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_remove_ads);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvText = dialog.findViewById(R.id.tvText);
        TextView tvOr = dialog.findViewById(R.id.tvOr);
        TextView tvNote = dialog.findViewById(R.id.tvNote);
        Button btnActive = dialog.findViewById(R.id.btnActive);
        Button btnMonthly = dialog.findViewById(R.id.btnMonthly);
        Button btnYearly = dialog.findViewById(R.id.btnYearly);
        Button btnRestore = dialog.findViewById(R.id.btnRestore);
        Button btnSupport = dialog.findViewById(R.id.btnSupport);
        TextInputLayout tilActiveCode = dialog.findViewById(R.id.tilActiveCode);
        TextInputEditText edtActiveCode = dialog.findViewById(R.id.edtActiveCode);

        tvTitle.setText(title);
        tvText.setText(Common.getStringRs(context, R.string.active_vip_code_note));
        tvOr.setText(Common.getStringRs(context, R.string.or));
        tvNote.setText(Common.getStringRs(context, R.string.purchase_restore_note));
        btnActive.setText(Common.getStringRs(context, R.string.active));
        btnMonthly.setText(Common.getStringRs(context, R.string.remove_ads_month));
        btnYearly.setText(Common.getStringRs(context, R.string.remove_ads_year));
        btnRestore.setText(Common.getStringRs(context, R.string.purchase_restore));
        btnSupport.setText(Common.getStringRs(context, R.string.send_request_support_title));
        tilActiveCode.setHint(Common.getStringRs(context, R.string.active_code));
        dialog.findViewById(R.id.btnActive).setOnClickListener(v -> {
            if(edtActiveCode.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, Common.getStringRs(context, R.string.active_code) + " " + Common.getStringRs(context, R.string.not_input));
                return;
            }
            UtilLibs.hideKeyboard(context, edtActiveCode);
            dialog.dismiss();
            listener.onTask(true, edtActiveCode.getText().toString().trim().toUpperCase());
        });
        // The monthly option appears only when Common.show_remove_ads_for_month allows it.
        dialog.findViewById(R.id.btnMonthly).setVisibility(Common.show_remove_ads_for_month(context)?View.VISIBLE:View.GONE);
        dialog.findViewById(R.id.btnMonthly).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTask(true, "allmoto_purchase_monthly");
        });
        dialog.findViewById(R.id.btnYearly).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTask(true, "allmoto_purchase_yearly");
        });
        dialog.findViewById(R.id.btnRestore).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTask(true, "allmoto_restore_purchase");
        });
        dialog.findViewById(R.id.btnSupport).setOnClickListener(v -> {
            dialog.dismiss();
            Common.showSendRequestSupport(context);
        });
        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, ""));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, ""));
        return dialog;
    }

    /**
     * Support-request form. Send reports the chosen type with its text, the trimmed description
     * and the phone number. No cancel or dismiss callback is registered, so closing without
     * sending never calls listener.
     */
    public static BottomSheetDialog showDialogSendRequestSupport(Context context, DialogUtils.OnDialogSendRequestSupportListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_send_request_support);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);

        TextInputEditText edtDescription = dialog.findViewById(R.id.edtDescription);
        CustomMaterialTextView tvPhoneNumber = dialog.findViewById(R.id.edtPhoneNumber);
        RadioButton rbSupportType1 = dialog.findViewById(R.id.rbSupportType1);
        RadioButton rbSupportType2 = dialog.findViewById(R.id.rbSupportType2);
        RadioButton rbSupportType3 = dialog.findViewById(R.id.rbSupportType3);
        RadioButton rbSupportType4 = dialog.findViewById(R.id.rbSupportType4);
        RadioButton rbSupportOther = dialog.findViewById(R.id.rbSupportOther);

        String phoneNumber = Common.getUserInfo(context).getPhone_number();
        // Stored numbers shorter than 5 characters are dropped. Others get "+" unless they start
        // with "0", so "84901234567" becomes "+84901234567" and "0901234567" is kept as is.
        if(phoneNumber.length() < 5) phoneNumber = "";
        else if(!phoneNumber.startsWith("0")) phoneNumber = "+" + phoneNumber;
        tvPhoneNumber.setText(phoneNumber);

        // Focusing the description expands the sheet through the Material library's
        // design_bottom_sheet container, so the keyboard does not hide the field.
        edtDescription.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                if(bottomSheet == null) return;
                BottomSheetBehavior.from(bottomSheet).setState(STATE_EXPANDED);
            }
        });

        dialog.findViewById(R.id.btnSend).setOnClickListener(v -> {
            UtilLibs.hideKeyboard(context, edtDescription);
            dialog.dismiss();
            // The radio buttons map to types 1 to 4. "Other" keeps type 0 with its own text, and
            // if nothing is checked the result is type 0 with an empty string.
            String supportTypeString = "";
            int supportType = 0;
            if(rbSupportType1.isChecked()) {
                supportTypeString = Common.getStringRs(context, R.string.send_request_support_type_1);
                supportType = 1;
            }else if(rbSupportType2.isChecked()) {
                supportTypeString = Common.getStringRs(context, R.string.send_request_support_type_2);
                supportType = 2;
            }else if(rbSupportType3.isChecked()) {
                supportTypeString = Common.getStringRs(context, R.string.send_request_support_type_3);
                supportType = 3;
            }else if(rbSupportType4.isChecked()) {
                supportTypeString = Common.getStringRs(context, R.string.send_request_support_type_4);
                supportType = 4;
            }else if(rbSupportOther.isChecked()) {
                supportTypeString = Common.getStringRs(context, R.string.send_request_support_type_other);
            }
            listener.onTask(true, supportType, supportTypeString, edtDescription.getText().toString().trim(), tvPhoneNumber.getText().trim());
        });

        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        return dialog;
    }

    /**
     * Single-button info sheet labelled "OK" that reports numeric codes.
     */
    public static BottomSheetDialog showInfoBottomSheetDialog(Context context, String title, Object content, DialogUtils.OnDialogListDismissListener listener) {
        return showInfoBottomSheetDialog(context, title, content, "OK", "", "", listener);
    }

    /**
     * Central info sheet behind the alert helpers. Buttons report (true, code or value, 1 or 2),
     * and cancel or dismiss reports (false, value, -1). A missing view in the layout returns null
     * before anything is shown.
     */
    public static BottomSheetDialog showInfoBottomSheetDialog(Context context, String title, Object content, String okButton, String cancelButton, String value, DialogUtils.OnDialogListDismissListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_info_bottom_view_allmoto);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
        dialog.getWindow().setAttributes(lWindowParams);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        Button btnOK = dialog.findViewById(R.id.btnOK);
        Button btnOther = dialog.findViewById(R.id.btnOther);
        Button btnExit = dialog.findViewById(R.id.btnExit);

        if(tvTitle == null) return null;
        if(tvContent == null) return null;
        if(btnClose == null) return null;
        if(btnOK == null) return null;
        if(btnOther == null) return null;
        if(btnExit == null) return null;

        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(context, R.string.app_name) : title.replaceAll(" \\*", ""));
        // Spanned content keeps its styling; anything else goes through String.valueOf, so null is
        // shown as the text "null".
        if (content instanceof Spanned)
            tvContent.setText(((Spanned) content));
        else
            tvContent.setText(String.valueOf(content));

        btnOK.setText(okButton);
        btnOther.setText(cancelButton);
        // With only okButton given, the lone exit button takes its label; btnExit is the visible
        // button whenever both labels are not filled in.
        if(!okButton.isEmpty() && cancelButton.isEmpty()) {
            btnExit.setText(okButton);
        }
        // Two buttons are used only when both labels are non-empty; then the paired button row
        // replaces the single exit button.
        boolean hasTwoButton = !okButton.isEmpty() && !cancelButton.isEmpty();
        btnExit.setVisibility(hasTwoButton?View.GONE:View.VISIBLE);
        dialog.findViewById(R.id.viewButton).setVisibility(hasTwoButton?View.VISIBLE:View.GONE);
        btnOther.setVisibility(cancelButton.trim().isEmpty()?View.GONE:View.VISIBLE);

        btnOK.setOnClickListener(view1 ->
                Utils.animationView(btnOK, () -> {
                    try {
                        dialog.dismiss();
                    }catch (Exception ignored){

                    }
                    // An empty value makes the result the button's own code, 1 for OK or exit and
                    // 2 for the other button; otherwise the caller's value string is returned
                    // unchanged.
                    listener.onTask(true, value.isEmpty()?1:value, 1);
                }));

        btnOther.setOnClickListener(view1 ->
                Utils.animationView(btnOther, () -> {
                    try {
                        dialog.dismiss();
                    }catch (Exception ignored){

                    }
                    listener.onTask(true, value.isEmpty()?2:value, 2);
                }));

        btnExit.setOnClickListener(view1 ->
                Utils.animationView(btnExit, () -> {
                    try {
                        dialog.dismiss();
                    }catch (Exception ignored){

                    }
                    listener.onTask(true, value.isEmpty()?1:value, 1);
                }));

        // The close icon only dismisses, so the caller sees the (false, value, -1) dismiss
        // callback.
        btnClose.setOnClickListener(view1 -> {
            try {
                dialog.dismiss();
            }catch (Exception ignored){

            }
        });
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        // value must not be null, because it is tested with isEmpty in the button handlers.
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, value, -1));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, value, -1));
        return dialog;
    }

    /**
     * Shows a title, text and an image loaded from url, with a speaker toggle. Tablets get a
     * centered plain Dialog, other devices a bottom sheet. OK reports (true, "", 1), and closing
     * in any way reports (false, "", -1).
     */
    public static Dialog showDialogViewDataLink(Context context, String title, String content, String url, DialogUtils.OnDialogListDismissListener listener) {
        final Dialog dialog;
        if(Utils.isTablet(context)) {
            dialog = new Dialog(context);
        }else {
            dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bottom_view_image);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        // Unlike the other dialogs, the width is the real display width in pixels minus a padding
        // from the smartfi DialogUtils class, not the stored screen width.
        lWindowParams.width = context.getResources().getDisplayMetrics().widthPixels - com.syderia.smartfi.common.DialogUtils.padding(context);
        dialog.getWindow().setAttributes(lWindowParams);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        PhotoView ivView = dialog.findViewById(R.id.ivView);
        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        Button btnExit = dialog.findViewById(R.id.btnExit);
        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        FrameLayout btnSpeaker = dialog.findViewById(R.id.btnSpeaker);
        ImageView icSpeaker = dialog.findViewById(R.id.icSpeaker);

        // frDialog, vTitleDialog, btnSpeaker, icSpeaker and ivView are not checked, so the layout
        // must provide them.
        if(tvTitle == null) return null;
        if(tvContent == null) return null;
        if(btnClose == null) return null;
        if(btnExit == null) return null;

        // The centered tablet dialog uses a rounded frame and side margins on the title; the
        // bottom sheet uses its own frame with no margins.
        if(Utils.isTablet(context)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            layoutParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.viewSize5), 0,
                    context.getResources().getDimensionPixelOffset(R.dimen.viewSize5), 0);
            vTitleDialog.setLayoutParams(layoutParams);
        }else{
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            layoutParams.setMargins(0,
                    0, 0, 0);
            vTitleDialog.setLayoutParams(layoutParams);
        }

        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(context, R.string.app_name) : title.replaceAll(" \\*", ""));
        tvContent.setText(content);
        Utils.displayImage(ivView, url);

        btnExit.setText("OK");
        btnExit.setOnClickListener(v ->
                Utils.animationView(btnExit, () -> {
                    try {
                        dialog.dismiss();
                    }catch (Exception ignored){

                    }
                    listener.onTask(true, "", 1);
                }));

        btnClose.setOnClickListener(view1 -> {
            try {
                dialog.dismiss();
            }catch (Exception ignored){

            }
        });
        // The icon reflects the stored speaker setting, which is treated as on when never set.
        icSpeaker.setImageDrawable(UtilLibs.getDrawable(context, SharedPreference.getBoolean(context, Common.Keys.APP_SPEAKER_CONFIG, true)?R.drawable.ic_speak_on:R.drawable.ic_speak_off));

        btnSpeaker.setOnClickListener(new ViewClickAnimation() {
            @Override
            public void onClickAnimationListener(View v) {
                // Flips the stored setting. Turning it off stops playback at once, and turning it
                // on reads the dialog's text aloud right away.
                boolean speakerConfig = SharedPreference.getBoolean(context, Common.Keys.APP_SPEAKER_CONFIG, true);
                SharedPreference.setBoolean(context, Common.Keys.APP_SPEAKER_CONFIG, !speakerConfig);
                if(speakerConfig) {
                    Common.stopPlayVoice();
                    icSpeaker.setImageDrawable(UtilLibs.getDrawable(context, R.drawable.ic_speak_off));
                }else{
                    icSpeaker.setImageDrawable(UtilLibs.getDrawable(context, R.drawable.ic_speak_on));
                    Common.playVoice(context, tvContent.getText().toString());
                }
            }
        });

        View viewBottom = dialog.findViewById(R.id.viewBottom);
        // The bottom spacer is forced to 120 dp, converted to pixels for this device.
        if(viewBottom != null) viewBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilLibs.convertDPtoPixel(context, 120)));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        try {
            dialog.show();
            if (Utils.isLandscape(context)) {
                showFullDialog(dialog);
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        dialog.setOnCancelListener(dialogInterface -> listener.onTask(false, "", -1));
        dialog.setOnDismissListener(dialogInterface -> listener.onTask(false, "", -1));
        return dialog;
    }

    /**
     * Expands a bottom sheet fully, which the dialogs call in landscape where the half height
     * would be too short. Null and plain Dialogs are ignored, and failures are only logged.
     */
    public static void showFullDialog(Dialog dialog) {
        if(dialog == null) return;
        try {
            if(dialog instanceof BottomSheetDialog) {
                ((BottomSheetDialog) dialog).getBehavior().setState(STATE_EXPANDED);
            }
        }catch (Exception ex){
            DebugLog.loge(ex);
        }
    }
}
