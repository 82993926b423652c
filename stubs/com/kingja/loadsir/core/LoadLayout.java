/*
 * Stand-in for LoadSir's LoadLayout: a FrameLayout that holds the content view and shows either
 * the content or one registered state's view. Tapping a state's view asks the page to reload.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the content view and shows either the content or one registered state's view. Each state
 * is a new object built by its class's no-argument constructor, so fields set on the object given
 * to the builder are lost, unlike LoadSir, which keeps the registered object's state.
 */
public class LoadLayout extends FrameLayout {
    private final View content;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;

    LoadLayout(View content, List<Class<? extends Callback>> callbackTypes,
               Callback.OnReloadListener onReloadListener) {
        super(content.getContext());
        this.content = content;
        this.onReloadListener = onReloadListener;
        for (Class<? extends Callback> type : callbackTypes) {
            try {
                callbacks.put(type, type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private Callback require(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            throw new IllegalArgumentException("The Callback (" + type.getName() + ") is nonexistent.");
        }
        return callback;
    }

    void setTransport(Class<? extends Callback> type, Transport transport) {
        transport.order(getContext(), require(type).getRootView(getContext()));
    }

    void showCallback(Class<? extends Callback> type) {
        View view = require(type).getRootView(getContext());
        removeAllViews();
        addView(content);
        content.setVisibility(GONE);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(v -> {
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void showSuccess() {
        removeAllViews();
        content.setVisibility(VISIBLE);
        addView(content);
    }
}
