/*
 * Turns rental contract, check-in and deposit data into flat JSON objects whose keys are the field
 * names of fixed form templates. Each public gen* method fills one private holder class (Contract,
 * PersonalCheckTZS, UnitCheckTZS, CheckIn, Bzj or Bank) and serializes it with a fresh Gson. The
 * holders are filled through shared formatters that map code values to display text, split amounts
 * into single capital digits, and cut timestamps into year, month and day. Some values come from
 * CacheHelper or the current clock instead of the passed data. Gson keys come straight from the
 * Java field names, so renaming a holder field changes the JSON key the template sees.
 */
package com.zaldenix.rent.biz.sign.helper;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.SignWaitBean;
import com.zaldenix.rent.biz.sign.entity.Z027Bean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.FileUtils;
import com.zaldenix.rent.util.NumberToCNUtils;
import com.zaldenix.rent.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ContractHelper {

    // 金额 "00000.00" 格式中各位数字的下标
    public static final int W = 0;
    public static final int Q = 1;
    public static final int B = 2;
    public static final int S = 3;
    public static final int Y = 4;
    /**
     * J is 6 and not 5 because index 5 holds the decimal point. For "01234.50", Q reads '1', Y
     * reads '4', J reads '5' and F reads '0'.
     */
    public static final int J = 6;
    public static final int F = 7;


    /**
     * SimpleDateFormat patterns that formatDate uses to pull one part out of a timestamp.
     */
    public static final String FORMAT_YYYY = "yyyy";
    public static final String FORMAT_MM = "MM";
    public static final String FORMAT_DD = "dd";

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ContractHelper() {
    }

    /**
     * 根据金额获取中文大写
     *
     * @param amount 金额
     * @return 中文大写
     */
    public static String getChineseNum(String amount) {
        // A non-numeric amount makes Double.parseDouble throw NumberFormatException.
        // BigDecimal.valueOf goes through Double.toString, so "1234.5" reaches the converter as
        // 1234.5 and not as a long binary fraction.
        if (TextUtils.isEmpty(amount)) {
            return StringUtils.formatEmpty(amount);
        }
        return NumberToCNUtils.number2CNMontrayUnit(BigDecimal.valueOf(Double.parseDouble(amount)));
    }

    /**
     * 身份证件地址
     *
     * @param data
     * @return
     */
    public static String getHjdz(PersonalContractBean.DataBean data) {
        // Only an empty hjdz with bzdxlx "0" or "1" gets the fixed city text. An empty hjdz with
        // any other bzdxlx goes through formatEmpty. data must be non-null.
        if (TextUtils.isEmpty(data.hjdz) && ("0".equals(data.bzdxlx) || "1".equals(data.bzdxlx))) {
            return "广州市";
        }
        return StringUtils.formatEmpty(data.hjdz);
    }

    /**
     * 格式化性别
     *
     * @param sex
     * @return
     */
    public static String getXb(String sex) {
        // Two code sets are accepted: "2101" or "1" for male and "2102" or "0" for female. Any
        // other non-empty code is passed through formatEmpty rather than mapped, so it reaches the
        // form unchanged or formatted.
        if ("2101".equals(sex) || "1".equals(sex)) {
            return "男";
        }
        if ("2102".equals(sex) || "0".equals(sex)) {
            return "女";
        }
        return StringUtils.formatEmpty(sex);
    }

    /**
     * Short form, used by formatHXS and formatHXT, in which the first character is the room count
     * and the second is the hall count.
     */
    private static String formatHX(String hx) {
        return formatHX(hx, false);
    }

    /**
     * 格式化房屋户型
     *
     * @param hx
     * @param isSimple 为 true 时返回户型全称，否则返回室、厅数字
     * @return
     */
    public static String formatHX(String hx, boolean isSimple) {
        // An empty code returns formatEmpty(hx) in both modes. Only four codes are known, and any
        // other code gives "/" in both modes.
        if (TextUtils.isEmpty(hx)) {
            return StringUtils.formatEmpty(hx);
        }
        switch (hx) {
            case "3501":
                return isSimple ? "单间" : "一/";
            case "3503":
                return isSimple ? "一房一厅" : "一一";
            case "3505":
                return isSimple ? "两房一厅" : "两一";
            case "3509":
                return isSimple ? "三房一厅" : "三一";
            default:
                return "/";
        }
    }

    /**
     * 格式化房屋户型 厅
     *
     * @param hx
     * @return
     */
    public static String formatHXT(String hx) {
        // Takes the second character of the short form. For "3505", "两一" gives "一", and for
        // "3501", "一/" gives "/". An unknown code gives "/", whose length is 1, so the raw code
        // goes through formatEmpty instead.
        if (formatHX(hx).length() < 2) {
            return StringUtils.formatEmpty(hx);
        }
        return formatHX(hx).substring(1, 2);
    }

    /**
     * 格式化房屋户型 室
     *
     * @param hx
     * @return
     */
    public static String formatHXS(String hx) {
        // Takes the first character of the short form, so "3509" gives "三". Codes whose short form
        // is shorter than two characters fall back to formatEmpty(hx).
        if (formatHX(hx).length() < 2) {
            return StringUtils.formatEmpty(hx);
        }
        return formatHX(hx).substring(0, 1);
    }

    /**
     * 格式化房屋结构
     *
     * @param jg
     * @return
     */
    public static String formatFwjg(String jg) {
        // Codes "1" to "7" map to structure names, and any other non-empty code gives
        // formatEmpty("").
        if (TextUtils.isEmpty(jg)) {
            return StringUtils.formatEmpty(jg);
        }
        switch (jg) {
            case "1":
                return "钢";
            case "2":
                return "钢、钢混";
            case "3":
                return "钢砼";
            case "4":
                return "混合";
            case "5":
                return "砖木";
            case "6":
                return "其他";
            case "7":
                return "木";
            default:
                return StringUtils.formatEmpty("");
        }
    }

    /**
     * 格式化区编码
     *
     * @param szq
     * @return
     */
    public static String formatSzq(String szq) {
        // Each known twelve-digit code maps to a district name without its suffix, because the
        // caller appends "区". Any other non-empty code gives "市辖", so genContractJson prints
        // "市辖区".
        if (TextUtils.isEmpty(szq)) {
            return StringUtils.formatEmpty(szq);
        }
        if ("440111000000".equals(szq)) {
            return "白云";
        } else if ("440117000000".equals(szq)) {
            return "从化";
        } else if ("440113000000".equals(szq)) {
            return "番禺";
        } else if ("440105000000".equals(szq)) {
            return "海珠";
        } else if ("440114000000".equals(szq)) {
            return "花都";
        } else if ("440112000000".equals(szq)) {
            return "黄埔";
        } else if ("440103000000".equals(szq)) {
            return "荔湾";
        } else if ("440115000000".equals(szq)) {
            return "南沙";
        } else if ("440106000000".equals(szq)) {
            return "天河";
        } else if ("440104000000".equals(szq)) {
            return "越秀";
        } else if ("440118000000".equals(szq)) {
            return "增城";
        }
        return "市辖";
    }

    /**
     * Pads to at least five integer digits and exactly two decimals, so "12.3" gives "00012.30".
     * An empty amount gives the all-zero layout, and a non-numeric one throws
     * NumberFormatException.
     */
    private static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "00000.00";
        }
        DecimalFormat decimalFormat = new DecimalFormat("00000.00");
        return decimalFormat.format(Double.parseDouble(amount));
    }

    /**
     * 转换PDF模板上的中文数字
     *
     * @param amount     金额
     * @param digitIndex 数字下标 万位至分位 下标为[0-7]
     * @return 中文数字
     */
    public static String convertChineseNum(String amount, int digitIndex) {
        // The digit indexes assume at most five integer digits. 123456 formats as "123456.00",
        // which moves every digit one place left, so index Q then reads '2' and not the thousands
        // digit.
        String formatAmount = formatAmount(amount);
        if (TextUtils.isEmpty(formatAmount) || formatAmount.length() < 8) {
            return null;
        }
        // Index 5 is '.', which matches no case, so a caller passing 5 gets null.
        String s = String.valueOf(formatAmount.charAt(digitIndex));
        switch (s) {
            case "0":
                return "零";
            case "1":
                return "壹";
            case "2":
                return "贰";
            case "3":
                return "叁";
            case "4":
                return "肆";
            case "5":
                return "伍";
            case "6":
                return "陆";
            case "7":
                return "柒";
            case "8":
                return "捌";
            case "9":
                return "玖";
        }
        return null;
    }

    /**
     * * 时间戳转换成指定格式的日期
     *
     * @param timestamp
     * @param format
     * @return
     */
    public static String formatDate(String timestamp, String format) {
        // timestamp must be epoch milliseconds as decimal text, otherwise Long.parseLong throws.
        // An empty value gives "/" for every part, so the year, month and day boxes all show "/".
        if (TextUtils.isEmpty(timestamp)) {
            return "/";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date(Long.parseLong(timestamp));
        return sdf.format(date);
    }

    /**
     * 待签合同的模板字段（SignWaitPresenter 的 valueNames）
     *
     * @param data 待签合同
     * @return JSON，data 为空时返回空串
     */
    public static String genContractJson(SignWaitBean.DataBean data) {
        // Each value goes through formatEmpty or a formatter, so template fields are filled even
        // when the source value is missing. Fields that are never set here stay null and Gson
        // leaves them out of the JSON.
        if (data == null) {
            return "";
        }
        Contract contract = new Contract();
        // 甲方（出租人）
        contract.jiaSign = StringUtils.formatEmpty(data.jfmc);
        // The same landlord name fills both the signature slot and jia1.
        contract.jia1 = contract.jiaSign;
        contract.jia2 = "示例市示例路1号";
        contract.jia3 = "000000";
        contract.jia4 = "00000000";
        contract.jiaAddress = StringUtils.formatEmpty(data.fwzl);
        // jiaDate uses DateUtil for the full date, while the three parts use formatDate, which
        // gives "/" when qdrq is empty.
        contract.jiaDate = StringUtils.formatEmpty(DateUtil.timeStamp2Date(data.qdrq, "yyyy-MM-dd"));
        contract.jiaDate_Y = formatDate(data.qdrq, FORMAT_YYYY);
        contract.jiaDate_M = formatDate(data.qdrq, FORMAT_MM);
        contract.jiaDate_D = formatDate(data.qdrq, FORMAT_DD);
        // One postcode constant fills all three postcode slots.
        contract.yzbm = "510000";
        contract.yzbm2 = contract.yzbm;
        contract.yzbm3 = contract.yzbm;

        // 合同编号，〔〕之间和“第”“号”之间的部分
        String htbh = data.htbh;
        contract.htbh = StringUtils.formatEmpty(htbh);
        // Each part is cut between the last opening mark and the last closing mark. For
        // "A〔07〕第15号", htbh1 is "07" and htbh2 is "15". If the closing mark comes before the
        // opening one, substring throws StringIndexOutOfBoundsException.
        contract.htbh1 = !TextUtils.isEmpty(htbh) && htbh.contains("〔") && htbh.contains("〕")
                ? htbh.substring(htbh.lastIndexOf("〔") + 1, htbh.lastIndexOf("〕")) : "/";
        contract.htbh2 = !TextUtils.isEmpty(htbh) && htbh.contains("第") && htbh.contains("号")
                ? htbh.substring(htbh.lastIndexOf("第") + 1, htbh.lastIndexOf("号")) : "/";
        // Holds the raw timestamp text, not a formatted date.
        contract.qdrq = StringUtils.formatEmpty(data.qdrq);
        contract.dj = StringUtils.formatEmpty(data.dj);
        contract.bctk = StringUtils.formatEmpty("");

        // 乙方（承租人）
        contract.xm = StringUtils.formatEmpty(data.xm);
        contract.zjhm = StringUtils.formatEmpty(data.zjhm);
        contract.gzdw = StringUtils.formatEmpty(data.gzdw);
        contract.hjdz = StringUtils.formatEmpty(data.hjdz);
        // Both phone slots come from the cached phone and not from data.lxdh, which is used only
        // for gddh below.
        contract.lxdh = CacheHelper.getPhone();
        contract.sj = CacheHelper.getPhone();
        // 固定电话取联系电话中“/”前的部分
        if (!TextUtils.isEmpty(data.lxdh) && data.lxdh.split("/").length >= 2) {
            contract.gddh = data.lxdh.split("/")[0];
        } else {
            contract.gddh = StringUtils.formatEmpty(data.lxdh);
        }

        // 房屋
        contract.szq = formatSzq(data.szq) + "区";
        contract.fwzl = StringUtils.formatEmpty(data.fwzl);
        contract.zh = StringUtils.formatEmpty(data.zh);
        contract.dy = StringUtils.formatEmpty(data.dy);
        contract.jzmj = StringUtils.formatEmpty(data.jzmj);
        contract.fwjg = formatFwjg(data.fwjg);
        contract.fwlx = "住房";

        // 租赁期限
        contract.zlqx = StringUtils.formatEmpty(data.zlqx);
        contract.zlxqq = StringUtils.formatEmpty(data.zlxqq);
        // Only the start year and month are mirrored into the _Y2 and _M2 slots. The end date gets
        // no second copy.
        contract.zlxqq_Y = formatDate(data.zlxqq, FORMAT_YYYY);
        contract.zlxqq_M = formatDate(data.zlxqq, FORMAT_MM);
        contract.zlxqq_D = formatDate(data.zlxqq, FORMAT_DD);
        contract.zlxqq_Y2 = contract.zlxqq_Y;
        contract.zlxqq_M2 = contract.zlxqq_M;
        contract.zlxqz = StringUtils.formatEmpty(data.zlxqz);
        contract.zlxqz_Y = formatDate(data.zlxqz, FORMAT_YYYY);
        contract.zlxqz_M = formatDate(data.zlxqz, FORMAT_MM);
        contract.zlxqz_D = formatDate(data.zlxqz, FORMAT_DD);

        // 月租金及大写
        contract.yzj = StringUtils.formatEmpty(data.yzj);
        // wz2 and wx1 carry the numeric rent, and wz3 and wx2 carry its capital form from
        // getChineseNum.
        contract.wz2 = contract.yzj;
        contract.wz3 = getChineseNum(data.yzj);
        contract.wx1 = contract.wz2;
        contract.wx2 = contract.wz3;
        // Six digit slots, thousands down to fen, are filled. Contract has no wan slot for rent,
        // so a rent of 10000 or more loses its top digit on the form.
        contract.yzj_Q = convertChineseNum(data.yzj, Q);
        contract.yzj_B = convertChineseNum(data.yzj, B);
        contract.yzj_S = convertChineseNum(data.yzj, S);
        contract.yzj_Y = convertChineseNum(data.yzj, Y);
        contract.yzj_J = convertChineseNum(data.yzj, J);
        contract.yzj_F = convertChineseNum(data.yzj, F);

        // 保证金及各位大写
        contract.bzj = StringUtils.formatEmpty(data.bzj);
        // Uses the same slots as rent. An empty bzj gives "零" in every slot because formatAmount
        // turns it into the all-zero layout.
        contract.bzj_Q = convertChineseNum(data.bzj, Q);
        contract.bzj_B = convertChineseNum(data.bzj, B);
        contract.bzj_S = convertChineseNum(data.bzj, S);
        contract.bzj_Y = convertChineseNum(data.bzj, Y);
        contract.bzj_J = convertChineseNum(data.bzj, J);
        contract.bzj_F = convertChineseNum(data.bzj, F);

        return new Gson().toJson(contract);
    }

    /**
     * data must be non-null. sqr, fwzl, bzj and lxdh are copied without formatEmpty, so a null
     * value is left out of the JSON instead of becoming a placeholder.
     */
    public static String genPersonalCheckTZS(PersonalContractBean.DataBean data) {
        PersonalCheckTZS personalCheckTZS = new PersonalCheckTZS();
        personalCheckTZS.szq = "广州市";
        // The street name is cut out of the address by getPersonalJD.
        personalCheckTZS.jiedao = getPersonalJD(data.fwzl);
        personalCheckTZS.shequ = StringUtils.formatEmpty(null);
        personalCheckTZS.sqr = data.xm;
        personalCheckTZS.sqbh = StringUtils.formatEmpty(null);
        personalCheckTZS.fpjg = StringUtils.formatEmpty(null);
        personalCheckTZS.fwzl = data.fwzl;
        personalCheckTZS.address = "广州";
        personalCheckTZS.date = StringUtils.formatEmpty(null);
        // The cached begin date must be "year-month-day" text. A value that contains "-" but does
        // not split into exactly three parts leaves year, month and day null, so they are left out
        // of the JSON. Only a value with no "-" at all gets the formatEmpty placeholders.
        String checkInBeginDate = CacheHelper.getCheckInBeginDate();
        if (!TextUtils.isEmpty(checkInBeginDate) && checkInBeginDate.contains("-")) {
            String[] split = checkInBeginDate.split("-");
            if (split.length == 3) {
                personalCheckTZS.year = split[0];
                personalCheckTZS.month = split[1];
                personalCheckTZS.day = split[2];
            }
        } else {
            personalCheckTZS.year = StringUtils.formatEmpty(null);
            personalCheckTZS.month = StringUtils.formatEmpty(null);
            personalCheckTZS.day = StringUtils.formatEmpty(null);
        }
        // The end date follows the same rules as the begin date and fills the year2, month2 and
        // day2 slots.
        String checkInEndDate = CacheHelper.getCheckInEndDate();
        if (!TextUtils.isEmpty(checkInEndDate) && checkInEndDate.contains("-")) {
            String[] split = checkInEndDate.split("-");
            if (split.length == 3) {
                personalCheckTZS.year2 = split[0];
                personalCheckTZS.month2 = split[1];
                personalCheckTZS.day2 = split[2];
            }
        } else {
            personalCheckTZS.year2 = StringUtils.formatEmpty(null);
            personalCheckTZS.month2 = StringUtils.formatEmpty(null);
            personalCheckTZS.day2 = StringUtils.formatEmpty(null);
        }

        // The receipt (hz_) and promise (cn_) dates are chained copies of today's date, so all
        // three share one reading of the clock.
        personalCheckTZS.year3 = getCurrentYear();
        personalCheckTZS.month3 = getCurrentMonth();
        personalCheckTZS.day3 = getCurrentDay();
        personalCheckTZS.bzj = data.bzj;
        personalCheckTZS.lxdh = data.lxdh;
        personalCheckTZS.hz_sqbh = StringUtils.formatEmpty(null);
        personalCheckTZS.hz_year = personalCheckTZS.year3;
        personalCheckTZS.hz_month = personalCheckTZS.month3;
        personalCheckTZS.hz_day = personalCheckTZS.day3;
        personalCheckTZS.hz_year2 = personalCheckTZS.hz_year;
        personalCheckTZS.hz_month2 = personalCheckTZS.hz_month;
        personalCheckTZS.hz_day2 = personalCheckTZS.hz_day;
        personalCheckTZS.cn_year = personalCheckTZS.hz_year;
        personalCheckTZS.cn_month = personalCheckTZS.hz_month;
        personalCheckTZS.cn_day = personalCheckTZS.hz_day;

        return new Gson().toJson(personalCheckTZS);
    }

    /**
     * Returns the text between the first "区" and the next "区" or "街" in the part before the first
     * "街". "X区Y街Z号" gives "Y", and "A区B区C街" gives "B". "X区街" leaves nothing after "区", so the
     * placeholder is returned.
     */
    private static String getPersonalJD(String fwzl) {
        if (!TextUtils.isEmpty(fwzl)) {
            if (fwzl.contains("街")) {
                String[] jieParts = fwzl.split("街");
                if (jieParts.length > 0) {
                    String qu = jieParts[0];
                    if (qu.contains("区")) {
                        String[] quParts = qu.split("区");
                        if (quParts.length > 1) {
                            return quParts[1];
                        }
                    }
                }
            }
        }
        return StringUtils.formatEmpty(null);
    }

    /**
     * data must be non-null. The three application date groups share one formatEmpty placeholder,
     * and only year4, month4 and day4 hold today's date. sqdw and hz_sqdw are copied raw from
     * gzdw.
     */
    public static String genUnitCheckTZS(UnitContractBean.DataBean.ListBean data) {
        UnitCheckTZS unitCheckTZS = new UnitCheckTZS();
        unitCheckTZS.sqdw = data.gzdw;
        unitCheckTZS.fpjg = StringUtils.formatEmpty(null);
        unitCheckTZS.szq = "广州市";
        unitCheckTZS.address = "广州";
        unitCheckTZS.xqmc = data.xqmc;
        unitCheckTZS.tao = StringUtils.formatEmpty(null);
        unitCheckTZS.tao2 = StringUtils.formatEmpty(null);

        unitCheckTZS.year = StringUtils.formatEmpty(null);
        unitCheckTZS.month = StringUtils.formatEmpty(null);
        unitCheckTZS.day = StringUtils.formatEmpty(null);

        unitCheckTZS.year2 = unitCheckTZS.year;
        unitCheckTZS.month2 = unitCheckTZS.month;
        unitCheckTZS.day2 = unitCheckTZS.day;

        unitCheckTZS.year3 = unitCheckTZS.year;
        unitCheckTZS.month3 = unitCheckTZS.month;
        unitCheckTZS.day3 = unitCheckTZS.day;

        unitCheckTZS.year4 = getCurrentYear();
        unitCheckTZS.month4 = getCurrentMonth();
        unitCheckTZS.day4 = getCurrentDay();

        unitCheckTZS.bzj = StringUtils.formatEmpty(null);
        unitCheckTZS.lxdh = StringUtils.formatEmpty(data.lxdh);
        unitCheckTZS.hz_sqdw = data.gzdw;
        unitCheckTZS.hz_year = unitCheckTZS.year4;
        unitCheckTZS.hz_month = unitCheckTZS.month4;
        unitCheckTZS.hz_day = unitCheckTZS.day4;
        unitCheckTZS.hz_year2 = unitCheckTZS.year4;
        unitCheckTZS.hz_month2 = unitCheckTZS.month4;
        unitCheckTZS.hz_day2 = unitCheckTZS.day4;

        return new Gson().toJson(unitCheckTZS);
    }

    /**
     * Each helper reads its own Calendar instance for the current moment in the default time zone.
     */
    private static String getCurrentYear() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        return String.valueOf(year);
    }

    private static String getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added. The month is padded to two digits, while
        // getCurrentDay is not, so the fifth of March gives "03" and "5".
        int month = c.get(Calendar.MONTH) + 1;
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    private static String getCurrentDay() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DATE);
        return String.valueOf(day);
    }

    /**
     * @param pData     合同数据
     * @param photoPath 头像图片路径
     * @param gzdw      工作单位
     * @param lxdh      联系电话
     * @param jwh       居委会，户籍地址为空时也用作户籍地址
     * @param mz        民族
     * @param hyzk      婚姻状况
     * @param zzmm      政治面貌
     * @param members   入住成员信息
     * @param urgents   紧急联系人信息
     * @return
     */
    public static String genCheckIn(PersonalContractBean.DataBean pData, String photoPath,
                                    String gzdw,
                                    String lxdh, String jwh, String mz, String hyzk,
                                    String zzmm,
                                    List<Member> members, List<Member> urgents) {
        // pData must be non-null. The house and tenant fields come from the personal contract, and
        // the rest is filled by setMemberInfo.
        CheckIn checkIn = new CheckIn();

        checkIn.xqmc = StringUtils.formatEmpty(pData.xqmc);
        checkIn.fwzl = StringUtils.formatEmpty(pData.fwzl);
        checkIn.jzmj = StringUtils.formatEmpty(pData.jzmj);

        // Uses the full layout name, for example "两房一厅" for "3505". An unknown code gives "/".
        checkIn.fwlx = formatHX(pData.hx, true);
        // The contract term shown is the lease end date, converted from its timestamp.
        checkIn.htqx = StringUtils.formatEmpty(DateUtil.timeStamp2Date(pData.zlxqz, "yyyy-MM-dd"));
        checkIn.rzsj = StringUtils.formatEmpty(pData.rzsj);

        checkIn.name = StringUtils.formatEmpty(pData.xm);
        checkIn.xb = getXb(pData.xb);// 性别
        checkIn.zjhm = StringUtils.formatEmpty(pData.zjhm);
        checkIn.yzbm = StringUtils.formatEmpty(pData.gzdwyzbm);
        // An empty hjdz falls back to jwh, the same value that fills the jwh field.
        checkIn.hjdz = TextUtils.isEmpty(pData.hjdz) ? StringUtils.formatEmpty(jwh) : pData.hjdz;

        setMemberInfo(photoPath, gzdw, lxdh, jwh, mz, hyzk, zzmm, members, urgents, checkIn);

        return new Gson().toJson(checkIn);
    }

    /**
     * unitContractBean and zData must both be non-null. Floor area and layout come from zData, and
     * the address and end date come from the unit record as text that is already formatted.
     */
    public static String genUnitCheckIn(UnitContractBean.DataBean.ListBean unitContractBean,
                                        String photoPath, String gzdw, String lxdh,
                                        String jwh, String mz, String hyzk, String zzmm,
                                        List<Member> members, List<Member> urgents, Z027Bean.DataBean zData) {
        CheckIn checkIn = new CheckIn();

        checkIn.xqmc = StringUtils.formatEmpty(unitContractBean.xqmc);
        checkIn.fwzl = StringUtils.formatEmpty(unitContractBean.address);
        checkIn.jzmj = StringUtils.formatEmpty(zData.jzmj);

        checkIn.fwlx = formatHX(zData.hx, true);
        checkIn.htqx = StringUtils.formatEmpty(unitContractBean.endDate);
        checkIn.rzsj = StringUtils.formatEmpty("");

        checkIn.name = StringUtils.formatEmpty(unitContractBean.xm);
        checkIn.xb = getXb(unitContractBean.sex);// 性别
        checkIn.zjhm = StringUtils.formatEmpty(unitContractBean.zjhm);
        checkIn.yzbm = StringUtils.formatEmpty("");
        // In the unit flow hjdz always comes from jwh, and rzsj and yzbm are placeholders.
        // zData must be non-null.
        checkIn.hjdz = StringUtils.formatEmpty(jwh);

        setMemberInfo(photoPath, gzdw, lxdh, jwh, mz, hyzk, zzmm, members, urgents, checkIn);

        return new Gson().toJson(checkIn);
    }

    /**
     * Fills the fields that the personal and unit check-in forms share, then the four member slots
     * and one emergency contact slot.
     */
    private static void setMemberInfo(String photoPath, String gzdw, String lxdh, String jwh, String mz, String hyzk, String zzmm, List<Member> members, List<Member> urgents, CheckIn checkIn) {
        // Every argument is a String, so swapping two arguments at either caller still compiles
        // and silently moves data between fields.
        checkIn.hyzk = StringUtils.formatEmpty(hyzk);
        checkIn.mz = StringUtils.formatEmpty(mz);
        checkIn.zjmc = StringUtils.formatEmpty("身份证");
        checkIn.jwh = StringUtils.formatEmpty(jwh);
        checkIn.gzdw = StringUtils.formatEmpty(gzdw);
        checkIn.lxdh = StringUtils.formatEmpty(lxdh);
        checkIn.zzmm = StringUtils.formatEmpty(zzmm);
        // The date text is year-month-day with a two-digit month and an unpadded day, so the fifth
        // of March gives "-03-5" after the year.
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH) + 1;
        String paddedMonth = month < 10 ? "0" + month : String.valueOf(month);
        checkIn.date = c.get(Calendar.YEAR) + "-" + paddedMonth
                + "-" + c.get(Calendar.DATE);
        // Reads the whole photo file into memory and Base64-encodes it with NO_WRAP, which keeps
        // the JSON value on one line.
        checkIn.image = Base64.encodeToString(FileUtils.readFile2BytesByChannel(photoPath), Base64.NO_WRAP);

        // Only the first four entries of members and the first of urgents are written, and later
        // entries are dropped. Both lists must be non-null. A present member with an empty avatar
        // leaves its image field null, which Gson omits, while a missing member gets "".
        if (members.size() > 0) {
            Member m1 = members.get(0);
            // Member fields other than gzdw are copied raw, so a null name, relation, sex, ID or
            // phone is left out of the JSON.
            checkIn.cyxm1 = m1.xm;
            if (!TextUtils.isEmpty(m1.avatar)) {
                checkIn.cyImage = Base64.encodeToString(FileUtils.readFile2BytesByChannel(m1.avatar), Base64.NO_WRAP);
            }
            checkIn.gx1 = m1.gx;
            checkIn.xb1 = m1.xb;
            checkIn.zjhm1 = m1.zjhm;
            checkIn.gzdw1 = StringUtils.formatEmpty(m1.gzdw);
            checkIn.lxdh1 = m1.lxdh;
        } else {
            checkIn.cyxm1 = StringUtils.formatEmpty("");// 成员1
            checkIn.cyImage = "";
            checkIn.gx1 = StringUtils.formatEmpty("");// 关系
            checkIn.xb1 = StringUtils.formatEmpty("");// 性别
            checkIn.zjhm1 = StringUtils.formatEmpty("");
            checkIn.gzdw1 = StringUtils.formatEmpty("");
            checkIn.lxdh1 = StringUtils.formatEmpty("");
        }
        if (members.size() > 1) {
            Member m2 = members.get(1);
            checkIn.cyxm2 = m2.xm;
            if (!TextUtils.isEmpty(m2.avatar)) {
                checkIn.cyImage2 = Base64.encodeToString(FileUtils.readFile2BytesByChannel(m2.avatar), Base64.NO_WRAP);
            }
            checkIn.gx2 = m2.gx;
            checkIn.xb2 = m2.xb;
            checkIn.zjhm2 = m2.zjhm;
            checkIn.gzdw2 = StringUtils.formatEmpty(m2.gzdw);
            checkIn.lxdh2 = m2.lxdh;
        } else {
            checkIn.cyxm2 = StringUtils.formatEmpty("");// 成员2
            checkIn.cyImage2 = "";
            checkIn.gx2 = StringUtils.formatEmpty("");// 关系
            checkIn.xb2 = StringUtils.formatEmpty("");// 性别
            checkIn.zjhm2 = StringUtils.formatEmpty("");
            checkIn.gzdw2 = StringUtils.formatEmpty("");
            checkIn.lxdh2 = StringUtils.formatEmpty("");
        }
        if (members.size() > 2) {
            Member m3 = members.get(2);
            checkIn.cyxm3 = m3.xm;
            if (!TextUtils.isEmpty(m3.avatar)) {
                checkIn.cyImage3 = Base64.encodeToString(FileUtils.readFile2BytesByChannel(m3.avatar), Base64.NO_WRAP);
            }
            checkIn.gx3 = m3.gx;
            checkIn.xb3 = m3.xb;
            checkIn.zjhm3 = m3.zjhm;
            checkIn.gzdw3 = StringUtils.formatEmpty(m3.gzdw);
            checkIn.lxdh3 = m3.lxdh;
        } else {
            checkIn.cyxm3 = StringUtils.formatEmpty("");
            checkIn.cyImage3 = "";
            checkIn.gx3 = StringUtils.formatEmpty("");// 关系
            checkIn.xb3 = StringUtils.formatEmpty("");// 性别
            checkIn.zjhm3 = StringUtils.formatEmpty("");
            checkIn.gzdw3 = StringUtils.formatEmpty("");
            checkIn.lxdh3 = StringUtils.formatEmpty("");// 联系电话
        }
        if (members.size() > 3) {
            Member m4 = members.get(3);
            checkIn.cyxm4 = m4.xm;
            if (!TextUtils.isEmpty(m4.avatar)) {
                checkIn.cyImage4 = Base64.encodeToString(FileUtils.readFile2BytesByChannel(m4.avatar), Base64.NO_WRAP);
            }
            checkIn.gx4 = m4.gx;
            checkIn.xb4 = m4.xb;
            checkIn.zjhm4 = m4.zjhm;
            checkIn.gzdw4 = StringUtils.formatEmpty(m4.gzdw);
            checkIn.lxdh4 = m4.lxdh;
        } else {
            checkIn.cyxm4 = StringUtils.formatEmpty("");// 成员4
            checkIn.cyImage4 = "";
            checkIn.gx4 = StringUtils.formatEmpty("");// 关系
            checkIn.xb4 = StringUtils.formatEmpty("");// 性别
            checkIn.zjhm4 = StringUtils.formatEmpty("");
            checkIn.gzdw4 = StringUtils.formatEmpty("");
            checkIn.lxdh4 = StringUtils.formatEmpty("");// 联系电话
        }

        // The emergency contact's zz goes into jjzz. The urgents list must be non-null.
        if (urgents.size() > 0) {
            Member e1 = urgents.get(0);
            checkIn.jjxm = e1.xm;
            checkIn.jjxb = e1.xb;
            checkIn.jjgx = e1.gx;
            checkIn.jjzjhm = e1.zjhm;
            checkIn.jjzz = e1.zz;
            checkIn.jjlxdh = e1.lxdh;
        } else {
            checkIn.jjxm = StringUtils.formatEmpty("");
            checkIn.jjxb = StringUtils.formatEmpty("");
            checkIn.jjgx = StringUtils.formatEmpty("");
            checkIn.jjzjhm = StringUtils.formatEmpty("");
            checkIn.jjzz = StringUtils.formatEmpty("");
            checkIn.jjlxdh = StringUtils.formatEmpty("");
        }
    }

    /**
     * Returns "" when pData is null. Otherwise a non-numeric bzj makes parsing throw
     * NumberFormatException. The same amount is written as single lower-case digits, single
     * capital digits and three copies of each for the form's three sections.
     */
    public static String genBzjJson(PersonalContractBean.DataBean pData, String bzj) {
        if (pData == null) {
            return "";
        }
        Bzj bzjObj = new Bzj();
        // An empty bzj formats to "00000.00", so centsText is "¥0". fen is then "0", jiao is the sign and
        // every higher slot is null, while the capital digits below are all "零".
        String amount = formatAmount(bzj);
        // Year, month and day come from one Calendar instance. The month is padded to two digits
        // and the day is not.
        Calendar c = Calendar.getInstance();
        bzjObj.jiaSign = "示例公司";
        bzjObj.xm = pData.xm;
        bzjObj.year = String.valueOf(c.get(Calendar.YEAR));
        int month = c.get(Calendar.MONTH) + 1;
        bzjObj.month = month < 10 ? "0" + month : String.valueOf(month);
        bzjObj.day = String.valueOf(c.get(Calendar.DATE));
        bzjObj.skxm = StringUtils.formatEmpty(pData.fwzl);
        // The three parts are joined with no separator, so a padded month "03" and day "5" give
        // the year followed by "035".
        bzjObj.bzjDate = bzjObj.year + bzjObj.month + bzjObj.day;
        bzjObj.bzjDate2 = bzjObj.bzjDate;
        bzjObj.bzjDate3 = bzjObj.bzjDate;

        // 以分为单位从低位到高位逐位拆分
        String centsText = "\u00a5" + Math.round(100 * Double.parseDouble(amount));
        for (int i = centsText.length() - 1, k = 0; i >= 0; i--, k++) {
            if (k == 0) {
                bzjObj.fen = String.valueOf(centsText.charAt(i));
            } else if (k == 1) {
                bzjObj.jiao = String.valueOf(centsText.charAt(i));
            } else if (k == 2) {
                bzjObj.yuan = String.valueOf(centsText.charAt(i));
            } else if (k == 3) {
                bzjObj.shi = String.valueOf(centsText.charAt(i));
            } else if (k == 4) {
                bzjObj.bai = String.valueOf(centsText.charAt(i));
            } else if (k == 5) {
                bzjObj.qian = String.valueOf(centsText.charAt(i));
            } else if (k == 6) {
                bzjObj.wan = String.valueOf(centsText.charAt(i));
            } else if (k == 7) {
                bzjObj.shiwan = String.valueOf(centsText.charAt(i));
            } else if (k == 8) {
                bzjObj.baiwan = String.valueOf(centsText.charAt(i));
            }
        }

        bzjObj.xFen = bzjObj.fen;
        bzjObj.xJiao = bzjObj.jiao;
        bzjObj.xYuan = bzjObj.yuan;
        bzjObj.xShi = bzjObj.shi;
        bzjObj.xBai = bzjObj.bai;
        bzjObj.xQian = bzjObj.qian;
        bzjObj.xWan = bzjObj.wan;
        bzjObj.xShiwan = bzjObj.shiwan;
        bzjObj.xBaiwan = bzjObj.baiwan;

        // Capital digits are taken from bzj by index and not from centsText, so "1234.5" gives
        // dWan "零", dQian "壹" and dJiao "伍", without the yen sign.
        bzjObj.dFen = convertChineseNum(bzj, F);
        bzjObj.dJiao = convertChineseNum(bzj, J);
        bzjObj.dYuan = convertChineseNum(bzj, Y);
        bzjObj.dShi = convertChineseNum(bzj, S);
        bzjObj.dBai = convertChineseNum(bzj, B);
        bzjObj.dQian = convertChineseNum(bzj, Q);
        bzjObj.dWan = convertChineseNum(bzj, W);

        // The "00000.00" layout has no digits above wan, so both capital values are fixed. The
        // lower-case shiwan and baiwan still come from centsText and may be the sign or null.
        bzjObj.dShiwan = "零";
        bzjObj.dBaiwan = "零";

        // The second and third sections repeat the first section's values, including any null
        // digit slots.
        bzjObj.xm2 = bzjObj.xm;
        bzjObj.year2 = bzjObj.year;
        bzjObj.month2 = bzjObj.month;
        bzjObj.day2 = bzjObj.day;
        bzjObj.skxm2 = bzjObj.skxm;
        bzjObj.fen2 = bzjObj.fen;
        bzjObj.jiao2 = bzjObj.jiao;
        bzjObj.yuan2 = bzjObj.yuan;
        bzjObj.shi2 = bzjObj.shi;
        bzjObj.bai2 = bzjObj.bai;
        bzjObj.qian2 = bzjObj.qian;
        bzjObj.wan2 = bzjObj.wan;
        bzjObj.shiwan2 = bzjObj.shiwan;
        bzjObj.baiwan2 = bzjObj.baiwan;
        bzjObj.xFen2 = bzjObj.xFen;
        bzjObj.xJiao2 = bzjObj.xJiao;
        bzjObj.xYuan2 = bzjObj.xYuan;
        bzjObj.xShi2 = bzjObj.xShi;
        bzjObj.xBai2 = bzjObj.xBai;
        bzjObj.xQian2 = bzjObj.xQian;
        bzjObj.xWan2 = bzjObj.xWan;
        bzjObj.xShiwan2 = bzjObj.xShiwan;
        bzjObj.xBaiwan2 = bzjObj.xBaiwan;
        bzjObj.dFen2 = bzjObj.dFen;
        bzjObj.dJiao2 = bzjObj.dJiao;
        bzjObj.dYuan2 = bzjObj.dYuan;
        bzjObj.dShi2 = bzjObj.dShi;
        bzjObj.dBai2 = bzjObj.dBai;
        bzjObj.dQian2 = bzjObj.dQian;
        bzjObj.dWan2 = bzjObj.dWan;
        bzjObj.dShiwan2 = bzjObj.dShiwan;
        bzjObj.dBaiwan2 = bzjObj.dBaiwan;

        bzjObj.xm3 = bzjObj.xm;
        bzjObj.year3 = bzjObj.year;
        bzjObj.month3 = bzjObj.month;
        bzjObj.day3 = bzjObj.day;
        bzjObj.skxm3 = bzjObj.skxm;
        bzjObj.fen3 = bzjObj.fen;
        bzjObj.jiao3 = bzjObj.jiao;
        bzjObj.yuan3 = bzjObj.yuan;
        bzjObj.shi3 = bzjObj.shi;
        bzjObj.bai3 = bzjObj.bai;
        bzjObj.qian3 = bzjObj.qian;
        bzjObj.wan3 = bzjObj.wan;
        bzjObj.shiwan3 = bzjObj.shiwan;
        bzjObj.baiwan3 = bzjObj.baiwan;
        bzjObj.xFen3 = bzjObj.xFen;
        bzjObj.xJiao3 = bzjObj.xJiao;
        bzjObj.xYuan3 = bzjObj.xYuan;
        bzjObj.xShi3 = bzjObj.xShi;
        bzjObj.xBai3 = bzjObj.xBai;
        bzjObj.xQian3 = bzjObj.xQian;
        bzjObj.xWan3 = bzjObj.xWan;
        bzjObj.xShiwan3 = bzjObj.xShiwan;
        bzjObj.xBaiwan3 = bzjObj.xBaiwan;
        bzjObj.dFen3 = bzjObj.dFen;
        bzjObj.dJiao3 = bzjObj.dJiao;
        bzjObj.dYuan3 = bzjObj.dYuan;
        bzjObj.dShi3 = bzjObj.dShi;
        bzjObj.dBai3 = bzjObj.dBai;
        bzjObj.dQian3 = bzjObj.dQian;
        bzjObj.dWan3 = bzjObj.dWan;
        bzjObj.dShiwan3 = bzjObj.dShiwan;
        bzjObj.dBaiwan3 = bzjObj.dBaiwan;

        return new Gson().toJson(bzjObj);
    }

    /**
     * Every argument goes through formatEmpty. All arguments are Strings in one long list, so
     * callers must keep the order of the name, account, address and ID values.
     */
    public static String genBankJson(String yhmc, String zh, String gzfhm, String gzfdz,
                                     String yhkhm, String lxdh, String yhkkh, String zjhm) {
        Bank bank = new Bank();
        Calendar c = Calendar.getInstance();
        bank.yhmc = StringUtils.formatEmpty(yhmc);
        bank.zh = StringUtils.formatEmpty(zh);
        bank.gzfhm = StringUtils.formatEmpty(gzfhm);
        bank.gzfdz = StringUtils.formatEmpty(gzfdz);
        bank.yhkhm = StringUtils.formatEmpty(yhkhm);
        bank.lxdh = StringUtils.formatEmpty(lxdh);
        bank.yhkkh = StringUtils.formatEmpty(yhkkh);
        bank.zjhm = StringUtils.formatEmpty(zjhm);

        bank.year = String.valueOf(c.get(Calendar.YEAR));
        // The month here is not padded, so March gives "3", unlike the two-digit month in the
        // other builders.
        bank.month = String.valueOf(c.get(Calendar.MONTH) + 1);
        bank.day = String.valueOf(c.get(Calendar.DATE));

        // Each value is mirrored into the 2 and 3 suffixed fields so that all three sections of
        // the form show the same data.
        bank.yhmc2 = bank.yhmc;
        bank.zh2 = bank.zh;
        bank.gzfhm2 = bank.gzfhm;
        bank.gzfdz2 = bank.gzfdz;
        bank.yhkhm2 = bank.yhkhm;
        bank.lxdh2 = bank.lxdh;
        bank.yhkkh2 = bank.yhkkh;
        bank.zjhm2 = bank.zjhm;
        bank.year2 = bank.year;
        bank.month2 = bank.month;
        bank.day2 = bank.day;

        bank.yhmc3 = bank.yhmc;
        bank.zh3 = bank.zh;
        bank.gzfhm3 = bank.gzfhm;
        bank.gzfdz3 = bank.gzfdz;
        bank.yhkhm3 = bank.yhkhm;
        bank.lxdh3 = bank.lxdh;
        bank.yhkkh3 = bank.yhkkh;
        bank.zjhm3 = bank.zjhm;
        bank.year3 = bank.year;
        bank.month3 = bank.month;
        bank.day3 = bank.day;

        return new Gson().toJson(bank);
    }


    /**
     * Field names are the JSON keys of the bank form. Fields without an initializer are always
     * assigned by genBankJson.
     */
    private static class Bank {
        String yhmc;
        String zh;
        String gzfhm;
        String gzfdz;
        String yhkhm;
        String lxdh;
        String yhkkh;
        String zjhm;
        String year;
        String month;
        String day;

        /**
         * The rmb fields are never assigned by genBankJson. Their "" initializers keep them in the
         * JSON, where null fields would be dropped.
         */
        String rmb1 = "";

        String rmb11 = "";

        String rmb2 = "";

        String rmb22 = "";

        String rmb3 = "";

        String rmb33 = "";
        String yhmc2;
        String zh2;
        String gzfhm2;
        String gzfdz2;
        String yhkhm2;
        String lxdh2;
        String yhkkh2;
        String zjhm2;
        String year2;
        String month2;
        String day2;

        String yhmc3;
        String zh3;
        String gzfhm3;
        String gzfdz3;
        String yhkhm3;
        String lxdh3;
        String yhkkh3;
        String zjhm3;
        String year3;
        String month3;
        String day3;
    }

    /**
     * The prefixes mark the digit form: no prefix and x hold the characters from centsText, and d
     * holds capital digits. Suffixes 2 and 3 are the copies for the form's second and third
     * sections.
     */
    private static class Bzj {
        String bzjDate;
        String bai;
        String shi;
        String qian;
        String wan;
        String shiwan;
        String baiwan;
        String fen;
        String jiao;
        String yuan;
        String xFen;
        String xJiao;
        String xYuan;
        String xShi;
        String xBai;
        String xQian;
        String xWan;
        String xShiwan;
        String xBaiwan;
        String dFen;
        String dJiao;
        String dQian;
        String dBai;
        String dShi;
        String dWan;
        String dShiwan;
        String dBaiwan;
        String year;
        String month;
        String day;
        String skxm;
        String xm;
        String jiaSign;
        String dYuan;

        String bai2;
        String shi2;
        String qian2;
        String wan2;
        String shiwan2;
        String baiwan2;
        String fen2;
        String jiao2;
        String yuan2;
        String xFen2;
        String xJiao2;
        String xYuan2;
        String xShi2;
        String xBai2;
        String xQian2;
        String xWan2;
        String xShiwan2;
        String xBaiwan2;
        String dFen2;
        String dJiao2;
        String dQian2;
        String dBai2;
        String dShi2;
        String dWan2;
        String dShiwan2;
        String dBaiwan2;
        String year2;
        String month2;
        String day2;
        String skxm2;
        String xm2;
        String dYuan2;
        String bzjDate2;

        String bai3;
        String shi3;
        String qian3;
        String wan3;
        String shiwan3;
        String baiwan3;
        String fen3;
        String jiao3;
        String yuan3;
        String xFen3;
        String xJiao3;
        String xYuan3;
        String xShi3;
        String xBai3;
        String xQian3;
        String xWan3;
        String xShiwan3;
        String xBaiwan3;
        String dFen3;
        String dJiao3;
        String dQian3;
        String dBai3;
        String dShi3;
        String dWan3;
        String dShiwan3;
        String dBaiwan3;
        String year3;
        String month3;
        String day3;
        String skxm3;
        String xm3;
        String dYuan3;
        String bzjDate3;
    }


    /**
     * Serialized by genPersonalCheckTZS. Any field left null, such as jiaSign, which is never
     * assigned, is absent from the JSON.
     */
    private static class PersonalCheckTZS {


        String shequ;

        String jiedao;

        String date;

        String sqr;

        String sqbh;

        String fpjg;
        String fwzl;

        String address;
        String szq;


        String cn_year;

        String cn_month;

        String cn_day;

        String year;

        String month;

        String day;

        String year2;

        String month2;

        String day2;

        String year3;

        String month3;

        String day3;

        String bzj;

        String lxdh;

        String hz_sqbh;

        String hz_year;

        String hz_month;

        String hz_day;

        String hz_year2;

        String hz_month2;

        String hz_day2;
        String jiaSign;

    }

    /**
     * Serialized by genUnitCheckTZS. jiaSign is never assigned, so it never appears in the JSON.
     */
    private static class UnitCheckTZS {
        String sqdw;
        String xqmc;
        String tao2;
        String tao;
        String szq;

        String year;
        String month;
        String day;
        String address;
        String fpjg;
        String hz_sqdw;
        String hz_year;
        String hz_month;
        String hz_day;
        String jiaSign;
        String year2;
        String month2;
        String day2;
        String lxdh;
        String bzj;
        String year3;
        String month3;
        String day3;
        String year4;
        String month4;
        String day4;
        String hz_year2;
        String hz_month2;
        String hz_day2;
    }


    /**
     * Shared by genCheckIn and genUnitCheckIn, so both check-in forms get the same key set. The
     * numbered groups are member slots one to four, and the jj fields are the single emergency
     * contact.
     */
    private static class CheckIn {
        String htqx;
        String fwlx;
        String jzmj;
        String fwzl;
        String xqmc;
        String rzsj;
        String name;
        String zjhm;
        String xb;
        String hjdz;
        String yzbm;

        String cyImage;
        String cyxm1;
        String gx1;
        String xb1;
        String zjhm1;
        String zzmm;
        String gzdw1;
        String lxdh;
        String lxdh1;
        String hyzk;
        String zjmc;
        String jwh;
        String mz;

        String date;
        String image;

        String gzdw;

        String cyImage2;
        String cyxm2;
        String gx2;
        String xb2;
        String zjhm2;
        String lxdh2;
        String gzdw2;

        String cyImage3;
        String cyxm3;
        String gx3;
        String xb3;
        String zjhm3;
        String lxdh3;
        String gzdw3;

        String cyImage4;
        String cyxm4;
        String gx4;
        String xb4;
        String zjhm4;
        String lxdh4;
        String gzdw4;

        String jjxm;
        String jjxb;
        String jjgx;
        String jjzjhm;
        String jjzz;
        String jjlxdh;


    }

    /**
     * Many fields, such as the hx_, fwzl_ and gd groups, are never assigned by genContractJson and
     * stay null, so Gson leaves them out and the matching template fields stay blank.
     */
    private static class Contract {
        String szq;
        String htbh1;//合同编号
        String htbh2;//合同编号
        String htbh;//合同编号
        String dj;
        String bctk;
        String sj;

        String qdrq;//签订日期

        String lxdh;//联系方式

        String jia1;

        String jia2;

        String jia3;

        String jia4;

        String wx1;

        String wx2;

        String wz1;

        String wz2;

        String wz3;

        String fwjg;//房屋结构

        /**
         * wz0 is the only field with a non-null default, so it always appears in the JSON as "/".
         */
        String wz0 = "/";

        String zh;

        String sjyzj;

        String hx_w;

        String gddh;

        String fwlx;

        String jzmj;// 建筑面积

        String zlqx;

        String zlxqq;//租赁期限起

        String zlxqq_Y;

        String zlxqq_M;

        String zlxqq_D;

        String zlxqz;//租赁期止

        String zlxqz_Y;

        String zlxqz_M;

        String zlxqz_D;

        String zlxqq_M2;
        String zlxqq_Y2;
        String zlxqz_M2;
        String hx_s;//户型-室

        String hx_t;//户型-厅

        String hx_c;

        String bzj_B;

        String bzj_Y;

        String bzj_J;

        String bzj_F;

        String bzj_Q;

        String bzj_S;

        String bzj;


        String fwzl;// 房屋坐落

        String fwzl_J;

        String fwzl_H;

        String hjdz;// 户籍地址

        String xm;//姓名

        String xb;//性别

        String zjhm;// 证件号码

        String gzdw;//工作单位

        String yzjo;

        String yzjt;

        String yzjdxo;

        String yzjdxt;

        String yzj;

        String yzj_Y;

        String yzj_J;

        String yzj_F;

        String yzj_Q;

        String yzj_S;

        String yzj_B;

        String yzbm3;// 邮政编码

        String jiaSign;
        String jiaAddress;
        String yzbm2;//邮政编码
        String jiaDate;//签署日期


        String jiaDate_M;

        String jiaDate_D;

        String jiaDate_Y;

        String yzbm;// 邮政编码

        String fdsjjmje;

        String fdsjjmjedx;

        String fdyzj;

        String fdyzjdx;

        String fdsjyzj;

        String fdsjyzjdx;

        String jzfs;

        String sfzjdx;

        String zjbzje;

        String zjbzjedx;

        String zjbjt;

        String zfbzyzj;

        String zfbzyzjdx;

        String zfbzzj;

        String zjjmsjyzj;

        String zjjmsjyzjdx;

        String zjjmmpmsjyzj;

        String xfjs;

        String jtykzpsr;

        String gdforyzjOne;

        String gdforyzjOnedx;

        String gdforzjOne;

        String gdfivyzjOne;

        String gdfivyzjOnedx;

        String gdfivzjOne;

        String gdoneyzjTwo;

        String gdoneyzjOne;

        String gdoneyzjTwodx;

        String gdoneyzjOnedx;

        String gdonezjTwo;

        String gdonezjOne;

        String gdtheyzjOne;

        String gdtheyzjOnedx;

        String gdthezjone;

        String gdtwoyzjOne;

        String gdtwoyzjOnedx;

        String gdtwozjOne;

        String dy;

        String gdqnjtykzpsr;

        String gdqnmpmfdyzj;

        String gdqnyjyzj;

        String gdqnyjyzjdx;

        String gdqnfdsjjmje;

        String gdqnfdsjjmjedx;

        String gdqnfdyzj;

        String gdqnfdyzjdx;

        String gdqnfdsjyzj;

        String gdqnfdsjyzjdx;

        String gdqnmpmyjyzj;

        String gdqnzfbzyzj;

        String gdqnzfbzyzjdx;

        String gdqnzfbzzj;
    }

}
