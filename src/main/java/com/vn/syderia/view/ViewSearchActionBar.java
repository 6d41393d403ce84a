/*
 * A search bar whose text field reports the trimmed query to a listener once typing pauses, and
 * whose back button either finishes the host activity or clears and hides the bar. Each text
 * change runs querySearch, which ignores edits that leave the trimmed text the same and otherwise
 * replaces any pending delayed run on a Handler shared by all instances. onDetachedFromWindow
 * cancels this instance's run only if it is still the pending one.
 */
package com.vn.syderia.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

@Layout(R.layout.view_search_action_bar)
public class ViewSearchActionBar extends BaseViewLayout {

    /**
     * Set by changeToBack; decides whether the back button finishes the activity or just closes
     * the search.
     */
    boolean isBack = false;
    ViewSearchActionBarListener callback;

    @BindView(R.id.btnBack)
    public ImageView btnBack;
    @BindView(R.id.edt_search)
    public EditText edtSearch;
    @BindView(R.id.viewRoot)
    public FrameLayout viewRoot;

    /**
     * Static, so shared by every instance: a keystroke in one bar cancels a search still pending
     * from another.
     */
    static Handler searchHandler;
    static Runnable pendingSearch;
    /**
     * This instance's latest runnable, kept so detaching can tell whether the shared pending run
     * belongs to it.
     */
    Runnable ownSearch;
    /**
     * Compared after trimming, so going from "abc" to "abc " schedules no new search.
     */
    String oldQuerySearch = "";


    public ViewSearchActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        edtSearch.setHint(Common.getStringRs(context, R.string.search));
        btnBack.setColorFilter(Color.WHITE);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                querySearch();
            }
        });
    }

    public void changeToBack() {
        isBack = true;
        btnBack.setImageDrawable(UtilLibs.getDrawable(context, R.mipmap.icon_back_actionbar));
    }


    public void setBgColorSmartFi() {
        edtSearch.setHintTextColor(Color.WHITE);
        viewRoot.setBackground(UtilLibs.getDrawable(context, R.drawable.background_grandient_1));
    }

    @OnClick(R.id.bg)
    void bgClicked() {
        DebugLog.loge("_");
    }

    @OnClick(R.id.btnBack)
    public void btnBackClicked() {
        if (isBack) {
            ((Activity) context).finish();
        } else {
            // Clearing the text fires afterTextChanged, so when the old query was not empty the
            // listener still gets "" about 500 ms later even though the bar is hidden.
            edtSearch.setText("");
            setVisibility(GONE);
            UtilLibs.hideKeyboard(context, this);
        }
    }

    // Debounces text changes so the listener fires 500 ms after typing stops
    void querySearch() {
        if (oldQuerySearch.trim().equals(edtSearch.getText().toString().trim())) {
            return;
        }
        oldQuerySearch = edtSearch.getText().toString().trim();

        if (searchHandler == null) searchHandler = new Handler();
        if (pendingSearch != null) searchHandler.removeCallbacks(pendingSearch);
        // The runnable clears both fields before calling back and reads the text when it runs, not
        // when it was scheduled.
        pendingSearch = ownSearch = () -> {
            pendingSearch = null;
            ownSearch = null;
            if (callback != null) callback.textSearchChange(edtSearch.getText().toString().trim());
        };
        searchHandler.postDelayed(pendingSearch, 500);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels only when the pending run is still this instance's own, so a search scheduled by
        // another bar is left alone.
        if (ownSearch != null && pendingSearch == ownSearch) {
            searchHandler.removeCallbacks(ownSearch);
            pendingSearch = null;
        }
        ownSearch = null;
    }

    public void setViewSearchActionBarListener(ViewSearchActionBarListener callback) {
        this.callback = callback;
    }


    public EditText getEditView() {
        return edtSearch;
    }

    public void showKeyboard() {
        UtilLibs.showKeyboard(context, edtSearch, true);
    }

    public void hideKeyboard() {
        UtilLibs.hideKeyboard(context, edtSearch);
    }

    /**
     * Resets the hint so it follows a language change.
     */
    @Override
    public void checkLocale() {
        edtSearch.setHint(Common.getStringRs(context, R.string.search));

    }

    /**
     * Receives the trimmed query once typing has paused for 500 ms.
     */
    public interface ViewSearchActionBarListener {
        void textSearchChange(String s);
    }


}
