/*
 * Shows a ViewSearchError built from three vehicle ids passed as intent extras, with an options
 * menu whose only visible entry toggles the HIGH_QUALITY_IMAGE preference. onCreated turns missing
 * extras into empty strings before building the view. The menu reads the stored preference to set
 * the check mark, and onOptionsItemSelected flips it and writes the new value back to
 * SharedPreference.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.view.ViewSearchError;

@Layout(R.layout.activity_search_error)
public class SearchErrorActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    public ViewSearchError viewSearchError;
    /**
     * Empty defaults keep the view's arguments non-null when extras are absent.
     */
    String hang_xe_id = "", loai_xe_id = "", loai_xe_id_new = "";


    @Override
    public void onCreated() {
        setupNavigationView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("activity_title");
            if (title == null) title = "";
            if (!title.trim().isEmpty()) {
                toolbar_title.setText(title);
            }
            hang_xe_id = bundle.getString("hang_xe_id");
            if (hang_xe_id == null) hang_xe_id = "";

            loai_xe_id = bundle.getString("loai_xe_id");
            if (loai_xe_id == null) loai_xe_id = "";

            loai_xe_id_new = bundle.getString("loai_xe_id_new");
            if (loai_xe_id_new == null) loai_xe_id_new = "";
        }

        viewSearchError = new ViewSearchError(context, hang_xe_id, loai_xe_id, loai_xe_id_new);
        frContent.addView(viewSearchError);
    }

    @OnClick(R.id.bt_back)
    void backClicked() {
        finish();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list_vip, menu);

        // Of the menu_list_vip entries, only the quality toggle stays visible; its title comes
        // from the string resource and its check mark mirrors the stored preference, defaulting to
        // false.
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_list_search).setVisible(false);
        menu.findItem(R.id.action_setting_quality).setTitle(Common.getStringRs(context, R.string.setting_quality));
        menu.findItem(R.id.action_setting_quality).setChecked(SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Home is consumed here without action: break leads to return true instead of reaching
            // the superclass.
            case android.R.id.home:
                break;
            case R.id.action_setting_quality:
                // Flips the stored value: with false stored, the item becomes checked and true is
                // saved; with true stored, it becomes unchecked and false is saved.
                boolean check = SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false);
                final boolean openCart = !check;
                DebugLog.loge("check " + openCart);
                item.setChecked(openCart);
                SharedPreference.setBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, openCart);

                // Only switching on shows the warning sheet; the new value is already saved, so
                // the dialog's answer does not undo it, and the callback just logs data when
                // confirmed with which equal to 1.
                if (!check) {
                    DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), Common.getStringRs(context, R.string.setting_quality_warning), (confirmed, data, which) -> {
                        if (confirmed) {
                            if (which == 1) {
                                DebugLog.loge(data);
                            }
                        }
                    });
                } else {
                    // Switching off writes false again, the value just stored, with no dialog.
                    SharedPreference.setBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


    @Override
    public void onNewBackPressed() {
        finish();
    }
}
