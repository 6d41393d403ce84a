/*
 * Hosts a stack of ViewAdvanceGuide pages inside frContent. onCreated pushes the first page from
 * the "data_id" extra, and showViewAdvanceGuide pushes later pages. Back presses pop the top page
 * until one is left, and the next back press finishes the activity. arrView is kept in step with
 * the views added to and removed from frContent, so its last entry is the page on top. An
 * "is_smart_fi" extra equal to "yes" in any case recolours the back icon and system bars, and is
 * passed to each pushed page through checkBtnBg.
 */
package com.vn.syderia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syderia.smartfi.view.ViewAdvanceGuide;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

@Layout(R.layout.activity_content)
public class AdvanceGuideActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    @BindView(R.id.imgBack2)
    ImageView imgBack2;
    /**
     * Starts as "" so the equalsIgnoreCase calls in showViewAdvanceGuide do not throw when the
     * activity had no extras bundle.
     */
    String is_smart_fi = "";
    /**
     * Pages in push order; its size decides in onNewBackPressed whether to pop a page or finish.
     */
    ArrayList<ViewAdvanceGuide> arrView = new ArrayList<>();

    @Override
    public void onCreated() {
        setupNavigationView();
        tvTitle.setText(Common.getStringRs(context, "advanced_diagnostics"));

        // The layout is chosen once here; screenChange is empty, so a later rotation that does not
        // recreate the activity keeps this choice. In landscape the toolbar is hidden, a separate
        // back icon is shown and the content margins are cleared to zero.
        if (Utils.isLandscape(context)){
            findViewById(R.id.frToolbar).setVisibility(View.GONE);
            findViewById(R.id.imgBack2).setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams lyParam = (ViewGroup.MarginLayoutParams) frContent.getLayoutParams();
            lyParam.setMargins(0, 0, 0, 0);
            frContent.setLayoutParams(lyParam);
        }else{
            findViewById(R.id.imgBack2).setVisibility(View.GONE);
            findViewById(R.id.frToolbar).setVisibility(View.VISIBLE);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            is_smart_fi = bundle.getString("is_smart_fi");
            // Bundle.getString gives null for a missing key; turning it into "" keeps the
            // equalsIgnoreCase check below from throwing.
            if (is_smart_fi == null) {
                is_smart_fi = "";
            }
            if (is_smart_fi.equalsIgnoreCase("yes")) {
                imgBack2.setColorFilter(UtilLibs.getColor(context, R.color.colorPrimary2));
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary2));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary2));
            }

            String data_id = bundle.getString("data_id");
            if (data_id == null) {
                data_id = "";
            }
            // A blank or whitespace-only id pushes no page, leaving arrView empty, so the first
            // back press finishes the activity.
            if (!data_id.trim().isEmpty()) {
                ViewAdvanceGuide viewAdvanceGuide = new ViewAdvanceGuide(context, data_id);
                frContent.addView(viewAdvanceGuide);
                arrView.add(viewAdvanceGuide);

                // The page gets the toolbar title already set above from the
                // "advanced_diagnostics" string.
                viewAdvanceGuide.activity_title = tvTitle.getText().toString();

                viewAdvanceGuide.checkBtnBg(is_smart_fi.equalsIgnoreCase("yes"));
            }
        }

    }

    @Override
    public void screenChange() {

    }

    /**
     * Ids work as commands: "" is ignored, "-1" acts like a back press (pops one page or
     * finishes), "0" closes the activity, and any other id pushes a new page on top. A null id
     * throws at isEmpty.
     */
    public void showViewAdvanceGuide(String data_id) {
        if (data_id.isEmpty()) {
            return;
        }
        if (data_id.equals("-1")) {
            onNewBackPressed();
            return;
        }
        if (data_id.equals("0")) {
            finish();
            return;
        }

        ViewAdvanceGuide viewAdvanceGuide = new ViewAdvanceGuide(context, data_id);
        frContent.addView(viewAdvanceGuide);
        arrView.add(viewAdvanceGuide);
        viewAdvanceGuide.activity_title = tvTitle.getText().toString();

        viewAdvanceGuide.checkBtnBg(is_smart_fi.equalsIgnoreCase("yes"));
    }

    @OnClick(R.id.imgBack)
    void backClicked() {
        finish();
    }
    @OnClick(R.id.imgBack2)
    void back2Clicked() {
        finish();
    }

    /**
     * Pops only while more than one page is stacked. For example, with 3 pages the third is
     * removed and 2 remain; with 1 or 0 pages the activity finishes. onViewRemoved is called on
     * the top page before it is detached from frContent and dropped from arrView.
     */
    @Override
    public void onNewBackPressed() {
        if (arrView.size() > 1) {
            arrView.get(arrView.size() - 1).onViewRemoved();
            frContent.removeView(arrView.get(arrView.size() - 1));
            arrView.remove(arrView.size() - 1);
        } else {
            finish();
        }
    }

}
