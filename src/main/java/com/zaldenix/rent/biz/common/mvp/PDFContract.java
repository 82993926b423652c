/*
 * Pairs the PDF screen with its presenter: the presenter loads a document by URL and cache name,
 * then gives the view the local file.
 */
package com.zaldenix.rent.biz.common.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

import java.io.File;

/**
 * @desc 关于PDF的 契约项
 */

public class PDFContract {


    public interface View extends BaseContract.BaseView {
        void onReadPDF(File file);
    }

    public interface Presenter {
        void loadExternalPDF(String url, String contractId, String title);
    }

}
