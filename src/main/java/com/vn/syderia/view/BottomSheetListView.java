/*
 * A ListView that, while scrolled away from its top, asks its parent not to intercept touch
 * events, so drags go to the list instead of an enclosing scrolling container. Both touch hooks
 * run the same check before handing the event to the normal ListView handling.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelsavik.utility.DebugLog;

public class BottomSheetListView extends ListView {
    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScrollVertically(this)) {
            try{
                // getParent() is null before the view is attached; the exception is caught and the
                // event still reaches super.
                getParent().requestDisallowInterceptTouchEvent(true);
            }catch (Exception e){
                DebugLog.loge(e);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScrollVertically(this)) {
            try{
                getParent().requestDisallowInterceptTouchEvent(true);
            }catch (Exception e){
                DebugLog.loge(e);
            }
        }
        return super.onTouchEvent(ev);
    }

    public boolean canScrollVertically(AbsListView absListView) {
        if (absListView == null || absListView.getChildCount() <= 0) {
            return false;
        }
        // This is false only at the very top, where the first position is 0 and its top edge is at
        // 0. canScrollUp requires this value, so the result always equals canScrollDown. For
        // example, a list resting at its top returns false, and the parent may take the drag.
        boolean canScrollDown = !(absListView.getFirstVisiblePosition() == 0 && absListView.getChildAt(0).getTop() == 0);
        boolean canScrollUp = canScrollDown && (absListView.getLastVisiblePosition() == absListView.getChildCount());
        return canScrollUp || canScrollDown;
    }
}
