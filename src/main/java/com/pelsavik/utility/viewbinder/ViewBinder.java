package com.pelsavik.utility.viewbinder;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.view.ViewClickAnimation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection binder: fills @BindView fields with root.findViewById(id) and attaches @OnClick /
 * @OnClickAnimation methods as click listeners, for the target's class and its superclasses up
 * to (not including) framework classes.
 */
public class ViewBinder {

    /**
     * Binds an Activity (its window decor view), a Dialog (its window decor view) or a View
     * (itself).
     */
    public static void bind(Object target) {
        View root = null;
        if (target instanceof Activity) {
            root = ((Activity) target).getWindow().getDecorView();
        } else if (target instanceof Dialog && ((Dialog) target).getWindow() != null) {
            root = ((Dialog) target).getWindow().getDecorView();
        } else if (target instanceof View) {
            root = (View) target;
        }
        if (root == null) {
            DebugLog.loge("ViewBinder: no view to bind for " + target);
            return;
        }
        bind(target, root);
    }

    public static void bind(Object target, View root) {
        if (target == null || root == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            bindFields(target, root, c);
        }
        bindMethodsSuperclassFirst(target, root, target.getClass());
    }

    private static void bindMethodsSuperclassFirst(Object target, View root, Class<?> c) {
        if (c == null || isFrameworkClass(c)) {
            return;
        }
        bindMethodsSuperclassFirst(target, root, c.getSuperclass());
        bindMethods(target, root, c);
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("javax.") || name.startsWith("kotlin.")
                || name.startsWith("com.google.android.material.");
    }

    private static void bindFields(Object target, View root, Class<?> c) {
        for (Field field : c.getDeclaredFields()) {
            BindView bindView = field.getAnnotation(BindView.class);
            if (bindView == null) {
                continue;
            }
            View view = root.findViewById(bindView.value());
            if (view == null) {
                DebugLog.loge("ViewBinder: view not found for " + c.getSimpleName() + "." + field.getName());
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(target, view);
            } catch (Exception e) {
                DebugLog.loge("ViewBinder: cannot bind " + c.getSimpleName() + "." + field.getName() + ": " + e);
            }
        }
    }

    private static void bindMethods(Object target, View root, Class<?> c) {
        for (Method method : c.getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick != null) {
                for (int id : onClick.value()) {
                    View view = root.findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(v -> invoke(target, method, v));
                    }
                }
            }
            OnClickAnimation onClickAnimation = method.getAnnotation(OnClickAnimation.class);
            if (onClickAnimation != null) {
                for (int id : onClickAnimation.value()) {
                    View view = root.findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(new ViewClickAnimation() {
                            @Override
                            public void onClickAnimationListener(View v) {
                                invoke(target, method, v);
                            }
                        });
                    }
                }
            }
        }
    }

    private static void invoke(Object target, Method method, View view) {
        try {
            method.setAccessible(true);
            if (method.getParameterTypes().length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, view);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            // An exception thrown by the click method itself is rethrown as it would be from a
            // normal listener.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }
}
