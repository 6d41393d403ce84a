package com.pelsavik.utility.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pelsavik.utility.viewbinder.ViewBinder;

/**
 * FrameLayout that inflates the ViewBinding VB named in the subclass's type argument into itself
 * and then calls initView() — both inside this constructor, so subclass field initializers run
 * only after initView.
 */
public abstract class BView<VB extends ViewBinding> extends FrameLayout {

    public VB v;

    public BView(Context context) {
        super(context);
        Class<?> bindingClass = ViewBindingInflater.typeArgument(getClass(), BView.class, 0);
        v = ViewBindingInflater.inflate(bindingClass, LayoutInflater.from(context), this, true);
        ViewBinder.bind(this, this);
        initView();
    }

    public abstract void initView();
}
