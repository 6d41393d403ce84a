/*
 * Shows vehicle search results in one of two layouts chosen by the use_new_view extra. Without it,
 * a ViewSearchFunction built from the vehicle ids fills frContent. With "yes", the toolbar is
 * hidden, phones are locked to landscape, and a CustomSearchPinPagerAdapter of count pages fills
 * the ViewPager; onConfigurationChanged rebuilds that adapter on each configuration change.
 * gotoPage and finishActivity are public so other objects can move the pager or close the screen,
 * and both post their work to the UI thread.
 */
package com.vn.syderia.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.adapter.CustomSearchPinPagerAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.ViewSearchFunction;
import com.vn.syderia.view.ViewSearchFunctionNew;

@Layout(R.layout.activity_search_function)
public class SearchFunctionActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    @BindView(R.id.frContent2)
    FrameLayout frContent2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    public CustomSearchPinPagerAdapter adapter;
    ViewSearchFunction viewSearchFunction;
    ViewSearchFunctionNew viewSearchFunctionNew;

    String hang_xe_id = "", loai_xe_id = "", loai_xe_id_new = "";
    String url_tmp = "", pin_type = "";
    /**
     * Page count from the count extra; it is read only in the new-view mode, where zero aborts
     * setup.
     */
    int countPage = 1;
    boolean useNewView = false;
    boolean useViewPager = true;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (useNewView) {
            if (useViewPager) {
                // Landscape gets all countPage pages, portrait a single page; with count 4 that is
                // 4 pages sideways and 1 upright. The adapter is replaced rather than updated, so
                // the pager starts over with a fresh adapter on every change.
                if (Utils.isLandscape(context)) {
                    adapter = new CustomSearchPinPagerAdapter(context, countPage, url_tmp, pin_type, loai_xe_id_new);
                    viewPager.setAdapter(adapter);
                } else {
                    adapter = new CustomSearchPinPagerAdapter(context, 1, url_tmp, pin_type, loai_xe_id_new);
                    viewPager.setAdapter(adapter);
                }
            } else {
                // Null until the frame-based new view has been built in onCreated.
                if (viewSearchFunctionNew != null) {
                    viewSearchFunctionNew.screenChange();
                }
            }
        }
    }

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

            url_tmp = bundle.getString("url_tmp");
            if (url_tmp == null) url_tmp = "";

            loai_xe_id = bundle.getString("loai_xe_id");
            if (loai_xe_id == null) loai_xe_id = "";

            pin_type = bundle.getString("pin_type");
            if (pin_type == null) pin_type = "";

            loai_xe_id_new = bundle.getString("loai_xe_id_new");
            if (loai_xe_id_new == null) loai_xe_id_new = "";

            if ("yes".equals(bundle.getString("use_new_view"))) {
                useNewView = true;

                countPage = UtilLibs.parseInt(bundle.getString("count"));
                // A count of zero shows the no-data dialog, which closes the screen through
                // onNewBackPressed, and returns before any content view is built; useNewView is
                // already true at that point.
                if (countPage == 0) {
                    Common.showDialogNoData(context, this::onNewBackPressed);
                    return;
                }
            }
        }

        if (useNewView) {
            DebugLog.loge(loai_xe_id_new);
            // The new mode is full-screen: the toolbar frame is removed and, on devices
            // Utils.isTablet does not report as tablets, orientation is forced to landscape,
            // matching the countPage-page branch of onConfigurationChanged.
            findViewById(R.id.frToolbar).setVisibility(View.GONE);
            if (!Utils.isTablet(context)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (useViewPager) {
                frContent.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                adapter = new CustomSearchPinPagerAdapter(context, countPage, url_tmp, pin_type, loai_xe_id_new);
                viewPager.setAdapter(adapter);
            } else {
                frContent.setVisibility(View.GONE);
                frContent2.setVisibility(View.VISIBLE);
                viewSearchFunctionNew = new ViewSearchFunctionNew(context, url_tmp, pin_type, loai_xe_id_new, 0);
                frContent2.addView(viewSearchFunctionNew);
            }

        } else {
            viewSearchFunction = new ViewSearchFunction(context, hang_xe_id, loai_xe_id, loai_xe_id_new);
            frContent.addView(viewSearchFunction);
        }
    }

    public void gotoPage(int position) {
        // Posted to the UI thread because the ViewPager must be changed there; a call made before
        // the adapter exists does nothing.
        runOnUiThread(() -> {
            if (adapter != null) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    public void finishActivity() {
        runOnUiThread(this::finish);
    }

    @OnClick(R.id.bt_back)
    void backClicked() {
        finish();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
