package com.zaldenix.rent.biz.checkout.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.function.entity.Album;

import java.util.List;

public class TackInfoContract {
    public interface View extends BaseContract.BaseView{

    }

    /**
     * Takes the handover checklist. Each boolean is sent as "1" or "0" and the strings go as
     * given. albums holds the utility account-closing photos, and time and type are the checkout
     * date and reason.
     */
    public interface Presenter {
        void onCommit(String sbwh,boolean checkout_dsze,boolean checkout_xq,boolean checkout_ws,String checkout_ws_money,boolean checkout_wjz,String checkout_wjz_money,String checkout_water,
                      boolean checkout_water_status,String checkout_dian,boolean checkout_dian_status,String checkout_qi,boolean checkout_qi_status,
                      boolean checkout_ds,boolean checkout_dh,boolean checkout_wyf,List<Album> albums,String time,int type);
    }
}
