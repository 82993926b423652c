/*
 * Holds fixed Chinese option lists: districts, housing and property types, size ranges, time
 * slots, banks, occupation categories, personal status values, service times, move-out and
 * room-change reasons, and document names. Each list is a public static final ArrayList, or a List
 * for two of them, filled through an anonymous subclass's instance initializer, so its contents
 * are set once when the class loads. Three name lists have a code list whose entries match by
 * index: area2Name with area2Code, TYPE_WORK with TYPE_WORK_POSITION, and FS_AREA with
 * FS_AREA_CODE. Several lists put 不限, the no-restriction choice, at index 0.
 */
package com.zaldenix.rent.biz.home.data;

import java.util.ArrayList;
import java.util.List;

public class ListFilter {
    /**
     * District display names with 不限 at index 0; area2Code holds the matching entry at each
     * position.
     */
    public static final ArrayList<String> area2Name = new ArrayList<String>() {{
        add("不限");
        add("荔湾区");
        add("越秀区");
        add("海珠区");
        add("天河区");
        add("白云区");
        add("花都区");
        add("从化区");
    }};
    /**
     * Three housing types with no 不限 entry, unlike type2Name, so index 0 here is a real type, 公租房.
     */
    public static final ArrayList<String> typeName = new ArrayList<String>() {{
        add("公租房");
        add("直管房");
        add("商业物业");
    }};
    /**
     * Four time ranges kept only as display text; nothing here parses them into times.
     */
    public static final ArrayList<String> timeName = new ArrayList<String>() {{
        add("09:00-10:30");
        add("10:30-12:00");
        add("14:00-15:30");
        add("15:30-17:30");
    }};

    /**
     * Lines up with area2Name by position, for example index 3 gives 海珠区 and 440105. Both lists
     * hold eight entries, and adding or reordering in one without the other breaks the pairing.
     */
    public static final ArrayList<String> area2Code = new ArrayList<String>() {{
        add("");
        add("440103");
        add("440104");
        add("440105");
        add("440106");
        add("440111");
        add("440114");
        add("440117");
    }};

    /**
     * Starts with 不限, so real types begin at index 1, and its set differs from typeName: 人才公寓 and
     * 经济适用房 replace 直管房 and 商业物业.
     */
    public static final ArrayList<String> type2Name = new ArrayList<String>() {{
        add("不限");
        add("公租房");
        add("人才公寓");
        add("经济适用房");
    }};

    /**
     * Declared as List rather than ArrayList, unlike most lists here; 不限 is followed by four
     * property kinds.
     */
    public static final List<String> type5Code1 = new ArrayList<String>() {{
        add("不限");
        add("商业");
        add("车位");
        add("写字楼");
        add("商业综合体");
    }};

    /**
     * Size ranges exist only as text, so 101~500 is one string, not two numbers.
     */
    public static final List<String> type5Code2 = new ArrayList<String>() {{
        add("不限");
        add("100以下");
        add("101~500");
        add("501~2000");
        add("2001以上");
    }};

    /**
     * 开户银行
     */
    public static final ArrayList<String> BANK_NAME = new ArrayList<String>() {{
        add("中国建设银行");
        add("中国工商银行");
        add("中国银行");
        add("中国农业银行");
    }};

    /**
     * 工作单位性质
     */
    public static final ArrayList<String> TYPE_WORK = new ArrayList<String>() {{
        // Seven categories; TYPE_WORK_POSITION gives the code at each index.
        add("党的机关、国家机关、群众团体和社会组织、企事业单位负责人");
        add("专业技术人员");
        add("办事人员和有关人员");
        add("社会生产服务和生活服务人员");
        add("农、林、牧、渔业生产和辅助人员");
        add("生产制造及有关人员");
        add("不便分类的其他从业人员");
    }};

    /**
     * 工作单位性质代码
     */
    public static final ArrayList<String> TYPE_WORK_POSITION = new ArrayList<String>() {{
        // Matches TYPE_WORK by position, so index 1 (专业技术人员) maps to 29900 and index 6
        // (不便分类的其他从业人员) maps to 89900.
        add("10100");
        add("29900");
        add("30100");
        add("49900");
        add("59900");
        add("69900");
        add("89900");
    }};

    /**
     * No 不限 entry: index 0 is 男 and index 1 is 女.
     */
    public static final ArrayList<String> SEX = new ArrayList<String>() {{
        add("男");
        add("女");
    }};

    /**
     * 婚姻状况
     */
    public static final ArrayList<String> HYZK = new ArrayList<String>() {{
        add("未婚");
        add("已婚");
        add("离异");
    }};

    /**
     * 政治面貌
     */
    public static final ArrayList<String> ZZMM = new ArrayList<String>() {{
        add("中共党员");
        add("群众");
        add("其他");
    }};

    /**
     * 申请人特殊人群类型
     */
    public static final ArrayList<String> TSRYLX = new ArrayList<String>() {{
        add("非特殊人群");
        add("60岁以上独居老人");
        add("孤独老人");
        add("精神病人");
    }};

    /**
     * 房屋地址
     */
    public static final ArrayList<String> FS_AREA = new ArrayList<String>() {{
        // Nine entries, one more than area2Name: 南海区 sits at index 1 and shifts each later
        // district one place, so indices from the two district lists do not match.
        add("不限");
        add("南海区");
        add("荔湾区");
        add("越秀区");
        add("海珠区");
        add("天河区");
        add("白云区");
        add("花都区");
        add("从化区");
    }};
    /**
     * Matches FS_AREA by position: index 1 gives 南海区 with 440605, index 2 gives 荔湾区 with 440103.
     */
    public static final ArrayList<String> FS_AREA_CODE = new ArrayList<String>() {{
        add("");
        add("440605");
        add("440103");
        add("440104");
        add("440105");
        add("440106");
        add("440111");
        add("440114");
        add("440117");
    }};

    /**
     * 服务时间
     */
    public static final ArrayList<String> FWSJ = new ArrayList<String>() {{
        add("周六周日");
        add("工作日");
        add("每天");
    }};

    /**
     * 退房原因
     */
    public static final ArrayList<String> TFYY = new ArrayList<String>() {{
        add("资格变更为租赁补贴（不注销保障资格）");
        add("承租人死亡（需解除合同，注销保障资格）");
        add("已购经适房（需解除合同，注销保障资格）");
        add("换房");
        add("其他正常腾退（需解除合同，注销保障资格）");
    }};

    /**
     * 换房原因
     */
    public static final ArrayList<String> HFYY = new ArrayList<String>() {{
        add("家庭保障人口发生变化");
        add("无电梯住宅楼层太高,申请人或共同申请人有特殊情况无法居住");
        add("就学问题需调房");
        add("租金高确无能力支付");
        add("独居老人因需他人照顾");
        add("房屋需维修");
        add("双方家庭经协商申请互换");
        add("患有重大疾病需要就近治疗等特殊情况");
        add("紧急情况房屋发生不可抗力、抢修");
    }};

    /**
     * 是否同意
     */
    public static final ArrayList<String> AGREEYN = new ArrayList<String>() {{
        // 不同意 sits at index 0 and 同意 at index 1.
        add("不同意");
        add("同意");
    }};

    /**
     * 租户类型
     */
    public static final ArrayList<String> ZHLX = new ArrayList<String>() {{
        add("小区租户");
        add("零散租户");
    }};

    /**
     * 资料文件
     */
    public static final ArrayList<String> ZTWJ = new ArrayList<String>() {{
        // Starts with 不限 like the district lists, so the six document names occupy indices 1 to 6.
        add("不限");
        add("公共住房租赁合同");
        add("保证金收款收据");
        add("银行代扣公共租赁房租金授权书");
        add("住户资料登记表");
        add("入住通知书");
        add("退房办理及房屋移交表");
    }};

}
