package com.pelsavik.utility.viewbinder;

public class LayoutBinder {

    /**
     * The @Layout value of the object's class or of its nearest annotated superclass; null if none.
     */
    public static Integer getViewLayout(Object target) {
        if (target == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Layout layout = c.getAnnotation(Layout.class);
            if (layout != null) {
                return layout.value();
            }
        }
        return null;
    }
}
