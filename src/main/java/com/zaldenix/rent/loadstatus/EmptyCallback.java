/*
 * LoadSir state that shows the empty-content layout when the loaded data has nothing in it.
 */
package com.zaldenix.rent.loadstatus;

import com.zaldenix.rent.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.view_emptycall;
    }
}
