/*
 * Turns one personal rental-contract data bean into a JSON string of template fields. It copies,
 * reformats and splits the bean's values into a freshly built SSQPersonalContract, then serialises
 * that object with Gson. The bean is handed in once through the constructor and read on every
 * getJson call. No other state is kept, so repeated calls rebuild the object from scratch. getJson
 * does all the work and calls the private helpers for relation and sex codes, for the date three
 * months before the lease end, and for stripping a city prefix from the address.
 */
package com.zaldenix.rent.biz.sign.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.helper.entity.SSQPersonalContract;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PersonalContractBestSign implements IBestsign {

    /**
     * Digit positions for convertChineseNum and substring bounds for the eight-character yyyyMMdd
     * date.
     */
    private static final int TWO = 2;
    private static final int SEVEN = 7;
    private static final String FORMAT_DD = "dd";
    private static final String FORMAT_MM = "MM";
    private static final String FORMAT_YYYY = "yyyy";
    private static final int SIX = 6;
    private static final int ONE = 1;
    private static final int THREE = 3;
    private static final int ZERO = 0;
    private static final int FOUR = 4;

    /**
     * Source bean; it may be null, in which case getJson returns an empty string instead of JSON.
     */
    private PersonalContractBean.DataBean mPersonalContract;

    /**
     * Stores the reference only, so changes made to the bean after construction show up in the
     * next getJson result.
     */
    public PersonalContractBestSign(PersonalContractBean.DataBean t) {
        this.mPersonalContract = t;
    }

    @Override
    public String getJson() {
        // A new SSQPersonalContract on each call keeps values from leaking between calls. Fields
        // never assigned below keep their initial values.
        SSQPersonalContract contract = new SSQPersonalContract();
        if (mPersonalContract != null) {
            // 甲方（出租人）
            contract.jiaSign = "示例甲方";
            // 签约日期
            contract.jiaDate = StringUtils.formatEmpty(DateUtil.timeStamp2Date(mPersonalContract.qdrq, "yyyy-MM-dd"));
            // 通讯地址
            contract.jiaAddress = StringUtils.formatEmpty(mPersonalContract.fwzl);
            // 姓名
            contract.xm = StringUtils.formatEmpty(mPersonalContract.xm);
            // 证件号码
            contract.zjhm = StringUtils.formatEmpty(mPersonalContract.zjhm);
            // 联系电话（当前登录用户）
            contract.lxdh = CacheHelper.getPhone();

            // 工作单位
            contract.gzdw = StringUtils.formatEmpty(mPersonalContract.gzdw);
            // 住房位置-所在区
            contract.szq = ContractHelper.formatSzq(mPersonalContract.szq) + "区";
            // 住房位置-幢号
            contract.zh = StringUtils.formatEmpty(mPersonalContract.zh);
            // 住房位置-单元
            contract.dy = StringUtils.formatEmpty(mPersonalContract.dy);
            // 建筑面积
            contract.jzmj = StringUtils.formatEmpty(mPersonalContract.jzmj);
            // 房屋结构
            contract.fwjg = ContractHelper.formatFwjg(mPersonalContract.fwjg);
            contract.xfjs = StringUtils.formatEmpty(mPersonalContract.xfjs);

            contract.dj = StringUtils.formatEmpty(mPersonalContract.dj);
            // 签订日期
            contract.qdrq = StringUtils.formatEmpty(mPersonalContract.qdrq);

            // 保证金
            contract.bzj = StringUtils.formatEmpty(mPersonalContract.bzj);
            // 住房位置
            contract.fwzl = StringUtils.formatEmpty(mPersonalContract.fwzl);
            // 性别
            contract.xb = ContractHelper.getXb(mPersonalContract.xb);

            // 房屋类型
            contract.fwlx = "住房";
            // 合同编号
            contract.htbh = StringUtils.formatEmpty(mPersonalContract.htbh);
            // The raw htbh, not the formatEmpty result, is kept so the emptiness and marker checks
            // below test the bean's actual value.
            String htbh = mPersonalContract.htbh;
            // 租金标准、月租金及月租金大写
            contract.wz1 = StringUtils.formatEmpty(mPersonalContract.zjbz);
            contract.wz2 = StringUtils.formatEmpty(mPersonalContract.yzj);
            contract.wz3 = ContractHelper.getChineseNum(mPersonalContract.yzj);
            // wx1/wx2 mirror wz2/wz3, so these lines must stay after those assignments; moved
            // earlier they would copy the fields' initial values.
            contract.wx1 = contract.wz2;
            contract.wx2 = contract.wz3;
            // 从合同编号中截取〔〕之间的部分
            if (!TextUtils.isEmpty(htbh) && htbh.contains("〔") &&
                    htbh.contains("〕")) {
                // lastIndexOf picks the last bracket pair, e.g. htbh "X〔A1〕第15号" gives htbh1 "A1".
                // The last closing bracket must come after the last opening one; otherwise
                // substring gets begin > end and throws StringIndexOutOfBoundsException.
                contract.htbh1 = htbh.substring(htbh.lastIndexOf("〔") + 1, htbh.lastIndexOf("〕"));
            } else {
                // "/" fills the slot whenever either bracket is missing or htbh is empty.
                contract.htbh1 = "/";
            }

            // 从合同编号中截取“第”与“号”之间的部分
            if (!TextUtils.isEmpty(htbh) && htbh.contains("第") &&
                    htbh.contains("号")) {
               // Same slicing with 第 and 号: "X〔A1〕第15号" gives htbh2 "15". The same ordering
               // precondition applies, and "/" is the fallback.
               contract.htbh2 = htbh.substring(htbh.lastIndexOf("第") + 1, htbh.lastIndexOf("号"));
            } else {
                contract.htbh2 = "/";
            }

            // 甲方信息
            contract.jia1 =  "示例甲方单位";
            contract.jia2 = "示例市示例路1号";
            contract.jia3 = "000000";
            contract.jia4 = "00000000";
            // 邮政编码
            contract.yzbm = "510000";
            contract.yzbm2 = "510000";
            contract.yzbm3 = "510000";

            // 户型
            contract.hx_s = ContractHelper.formatHXS(mPersonalContract.hx);
            contract.hx_t = ContractHelper.formatHXT(mPersonalContract.hx);
            // hx_c, hx_w and bctk are fed an empty string through formatEmpty, so they get
            // whatever formatEmpty returns for blank input rather than staying unset.
            contract.hx_c = StringUtils.formatEmpty("");
            contract.hx_w = StringUtils.formatEmpty("");

            // 补充条款
            contract.bctk = StringUtils.formatEmpty("");

            // 固定电话取联系电话中“/”前的部分，手机号取当前登录用户的号码
            if (!TextUtils.isEmpty(mPersonalContract.lxdh) && mPersonalContract.lxdh.contains("/")) {
                // String.split drops trailing empty strings. "A/" yields one element and takes the
                // else branch, copying all of "A/" into gddh. "/B" yields ["", "B"], so gddh
                // becomes "", and "A/B" gives "A". The part after the slash is never used, because
                // sj comes from CacheHelper.getPhone in all three branches.
                String[] ss = mPersonalContract.lxdh.split("/");
                if (ss.length >= 2) {
                    contract.gddh = ss[0];
                    contract.sj = CacheHelper.getPhone();
                } else {
                    contract.gddh = mPersonalContract.lxdh;
                    contract.sj = CacheHelper.getPhone();
                }
            } else {
                // Without a slash, the whole value, passed through formatEmpty, becomes gddh.
                contract.gddh = StringUtils.formatEmpty(mPersonalContract.lxdh);
                contract.sj = CacheHelper.getPhone();
            }
            // 户籍地址
            contract.hjdz = ContractHelper.getHjdz(mPersonalContract);
            // 租赁期限、月租金
            contract.zlqx = StringUtils.formatEmpty(mPersonalContract.zlqx);
            contract.yzj = StringUtils.formatEmpty(mPersonalContract.yzj);
            // 开始时间
            contract.zlxqq_Y = ContractHelper.formatDate(mPersonalContract.zlxqq, FORMAT_YYYY);
            contract.zlxqq_M = ContractHelper.formatDate(mPersonalContract.zlxqq, FORMAT_MM);
            contract.zlxqq_D = ContractHelper.formatDate(mPersonalContract.zlxqq, FORMAT_DD);
            // 开始时间
            contract.zlxqq_Y2 = ContractHelper.formatDate(mPersonalContract.zlxqq, FORMAT_YYYY);
            contract.zlxqq_M2 = ContractHelper.formatDate(mPersonalContract.zlxqq, FORMAT_MM);

            // 结束时间
            contract.zlxqz_Y = ContractHelper.formatDate(mPersonalContract.zlxqz, FORMAT_YYYY);
            contract.zlxqz_M = ContractHelper.formatDate(mPersonalContract.zlxqz, FORMAT_MM);
            contract.zlxqz_D = ContractHelper.formatDate(mPersonalContract.zlxqz, FORMAT_DD);

            // 月租金各位数字的大写
            contract.yzj_Q = ContractHelper.convertChineseNum(mPersonalContract.yzj, ONE);
            contract.yzj_B = ContractHelper.convertChineseNum(mPersonalContract.yzj, TWO);
            contract.yzj_S = ContractHelper.convertChineseNum(mPersonalContract.yzj, THREE);
            contract.yzj_Y = ContractHelper.convertChineseNum(mPersonalContract.yzj, FOUR);
            contract.yzj_J = ContractHelper.convertChineseNum(mPersonalContract.yzj, SIX);
            contract.yzj_F = ContractHelper.convertChineseNum(mPersonalContract.yzj, SEVEN);

            // 保证金各位数字的大写
            contract.bzj_Q = ContractHelper.convertChineseNum(mPersonalContract.bzj, ONE);
            contract.bzj_B = ContractHelper.convertChineseNum(mPersonalContract.bzj, TWO);
            contract.bzj_S = ContractHelper.convertChineseNum(mPersonalContract.bzj, THREE);
            contract.bzj_Y = ContractHelper.convertChineseNum(mPersonalContract.bzj, FOUR);
            contract.bzj_J = ContractHelper.convertChineseNum(mPersonalContract.bzj, SIX);
            contract.bzj_F = ContractHelper.convertChineseNum(mPersonalContract.bzj, SEVEN);

            // 签订日期
            contract.jiaDate_Y = ContractHelper.formatDate(mPersonalContract.qdrq, FORMAT_YYYY);
            contract.jiaDate_M = ContractHelper.formatDate(mPersonalContract.qdrq, FORMAT_MM);
            contract.jiaDate_D = ContractHelper.formatDate(mPersonalContract.qdrq, FORMAT_DD);
            // 从住房位置中拆分出街路巷和门牌号
            if (!TextUtils.isEmpty(mPersonalContract.fwzl)) {
                //存在区的前提
                if (mPersonalContract.fwzl.contains("区")) {
                    // Only ss[1] is used: for "X区Y路8号", s1 is "Y路8号", and any text after a second
                    // 区 is dropped. A non-empty fwzl without 区, or one ending in 区 (split gives a
                    // single element), leaves fwzl_J and fwzl_H unassigned.
                    String[] ss = mPersonalContract.fwzl.split("区");
                    for (String temp : ss) {
                        L.d("area 数据: " + temp);
                    }
                    // 分开后会得到 天河区  中山大街 4号
                    if (ss.length >= 2) {
                        String s1 = ss[1];
                        // 路、街、巷依次判断，后匹配的结果覆盖先前的结果
                        String fwzl_H = "";
                        L.d("area: " + s1);
                        // 分割地址

                        if (s1.contains("路")) {
                            L.d("包含路的情况 ===>> ");
                            // For s1 "Y路8号", the split gives ["Y", "8号"], so fwzl_J is "Y" and the
                            // candidate is "8号". With several 路, sss[1] holds only the text
                            // between the first and second one.
                            String[] sss = s1.split("路");
                            if (sss.length >= 2) {
                                contract.fwzl_J = sss[0];
                                fwzl_H = sss[1];
                                L.d("路的情况 fwzl_J: " + sss[0]);
                                L.d("路的情况 fwzl_H: " + sss[1]);
                            }
                        }

                        // This runs even after a 路 match, e.g. "Y路Z街8号" splits on 街 into ["Y路Z",
                        // "8号"] and ends with fwzl_J "Y路Z".
                        if (s1.contains("街")) {
                            L.d("包含街的情况 ===>> ");
                            String[] sss = s1.split("街");
                            if (sss.length >= 2) {
                                contract.fwzl_J = sss[0];
                                fwzl_H = sss[1];
                                L.d("街的情况 fwzl_J: " + sss[0]);
                                L.d("街的情况 fwzl_H: " + sss[1]);
                            }
                        }

                        if (s1.contains("巷")) {
                            L.d("包含巷的情况 ===>> ");
                            String[] sss = s1.split("巷");
                            if (sss.length >= 2) {
                                contract.fwzl_J = sss[0];
                                fwzl_H = sss[1];
                                L.d("巷的情况 fwzl_J: " + sss[0]);
                                L.d("巷的情况 fwzl_H: " + sss[1]);
                            }
                        }

                        if (!TextUtils.isEmpty(fwzl_H)) {
                            // fwzl_H is assigned only when the candidate contains 号, so a
                            // candidate such as "8栋" leaves it unset. replace removes every 号,
                            // turning "8号" into "8".
                            if (fwzl_H.contains("号")) {
                                L.d("包含号的情况 ===>> ");
                                // 号 要在最后去掉
                                contract.fwzl_H = fwzl_H.replace("号", "");
                            }
                        } else {
                            L.d("第一部分未分割成功 fwzl_H: " + fwzl_H);
                        }
                    }
                }
            } else {
                // Only the empty-address path sets both fields explicitly; the non-empty paths
                // above may leave either unassigned.
                contract.fwzl_J = StringUtils.formatEmpty("");
                contract.fwzl_H = StringUtils.formatEmpty("");
            }

            // 租赁结束日期前三个月的年、月、日
            contract.zlxqz_Y2 = get3MonthAgo(mPersonalContract.zlxqz, ZERO, FOUR);
            // Each call recomputes the shifted date. Bounds (0,4), (4,6) and (6,8) slice year,
            // month and day out of the yyyyMMdd string.
            contract.zlxqz_M2 = get3MonthAgo(mPersonalContract.zlxqz, FOUR, SIX);
            contract.zlxqz_D2 = get3MonthAgo(mPersonalContract.zlxqz, SIX, 8);

            // The *3 slots copy the *2 results, so they must follow the get3MonthAgo calls.
            contract.zlxqz_Y3 = contract.zlxqz_Y2;
            contract.zlxqz_M3 = contract.zlxqz_M2;
            contract.zlxqz_D3 = contract.zlxqz_D2;

            // 只取第一条记录
            List<PersonalContractBean.DataBean.HjDateListBean> hjDateList = mPersonalContract.hjDateList;
            // Only element 0 is read and later records are ignored. A null or empty list leaves
            // every field in this block unassigned.
            if (hjDateList != null) {
                int size = hjDateList.size();
                if (size > 0) {
                    PersonalContractBean.DataBean.HjDateListBean bean = hjDateList.get(0);
                    // 居住方式
                    contract.jzfs = StringUtils.formatEmpty(bean.jzfs);
                    contract.zjjmmpmsjyzj = StringUtils.formatEmpty(bean.zjjmmpmsjyzj);
                    contract.zjjmsjyzj = StringUtils.formatEmpty(bean.zjjmsjyzj);
                    contract.zjjmsjyzjdx = StringUtils.formatEmpty(bean.zjjmsjyzjdx);

                    contract.zjbjt = StringUtils.formatEmpty(bean.zjbjt);
                    contract.yzjt = StringUtils.formatEmpty(bean.yzjt);
                    contract.yzjdxt = StringUtils.formatEmpty(bean.yzjdxt);

                    contract.gdonezjOne = StringUtils.formatEmpty(bean.gdonezjOne);
                    contract.gdoneyzjOne = StringUtils.formatEmpty(bean.gdoneyzjOne);
                    contract.gdoneyzjOnedx = StringUtils.formatEmpty(bean.gdoneyzjOnedx);
                    contract.gdonezjTwo = StringUtils.formatEmpty(bean.gdonezjTwo);
                    contract.gdoneyzjTwo = StringUtils.formatEmpty(bean.gdoneyzjTwo);
                    contract.gdoneyzjTwodx = StringUtils.formatEmpty(bean.gdoneyzjTwodx);
                    contract.fdyzj = StringUtils.formatEmpty(bean.fdyzj);
                    contract.fdyzjdx = StringUtils.formatEmpty(bean.fdyzjdx);

                    contract.gdtwozjOne = StringUtils.formatEmpty(bean.gdtwozjOne);
                    contract.gdtwoyzjOne = StringUtils.formatEmpty(bean.gdtwoyzjOne);
                    contract.gdtwoyzjOnedx = StringUtils.formatEmpty(bean.gdtwoyzjOnedx);

                    contract.gdthezjone = StringUtils.formatEmpty(bean.gdthezjone);
                    contract.gdtheyzjOne = StringUtils.formatEmpty(bean.gdtheyzjOne);
                    contract.gdtheyzjOnedx = StringUtils.formatEmpty(bean.gdtheyzjOnedx);

                    contract.gdforzjOne = StringUtils.formatEmpty(bean.gdforzjOne);
                    contract.gdforyzjOne = StringUtils.formatEmpty(bean.gdforyzjOne);
                    contract.gdforyzjOnedx = StringUtils.formatEmpty(bean.gdforyzjOnedx);

                    contract.gdfivzjOne = StringUtils.formatEmpty(bean.gdfivzjOne);
                    contract.gdfivyzjOne = StringUtils.formatEmpty(bean.gdfivyzjOne);
                    contract.gdfivyzjOnedx = StringUtils.formatEmpty(bean.gdfivyzjOnedx);

                    contract.yzjo = StringUtils.formatEmpty(bean.yzjo);
                    contract.yzjdxo = StringUtils.formatEmpty(bean.yzjdxo);
                    contract.zjbzje = StringUtils.formatEmpty(bean.zjbzje);
                    contract.zjbzjedx = StringUtils.formatEmpty(bean.zjbzjedx);
                    contract.sjyzj = StringUtils.formatEmpty(bean.sjyzj);
                    contract.sfzjdx = StringUtils.formatEmpty(bean.sfzjdx);

                    contract.gdqnmpmfdyzj = StringUtils.formatEmpty(bean.gdqnmpmfdyzj);
                    contract.gdqnfdyzj = StringUtils.formatEmpty(bean.gdqnfdyzj);
                    contract.gdqnfdyzjdx = StringUtils.formatEmpty(bean.gdqnfdyzjdx);
                    contract.gdqnmpmyjyzj = StringUtils.formatEmpty(bean.gdqnmpmyjyzj);
                    contract.gdqnyjyzj = StringUtils.formatEmpty(bean.gdqnyjyzj);
                    contract.gdqnyjyzjdx = StringUtils.formatEmpty(bean.gdqnyjyzjdx);

                    contract.fdsjjmje = StringUtils.formatEmpty(bean.fdsjjmje);
                    contract.fdsjjmjedx = StringUtils.formatEmpty(bean.fdsjjmjedx);
                    contract.zfbzzj = StringUtils.formatEmpty(bean.zfbzzj);
                    contract.zfbzyzj = StringUtils.formatEmpty(bean.zfbzyzj);
                    contract.zfbzyzjdx = StringUtils.formatEmpty(bean.zfbzyzjdx);
                    contract.fdsjyzj = StringUtils.formatEmpty(bean.fdsjyzj);
                    contract.fdsjyzjdx = StringUtils.formatEmpty(bean.fdsjyzjdx);

                    contract.jtykzpsr = StringUtils.formatEmpty(bean.jtykzpsr);
                    contract.gdqnjtykzpsr = StringUtils.formatEmpty(bean.gdqnjtykzpsr);
                    contract.gdqnzfbzzj = StringUtils.formatEmpty(bean.gdqnzfbzzj);
                    contract.gdqnzfbzyzj = StringUtils.formatEmpty(bean.gdqnzfbzyzj);
                    contract.gdqnzfbzyzjdx = StringUtils.formatEmpty(bean.gdqnzfbzyzjdx);

                    contract.gdqnfdsjyzj = StringUtils.formatEmpty(bean.gdqnfdsjyzj);
                    contract.gdqnfdsjyzjdx = StringUtils.formatEmpty(bean.gdqnfdsjyzjdx);

                    contract.gdqnfdsjjmje = StringUtils.formatEmpty(bean.gdqnfdsjjmje);
                    contract.gdqnfdsjjmjedx = StringUtils.formatEmpty(bean.gdqnfdsjjmjedx);

                    // yzjdx takes formatEmpty(null) rather than any bean value.
                    contract.yzjdx = StringUtils.formatEmpty(null);
                }
            }

            // address is derived from fwzl, independently of the fwzl_J/fwzl_H split above.
            contract.address = formatAddress(mPersonalContract.fwzl);

            // 家庭成员信息，最多取前五人
            List<PersonalContractBean.DataBean.JtcyxxBean> jtcyxx = mPersonalContract.jtcyxx;
            // There are five fixed slots: with three members only the first three groups are
            // filled, and members beyond the fifth are ignored. xm, zjhm and lxdh are copied as
            // they are without formatEmpty, while xb and gx go through the local getXb and getGX.
            if (jtcyxx != null) {
                int size = jtcyxx.size();
                if (size > 0) {
                    contract.cyxm = jtcyxx.get(0).xm;
                    contract.cyxb = getXb(jtcyxx.get(0).xb);
                    contract.cygx = getGX(jtcyxx.get(0).gx);
                    contract.cyzjhm = jtcyxx.get(0).zjhm;
                    contract.cylxdh = jtcyxx.get(0).lxdh;
                }
                if (size > 1) {
                    contract.cyxm2 = jtcyxx.get(1).xm;
                    contract.cyxb2 = getXb(jtcyxx.get(1).xb);
                    contract.cygx2 = getGX(jtcyxx.get(1).gx);
                    contract.cyzjhm2 = jtcyxx.get(1).zjhm;
                    contract.cylxdh2 = jtcyxx.get(1).lxdh;
                }
                if (size > 2) {
                    contract.cyxm3 = jtcyxx.get(2).xm;
                    contract.cyxb3 = getXb(jtcyxx.get(2).xb);
                    contract.cygx3 = getGX(jtcyxx.get(2).gx);
                    contract.cyzjhm3 = jtcyxx.get(2).zjhm;
                    contract.cylxdh3 = jtcyxx.get(2).lxdh;
                }
                if (size > 3) {
                    contract.cyxm4 = jtcyxx.get(3).xm;
                    contract.cyxb4 = getXb(jtcyxx.get(3).xb);
                    contract.cygx4 = getGX(jtcyxx.get(3).gx);
                    contract.cyzjhm4 = jtcyxx.get(3).zjhm;
                    contract.cylxdh4 = jtcyxx.get(3).lxdh;
                }
                if (size > 4) {
                    contract.cyxm5 = jtcyxx.get(4).xm;
                    contract.cyxb5 = getXb(jtcyxx.get(4).xb);
                    contract.cygx5 = getGX(jtcyxx.get(4).gx);
                    contract.cyzjhm5 = jtcyxx.get(4).zjhm;
                    contract.cylxdh5 = jtcyxx.get(4).lxdh;
                }
            }
            // A default Gson omits null fields, so any slot left unassigned above is absent from
            // the JSON rather than written as null.
            return new Gson().toJson(contract);
        }
        return "";
    }

    private String getGX(String gx) {
        // A null gx is passed through formatEmpty before the switch is reached.
        // Codes 3 and 8, like any unlisted code, map to 其他.
        if (gx == null) {
            return StringUtils.formatEmpty(null);
        }
        // The null guard above is required because a switch on a null String throws
        // NullPointerException.
        switch (gx) {
            case "1":
                return "申请人";
            case "2":
                return "配偶";
            case "4":
                return "父亲";
            case "5":
                return "母亲";
            case "6":
                return "儿子";
            case "7":
                return "女儿";
            case "9":
                return "儿媳";
            case "10":
                return "女婿";
            case "11":
                return "孙子女";
            case "12":
                return "外孙子女";
            case "13":
                return "岳父母(公婆)";
            case "14":
                return "祖父母";
            case "15":
                return "兄弟姐妹";
            default:
                break;
        }
        return "其他";
    }

    /**
     * Both code forms are accepted: "2101" or "1" map to 男, and "2102" or "2" map to 女. Anything
     * else, including null, is handed to formatEmpty. contract.xb uses ContractHelper.getXb
     * instead, so the two mappings can differ.
     */
    private String getXb(String xb) {
        if ("2101".equals(xb) || "1".equals(xb)) {
            return "男";
        } else if ("2102".equals(xb) || "2".equals(xb)) {
            return "女";
        }
        return StringUtils.formatEmpty(xb);
    }

    /**
     * 通过月份偏移得到日期
     *
     * @param millisTime 毫秒级的时间戳
     * @param month      月份偏移量，可为负数
     * @return yyyyMMdd 格式的日期
     */
    private String getMonthAgo(String millisTime, int month) {
        // The formatter and Calendar use the default locale and time zone, so the resulting day
        // depends on the device settings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        // millisTime must parse as a decimal long. Otherwise Long.parseLong throws
        // NumberFormatException, which neither get3MonthAgo nor getJson catches.
        c.setTimeInMillis(Long.parseLong(millisTime));
        // Calendar.add clamps the day when the target month is shorter, so an end-of-month day
        // becomes the last day of the shifted month.
        c.add(Calendar.MONTH, month);
        return sdf.format(c.getTime());
    }

    /**
     * 返回时间戳三个月前的日期（yyyyMMdd）中截取的片段
     *
     * @param millisTime 毫秒级的时间戳
     * @param start      开始位
     * @param end        结束位
     * @return 截取后的数据
     */
    private String get3MonthAgo(String millisTime, int start, int end) {
        // Null or empty input returns before parsing, so Long.parseLong never sees it.
        if (TextUtils.isEmpty(millisTime)) {
            return StringUtils.formatEmpty(null);
        }

        String monthAgo = getMonthAgo(millisTime, -3);
        // The length check protects the fixed substring bounds; a year beyond 9999 makes the
        // string longer and falls through to formatEmpty(null).
        if (!TextUtils.isEmpty(monthAgo) && monthAgo.length() == 8) {
            return monthAgo.substring(start, end);
        }
        return StringUtils.formatEmpty(null);
    }

    /**
     * 去除地址中的“广州市”
     *
     * @param address 原始地址
     * @return 去除后的地址
     */
    private String formatAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return StringUtils.formatEmpty(null);
        }
        // replace removes every occurrence anywhere in the string, not just a leading prefix.
        if (address.contains("广州市")) {
            return address.replace("广州市", "");
        } else {
            return address;
        }
    }

}
