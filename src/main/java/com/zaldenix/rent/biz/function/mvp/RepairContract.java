/*
 * Declares the repair form's contract. The presenter loads info, xqmc names, a contract looked up
 * by czrzjhm, smsjd values for a date, and companies for an xqmc. The view receives each of these
 * through a matching onUpdate or onShow callback. onCommitRepair takes the whole form in one call,
 * with its photos and an edited note.
 */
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
         * Personal and unit contracts reach the view through separate callbacks, each with its own
         * data type.
         */
        void onUpdateUI(PersonalContractBean.DataBean contractBean);

        void onUpdateUnitUI(UnitContractBean.DataBean.ListBean listBean);

        void onShowXqmc(List<String> xqmcList);

        /**
         * Shows a dialog with the given message. Confirming closes the form and, when asked, opens
         * the repair history.
         */
        void onShowDialogMsg(String msg, boolean openRepairHistory);

        /**
         * smsjd values arrive as an array, while xqmc and company names arrive as lists.
         */
        void onShowSmsjd(String[] smsjdArrays);

        void onShowCompany(List<String> companyNameList);
    }

    public interface Presenter{
        void loadInfo();

        void getXqmcList();

        void onQueryContract(String czrzjhm);

        /**
         * houseProp, companyPos and slotPos are passed as int positions next to the text values,
         * such as company and time.
         */
        void onCommitRepair(String contactPhone, int houseProp, int companyPos,int slotPos, String time, String repairNote,
                            List<Album> album, RepairNotesBean.DataBean editedNote,
                            String contactName, String community, String address,
                            String company, String czrzjhm, String czrxm);

        void onSmsjd(String date);

        void onCompany(String xqmc);
    }
}
