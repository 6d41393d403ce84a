package com.pelsavik.utility.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates the ViewBinding named by a generic type argument of a base class (e.g. the VB of
 * BActivity&lt;ActivityMainBinding&gt;) through the binding's static inflate method.
 */
final class ViewBindingInflater {

    private ViewBindingInflater() {
    }

    /**
     * The class given for type parameter index of base in the superclass chain of subclass.
     */
    static Class<?> typeArgument(Class<?> subclass, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        for (Class<?> c = subclass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            ParameterizedType parameterized = (ParameterizedType) superType;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] args = parameterized.getActualTypeArguments();
            TypeVariable<?>[] params = raw.getTypeParameters();
            for (int i = 0; i < args.length && i < params.length; i++) {
                Type arg = args[i];
                while (arg instanceof TypeVariable && resolved.containsKey(arg)) {
                    arg = resolved.get(arg);
                }
                resolved.put(params[i], arg);
            }
            if (raw == base) {
                Type arg = resolved.get(params[index]);
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
                break;
            }
        }
        throw new IllegalStateException("No concrete ViewBinding type argument for " + subclass.getName());
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) inflate.invoke(null, inflater, parent, attach);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}
