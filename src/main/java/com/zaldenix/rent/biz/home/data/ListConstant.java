/*
 * Builds the fixed menu lists used by the app's function screens. Each static method creates a new
 * ArrayList of ItemFunction rows and returns it, so no state is shared between methods or between
 * calls. Every list opens with a row made from a literal label, second argument 1 and third
 * argument 0. Later rows with second argument 1 split the rest into runs. The remaining rows pair
 * a string resource id with an icon resource id and second argument 2 or 3, and some add a web
 * address string or a true flag through other constructor overloads.
 */
package com.zaldenix.rent.biz.home.data;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.ItemFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and only static builders, and nothing is cached, so a caller that adds, removes or
 * reorders rows in a returned list affects only its own copy.
 */
public class ListConstant {

    /**
     * 智能门锁
     *
     * @return
     */
    public static List<ItemFunction> getListAI() {
        // Returns seven rows: the opening label row and then six resource rows, in the order they
        // are added.
        List<ItemFunction> list = new ArrayList<>();
        list.add(new ItemFunction("推荐服务", 1, 0));
        list.add(new ItemFunction(R.string.fun_znms_dlcx, 2, R.drawable.icon_znms_dlcx));
        list.add(new ItemFunction(R.string.fun_znms_mjzt, 2, R.drawable.icon_znms_mjzt));
        list.add(new ItemFunction(R.string.fun_znms_kgmjl, 2, R.drawable.icon_znms_kgmjl));
        list.add(new ItemFunction(R.string.fun_znms_msfw, 2, R.drawable.icon_znms_msfw));
        // Both the icon_ and svg_ drawables are passed as plain int resource ids, so the
        // constructor receives the same kind of value for either.
        list.add(new ItemFunction(R.string.fun_znms_sjkm, 2, R.drawable.svg_znms_sjkm));
        list.add(new ItemFunction(R.string.fun_znms_fk, 2, R.drawable.svg_znms_fk));
        return list;
    }

    /**
     * 共有产权
     *
     * @return
     */
    public static List<ItemFunction> getListGycq() {
        // Returns seven rows in two runs: the label row and three resource rows, then a second
        // label row and two resource rows.
        List<ItemFunction> list = new ArrayList<>();
        list.add(new ItemFunction("推荐服务", 1, 0));
        list.add(new ItemFunction(R.string.fun_gycq_htqy, 2, R.drawable.icon_znms_dlcx));//签约
        list.add(new ItemFunction(R.string.fun_gycq_djjn, 2, R.drawable.icon_znms_dlcx));//交纳定金
        list.add(new ItemFunction(R.string.fun_gycq_rztz, 2, R.drawable.icon_znms_dlcx));//入住通知书
        // Unlike the later label rows in the tenant and owner menus, this mid-list label keeps
        // third argument 0, the same as the opening row.
        list.add(new ItemFunction("查询服务", 1, 0));
        list.add(new ItemFunction(R.string.fun_gycq_htcx, 2, R.drawable.icon_znms_dlcx));//合同查询
        list.add(new ItemFunction(R.string.fun_gycq_djzd, 2, R.drawable.icon_znms_dlcx));//定金账单
        return list;
    }

    /**
     * Returns four rows: the shared opening label row and three resource rows that all use svg
     * drawables.
     */
    public static List<ItemFunction> getListHkbl() {
        List<ItemFunction> list = new ArrayList<>();
        list.add(new ItemFunction("推荐服务", 1, 0));
        list.add(new ItemFunction(R.string.fun_tenant_hkbl, 2, R.drawable.svg_yhdk_yhdk2));
        list.add(new ItemFunction(R.string.fun_tenant_trdk, 2, R.drawable.svg_mine_zjdk));
        list.add(new ItemFunction(R.string.fun_tenant_dkwj, 2, R.drawable.svg_yhdk_rzwj2));
        return list;
    }

    /**
     * 物业报修
     *
     * @return
     */
    public static List<ItemFunction> getListWybx() {
        // Returns three rows, the opening label row and two resource rows, the same three-row
        // shape that the Rzdj, Tf, Zlba and Hf builders below also return.
        List<ItemFunction> list = new ArrayList<>();
        list.add(new ItemFunction("推荐服务", 1, 0));
        list.add(new ItemFunction(R.string.fun_tenant_sqbx, 2, R.drawable.svg_mine_wybx));//申请报修
        list.add(new ItemFunction(R.string.fun_me_property, 2, R.drawable.svg_mine_bx));//物业报修

        return list;
    }

    /**
     * 入住登记
     *
     * @return
     */
    public static List<ItemFunction> getListRzdj() {
        // Three rows again; the blank line before the return leaves the result unchanged.
        List<ItemFunction> list = new ArrayList<>();
        list.add(new ItemFunction("推荐服务", 1, 0));
        list.add(new ItemFunction(R.string.fun_check_in, 2, R.drawable.svg_mine_rzbl));//入住办理
        list.add(new ItemFunction(R.string.fun_tenant_rzwj, 2, R.drawable.svg_mine_rzwj));//入住文件

        return list;
    }

    /**
     * 退房
     *
     * @return
     */
    public static List<ItemFunction> getListTf() {
        // Three rows: the opening label row plus two resource rows with second argument 2.
        List<ItemFunction> list = new ArrayList<>();
        list.add(new ItemFunction("推荐服务", 1, 0));
        list.add(new ItemFunction(R.string.fun_tenant_tf, 2, R.drawable.svg_tf_tfsq2));
        list.add(new ItemFunction(R.string.fun_tenant_tfjl, 2, R.drawable.svg_mine_tfjl));

        return list;
    }

    /**
     * 租赁备案
     *
     * @return
     */
    public static List<ItemFunction> getListZlba() {
        // Three rows, built in the same way as the other short lists.
        List<ItemFunction> list = new ArrayList<>();
        list.add(new ItemFunction("推荐服务", 1, 0));
        list.add(new ItemFunction(R.string.fun_tenant_ba, 2, R.drawable.svg_mine_batj));
        list.add(new ItemFunction(R.string.fun_tenant_bajl, 2, R.drawable.svg_mine_bacx));

        return list;
    }

    /**
     * 回访
     *
     * @return
     */
    public static List<ItemFunction> getListHf() {
        // Three rows; both resource rows take their icons from svg drawables.
        List<ItemFunction> list = new ArrayList<>();
        list.add(new ItemFunction("推荐服务", 1, 0));
        list.add(new ItemFunction(R.string.fun_tenant_hf, 2, R.drawable.svg_hf_hfsq2_));
        list.add(new ItemFunction(R.string.fun_tenant_wdhf, 2, R.drawable.svg_mine_hfjl));

        return list;
    }

    /**
     * 优惠商城
     *
     * @return
     */
    public static List<ItemFunction> getListJjfw() {
        // Returns 13 rows: a label row, six resource rows, a second label row and five more
        // resource rows.
        List<ItemFunction> list = new ArrayList<>();
        // This list opens with its own label text rather than the one shared by the short lists
        // above.
        list.add(new ItemFunction("优惠商城", 1, 0));
        // Every resource row in this method uses the four-argument overload whose last argument is
        // a web address string, and no other builder in this class passes one.
        list.add(new ItemFunction(R.string.fun_jjsh_ggmy, 2, R.drawable.icon_live_ggmy,
                "http://buy.symetor.com/mTouchIndex.jhtml"));
        list.add(new ItemFunction(R.string.fun_jjsh_ruwh, 2, R.drawable.icon_live_rywh,
                "http://buy.symetor.com/shop/indexTouch.jhtml?shopId=087727&from=singlemessage&isappinstalled=0"));
        list.add(new ItemFunction(R.string.fun_jjsh_lbhc, 2, R.drawable.icon_live_lbhc,
                "http://buy.symetor.com/shop/indexTouch.jhtml?shopId=092467&from=singlemessage&isappinstalled=0"));
        list.add(new ItemFunction(R.string.fun_jjsh_dlxs, 2, R.drawable.icon_live_dlxs,
                "http://buy.symetor.com/shop/indexTouch.jhtml?shopId=072695&from=singlemessage&isappinstalled=0"));
        list.add(new ItemFunction(R.string.fun_jjsh_mhh, 2, R.drawable.icon_live_mhh,
                "http://buy.symetor.com/shop/indexTouch.jhtml?shopId=053794&from=singlemessage&isappinstalled=0"));
        list.add(new ItemFunction(R.string.fun_jjsh_wlss, 2, R.drawable.icon_live_wlss,
                "http://buy.symetor.com/mTouchIndex.jhtml"));


        // This second label row carries third argument 1, while the opening row carries 0.
        list.add(new ItemFunction("其他服务", 1, 1));
        list.add(new ItemFunction(R.string.fun_jjsh_58dj, 2, R.drawable.icon_live_58, "https://zh.daojia.com/"));
        list.add(new ItemFunction(R.string.fun_jjsh_gfj, 2, R.drawable.icon_live_gfj,
                "https://home.goodfield.cn/gfywx/index.html#/?type=home"));
        list.add(new ItemFunction(R.string.fun_jjsh_jdsx, 2, R.drawable.icon_live_jdsx,
                "https://pro.m.jd.com/mall/active/4P9a2T9osR9JvtzHVaYTPvsecRtg/index.html"));
        list.add(new ItemFunction(R.string.fun_jjsh_clz, 2, R.drawable.icon_live_clz,
                "http://buy.symetor.com/ccbOnlineMarket/index.jhtml?channelNo=ccbwee"));
        list.add(new ItemFunction(R.string.fun_jjsh_czzx, 2, R.drawable.icon_live_czzx,
                "http://buy.symetor.com/charge/clientVoucherCenter.jhtml"));
        return list;
    }

    /**
     * 租户菜单
     *
     * @return
     */
    public static List<ItemFunction> getListTenant() {
        // Returns 28 rows in four runs: four label rows, then 10, 3, 5 and 6 resource rows.
        List<ItemFunction> list = new ArrayList<>();
        list.add(new ItemFunction("租赁业务", 1, 0));
        list.add(new ItemFunction(R.string.fun_tenant_contract_sign, 2, R.drawable.svg_mine_htqy));//合同签约
        list.add(new ItemFunction(R.string.fun_tenant_bzjjn, 2, R.drawable.svg_mine_bzjjn));//保证金交纳
        list.add(new ItemFunction(R.string.fun_tenant_hkbl, 2, R.drawable.svg_mine_hkbl));
        list.add(new ItemFunction(R.string.fun_tenant_money1, 2, R.drawable.svg_mine_zjjn2));//租金交纳
        list.add(new ItemFunction(R.string.fun_tenant_tbzj, 2, R.drawable.svg_mine_tbzj));//退保证金
        list.add(new ItemFunction(R.string.fun_tenant_fpgl, 2, R.drawable.svg_mine_fpgl));//发票管理
        list.add(new ItemFunction(R.string.fun_tenant_yyqh, 2, R.drawable.svg_mine_yyqh));
        list.add(new ItemFunction(R.string.fun_tenant_record, 2, R.drawable.svg_mine_zlba));
        list.add(new ItemFunction(R.string.fun_check_in, 2, R.drawable.icon_mine_rzbl));//办理入住
        list.add(new ItemFunction(R.string.fun_tenant_hf, 2, R.drawable.icon_mine_hfsq));
        // The label rows after the first carry third arguments 4, 1 and 2 in that order; nothing
        // in this class reads these values.
        list.add(new ItemFunction("物业服务", 1, 4));
        list.add(new ItemFunction(R.string.fun_tenant_znms, 2, R.drawable.svg_mine_znms));//智能门锁
        list.add(new ItemFunction(R.string.fun_tenant_property, 2, R.drawable.svg_mine_wybx2));//物业报修
        list.add(new ItemFunction(R.string.fun_tenant_tf, 2, R.drawable.svg_mine_tfsq));
        list.add(new ItemFunction("业务查询", 1, 1));
        list.add(new ItemFunction(R.string.fun_tenant_htcx, 2, R.drawable.svg_mine_htcx));//合同查询
        list.add(new ItemFunction(R.string.fun_tenant_contract_mine, 2, R.drawable.svg_mine_tzwj2));

        list.add(new ItemFunction(R.string.fun_tenant_dkyhk, 2, R.drawable.svg_mine_yhk));
        list.add(new ItemFunction(R.string.fun_tenant_bzj, 2, R.drawable.svg_mine_bzjzd));//保证金
        list.add(new ItemFunction(R.string.fun_tenant_bill, 2, R.drawable.svg_mine_zjzd));//账单

        // The label text ends in a space, exactly as written in the two other builders that use
        // this label.
        list.add(new ItemFunction("社区生活 ", 1, 2));
        // From this row on, the second argument is 3 instead of 2. These six rows appear in the
        // same order at the end of getListHomeCcfy and getListHomeGycq, so keeping the three menus
        // alike means editing all three.
        list.add(new ItemFunction(R.string.fun_tenant_jjfw, 3, R.drawable.svg_mine_jjsh));
        list.add(new ItemFunction(R.string.fun_tenant_zyzfw, 3, R.drawable.svg_mine_zyfw));
        list.add(new ItemFunction(R.string.fun_tenant_zhsq, 3, R.drawable.svg_mine_cylm));
        list.add(new ItemFunction(R.string.fun_tenant_wallet, 3, R.drawable.svg_mine_dzqb));//电子钱包
        list.add(new ItemFunction(R.string.fun_tenant_advice, 3, R.drawable.svg_mine_bzfk));
        // This row takes a mipmap id while the rows before it take drawable ids; both reach the
        // constructor as plain int resource ids.
        list.add(new ItemFunction(R.string.fun_tenant_yszc, 3, R.mipmap.yszc));//隐私政策
        return list;
    }

    /**
     * 业主菜单
     */
    public static List<ItemFunction> getListHomeCcfy() {
        // Returns 30 rows in five runs: five label rows, then 7, 2, 8, 2 and 6 resource rows. The
        // label third arguments are 0, 4, 1, 1 and 2, so two label rows share the value 1.
        List<ItemFunction> list = new ArrayList<>();
        list.add(new ItemFunction("租赁业务", 1, 0));
        // The rows in the first four runs take mipmap icons, while the final run reuses the
        // drawable icons of the tenant menu.
        list.add(new ItemFunction(R.string.fun_tenant_contract_sign, 2, R.mipmap.icon_mine_htqy));
        list.add(new ItemFunction(R.string.fun_tenant_rzbl, 2, R.mipmap.icon_mine_rzbl));
        list.add(new ItemFunction(R.string.fun_tenant_money, 2, R.mipmap.icon_mine_fyjn));
        list.add(new ItemFunction(R.string.fun_tenant_xzsq, 2, R.mipmap.icon_mine_xzsq));
        list.add(new ItemFunction(R.string.fun_tenant_tzsq, 2, R.mipmap.icon_mine_tzsq));
        list.add(new ItemFunction(R.string.fun_tenant_hfsq2, 2, R.mipmap.icon_mine_hfsq));
        list.add(new ItemFunction(R.string.fun_tenant_tsjy, 2, R.mipmap.icon_mine_tsjy));
        list.add(new ItemFunction("物业服务", 1, 4));
        list.add(new ItemFunction(R.string.fun_tenant_bsbx, 2, R.mipmap.icon_mine_bsbx));
        list.add(new ItemFunction(R.string.fun_tenant_bxjl, 2, R.mipmap.icon_mine_bxjl));
        list.add(new ItemFunction("业务查询", 1, 1));
        list.add(new ItemFunction(R.string.fun_tenant_htcx, 2, R.mipmap.icon_mine_htcx));
        list.add(new ItemFunction(R.string.fun_tenant_yyjl, 2, R.mipmap.icon_mine_yyjl));
        list.add(new ItemFunction(R.string.fun_tenant_fyzd, 2, R.mipmap.icon_mine_fyzd));
        list.add(new ItemFunction(R.string.fun_tenant_xzjl, 2, R.mipmap.icon_mine_xzjl));
        list.add(new ItemFunction(R.string.fun_tenant_tzjl, 2, R.mipmap.icon_mine_tzjl));
        list.add(new ItemFunction(R.string.fun_tenant_tsjl, 2, R.mipmap.icon_mine_tsjl));
        list.add(new ItemFunction(R.string.fun_tenant_fysc, 2, R.mipmap.icon_mine_fysc));
        list.add(new ItemFunction(R.string.fun_tenant_gysc, 2, R.mipmap.icon_mine_gysc));

        list.add(new ItemFunction("我是业主", 1, 1));
        // These two rows use the overload with a trailing boolean, passed as true; no other rows
        // in this class pass that flag.
        list.add(new ItemFunction(R.string.fun_tenant_wycz, 2, R.mipmap.icon_mine_wycz, true));
        list.add(new ItemFunction(R.string.fun_tenant_wdwt, 2, R.mipmap.icon_mine_wywt, true));

        list.add(new ItemFunction("社区生活 ", 1, 2));
        // These are the same six closing rows, with second argument 3, as in getListTenant and
        // getListHomeGycq.
        list.add(new ItemFunction(R.string.fun_tenant_jjfw, 3, R.drawable.svg_mine_jjsh));
        list.add(new ItemFunction(R.string.fun_tenant_zyzfw, 3, R.drawable.svg_mine_zyfw));
        list.add(new ItemFunction(R.string.fun_tenant_zhsq, 3, R.drawable.svg_mine_cylm));
        list.add(new ItemFunction(R.string.fun_tenant_wallet, 3, R.drawable.svg_mine_dzqb));//电子钱包
        list.add(new ItemFunction(R.string.fun_tenant_advice, 3, R.drawable.svg_mine_bzfk));
        list.add(new ItemFunction(R.string.fun_tenant_yszc, 3, R.mipmap.yszc));//隐私政策
        return list;
    }

    /**
     * 共有产权
     */
    public static List<ItemFunction> getListHomeGycq() {
        // Returns 11 rows: a label row and three resource rows, then a second label row and the
        // six shared closing rows.
        List<ItemFunction> list = new ArrayList<>();
        // The opening label here uses the same text that appears as a mid-list label in the tenant
        // and owner menus, but with third argument 0 instead of 1.
        list.add(new ItemFunction("业务查询", 1, 0));
        list.add(new ItemFunction(R.string.fun_gycq_wywx, 2, R.drawable.icon_gycq_djzd));
        list.add(new ItemFunction(R.string.fun_gycq_fkcx, 2, R.drawable.icon_gycq_sfzd));
        list.add(new ItemFunction(R.string.fun_gycq_htcx, 2, R.drawable.icon_gycq_htcx));

        // The label keeps its trailing space and third argument 2, matching the same label in the
        // other two menus.
        list.add(new ItemFunction("社区生活 ", 1, 2));
        list.add(new ItemFunction(R.string.fun_tenant_jjfw, 3, R.drawable.svg_mine_jjsh));
        list.add(new ItemFunction(R.string.fun_tenant_zyzfw, 3, R.drawable.svg_mine_zyfw));
        list.add(new ItemFunction(R.string.fun_tenant_zhsq, 3, R.drawable.svg_mine_cylm));
        list.add(new ItemFunction(R.string.fun_tenant_wallet, 3, R.drawable.svg_mine_dzqb));//电子钱包
        list.add(new ItemFunction(R.string.fun_tenant_advice, 3, R.drawable.svg_mine_bzfk));
        list.add(new ItemFunction(R.string.fun_tenant_yszc, 3, R.mipmap.yszc));//隐私政策
        return list;
    }

}
