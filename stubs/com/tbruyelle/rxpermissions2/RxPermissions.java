/*
 * Stand-in for RxPermissions (not served by any registry): asks Android for runtime permissions
 * on behalf of a fragment and reports through an Observable whether all of them are granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Fragment mFragment;

    public RxPermissions(Fragment fragment) {
        mFragment = fragment;
    }

    /** Emits true once every permission is granted, false if the user refused any. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            if (isGranted(mFragment.requireContext(), permissions)) {
                return Observable.just(true);
            }
            return getRequestFragment().request(permissions);
        });
    }

    private static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RxPermissionsFragment getRequestFragment() {
        FragmentManager manager = mFragment.getChildFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
