package com.pelsavik.utility.viewbinder;

import android.view.View;

/**
 * Same binding as {@link ViewBinder#bind(Object, View)}.
 */
public class ButterKnife {

    public static void bind(Object target, View root) {
        ViewBinder.bind(target, root);
    }
}
