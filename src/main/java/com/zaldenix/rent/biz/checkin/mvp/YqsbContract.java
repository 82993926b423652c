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
         * One call carries every form field plus the member and emergency contact lists.
         */
        void onCommit(
                String unitName, String xqmc, String owner, String rzsj, String hjdz, String phone,
                String mz, String marital, String zzmm, String idCard, String wyqrzt, String memo,
                List<Member> members, List<Member> urgents);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess();

        void onUpdateUI(PersonalContractBean.DataBean data);

        /**
         * Entries arrive as display strings only, with no ids attached.
         */
        void onShowXqmc(List<String> data);

        /**
         * Receives the lease holder record, including its czrGtczrInfoList entries.
         */
        void onUpdateCzrInfo(CzrInfoBean.DataBean data);
    }
}
