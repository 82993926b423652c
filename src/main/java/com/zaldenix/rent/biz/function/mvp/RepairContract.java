package com.zaldenix.rent.biz.function.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.function.entity.RepairNotesBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

import java.util.List;

public class RepairContract {

    public interface View extends BaseContract.BaseView{
        /**
         * onUpdateUI carries personal contract data, and onUpdateUnitUI carries unit contract
         * data.
         */
        void onUpdateUI(PersonalContractBean.DataBean contractBean);

        void onUpdateUnitUI(UnitContractBean.DataBean.ListBean listBean);

        void onShowXqmc(List<String> xqmcList);

        /**
         * Shows a dialog with the given title, with a progress bar only when asked.
         */
        void onShowDialogMsg(String titleText, boolean showProgressBar);

        /**
         * Receives the smsjd options as an array, unlike the list-based callbacks.
         */
        void onShowSmsjd(String[] smsjdArrays);

        void onShowCompany(List<String> companyNameList);
    }

    public interface Presenter{
        void loadInfo();

        void getXqmcList();

        void onQueryContract(String contractNo);

        void onCommitRepair(String xqmc, int civil, int mainRent,int net, String users, String contactPhone,
                            List<Album> albums, RepairNotesBean.DataBean notesBean,
                            String repairAddress, String contact, String phone,
                            String repairName, String remark, String companyNo);

        void onSmsjd(String type);

        void onCompany(String xqmcNo);
    }
}
