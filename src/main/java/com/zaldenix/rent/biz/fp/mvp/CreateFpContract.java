/*
 * Contract for the screen that submits the form for the chosen History rows. The view needs
 * nothing beyond BaseView, and the presenter takes every form field and the rows in a single
 * onCommit call.
 */
package com.zaldenix.rent.biz.fp.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.fp.entity.History;

import java.util.ArrayList;

public class CreateFpContract {

    public interface View extends BaseContract.BaseView {

    }

    public interface Presenter {
        /**
         *  抬头信息提交请求
         */
        void onCommit(boolean isRequestFp, String fp_ghfmc, String fp_ghf_nsrsbh,
                      String fp_kphjje, String fp_ghf_email, ArrayList<History> list,
                      int type);
    }
}
