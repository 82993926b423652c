/*
 * Sets the main layout and adds the home page through HomeFragment only on a fresh start, not when
 * the activity is recreated from saved state.
 */
package com.zaldenix.rent;

import android.os.Bundle;

import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.biz.home.HomeFragment;

/**
 * 启动页：承载所有页面的 Activity，首次创建时显示首页
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            HomeFragment.add(this);
        }
    }
}
