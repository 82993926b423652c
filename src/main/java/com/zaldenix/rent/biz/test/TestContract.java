/*
 * Pairs a marker view interface with a presenter that has eleven no-argument actions, one for each
 * button in TestFragment.
 */
package com.zaldenix.rent.biz.test;

import com.zaldenix.rent.base.mvp.BaseContract;

public class TestContract {

    public interface View extends BaseContract.BaseView {
    }

    public interface Presenter {
        void djddjd();

        void djddls();

        void djddsc();

        void djddztcx();

        void djjncx();

        void qrs();

        void queryContract();

        void rztzs();

        void syss();

        void validContract();

        void xfpz();
    }
}
