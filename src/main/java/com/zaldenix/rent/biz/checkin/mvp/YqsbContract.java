/*
 * Defines the MVP contract for a second form screen. The Presenter loads data, fetches the xqmc
 * list and submits the form. The View receives personal contract data, the xqmc entries as plain
 * strings, CzrInfoBean.DataBean, and a signal when the commit has finished.
 */
package com.zaldenix.rent.biz.checkin.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.checkin.entity.CzrInfoBean;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

import java.util.List;

public class YqsbContract {
    public interface Presenter {

        void onLoad();

        void getXqmcList();

        /**
         * One call carries every form field plus the current members and the members deleted since the load.
         */
        void onCommit(
                String xqmc, String dh, String fwzl, String name, String xb, String zjhm,
                String gzdw, String lxdh, String mz, String hyzk, String hjdz, String czdwmc,
                List<Member> members, List<Member> deletedMembers);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * Takes no arguments, unlike the presenters' onSuccess(url, result) network callback.
         */
        void onSuccess();

        void onUpdateUI(PersonalContractBean.DataBean data);

        void onShowXqmc(List<String> data);

        /**
         * Receives the whole record, including its czrGtczrInfoList entries.
         */
        void onUpdateCzrInfo(CzrInfoBean.DataBean data);
    }
}
