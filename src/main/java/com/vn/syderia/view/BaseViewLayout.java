package com.vn.syderia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

/**
 * Base of the screen parts that are shown inside activities.
 * The layout named by the subclass's @Layout is inflated into this view as viewRoot and its
 * @BindView fields are bound inside this constructor, so a subclass can use them right after
 * super(context). A subclass without @Layout inflates and binds viewRoot itself.
 */
public abstract class BaseViewLayout extends FrameLayout {

    protected Context context;
    protected View viewRoot;

    public BaseViewLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        Integer viewLayout = LayoutBinder.getViewLayout(this);
        if (viewLayout == null) {
            return;
        }
        try {
            viewRoot = LayoutInflater.from(context).inflate(viewLayout, this, false);
            addView(viewRoot);
            ViewBinder.bind(this, viewRoot);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /** Sets the texts of this view in the current language. */
    public abstract void checkLocale();

    /**
     * On a tablet the button row (R.id.viewButton) is narrowed to widthDp and centred, so the
     * buttons do not stretch over the whole screen. On a phone it is left as laid out.
     */
    public void checkViewButton(int widthDp) {
        if (viewRoot == null || !Utils.isTablet(context)) {
            return;
        }
        View viewButton = viewRoot.findViewById(R.id.viewButton);
        if (viewButton == null) {
            return;
        }
        ViewGroup.LayoutParams params = viewButton.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = (int) (widthDp * getResources().getDisplayMetrics().density);
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            int vertical = frameParams.gravity == -1 ? Gravity.TOP : frameParams.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            frameParams.gravity = vertical | Gravity.CENTER_HORIZONTAL;
        }
        viewButton.setLayoutParams(params);
    }
}
