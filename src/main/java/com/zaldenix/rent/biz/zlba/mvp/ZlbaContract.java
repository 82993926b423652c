/*
 * Pairs a presenter that loads the form and commits the name, ID number, both ID card images and
 * house photos with a view that is told when the form can be shown.
 */
package com.zaldenix.rent.biz.zlba.mvp;

import android.graphics.Bitmap;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.function.entity.Album;

import java.util.List;

/**
 * 租凭备案 contract
 */
public class ZlbaContract {

    public interface Presenter {
        void onLoad();

        void onCommit(String xm, String zjhm, Bitmap frontBitmap, Bitmap backBitmap, List<Album> albumList);
    }

    public interface View extends BaseContract.BaseView {
        void onUpdateUI();
    }
}
