package com.syderia.smartfi.view;

import android.view.View;

/**
 * Binds the @BindView fields of target against root; same as
 * com.pelsavik.utility.viewbinder.ButterKnife.bind.
 */
public class ButterKnife {

    public static void bind(Object target, View root) {
        com.pelsavik.utility.viewbinder.ButterKnife.bind(target, root);
    }
}
