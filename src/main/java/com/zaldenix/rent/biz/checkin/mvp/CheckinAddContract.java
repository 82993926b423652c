/*
 * Defines the MVP contract for the add-check-in screen. The Presenter starts loading, maps gx
 * codes and submits the form. The View gets one of three onUpdateUI overloads: personal contract
 * data, a single unit record, or a unit record together with the branch list returned by the
 * address query.
 */
package com.zaldenix.rent.biz.checkin.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

import java.util.List;

public class CheckinAddContract {
    public interface Presenter {
        void onLoad();

        String getGX(String value);

        /**
         * A memberType of -1 means no person type was chosen, and the presenter rejects it.
         */
        void onCommit(String avatar, String gzdw, String lxdh, String jwh, String mz, String hyzk, String zzmm, List<Member> members, List<Member> urgents, int memberType);
    }

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(PersonalContractBean.DataBean data);

        void onUpdateUI(UnitContractBean.DataBean.ListBean data);

        /**
         * CheckinAddPresenter calls this only when the decoded employee list is non-empty.
         */
        void onUpdateUI(UnitContractBean.DataBean.ListBean data, List<UnitContractBean.DataBean.ListBean> branchs);
    }
}
