/*
 * Builds and shows the app's modal UI from static helpers: one tracked KProgressHUD, a framework
 * AlertDialog, and centered or bottom-sheet dialogs for picking from lists, searching, entering
 * text or codes, and showing text, images or HTML. The sheet-style builders choose a plain Dialog
 * on tablets and a BottomSheetDialog elsewhere, size the window to screen width minus padding(),
 * style the frame by device type, wire buttons, show, then attach cancel and dismiss listeners.
 * Results reach callers through the nested listener interfaces, often twice: once from a button
 * and again from the dismiss listener. Static fields hold the current HUD and the pending
 * debounced search filter.
 */
package com.syderia.smartfi.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.adapter.DialogListAdapter;
import com.syderia.smartfi.view.CustomPhotoView;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.view.ViewClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * All members are static, so every caller shares the HUD and search-debounce fields declared
 * below.
 */
public class DialogUtils {
    /**
     * The single HUD this class tracks; each showProgressDialog replaces it and
     * dismissCurrentDialog clears it, so the label and progress setters only reach the most recent
     * one.
     */
    static KProgressHUD hudProgressBar = null;
    /**
     * True while the tracked HUD uses the determinate pie style; dismissCurrentDialog reads it to
     * choose between an immediate close and the push-to-99-then-close sequence.
     */
    static boolean isShowProgress = false;
    /**
     * Pending filter task for the search dialogs' debounce; being static, it is shared by every
     * open search dialog rather than owned by one.
     */
    static Runnable rSearching;
    /**
     * Handler that holds rSearching; both are cleared together once a pending filter is cancelled,
     * and rebuilt on the next keystroke in a list of more than 50 items.
     */
    static Handler hSearching = null;

    /**
     * Horizontal space to subtract from the screen width when sizing a dialog. A tablet in
     * landscape gives up two thirds: 2400 px wide gives (int)(2400 / 1.5f) = 1600, leaving an 800
     * px dialog. A tablet in portrait gives up a third: 1600 / 3 = 533 with integer division,
     * leaving 1067 px.
     */
    public static int padding(Context context) {
        if (Utils.isTablet(context)) {
            if (Utils.isLandscape(context))
                return (int) (context.getResources().getDisplayMetrics().widthPixels / 1.5f);
            else
                return context.getResources().getDisplayMetrics().widthPixels / 3;
        }
        // Non-tablets subtract nothing, so their dialogs span the full screen width.
        return 0;
    }

    /**
     * Closes the tracked HUD if it is showing and forgets it; with nothing tracked, or with a HUD
     * that never reached the screen, it only clears the field. Any exception from the HUD is
     * logged and swallowed.
     */
    public static void dismissCurrentDialog() {
        try {
            KProgressHUD hud = hudProgressBar;
            if (hud != null && hud.isShowing()) {
                if (isShowProgress) {
                    // A determinate HUD is first pushed to 99 and closed 500 ms later, so the pie
                    // is seen nearly full before it disappears. The delayed task closes the HUD
                    // that was showing when it was posted.
                    hud.setProgress(99);
                    // new Handler() binds to the calling thread's Looper, so this path expects to
                    // run on a thread that has one, normally the main thread.
                    new Handler().postDelayed(() -> hud.dismiss(), 500);
                } else {
                    hud.dismiss();
                }
            }
            // Cleared even while a delayed close is pending, so a showProgressDialog right after
            // this starts a fresh HUD that the pending task cannot touch.
            hudProgressBar = null;
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Indeterminate spinner with an empty label.
     */
    public static void showProgressDialog(Context context) {
        showProgressDialog(context, "");
    }

    /**
     * Spinner with a label; passes false so the HUD is indeterminate.
     */
    public static void showProgressDialog(Context context, String msg) {
        showProgressDialog(context, msg, false);

    }

    /**
     * Replaces any tracked HUD with a new one: the old one is closed first, the style flag is
     * recorded for the later close, then a dimmed HUD with rounded corners is built and shown.
     * Pass true for a pie whose progress runs from 0 to 100 and is driven by
     * setProgressDialogProgress.
     */
    public static void showProgressDialog(Context context, String msg, boolean _isShowProgress) {
        dismissCurrentDialog();
        // Recorded only after the previous HUD is closed, because dismissCurrentDialog above still
        // needs the previous HUD's flag to pick its closing path.
        isShowProgress = _isShowProgress;
        hudProgressBar = KProgressHUD.create(context)
                .setLabel(msg).setCornerRadius(5)
                .setDimAmount(0.6f);

        if (isShowProgress) {
            // A maximum of 100 lets callers pass percentages directly; the final 99 set by
            // dismissCurrentDialog sits just below full.
            hudProgressBar.setMaxProgress(100);
            hudProgressBar.setStyle(KProgressHUD.Style.PIE_DETERMINATE);
        } else {
            hudProgressBar.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }

        try {
            // A failing show is only logged; the field still holds the HUD, but isShowing stays
            // false, so the label and progress setters below do nothing.
            hudProgressBar.show();
        } catch (Exception e) {
            DebugLog.loge(e);
        }

    }

    /**
     * Updates the label of the tracked HUD only while it is on screen; otherwise, including after
     * dismissCurrentDialog, the call is ignored.
     */
    public static void setProgressDialogMessage(String msg) {
        try {
            if (hudProgressBar != null && hudProgressBar.isShowing()) {
                hudProgressBar.setLabel(msg);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }

    }

    /**
     * Moves the pie to progress and, when msg is non-empty, replaces the label. A null msg is
     * treated as empty, so setProgressDialogProgress(null, 40) moves the pie to 40 and keeps the
     * current label.
     */
    public static void setProgressDialogProgress(String msg, int progress) {

        if (msg == null)
            msg = "";
        try {
            if (hudProgressBar != null && hudProgressBar.isShowing()) {
                if (!msg.isEmpty())
                    hudProgressBar.setLabel(msg);
                hudProgressBar.setProgress(progress);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }

    }

    /**
     * One-button alert built on showInfoBottomSheetDialog with no second or exit label. Its
     * three-argument callback is folded into the two-argument listener with the index as data: the
     * button gives (true, 1) and the dismiss that follows gives (false, -1). A null listener is
     * skipped.
     */
    public static Dialog showAlertDialogButtonClicked(Context activity, String title, String message,
                                                      String buttonStr,
                                                      OnDialogDismissListener listener) {
        return showInfoBottomSheetDialog(activity, title, message, buttonStr, "", "",
                (msg, data, index) -> {
                    if (listener != null) listener.onTask(msg, index);
                });
    }

    /**
     * Two-button form of the same wrapper; with both labels set, the first button reports (true,
     * 1) and the second (true, 2), each followed by (false, -1) from the dismiss.
     */
    public static Dialog showAlertDialogButtonClicked(Context activity, String title, String message,
                                                      String okButtonStr, String otherButtonStr,
                                                      OnDialogDismissListener listener) {
        return showInfoBottomSheetDialog(activity, title, message, okButtonStr, otherButtonStr, "",
                (msg, data, index) -> {
                    if (listener != null) listener.onTask(msg, index);
                });
    }

    /**
     * Framework AlertDialog with up to three buttons; a blank label leaves that button out.
     * Positive reports (true, 1), negative (true, 0) and neutral (true, 2), each after dismissing,
     * and the dismiss listener then adds (false, null). Returns null if building fails, but a
     * failure inside show() is only logged and the dialog is still returned.
     */
    public static AlertDialog showAlertDialogButtonClicked(Context activity, String title, String message,
                                                           String okButtonStr, String otherButtonStr, String exitButtonStr,
                                                           OnDialogDismissListener listener) {

        AlertDialog dialog = null;
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

            // Only an empty title is skipped; a title made of spaces is set as given and keeps the
            // title area below.
            if (!title.isEmpty())
                alertDialogBuilder.setTitle(title);


            if (!message.isEmpty())
                alertDialogBuilder.setMessage(message);


            if (!okButtonStr.trim().isEmpty())
                alertDialogBuilder.setPositiveButton(okButtonStr, (dialog1, which) -> {
                    dialog1.dismiss();
                    listener.onTask(true, 1);
                });


            if (!otherButtonStr.trim().isEmpty())
                alertDialogBuilder.setNegativeButton(otherButtonStr, (arg0, arg1) -> {
                    arg0.dismiss();
                    listener.onTask(true, 0);
                });


            if (!exitButtonStr.trim().isEmpty()) {
                alertDialogBuilder.setNeutralButton(exitButtonStr, (arg0, arg1) -> {
                    arg0.dismiss();
                    listener.onTask(true, 2);
                });
            }

            // create alert dialog
            dialog = alertDialogBuilder.create();

            // requestWindowFeature runs after create() but before show(), while the window has no
            // content yet; an empty title removes the title area entirely.
            if (title.isEmpty())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Back presses and outside taps do not close it, so the buttons and programmatic
            // dismissal are the only ways out.
            dialog.setCancelable(false);


            // Copying the current attributes first keeps everything but the width; the same copy,
            // change width, set sequence sizes every dialog in this class.
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            lp.width = width - padding(activity);

            dialog.getWindow().setAttributes(lp);

            // Gravity is written into the window's own attribute object rather than the copy, and
            // takes effect because show() runs afterwards.
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

            try {
                dialog.show();
            } catch (Exception e) {
                DebugLog.loge(e);
            }

            // Attached after show(). Dismiss follows every close, so a button tap reaches the
            // listener with its own result and also with (false, null); a cancel also ends in a
            // dismiss, giving (false, null) twice.
            dialog.setOnCancelListener(dialog12 -> listener.onTask(false, null));
            dialog.setOnDismissListener(dialog13 -> {
                listener.onTask(false, null);
            });
        } catch (Exception e) {
            // Any exception while building, sizing or wiring is logged and turned into a null
            // return, so callers must handle null.
            DebugLog.loge(e);
            return null;
        }


        return dialog;
    }

    /**
     * Titleless form; the list dialog then shows the app name as its title.
     */
    public static void showDialogList(Context activity, ArrayList<JSONObject> list, int selectedIndex, OnDialogListDismissListener listener) {
        showDialogList(activity, "", list, selectedIndex, listener);
    }

    /**
     * Single-choice list in a centered dialog on tablets or a bottom sheet elsewhere. It marks the
     * chosen row inside the caller's JSONObjects, hands the same list to DialogListAdapter, and
     * reports a tapped row as (true or false, row object, position) depending on which adapter
     * callback fires. The close button and a cancel report -2, and every dismiss reports -1.
     */
    public static void showDialogList(Context activity, String title, ArrayList<JSONObject> list, int selectedIndex, OnDialogListDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        // Comes before setContentView, since window features cannot be requested once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background lets the frame's own border drawable, set below, define
        // the visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so back and outside taps close it and fire the cancel listener as well as
        // the dismiss listener.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_list_view);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);

        dialog.getWindow().setAttributes(lp);

        // Writes a "selected" string flag into every item, so the caller's objects keep it after
        // the dialog closes. With selectedIndex 2 in a list of four, items 0, 1 and 3 get "false"
        // and item 2 gets "true"; an index of -1 marks none. A JSON error stops the loop and is
        // logged.
        if (list != null) {
            try {
                int i = 0;
                for (JSONObject item : list) {
                    if (i == selectedIndex) {
                        item.put("selected", "true");
                    } else {
                        item.put("selected", "false");
                    }
                    i++;
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvEmptyData = dialog.findViewById(R.id.tvEmptyData);
        TextView tvTitleNote = dialog.findViewById(R.id.tvTitleNote);
        RecyclerView lstView = dialog.findViewById(R.id.lstView);
        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        // Tablets get the centered border and a side margin of R.dimen.viewSize5 on the title bar;
        // phones get the bottom-sheet border and zero margins. The same block styles each dialog
        // below.
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        // A blank title falls back to the app name. The regex " \\*" removes each space followed
        // by an asterisk, so "Region *" is shown as "Region".
        Utils.checkObj(tvTitle).setText(title.trim().isEmpty() ? Common.getStringRs(activity, R.string.app_name) : title.replaceAll(" \\*", ""));
        // The empty-state label is shown only when the list has no items.
        Utils.checkObj(tvEmptyData).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        Utils.checkObj(tvTitleNote).setVisibility(View.GONE);

        // The adapter passes the tapped position as msg; both callbacks dismiss first and then
        // look the row up in the same list, the first reporting true and the second false. The
        // dismiss listener then adds (false, null, -1).
        DialogListAdapter mAdapter = new DialogListAdapter(activity, list, (msg, data) -> {

            dialog.dismiss();

            if (listener != null) {
                listener.onTask(true, list.get((Integer) msg), (Integer) msg);
            }

        }, (msg, data) -> {

            dialog.dismiss();

            if (listener != null)
                listener.onTask(false, list.get((Integer) msg), (Integer) msg);
        });
        Utils.checkObj(lstView).setAdapter(mAdapter);


        // Reports -2 before dismissing, so the listener sees (false, null, -2) and then (false,
        // null, -1) from the dismiss.
        Utils.checkObj(btnClose).setOnClickListener(v -> {
            listener.onTask(false, null, -2);

            dialog.dismiss();
        });

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            // In landscape the sheet is expanded fully right after it appears; on tablets the
            // plain Dialog makes showFullDialog a no-op.
            if (Utils.isLandscape(activity))
                showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        // A cancel reports -2 and the dismiss that follows reports -1, so callers can tell a back
        // or outside tap from other closes by the -2.
        dialog.setOnCancelListener(dialog12 -> listener.onTask(false, null, -2));
        dialog.setOnDismissListener(dialog13 -> listener.onTask(false, null, -1));
    }

    /**
     * Search list without a title or content line.
     */
    public static void showDialogListSearch(Context activity, ArrayList<JSONObject> list, int selectedIndex, OnDialogListDismissListener listener) {
        showDialogListSearch(activity, "", list, selectedIndex, listener);
    }

    /**
     * Search list without the content line under the title.
     */
    public static void showDialogListSearch(Context activity, String title, ArrayList<JSONObject> list, int selectedIndex, OnDialogListDismissListener listener) {
        showDialogListSearch(activity, title, "", list, selectedIndex, listener);
    }

    /**
     * Searchable single-choice list. The caller's list stays the full set; a separate copy is
     * shown and refilled by searchList as the user types, directly for up to 50 items and with a
     * 500 ms debounce above that. Positions reported to the listener refer to the filtered copy,
     * and cancel and dismiss both report (false, null, -1) after hiding the keyboard.
     */
    public static void showDialogListSearch(Context activity, String title, String content, ArrayList<JSONObject> list, int selectedIndex, OnDialogListDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_search_list_view);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Screen width minus padding(), as in the other builders.
        int widthScreen = activity.getResources().getDisplayMetrics().widthPixels - padding(activity);
        lp.width = widthScreen;

        dialog.getWindow().setAttributes(lp);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        TextView tvEmptyData = dialog.findViewById(R.id.tvEmptyData);
        TextInputEditText edtSearch = dialog.findViewById(R.id.edtSearch);
        RecyclerView lstView = dialog.findViewById(R.id.lstView);
        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);

        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(activity, R.string.app_name) : title.replaceAll(" \\*", ""));
        tvContent.setText(content);
        // The optional content line is hidden when blank, so content made only of spaces still
        // collapses it.
        tvContent.setVisibility(content.trim().isEmpty() ? View.GONE : View.VISIBLE);
        // The empty-state label reflects the full list at opening; the filter below updates it
        // after each search.
        tvEmptyData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

        if (list != null) {
            try {
                int i = 0;
                for (JSONObject item : list) {
                    if (i == selectedIndex) {
                        item.put("selected", "true");
                    } else {
                        item.put("selected", "false");
                    }
                    i++;
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        // listTmp is the adapter's backing list; filtering clears and refills it while list keeps
        // every item. A tapped position therefore indexes listTmp: with list [A, B, C] filtered
        // down to [C], tapping the first row reports C at index 0.
        ArrayList<JSONObject> listTmp = new ArrayList<>(list);
        DialogListAdapter mAdapter = new DialogListAdapter(activity, listTmp, (msg, data) -> {
            Utils.hideKeyboard(activity, edtSearch);

            dialog.dismiss();

            if (listener != null) {
                int msi = (Integer) msg;
                // Reports only when the position still lies inside the filtered list; otherwise
                // the tap just closes the dialog and the dismiss listener reports.
                if (msi < listTmp.size()) {
                    listener.onTask(true, listTmp.get(msi), msi);
                }
            }

        }, (msg, data) -> {

            Utils.hideKeyboard(activity, edtSearch);

            dialog.dismiss();

            if (listener != null) {
                int msi = (Integer) msg;
                if (msi < listTmp.size())
                    listener.onTask(false, listTmp.get(msi), msi);
            }
        });
        lstView.setAdapter(mAdapter);

        // Focusing the search field expands the sheet fully; on tablets this does nothing.
        edtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showFullDialog(dialog);
            }
        });

        // Returning false leaves the search action to the default handling; the only extra step is
        // hiding the keyboard.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(activity, edtSearch);
            }
            return false;
        });


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before each edit a sheet that is not fully expanded is forced to expanded; plain
                // tablet dialogs are skipped.
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog dialogTmp = (BottomSheetDialog) dialog;
                    if (dialogTmp.getBehavior().getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        dialogTmp.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lists over 50 items are filtered with a 500 ms debounce: each change cancels the
                // pending filter and schedules a new one, so typing "pump" quickly runs searchList
                // once rather than four times. Lists of 50 or fewer are filtered on every change.
                if (list.size() > 50) {
                    // The handler and runnable are static, so this also cancels a filter still
                    // pending from another search dialog.
                    if (hSearching != null && rSearching != null) {
                        try {
                            hSearching.removeCallbacks(rSearching);
                        } catch (Exception e) {
                            DebugLog.loge(e);
                        } finally {
                            hSearching = null;
                            rSearching = null;
                        }

                    }
                    // Reads the field when it runs, not when scheduled, so the latest text is the
                    // one filtered.
                    rSearching = () -> {
                        listTmp.clear();
                        listTmp.addAll(searchList(edtSearch.getText().toString(), list));
                        // notifyDataSetChanged is needed because listTmp is changed in place under
                        // the adapter.
                        mAdapter.notifyDataSetChanged();
                        tvEmptyData.setVisibility(listTmp.size() == 0 ? View.VISIBLE : View.GONE);
                    };

                    hSearching = new Handler();
                    hSearching.postDelayed(rSearching, 500);
                } else {
                    listTmp.clear();
                    listTmp.addAll(searchList(edtSearch.getText().toString(), list));
                    mAdapter.notifyDataSetChanged();
                    tvEmptyData.setVisibility(listTmp.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });

        // Close only dismisses; the dismiss listener supplies the (false, null, -1) report.
        btnClose.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            if (Utils.isLandscape(activity))
                showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        // A cancel is followed by a dismiss, so a back or outside tap reports (false, null, -1)
        // twice; both paths hide the keyboard first.
        dialog.setOnCancelListener(dialog1 -> {
            Utils.hideKeyboard(activity, edtSearch);
            listener.onTask(false, null, -1);
        });
        dialog.setOnDismissListener(dialog12 -> {
            Utils.hideKeyboard(activity, edtSearch);
            listener.onTask(false, null, -1);
        });
    }

    /**
     * Filters arrayList by key against each item's "title" and then "description", passing the
     * strings through UtilLibs.removeAccents and lower-casing them. A blank key returns arrayList
     * itself, not a copy. Order is kept and an item is added at most once. For plain text that
     * removeAccents leaves unchanged, key " Pump " becomes "pump" and matches a title "Water
     * PUMP".
     */
    static ArrayList<JSONObject> searchList(String key, ArrayList<JSONObject> arrayList) {

        ArrayList<JSONObject> arrTmp = new ArrayList<>();
        // The key is trimmed and lower-cased before removeAccents, while item strings are
        // lower-cased after it.
        String keyTmp = UtilLibs.removeAccents(key.trim().toLowerCase());
        if (keyTmp.isEmpty())
            return arrayList;

        try {
            for (JSONObject item : arrayList) {
                String title = UtilLibs.removeAccents(UtilLibs.getStringInJsonObj(item, "title"));
                String description = UtilLibs.removeAccents(UtilLibs.getStringInJsonObj(item, "description"));

                // The description is checked only when the title misses, which is why an item
                // matching both is added once.
                if (title.toLowerCase().contains(keyTmp)) {
                    arrTmp.add(item);
                } else if (!description.isEmpty() && description.toLowerCase().contains(keyTmp)) {
                    arrTmp.add(item);
                }
            }
        } catch (Exception e) {
            // An exception partway through the loop is logged and the matches collected so far are
            // returned.
            DebugLog.loge(e);
        }
        return arrTmp;
    }

    /**
     * Callback for the list and most content dialogs: result, an item or data value, and a
     * position or a negative close code such as -1 or -2.
     */
    public interface OnDialogListDismissListener {
        void onTask(boolean result, Object data, int index);
    }

    /**
     * Callback for showBottomEditText: true with the processed text from OK, false with an empty
     * string from Cancel.
     */
    public interface OnDialogEditTextDismissListener {
        void onTask(boolean result, String message);
    }

    /**
     * Callback for showDialogListSearch2: which adapter callback fired is carried by the isOK and
     * isOther pair, with (false, false) for closes.
     */
    public interface OnDialogListDismissListener2 {
        void onTask(boolean isOK, boolean isOther, Object data, int index);
    }

    /**
     * Two-value callback used by the phone, alert and activation-code dialogs.
     */
    public interface OnDialogDismissListener {
        void onTask(boolean result, Object data);
    }

    /**
     * Callback for showBottomActiveDevices carrying the device id and both codes; isOther is true
     * only for Cancel.
     */
    public interface OnDialogActiveDismissListener {
        void onTask(boolean isOK, boolean isOther, String serialNumberCode, String activeCode1, String activeCode2);
    }

    /**
     * Callback for showDialogSaveFile: name and note with index 1 from OK, or empty strings with
     * index 0 when the dialog is dismissed.
     */
    public interface OnDialogSaveFile {
        void onTask(String filename, String filenote, int index);
    }

    /**
     * Same dialog as showDialogListSearch, but the first adapter callback reports (true, false,
     * item, position), the second (false, true, item, position), and cancel or dismiss (false,
     * false, null, -1).
     */
    public static void showDialogListSearch2(Context activity, String title, String content, ArrayList<JSONObject> list, int selectedIndex, OnDialogListDismissListener2 listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_search_list_view);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int widthScreen = activity.getResources().getDisplayMetrics().widthPixels - padding(activity);
        lp.width = widthScreen;

        dialog.getWindow().setAttributes(lp);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        TextView tvEmptyData = dialog.findViewById(R.id.tvEmptyData);
        TextInputEditText edtSearch = dialog.findViewById(R.id.edtSearch);
        RecyclerView lstView = dialog.findViewById(R.id.lstView);
        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);

        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(activity, R.string.app_name) : title.replaceAll(" \\*", ""));
        tvContent.setText(content);
        tvContent.setVisibility(content.trim().isEmpty() ? View.GONE : View.VISIBLE);
        tvEmptyData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

        if (list != null) {
            try {
                int i = 0;
                for (JSONObject item : list) {
                    if (i == selectedIndex) {
                        item.put("selected", "true");
                    } else {
                        item.put("selected", "false");
                    }
                    i++;
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        // Filtered copy shown by the adapter; as in showDialogListSearch, reported positions index
        // this copy, not the caller's list.
        ArrayList<JSONObject> listTmp = new ArrayList<>(list);
        DialogListAdapter mAdapter = new DialogListAdapter(activity, listTmp, (msg, data) -> {
            Utils.hideKeyboard(activity, edtSearch);

            dialog.dismiss();

            if (listener != null) {
                int msi = (Integer) msg;
                if (msi < listTmp.size()) {
                    listener.onTask(true, false, listTmp.get(msi), msi);
                }
            }

        }, (msg, data) -> {

            Utils.hideKeyboard(activity, edtSearch);

            dialog.dismiss();

            if (listener != null) {
                int msi = (Integer) msg;
                if (msi < listTmp.size())
                    listener.onTask(false, true, listTmp.get(msi), msi);
            }
        });
        lstView.setAdapter(mAdapter);

        edtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showFullDialog(dialog);
            }
        });

        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(activity, edtSearch);
            }
            return false;
        });


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog dialogTmp = (BottomSheetDialog) dialog;
                    if (dialogTmp.getBehavior().getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        dialogTmp.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 50-item threshold and 500 ms debounce as showDialogListSearch, sharing the
                // same static handler and runnable.
                if (list.size() > 50) {
                    if (hSearching != null && rSearching != null) {
                        try {
                            hSearching.removeCallbacks(rSearching);
                        } catch (Exception e) {
                            DebugLog.loge(e);
                        } finally {
                            hSearching = null;
                            rSearching = null;
                        }

                    }
                    rSearching = () -> {
                        listTmp.clear();
                        listTmp.addAll(searchList(edtSearch.getText().toString(), list));
                        mAdapter.notifyDataSetChanged();
                        tvEmptyData.setVisibility(listTmp.size() == 0 ? View.VISIBLE : View.GONE);
                    };

                    hSearching = new Handler();
                    hSearching.postDelayed(rSearching, 500);
                } else {
                    listTmp.clear();
                    listTmp.addAll(searchList(edtSearch.getText().toString(), list));
                    mAdapter.notifyDataSetChanged();
                    tvEmptyData.setVisibility(listTmp.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });

        btnClose.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            if (Utils.isLandscape(activity))
                showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        dialog.setOnCancelListener(dialog1 -> {
            Utils.hideKeyboard(activity, edtSearch);
            listener.onTask(false, false, null, -1);
        });
        dialog.setOnDismissListener(dialog12 -> {
            Utils.hideKeyboard(activity, edtSearch);
            listener.onTask(false, false, null, -1);
        });

    }

    /**
     * Asks for a phone number with Verify and Cancel. Verify reports (true, entered text) and the
     * dismiss that follows reports (false, ""); Cancel, or any other close, gives only (false,
     * "").
     */
    public static void showDialogVerifyPhoneNumber(Context activity, String phoneNumber,
                                                   OnDialogDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back and outside taps are ignored.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_verify_phone_number);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        // The hint is set on the object Common.getLayout returns for the field; the field is then
        // prefilled with "+" and the number, so "12" shows as "+12" and an empty number leaves it
        // blank.
        Common.getLayout((TextInputEditText) dialog.findViewById(R.id.edtPhoneNumber)).setHint(Common.getStringRs(activity, R.string.verify_phone_number));
        ((TextInputEditText) dialog.findViewById(R.id.edtPhoneNumber)).setText(phoneNumber.isEmpty() ? "" : ("+" + phoneNumber));

        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(Common.getStringRs(activity, R.string.verify_phone_number_title));
        ((Button) dialog.findViewById(R.id.btnVerify)).setText(Common.getStringRs(activity, R.string.verify));
        ((Button) dialog.findViewById(R.id.btnCancel)).setText(Common.getStringRs(activity, R.string.cancel));

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        // Any non-empty text passes, spaces included, and is reported as typed, with the "+"
        // prefix if kept; an empty field shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.btnVerify).setOnClickListener(v -> {
            String phoneNumberEntered = ((TextInputEditText) dialog.findViewById(R.id.edtPhoneNumber)).getText().toString();
            if (phoneNumberEntered.isEmpty()) {
                Utils.showToast(activity, Common.getStringRs(activity, R.string.phone_number) + " " + Common.getStringRs(activity, R.string.not_input));
                return;
            }

            dialog.dismiss();

            listener.onTask(true, phoneNumberEntered);
        });
        // Cancel only logs and dismisses; the caller learns of it through the dismiss listener's
        // (false, "").
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> {

            DebugLog.loge("_");

            dialog.dismiss();
        });

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            if (Utils.isLandscape(activity))
                showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        // Both listeners report (false, ""), so after Verify the caller receives its true result
        // and also this false one.
        dialog.setOnCancelListener(dialog1 -> listener.onTask(false, ""));
        dialog.setOnDismissListener(dialog12 -> listener.onTask(false, ""));
    }

    /**
     * Asks for a file name and an optional description. OK needs a non-empty name and reports
     * (name, description, 1); each dismiss then reports ("", "", 0), including the one after OK.
     * The dialog is returned so callers can close it themselves.
     */
    public static Dialog showDialogSaveFile(Context activity, String title, OnDialogSaveFile listtener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_save_file);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvNote = dialog.findViewById(R.id.tvNote);
        EditText edtDescription = dialog.findViewById(R.id.edtDescription);

        tvTitle.setText(title);
        edtDescription.setHint(Common.getStringRs(activity, R.string.description));
        // This string is looked up by its resource name rather than an R.string id.
        tvNote.setText(Common.getStringRs(activity, "note_save_file"));
        Common.getLayout((TextInputEditText) dialog.findViewById(R.id.edtFileName)).setHint(Common.getStringRs(activity, R.string.file_name));
        ((Button) dialog.findViewById(R.id.btnOK)).setText(Common.getStringRs(activity, R.string.ok));
        ((Button) dialog.findViewById(R.id.btnCancel)).setText(Common.getStringRs(activity, R.string.cancel));

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        dialog.findViewById(R.id.btnOK).setOnClickListener(v -> {
            String filename = ((TextInputEditText) dialog.findViewById(R.id.edtFileName)).getText().toString();
            String description = edtDescription.getText().toString();

            // Only an empty name is rejected; a name of spaces is accepted and passed on
            // untrimmed.
            if (filename.isEmpty()) {
                UtilLibs.showToast(activity, Common.getStringRs(activity, R.string.file_name) + " " + Common.getStringRs(activity, R.string.not_input));
                return;
            }

            dialog.dismiss();

            listtener.onTask(filename, description, 1);
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> {

            DebugLog.loge("_");

            dialog.dismiss();
        });

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            if (Utils.isLandscape(activity))
                showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        // With setCancelable(false) the cancel listener is reached only through an explicit
        // cancel(); dismiss covers every close.
        dialog.setOnCancelListener(dialog1 -> listtener.onTask("", "", 0));
        dialog.setOnDismissListener(dialog12 -> listtener.onTask("", "", 0));


        return dialog;
    }

    /**
     * Info dialog with a single button labelled from R.string.ok.
     */
    public static Dialog showInfoBottomSheetDialog(Context activity, String title, Object content, OnDialogListDismissListener listener) {
        return showInfoBottomSheetDialog(activity, title, content, Common.getStringRs(activity, R.string.ok), "", "", listener);
    }

    /**
     * Title, text and up to two visible buttons. With only okButtonStr set, one wide btnExit
     * carries that label; with both ok and other labels set, btnOK and btnOther sit side by side
     * in viewButton and btnExit is hidden. Buttons report (true, data, 1 or 2), where data is
     * exitButtonStr or, when that is empty, the index as an Integer. Closes report (false,
     * exitButtonStr, -1). Returns null if the layout lacks a needed view.
     */
    public static Dialog showInfoBottomSheetDialog(Context activity, String title, Object content, String okButtonStr, String otherButtonStr, String exitButtonStr, OnDialogListDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_info_bottom_view);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);

        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        Button btnOK = dialog.findViewById(R.id.btnOK);
        Button btnOther = dialog.findViewById(R.id.btnOther);
        Button btnExit = dialog.findViewById(R.id.btnExit);

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        // These checks run before show(), so a missing view means null is returned and nothing
        // appears.
        if (tvTitle == null)
            return null;

        if (tvContent == null)
            return null;

        if (btnClose == null)
            return null;

        if (btnOK == null) return null;

        if (btnOther == null)
            return null;

        if (btnExit == null)
            return null;

        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(activity, R.string.app_name) : title.replaceAll(" \\*", ""));

        // Spanned text keeps its styling; anything else goes through String.valueOf, so a null
        // content shows the text "null".
        if (content instanceof Spanned)
            tvContent.setText((Spanned) content);
        else
            tvContent.setText(String.valueOf(content));

        btnOK.setText(okButtonStr);
        btnOther.setText(otherButtonStr);

        // ("OK", "") puts "OK" on btnExit, the only visible button; ("Yes", "No") shows btnOK
        // "Yes" and btnOther "No" and hides btnExit.
        if (!okButtonStr.isEmpty() && otherButtonStr.isEmpty())
            btnExit.setText(okButtonStr);

        boolean isTwoButton = !okButtonStr.isEmpty() && !otherButtonStr.isEmpty();
        btnExit.setVisibility(isTwoButton ? View.GONE : View.VISIBLE);

        dialog.findViewById(R.id.viewButton).setVisibility(isTwoButton ? View.VISIBLE : View.GONE);
        btnOther.setVisibility(otherButtonStr.trim().isEmpty() ? View.GONE : View.VISIBLE);

        // With exitButtonStr "" this reports (true, 1, 1); with exitButtonStr "x" it reports
        // (true, "x", 1). btnExit reports exactly as btnOK does.
        btnOK.setOnClickListener(view -> Utils.animationView(btnOK, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr.isEmpty() ? 1 : exitButtonStr, 1);
        }));

        btnOther.setOnClickListener(view -> Utils.animationView(btnOther, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr.isEmpty() ? 2 : exitButtonStr, 2);
        }));

        btnExit.setOnClickListener(view -> Utils.animationView(btnExit, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr.isEmpty() ? 1 : exitButtonStr, 1);
        }));

        // The close icon only dismisses, so its sole report is (false, exitButtonStr, -1).
        btnClose.setOnClickListener(view -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            if (Utils.isLandscape(activity))
                showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        dialog.setOnCancelListener(dialog1 -> listener.onTask(false, exitButtonStr, -1));
        dialog.setOnDismissListener(dialog12 -> listener.onTask(false, exitButtonStr, -1));

        return dialog;
    }

    /**
     * Like showInfoBottomSheetDialog, plus a warning icon, a speaker toggle that reads the content
     * aloud, a 120 dp bottom spacer and a sheet expanded in either orientation. Each button
     * reports exitButtonStr itself as data, even when it is empty, with index 1 or 2.
     */
    public static Dialog showBottomSheetDialog(Context activity, String title, Object content, String okButtonStr, String otherButtonStr, String exitButtonStr, OnDialogListDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bottom_view);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        // The icon is found by androidx.media's R.id.icon, so the layout has to use that id.
        ImageView ivIcon = dialog.findViewById(androidx.media.R.id.icon);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);

        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        Button btnOK = dialog.findViewById(R.id.btnOK);
        Button btnOther = dialog.findViewById(R.id.btnOther);
        Button btnExit = dialog.findViewById(R.id.btnExit);

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        FrameLayout btnSpeaker = dialog.findViewById(R.id.btnSpeaker);
        ImageView icSpeaker = dialog.findViewById(R.id.icSpeaker);

        // Any missing view returns null before show(), so nothing appears.
        if (ivIcon == null)
            return null;

        if (tvTitle == null)
            return null;

        if (tvContent == null)
            return null;

        if (btnClose == null)
            return null;

        if (btnOK == null) return null;

        if (btnOther == null)
            return null;

        if (btnExit == null)
            return null;

        // The danger icon replaces the layout's default only when the title equals the localized
        // warning string exactly.
        if (title.equals(Common.getStringRs(activity, R.string.warning)))
            ivIcon.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_dangerous));

        // Here a blank title falls back to the info string, not the app name.
        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(activity, R.string.info) : title.replaceAll(" \\*", ""));

        if (content instanceof Spanned)
            tvContent.setText((Spanned) content);
        else
            tvContent.setText(String.valueOf(content));

        btnOK.setText(okButtonStr);
        btnOther.setText(otherButtonStr);

        if (!okButtonStr.isEmpty() && otherButtonStr.isEmpty())
            btnExit.setText(okButtonStr);

        boolean isTwoButton = !okButtonStr.isEmpty() && !otherButtonStr.isEmpty();
        btnExit.setVisibility(isTwoButton ? View.GONE : View.VISIBLE);

        dialog.findViewById(R.id.viewButton).setVisibility(isTwoButton ? View.VISIBLE : View.GONE);
        btnOther.setVisibility(otherButtonStr.trim().isEmpty() ? View.GONE : View.VISIBLE);

        // Dismiss errors are ignored so the listener is still told about the tap.
        btnOK.setOnClickListener(view -> Utils.animationView(btnOK, () -> {
            try {
                dialog.dismiss();
            } catch (Exception ignore) {
            }
            listener.onTask(true, exitButtonStr, 1);
        }));

        btnOther.setOnClickListener(view -> Utils.animationView(btnOther, () -> {
            try {
                dialog.dismiss();
            } catch (Exception ignore) {
            }
            listener.onTask(true, exitButtonStr, 2);
        }));

        btnExit.setOnClickListener(view -> Utils.animationView(btnExit, () -> {
            try {
                dialog.dismiss();
            } catch (Exception ignore) {
            }
            listener.onTask(true, exitButtonStr, 1);
            // After reporting, the exit button also clears Common.isTimer when
            // Common.current_function is CHECK_ACTUATOR or BATTERY_SENSOR; btnOK and btnOther do
            // not.
            if (Common.current_function.equals("CHECK_ACTUATOR") || Common.current_function.equals("BATTERY_SENSOR")) {
                if (Common.isTimer)
                    Common.isTimer = false;
            }
        }));

        btnClose.setOnClickListener(view -> {
            try {
                dialog.dismiss();
            } catch (Exception ignore) {
            }
        });

        // The speaker preference defaults to on when it has never been saved.
        Drawable iconSound = SharedPreference.getBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, true) ? UtilLibs.getDrawable(activity, R.drawable.ic_speak_on) : UtilLibs.getDrawable(activity, R.drawable.ic_speak_off);

        icSpeaker.setImageDrawable(iconSound);

        btnSpeaker.setOnClickListener(new ViewClickAnimation() {
            @Override
            public void onClickAnimationListener(View v) {
                // Flips the stored preference and branches on the old value: turning off stops any
                // playing voice, turning on reads the content text as it is at tap time.
                boolean isSpeaker = SharedPreference.getBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, true);
                SharedPreference.setBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, !isSpeaker);

                if (isSpeaker) {
                    Common.stopPlayVoice();
                    icSpeaker.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_speak_off));
                } else {
                    icSpeaker.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_speak_on));
                    Common.playVoice(activity, tvContent.getText().toString());
                }
            }
        });

        View viewBottom = dialog.findViewById(R.id.viewBottom);
        if (viewBottom != null) {
            // Replaces the spacer's layout params with full-width LinearLayout params 120 dp high.
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UtilLibs.convertDPtoPixel(activity, 120));
            viewBottom.setLayoutParams(params);
        }

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            // Expanded after every show here, not only in landscape; on tablets this is a no-op.
            showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        dialog.setOnCancelListener(dialog1 -> listener.onTask(false, exitButtonStr, -1));
        dialog.setOnDismissListener(dialog12 -> listener.onTask(false, exitButtonStr, -1));

        return dialog;
    }

    /**
     * Fixed warning dialog whose texts come from the not_connect_note_1 and not_connect_note_2
     * strings, with a server image and a speaker toggle. The notes are spoken as soon as the
     * dialog is built. The connection button reports (true, 1, 1); Cancel and the close icon only
     * dismiss, so every close reports (false, "", -1).
     */
    public static Dialog showBottomSheetDialogNotConnect(Context activity, OnDialogListDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back and outside taps leave it open.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bottom_view_2);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        ImageView ivIcon = dialog.findViewById(androidx.media.R.id.icon);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        TextView tvContent2 = dialog.findViewById(R.id.tvContent2);
        ImageView ivView = dialog.findViewById(R.id.ivView);

        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        Button btnOK = dialog.findViewById(R.id.btnOK);
        Button btnOther = dialog.findViewById(R.id.btnOther);

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        btnOK.setText(Common.getStringRs(activity, "connection"));
        btnOther.setText(Common.getStringRs(activity, "cancel"));

        tvContent.setText(Common.getStringRs(activity, "not_connect_note_1"));
        tvContent2.setText(Common.getStringRs(activity, "not_connect_note_2"));

        // Speech starts here, before show(), and this method does not read the speaker preference
        // before starting it.
        Common.playVoice(activity, Common.getStringRs(activity, "not_connect_note_1") + "\n" + Common.getStringRs(activity, "not_connect_note_2"));

        ivIcon.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_dangerous));
        tvTitle.setText(Common.getStringRs(activity, R.string.warning));

        // A fixed image name is resolved by Common.getImageFromServer and loaded by
        // Utils.displayImage.
        Utils.displayImage(Utils.checkObj(ivView), Common.getImageFromServer(activity, "smart_fi_2"));

        // Close and Cancel both just dismiss, leaving the report to the dismiss listener.
        btnClose.setOnClickListener(v -> Utils.animationView(v, () -> dialog.dismiss()));
        btnOther.setOnClickListener(v -> Utils.animationView(v, () -> dialog.dismiss()));

        // The connection button dismisses, then reports (true, 1, 1); the dismiss listener adds
        // (false, "", -1).
        btnOK.setOnClickListener(view -> Utils.animationView(view, () -> {
            dialog.dismiss();
            listener.onTask(true, 1, 1);
        }));

        Drawable iconSound = SharedPreference.getBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, true) ? UtilLibs.getDrawable(activity, R.drawable.ic_speak_on) : UtilLibs.getDrawable(activity, R.drawable.ic_speak_off);

        ((ImageView) dialog.findViewById(R.id.icSpeaker)).setImageDrawable(iconSound);

        dialog.findViewById(R.id.btnSpeaker).setOnClickListener(new ViewClickAnimation() {
            @Override
            public void onClickAnimationListener(View v) {
                boolean isSpeaker = SharedPreference.getBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, true);
                SharedPreference.setBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, !isSpeaker);

                if (isSpeaker) {
                    Common.stopPlayVoice();
                    ((ImageView) dialog.findViewById(R.id.icSpeaker)).setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_speak_off));
                } else {
                    ((ImageView) dialog.findViewById(R.id.icSpeaker)).setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_speak_on));
                    // Turning speech back on replays both notes joined by a newline, the same text
                    // spoken at opening.
                    Common.playVoice(activity, Common.getStringRs(activity, "not_connect_note_1") + "\n" + Common.getStringRs(activity, "not_connect_note_2"));
                }
            }
        });

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        dialog.setOnCancelListener(dialog1 -> listener.onTask(false, "", -1));
        dialog.setOnDismissListener(dialog12 -> listener.onTask(false, "", -1));

        return dialog;
    }

    /**
     * Info dialog with an optional zoomable image whose source is passed through
     * Common.getImageFromServer. The WebView in the shared layout stays hidden. Buttons and closes
     * report as in showBottomSheetDialog, without the timer reset.
     */
    public static Dialog showBottomSheetDialogImage(Context activity, String title, Object content,
                                                    String imageUrl,
                                                    String okButtonStr, String otherButtonStr, String exitButtonStr,
                                                    OnDialogListDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bottom_view_image);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        ImageView ivIcon = dialog.findViewById(androidx.media.R.id.icon);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        WebView wVContent = dialog.findViewById(R.id.wVContent);

        PhotoView ivView = dialog.findViewById(R.id.ivView);

        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        Button btnOK = dialog.findViewById(R.id.btnOK);
        Button btnOther = dialog.findViewById(R.id.btnOther);
        Button btnExit = dialog.findViewById(R.id.btnExit);

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        FrameLayout btnSpeaker = dialog.findViewById(R.id.btnSpeaker);
        ImageView icSpeaker = dialog.findViewById(R.id.icSpeaker);

        if (ivIcon == null)
            return null;

        if (tvTitle == null)
            return null;

        if (tvContent == null)
            return null;

        if (wVContent == null)
            return null;

        if (ivView == null)
            return null;

        if (btnClose == null)
            return null;

        if (btnOK == null)
            return null;

        if (btnOther == null)
            return null;

        if (btnExit == null)
            return null;

        if (title.equals(Common.getStringRs(activity, R.string.warning)))
            ivIcon.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_dangerous));

        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(activity, R.string.info) : title.replaceAll(" \\*", ""));

        if (content instanceof Spanned)
            tvContent.setText((Spanned) content);
        else
            tvContent.setText(String.valueOf(content));

        // This layout also serves showBottomSheetDialogHtml; here only the plain text view is
        // used, so the WebView is hidden.
        wVContent.setVisibility(View.GONE);

        // A non-empty imageUrl is resolved and shown with Utils.displayImage; an empty one hides
        // the image view.
        if (!imageUrl.isEmpty()) {
            ivView.setVisibility(View.VISIBLE);
            Utils.displayImage(Utils.checkObj(ivView), Common.getImageFromServer(activity, imageUrl));
        } else {
            ivView.setVisibility(View.GONE);
        }


        btnOK.setText(okButtonStr);
        btnOther.setText(otherButtonStr);

        if (!okButtonStr.isEmpty() && otherButtonStr.isEmpty())
            btnExit.setText(okButtonStr);

        boolean isTwoButton = !okButtonStr.isEmpty() && !otherButtonStr.isEmpty();
        btnExit.setVisibility(isTwoButton ? View.GONE : View.VISIBLE);

        dialog.findViewById(R.id.viewButton).setVisibility(isTwoButton ? View.VISIBLE : View.GONE);
        btnOther.setVisibility(otherButtonStr.trim().isEmpty() ? View.GONE : View.VISIBLE);

        btnOK.setOnClickListener(view -> Utils.animationView(btnOK, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 1);
        }));

        btnOther.setOnClickListener(view -> Utils.animationView(btnOther, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 2);
        }));

        btnExit.setOnClickListener(view -> Utils.animationView(btnExit, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 1);
        }));

        btnClose.setOnClickListener(view -> dialog.dismiss());

        Drawable iconSound = SharedPreference.getBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, true) ?
                UtilLibs.getDrawable(activity, R.drawable.ic_speak_on) :
                UtilLibs.getDrawable(activity, R.drawable.ic_speak_off);

        icSpeaker.setImageDrawable(iconSound);

        btnSpeaker.setOnClickListener(new ViewClickAnimation() {
            @Override
            public void onClickAnimationListener(View v) {
                boolean isSpeaker = SharedPreference.getBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, true);
                SharedPreference.setBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, !isSpeaker);

                if (isSpeaker) {
                    Common.stopPlayVoice();
                    icSpeaker.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_speak_off));
                } else {
                    icSpeaker.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_speak_on));
                    Common.playVoice(activity, tvContent.getText().toString());
                }
            }
        });

        View viewBottom = dialog.findViewById(R.id.viewBottom);
        if (viewBottom != null) {
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UtilLibs.convertDPtoPixel(activity, 120));
            viewBottom.setLayoutParams(params);
        }

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        dialog.setOnCancelListener(dialog1 -> listener.onTask(false, exitButtonStr, -1));
        dialog.setOnDismissListener(dialog12 -> listener.onTask(false, exitButtonStr, -1));

        return dialog;
    }

    /**
     * Variant that shows an image from raw bytes in CustomPhotoView instead of loading one by
     * name.
     */
    public static Dialog showBottomSheetDialogImage(Context activity, String title, Object content,
                                                    byte[] bImage,
                                                    String okButtonStr, String otherButtonStr, String exitButtonStr,
                                                    OnDialogListDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bottom_view_image_2);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        ImageView ivIcon = dialog.findViewById(androidx.media.R.id.icon);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        WebView wVContent = dialog.findViewById(R.id.wVContent);

        CustomPhotoView ivView = dialog.findViewById(R.id.ivView);

        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        Button btnOK = dialog.findViewById(R.id.btnOK);
        Button btnOther = dialog.findViewById(R.id.btnOther);
        Button btnExit = dialog.findViewById(R.id.btnExit);

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        FrameLayout btnSpeaker = dialog.findViewById(R.id.btnSpeaker);
        ImageView icSpeaker = dialog.findViewById(R.id.icSpeaker);

        if (ivIcon == null)
            return null;

        if (tvTitle == null)
            return null;

        if (tvContent == null)
            return null;

        if (wVContent == null)
            return null;

        if (ivView == null)
            return null;

        if (btnClose == null)
            return null;

        if (btnOK == null)
            return null;

        if (btnOther == null)
            return null;

        if (btnExit == null)
            return null;

        if (title.equals(Common.getStringRs(activity, R.string.warning)))
            ivIcon.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_dangerous));

        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(activity, R.string.info) : title.replaceAll(" \\*", ""));

        if (content instanceof Spanned)
            tvContent.setText((Spanned) content);
        else
            tvContent.setText(String.valueOf(content));

        wVContent.setVisibility(View.GONE);

        // setData hands over the bytes and displayImage reports whether it could show them; only
        // on true is the view made visible, otherwise it keeps the layout's visibility.
        ivView.setData(bImage);
        if (ivView.displayImage())
            ivView.setVisibility(View.VISIBLE);


        btnOK.setText(okButtonStr);
        btnOther.setText(otherButtonStr);

        if (!okButtonStr.isEmpty() && otherButtonStr.isEmpty())
            btnExit.setText(okButtonStr);

        boolean isTwoButton = !okButtonStr.isEmpty() && !otherButtonStr.isEmpty();
        btnExit.setVisibility(isTwoButton ? View.GONE : View.VISIBLE);

        dialog.findViewById(R.id.viewButton).setVisibility(isTwoButton ? View.VISIBLE : View.GONE);
        btnOther.setVisibility(otherButtonStr.trim().isEmpty() ? View.GONE : View.VISIBLE);

        btnOK.setOnClickListener(view -> Utils.animationView(btnOK, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 1);
        }));

        btnOther.setOnClickListener(view -> Utils.animationView(btnOther, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 2);
        }));

        btnExit.setOnClickListener(view -> Utils.animationView(btnExit, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 1);
        }));

        btnClose.setOnClickListener(view -> dialog.dismiss());

        Drawable iconSound = SharedPreference.getBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, true) ? UtilLibs.getDrawable(activity, R.drawable.ic_speak_on) : UtilLibs.getDrawable(activity, R.drawable.ic_speak_off);

        icSpeaker.setImageDrawable(iconSound);

        btnSpeaker.setOnClickListener(new ViewClickAnimation() {
            @Override
            public void onClickAnimationListener(View v) {
                boolean isSpeaker = SharedPreference.getBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, true);
                SharedPreference.setBoolean(activity, Common.Keys.APP_SPEAKER_CONFIG, !isSpeaker);

                if (isSpeaker) {
                    Common.stopPlayVoice();
                    icSpeaker.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_speak_off));
                } else {
                    icSpeaker.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_speak_on));
                    Common.playVoice(activity, tvContent.getText().toString());
                }
            }
        });

        View viewBottom = dialog.findViewById(R.id.viewBottom);
        if (viewBottom != null) {
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UtilLibs.convertDPtoPixel(activity, 120));
            viewBottom.setLayoutParams(params);
        }

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        dialog.setOnCancelListener(dialog1 -> listener.onTask(false, exitButtonStr, -1));
        dialog.setOnDismissListener(dialog12 -> listener.onTask(false, exitButtonStr, -1));

        return dialog;
    }

    /**
     * Shows HTML in a WebView and an optional server image, reusing the image layout with the
     * plain text view and speaker button hidden. Buttons report exitButtonStr with index 1 or 2;
     * closes report (false, exitButtonStr, -1).
     */
    public static Dialog showBottomSheetDialogHtml(Context activity, String title, String htmlContent, String image,
                                                   String okButtonStr, String otherButtonStr, String exitButtonStr,
                                                   OnDialogListDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bottom_view_image);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        ImageView ivIcon = dialog.findViewById(androidx.media.R.id.icon);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        ScrollView sContent = dialog.findViewById(R.id.scContent);
        WebView wVContent = dialog.findViewById(R.id.wVContent);

        ImageView ivView = dialog.findViewById(R.id.ivView);

        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        Button btnOK = dialog.findViewById(R.id.btnOK);
        Button btnOther = dialog.findViewById(R.id.btnOther);
        Button btnExit = dialog.findViewById(R.id.btnExit);

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        FrameLayout btnSpeaker = dialog.findViewById(R.id.btnSpeaker);
        // The speaker button is hidden; this dialog wires no speech.
        btnSpeaker.setVisibility(View.GONE);

        if (ivIcon == null)
            return null;

        if (tvTitle == null)
            return null;

        if (tvContent == null)
            return null;

        if (wVContent == null)
            return null;

        if (ivView == null)
            return null;

        if (btnClose == null)
            return null;

        if (btnOK == null)
            return null;

        if (btnOther == null)
            return null;

        if (btnExit == null)
            return null;

        if (title.equals(Common.getStringRs(activity, R.string.warning)))
            ivIcon.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_dangerous));

        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(activity, R.string.info) : title.replaceAll(" \\*", ""));

        tvContent.setVisibility(View.GONE);

        // The scroll container around the WebView is shown only for non-empty HTML.
        if (!htmlContent.isEmpty()) {
            sContent.setVisibility(View.VISIBLE);
            // loadDataWithBaseURL with a null base URL and UTF-8 encoding renders the string
            // itself as the page.
            wVContent.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        } else {
            sContent.setVisibility(View.GONE);
        }


        // A non-empty image name is resolved and shown; an empty one hides the image view.
        if (!image.isEmpty()) {
            ivView.setVisibility(View.VISIBLE);
            Utils.displayImage(Utils.checkObj(ivView), Common.getImageFromServer(activity, image));
        } else {
            ivView.setVisibility(View.GONE);
        }

        btnOK.setText(okButtonStr);
        btnOther.setText(otherButtonStr);

        if (!okButtonStr.isEmpty() && otherButtonStr.isEmpty())
            btnExit.setText(okButtonStr);

        boolean isTwoButton = !okButtonStr.isEmpty() && !otherButtonStr.isEmpty();
        btnExit.setVisibility(isTwoButton ? View.GONE : View.VISIBLE);

        dialog.findViewById(R.id.viewButton).setVisibility(isTwoButton ? View.VISIBLE : View.GONE);
        btnOther.setVisibility(otherButtonStr.trim().isEmpty() ? View.GONE : View.VISIBLE);

        btnOK.setOnClickListener(view -> Utils.animationView(btnOK, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 1);
        }));

        btnOther.setOnClickListener(view -> Utils.animationView(btnOther, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 2);
        }));

        btnExit.setOnClickListener(view -> Utils.animationView(btnExit, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 1);
        }));

        btnClose.setOnClickListener(view -> dialog.dismiss());

        View viewBottom = dialog.findViewById(R.id.viewBottom);
        if (viewBottom != null) {
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UtilLibs.convertDPtoPixel(activity, 120));
            viewBottom.setLayoutParams(params);
        }

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        dialog.setOnCancelListener(dialog1 -> listener.onTask(false, exitButtonStr, -1));
        dialog.setOnDismissListener(dialog12 -> listener.onTask(false, exitButtonStr, -1));

        return dialog;
    }

    /**
     * HTML dialog on its own layout: an optional HTML body and, when moreUrl is non-blank, a text
     * view that becomes a tappable details link opening moreUrl through Utils.openWebsite. Buttons
     * and closes report as in showBottomSheetDialogHtml.
     */
    public static Dialog showBottomSheetDialogUpdateSmartFi(Context activity, String title, String htmlContent, String moreUrl,
                                                            String okButtonStr, String otherButtonStr, String exitButtonStr,
                                                            OnDialogListDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bottom_view_update_smartfi);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        ImageView ivIcon = dialog.findViewById(androidx.media.R.id.icon);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        ScrollView sContent = dialog.findViewById(R.id.scContent);
        WebView wVContent = dialog.findViewById(R.id.wVContent);

        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        Button btnOK = dialog.findViewById(R.id.btnOK);
        Button btnOther = dialog.findViewById(R.id.btnOther);
        Button btnExit = dialog.findViewById(R.id.btnExit);

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        FrameLayout btnSpeaker = dialog.findViewById(R.id.btnSpeaker);
        btnSpeaker.setVisibility(View.GONE);

        if (ivIcon == null)
            return null;

        if (tvTitle == null)
            return null;

        if (tvContent == null)
            return null;

        if (wVContent == null)
            return null;

        if (btnClose == null)
            return null;

        if (btnOK == null)
            return null;

        if (btnOther == null)
            return null;

        if (btnExit == null)
            return null;

        if (title.equals(Common.getStringRs(activity, R.string.warning)))
            ivIcon.setImageDrawable(UtilLibs.getDrawable(activity, R.drawable.ic_dangerous));

        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(activity, R.string.info) : title.replaceAll(" \\*", ""));

        if (!htmlContent.isEmpty()) {
            sContent.setVisibility(View.VISIBLE);
            wVContent.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        } else {
            sContent.setVisibility(View.GONE);
        }

        // A blank moreUrl hides the link entirely.
        if (moreUrl.trim().isEmpty()) {
            tvContent.setVisibility(View.GONE);
        } else {
            // The link text comes from the str_details string, looked up by name.
            tvContent.setText(Common.getStringRs(activity, "str_details"));
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setOnClickListener(new ViewClickAnimation() {
                @Override
                public void onClickAnimationListener(View v) {
                    Utils.openWebsite(activity, moreUrl);
                }
            });
        }

        btnOK.setText(okButtonStr);
        btnOther.setText(otherButtonStr);

        if (!okButtonStr.isEmpty() && otherButtonStr.isEmpty())
            btnExit.setText(okButtonStr);

        boolean isTwoButton = !okButtonStr.isEmpty() && !otherButtonStr.isEmpty();
        btnExit.setVisibility(isTwoButton ? View.GONE : View.VISIBLE);

        dialog.findViewById(R.id.viewButton).setVisibility(isTwoButton ? View.VISIBLE : View.GONE);
        btnOther.setVisibility(otherButtonStr.trim().isEmpty() ? View.GONE : View.VISIBLE);

        btnOK.setOnClickListener(view -> Utils.animationView(btnOK, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 1);
        }));

        btnOther.setOnClickListener(view -> Utils.animationView(btnOther, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 2);
        }));

        btnExit.setOnClickListener(view -> Utils.animationView(btnExit, () -> {
            dialog.dismiss();
            listener.onTask(true, exitButtonStr, 1);
        }));

        btnClose.setOnClickListener(view -> dialog.dismiss());

        View viewBottom = dialog.findViewById(R.id.viewBottom);
        if (viewBottom != null) {
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UtilLibs.convertDPtoPixel(activity, 120));
            viewBottom.setLayoutParams(params);
        }

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        dialog.setOnCancelListener(dialog1 -> listener.onTask(false, exitButtonStr, -1));
        dialog.setOnDismissListener(dialog12 -> listener.onTask(false, exitButtonStr, -1));

        return dialog;
    }

    /**
     * Loading sheet with an image, a title, optional text and an optional cancel button. Cancel
     * reports (true, "LOADING", 1); closing by back, outside tap or the close icon reports (false,
     * "LOADING", -1), twice for a cancel. Returned so the caller can dismiss it when loading ends.
     */
    public static Dialog showBottomLoading(Context activity, String title, Object content, String cancelButtonStr,
                                           OnDialogListDismissListener listener) {
        // The stored language is applied to the context before any string below is looked up.
        Utils.setLanguage(activity, Common.getLanguage(activity));
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so back and outside taps end the loading sheet and reach both listeners.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_loading_bottom_view);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        ImageView imageLoading = dialog.findViewById(R.id.image_loading);

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        if (tvTitle == null)
            return null;

        if (tvContent == null)
            return null;

        if (btnClose == null)
            return null;

        if (btnCancel == null)
            return null;

        if (imageLoading == null)
            return null;

        // Glide puts the loading2 drawable into the image view.
        Glide.with(activity).load(UtilLibs.getDrawable(activity, R.drawable.loading2))
                .into(imageLoading);

        tvTitle.setText(title.trim().isEmpty() ? Common.getStringRs(activity, R.string.info) : title.replaceAll(" \\*", ""));
        if (content instanceof Spanned)
            tvContent.setText((Spanned) content);
        else
            tvContent.setText(String.valueOf(content));

        // The text line collapses when the content converts to an empty string.
        tvContent.setVisibility(tvContent.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);

        btnCancel.setText(cancelButtonStr);
        // An empty cancel label hides the button, leaving only the close icon and the back key.
        btnCancel.setVisibility(cancelButtonStr.isEmpty() ? View.GONE : View.VISIBLE);

        btnCancel.setOnClickListener(view -> Utils.animationView(btnCancel, () -> {
            dialog.dismiss();
            listener.onTask(true, "LOADING", 1);
        }));
        btnClose.setOnClickListener(view -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            if (Utils.isLandscape(activity))
                showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        dialog.setOnCancelListener(dialog1 -> listener.onTask(false, "LOADING", -1));
        dialog.setOnDismissListener(dialog12 -> listener.onTask(false, "LOADING", -1));

        return dialog;
    }

    /**
     * Activation form for a device id and two codes, prefilled from Common's static values. OK
     * requires a first code of exactly 8 characters, stores the three fields back into Common and
     * reports trimmed values; Cancel reports (true, true, "", "", ""). No dismiss listener is set,
     * so the close icon gives no callback. Debuggable online builds may fill and submit by
     * themselves, and offline mode can fill codes from a stored device.
     */
    public static Dialog showBottomActiveDevices(Context activity, OnDialogActiveDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_active_device_bottom_view);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        final FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        final Button btnOK = dialog.findViewById(R.id.btnOK);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final TextInputEditText edtDeviceId = dialog.findViewById(R.id.edtDeviceId);
        final TextInputEditText edtActiveCode = dialog.findViewById(R.id.edtActiveCode);
        final TextInputEditText edtActiveCode2 = dialog.findViewById(R.id.edtActiveCode2);

        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        final TextView tvText = dialog.findViewById(R.id.tvText);
        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        btnOK.setText(Common.getStringRs(activity, R.string.active));
        btnCancel.setText(Common.getStringRs(activity, R.string.cancel));

        Common.getLayout(edtDeviceId).setHint(Common.getStringRs(activity, R.string.device_id));
        Common.getLayout(edtActiveCode).setHint(Common.getStringRs(activity, R.string.active_code_hard));
        Common.getLayout(edtActiveCode2).setHint(Common.getStringRs(activity, R.string.active_code_soft));

        tvTitle.setText(Common.getStringRs(activity, R.string.active));
        tvText.setText(Common.getStringRs(activity, R.string.active_device_note));

        edtDeviceId.setText(Common.serialNumberCode);
        edtActiveCode.setText(Common.activeCode1);
        edtActiveCode2.setText(Common.activeCode2);

        if (btnClose == null)
            return null;

        if (btnCancel == null)
            return null;

        if (btnOK == null)
            return null;

        if (edtDeviceId == null)
            return null;

        if (edtActiveCode == null)
            return null;

        DebugLog.loge("offline_mode: " + Common.offline_mode);

        // Only debuggable builds outside offline mode fetch a code from the network; on success
        // the reply's "result" fills the first code, "Testing" fills the second, and the form
        // submits itself as if OK were tapped.
        if (Utils.isDebuggable() && !Common.offline_mode) {
            Network.get(activity, Network.getPassSmartFi(Common.serialNumberCode, Common.deviceMacAddress),
                    (callback, msg) -> {
                        if (callback) {
                            // The reply is parsed as JSON and its "result" field read; a call
                            // whose callback flag is false leaves the form as it was.
                            JSONObject res = JsonUtils.parseJsonObject(msg);
                            String passSmartFi = JsonUtils.getStringInJsonObj(res, "result");

                            edtActiveCode.setText(passSmartFi);
                            edtActiveCode2.setText("Testing");

                            dialog.dismiss();
                            listener.onTask(true, false, edtDeviceId.getText().toString().trim(), edtActiveCode.getText().toString().trim(), edtActiveCode2.getText().toString().trim());
                        }
                    });
        }
        // In offline mode, a device id with an empty first code is looked up with
        // Common.getOfflineDevice and, if found, all three fields are replaced from that record.
        if (!edtDeviceId.getText().toString().trim().isEmpty() && edtActiveCode.getText().toString().trim().isEmpty()) {
            if (Common.offline_mode) {
                JSONObject offline = Common.getOfflineDevice(activity, edtDeviceId.getText().toString());
                if (offline != null) {
                    edtDeviceId.setText(JsonUtils.getStringInJsonObj(offline, "serialNumberCode"));
                    edtActiveCode.setText(JsonUtils.getStringInJsonObj(offline, "activeCode1"));
                    edtActiveCode2.setText(JsonUtils.getStringInJsonObj(offline, "activeCode2"));
                }
            }
        }

        // Focusing the second code shows the bottom spacer and expands the sheet; losing focus
        // hides the spacer again.
        edtActiveCode2.setOnFocusChangeListener((v, hasFocus) -> {
            dialog.findViewById(R.id.viewBottom).setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            if (hasFocus)
                showFullDialog(dialog);
        });

        btnOK.setOnClickListener(v -> Utils.animationView(btnOK, () -> {
            // The length check uses the untrimmed text, so "1234567" and "12345678 " are both
            // rejected; the toast text comes from Common.getSmartToolMessageData.
            if (edtActiveCode.getText().toString().length() != 8) {
                Utils.showToast(activity, Common.getStringRs(activity, R.string.active_code) + " " + Common.getSmartToolMessageData(activity, 598));
                return;
            }

            // Common keeps the untrimmed text while the listener gets trimmed copies.
            Common.serialNumberCode = edtDeviceId.getText().toString();
            Common.activeCode1 = edtActiveCode.getText().toString();
            Common.activeCode2 = edtActiveCode2.getText().toString();

            dialog.dismiss();
            listener.onTask(true, false, edtDeviceId.getText().toString().trim(), edtActiveCode.getText().toString().trim(), edtActiveCode2.getText().toString().trim());
        }));

        btnCancel.setOnClickListener(view -> Utils.animationView(btnCancel, () -> {
            dialog.dismiss();
            listener.onTask(true, true, "", "", "");
        }));
        // The close icon dismisses without any callback, since no cancel or dismiss listener is
        // set on this dialog.
        btnClose.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            if (Utils.isLandscape(activity))
                showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        // 250 ms after showing, debuggable online builds submit by themselves when all three
        // fields are already filled, storing both codes, but not the device id, in Common.
        if (!Common.offline_mode) {
            new Handler().postDelayed(() -> {
                if (Utils.isDebuggable()) {
                    if (!edtDeviceId.getText().toString().trim().isEmpty() && !edtActiveCode.getText().toString().trim().isEmpty() && !edtActiveCode2.getText().toString().trim().isEmpty()) {
                        Common.activeCode1 = edtActiveCode.getText().toString();
                        Common.activeCode2 = edtActiveCode2.getText().toString();
                        dialog.dismiss();
                        listener.onTask(true, false, edtDeviceId.getText().toString().trim(), edtActiveCode.getText().toString().trim(), edtActiveCode2.getText().toString().trim());
                    }
                }
            }, 250);
        }
        return dialog;
    }

    /**
     * Single text field prefilled with text minus all spaces; OK reports true with the result of
     * Utils.addSpace on the trimmed text and 4, Cancel reports (false, ""). With no dismiss
     * listener, the close icon gives no callback. The keyboard opens 500 ms after show.
     */
    public static Dialog showBottomEditText(Context activity, String label, String text, OnDialogEditTextDismissListener listtener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so only the buttons and the close icon end it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_edittext_bottom_view);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        final FrameLayout btnClose = dialog.findViewById(R.id.btnClose);
        final Button btnOK = dialog.findViewById(R.id.btnOK);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final TextInputEditText edtText = dialog.findViewById(R.id.edtText);

        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        btnCancel.setText(Common.getStringRs(activity, R.string.cancel));

        // Every space is removed before editing, so "AB CD EF" opens as "ABCDEF"; the OK path then
        // passes the edited text to Utils.addSpace with 4.
        edtText.setText(text.replaceAll(" ", ""));
        // The label becomes the hint on the object Common.getLayout returns for the field.
        Common.getLayout(edtText).setHint(label);

        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if (btnClose == null)
            return null;

        if (btnCancel == null)
            return null;

        if (btnOK == null) return null;

        // Focus shows the bottom spacer and expands the sheet, as in the activation form.
        edtText.setOnFocusChangeListener((v, hasFocus) -> {
            dialog.findViewById(R.id.viewBottom).setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            if (hasFocus)
                showFullDialog(dialog);
        });
        btnOK.setOnClickListener(v -> Utils.animationView(btnOK, () -> {
            dialog.dismiss();
            listtener.onTask(true, Utils.addSpace(edtText.getText().toString().trim(), 4));
        }));
        btnCancel.setOnClickListener(view -> Utils.animationView(btnCancel, () -> {
            dialog.dismiss();
            listtener.onTask(false, "");
        }));
        btnClose.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            if (Utils.isLandscape(activity))
                showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        // Delayed until the dialog is on screen; the keyboard is requested for the field and the
        // cursor is then moved to the end of the text.
        new Handler().postDelayed(() -> {
            UtilLibs.showKeyboard(activity, edtText, true);
            edtText.setSelection(edtText.getText().toString().length());
        }, 500);


        return dialog;
    }

    /**
     * Forces a BottomSheetDialog to its fully expanded state; a null or plain Dialog is left
     * alone, and any failure is only logged.
     */
    public static void showFullDialog(Dialog dialog) {
        if (dialog == null)
            return;

        try {
            if (dialog instanceof BottomSheetDialog) {
                ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Asks for an activation code under a caller-supplied title. Active needs a non-blank code and
     * reports it trimmed and upper-cased, so " ab12 " becomes "AB12"; support, close, back and
     * outside taps only dismiss, and each dismiss reports (false, ""), including the one after
     * Active.
     */
    public static Dialog showDialogActiveFunction(Context activity, String text, OnDialogDismissListener listener) {
        Dialog dialog;
        if (Utils.isTablet(activity)) {
            dialog = new Dialog(activity);
        } else {
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so back and outside taps close it and reach both listeners.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_active_function);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.width = width - padding(activity);
        dialog.getWindow().setAttributes(lp);

        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        final TextInputEditText edtActiveCode = dialog.findViewById(R.id.edtActiveCode);
        FrameLayout frDialog = dialog.findViewById(R.id.frDialog);
        View vTitleDialog = dialog.findViewById(R.id.vTitleDialog);
        if (Utils.isTablet(activity)) {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_center);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            int right = activity.getResources().getDimensionPixelOffset(R.dimen.viewSize5);
            params.setMargins(left, 0, right, 0);
            vTitleDialog.setLayoutParams(params);
        } else {
            frDialog.setBackgroundResource(R.drawable.border_view_dialog_bottom);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleDialog.getLayoutParams();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);
            vTitleDialog.setLayoutParams(params);
        }

        tvTitle.setText(text);

        ((TextView) dialog.findViewById(R.id.tvText2)).setText(Common.getStringRs(activity, R.string.active_vip_code_request));
        Common.getLayout(dialog.findViewById(R.id.edtActiveCode)).setHint(Common.getStringRs(activity, R.string.active_code));

        ((Button) dialog.findViewById(R.id.btnActive)).setText(Common.getStringRs(activity, R.string.active));
        ((Button) dialog.findViewById(R.id.btnSupport)).setText(Common.getStringRs(activity, R.string.send_request_support_title));
        ((Button) dialog.findViewById(R.id.btnPurchase)).setText(Common.getStringRs(activity, R.string.purchase_course));
        ((TextView) dialog.findViewById(R.id.tvText)).setText(Common.getStringRs(activity, R.string.active_vip_code_note));

        dialog.findViewById(R.id.btnActive).setOnClickListener(v -> {
            String code = edtActiveCode.getText().toString().trim();

            if (code.isEmpty()) {
                Utils.showToast(activity, Common.getStringRs(activity, R.string.active_code) + " " + Common.getStringRs(activity, R.string.not_input));
                return;
            }

            UtilLibs.hideKeyboard(activity, edtActiveCode);

            dialog.dismiss();

            listener.onTask(true, edtActiveCode.getText().toString().trim().toUpperCase());
        });

        // The support button only closes the dialog; its caller sees the dismiss listener's
        // (false, "").
        dialog.findViewById(R.id.btnSupport).setOnClickListener(view -> dialog.dismiss());

        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        try {
            dialog.show();
            if (Utils.isLandscape(activity))
                showFullDialog(dialog);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        dialog.setOnCancelListener(dialog1 -> listener.onTask(false, ""));
        dialog.setOnDismissListener(dialog12 -> listener.onTask(false, ""));

        return dialog;
    }

}
