package com.pelsavik.utility.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pelsavik.utility.viewbinder.ViewBinder;

/**
 * Activity whose content is the ViewBinding VB named in the subclass's type argument. onCreate
 * inflates it into v, sets it as content, binds @BindView / @OnClick / @OnClickAnimation members
 * and then calls onCreated().
 */
public abstract class BActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB v;
    public Context context;

    public abstract void onCreated();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Class<?> bindingClass = ViewBindingInflater.typeArgument(getClass(), BActivity.class, 0);
        v = ViewBindingInflater.inflate(bindingClass, getLayoutInflater(), null, false);
        setContentView(v.getRoot());
        ViewBinder.bind(this);
        onCreated();
    }

    /**
     * String extra of the starting intent; "" when there are no extras or no such string.
     */
    public String getStringFromBundle(String key) {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras == null) {
            return "";
        }
        return extras.getString(key, "");
    }
}
