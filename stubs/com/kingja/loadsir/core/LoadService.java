/*
 * Stand-in for LoadSir's LoadService: the handle a page uses to switch its load state.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

/**
 * Unlike LoadSir, the LoadLayout is not put in the target's place in its parent, so the caller
 * must add getLoadLayout() itself.
 */
public class LoadService {
    private final LoadLayout loadLayout;

    LoadService(View target, List<Class<? extends Callback>> callbacks,
                Callback.OnReloadListener onReloadListener) {
        loadLayout = new LoadLayout(target, callbacks, onReloadListener);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public void showSuccess() {
        loadLayout.showSuccess();
    }

    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setTransport(callback, transport);
        return this;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
