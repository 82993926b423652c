/*
 * LoadSir state that shows the loading layout while a request is running.
 */
package com.zaldenix.rent.loadstatus;

import com.zaldenix.rent.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.view_loadingcall;
    }
}
