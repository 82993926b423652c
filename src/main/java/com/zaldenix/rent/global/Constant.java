/*
 * Holds the app's server paths, full web addresses and storage key names as string constants,
 * grouped into public static nested classes so callers write Constant.Group.NAME. Some values are
 * paths with no host, some with a leading slash and some without. Others are complete addresses,
 * two are String.format templates with one %s slot, and several end in '=' or a '#/' fragment so
 * that a value or route is appended. Every field is a compile-time constant, so the compiler
 * copies its value into each class that reads it, and an edited value reaches callers only after
 * they are recompiled. The code has no methods and no mutable state; only Login.LOGIN_CONNECT and
 * Gycq.URL_SYSS are built from other constants.
 */
package com.zaldenix.rent.global;

/**
 * Holds only constants, with no instance members. The nested groups are a naming convention, and
 * no type keeps a value from being used outside its group.
 */
public class Constant {

    //房源页面及市场房源接口
    public static final String URL_FH_APARTMENT = "/zjzlAppTest/gy/index.html";
    /**
     * Like URL_FH_APARTMENT above, this is a path that starts with a slash and carries no scheme
     * or host, so one must be put in front of it before the page can load.
     */
    public static final String URL_FH_OPTIMIZATION = "/zjzlMarketHouse/index.html";
    /**
     * Template with a single %s slot for the market service base, filled through String.format.
     * The text after %s already begins with a slash, so a base B gives B +
     * "/collection/auth/oauth/token", and a base ending in '/' would double the slash.
     */
    public static final String URL_MARKET_ACCESSTOKEN = "%s/collection/auth/oauth/token";
    /**
     * Complete address ending in "id=" inside a '#' fragment. The house id is appended by
     * concatenation, and because it sits after '#', browsers keep it on the page and do not send
     * it to the server.
     */
    public static final String URL_MARKET_DETAILS = "https://www.rent-portal.example/zjzlMarketHouse/index.html#/pages/houseList/houseDetail?id=";
    /**
     * Same one-slot template form as URL_MARKET_ACCESSTOKEN. The part after %s begins with a
     * slash, so it takes the same kind of base argument.
     */
    public static final String URL_MARKET_QUERY = "%s/collection/lease/houseLeaseInfo/queryListApp";

    public static class Gycq {
        /**
         * Private prefix that ends in a slash. URL_SYSS appends a path that has no leading slash,
         * so an edit on either side has to keep exactly one slash between them.
         */
        private static final String URL_PRE = "http://m.championsoft.net:25000/";
        /**
         * The compiler folds this into a single string, so callers get the full address even
         * though URL_PRE itself is private.
         */
        public static final String URL_SYSS = URL_PRE + "mobileApi/external/search/getSearchInfo";
    }

    public static class Login {

        /**
         * Concatenates a host with Home.URL_CONNECT. Both parts are constants, so reading Home
         * here adds no class-initialization order concern. The result currently equals
         * Web.URL_CONNECT character for character, but the two stay equal only while both are
         * edited alike.
         */
        public static final String LOGIN_CONNECT = "https://www.rent-portal.example" + Constant.Home.URL_CONNECT;
        /**
         * Relative path with no leading slash, unlike URL_BACK_LOGIN below. The difference matters
         * wherever a path is concatenated directly to a host.
         */
        public static final String URL_LOGIN = "zjzl/a/info/zjLogin/UserLogin";
        public static final String URL_BACK_LOGIN = "/zjzl/app/back/login";
        public static final String URL_CANCELLATION = "/LHECISM/LanHaiDedicatedService?TXCODE=SJ0039";
        /**
         * The query string carries its own return address as RET_SUCC_URL, whose path ends in the
         * same /zjzl/app/back/login that URL_BACK_LOGIN names. That embedded address is not
         * percent-encoded.
         */
        public static final String URL_FORGETPWD = "/LHECISM/B2CMainPlatV5?TXCODE=SJ0031&BRANCHID=110000000&SERVLET_NAME=B2CMainPlatV5&CCB_IBSVersion=V6&PT_STYLE=10&Chnl_TpCd=HW&RET_SUCC_URL=http://203.0.113.196:8080/zjzl/app/back/login";
        /**
         * Differs from URL_FORGETPWD in TXCODE, BRANCHID and the trailing OSType parameter.
         * Because RET_SUCC_URL is left unencoded, OSType=01 is parsed as a parameter of this outer
         * query, not of the return address.
         */
        public static final String URL_REGISTER = "/LHECISM/B2CMainPlatV5?TXCODE=SJ0019&BRANCHID=530000000&SERVLET_NAME=B2CMainPlatV5&CCB_IBSVersion=V6&PT_STYLE=10&Chnl_TpCd=HW&RET_SUCC_URL=http://203.0.113.196:8080/zjzl/app/back/login&OSType=01";
        public static final String URL_PROTOCOL = "https://www.rent-portal.example/fileH5/zjzlPrivacyPolicy.html";
        /**
         * Storage key names, not addresses. The keys are plain strings matched exactly, so entries
         * saved under an old spelling are no longer reached after a rename.
         */
        public static final String KEY_USRSTCD = "key_usrstcd";
        /**
         * Complete token address on its own auth host, unlike the host-less login paths above.
         */
        public static final String URL_YG_LOGIN = "https://auth.rent-portal.example/auth/oauth/token";

        public static final String KEY_NAME = "key_name";
        public static final String KEY_PWD = "key_pwd";
        /**
         * Same value as Cache.KEY_PHONE, so wherever both address one store they name the same
         * entry.
         */
        public static final String KEY_PHONE = "key_phone";
        public static final String KEY_CARDNUM = "key_cardnum";
        public static final String KEY_USRID = "key_usrid";
        public static final String KEY_PLATFLOWNO = "key_platflowno";
    }

    public static class Web {

        /**
         * Starts with a slash and has no host, so one must be put in front before the page can
         * load.
         */
        public static final String URL_CLOSE = "/zjzl/html/close.html";
        public static final String URL_MSFW = "http://203.0.113.12";
        /**
         * Holds the same full address that Login.LOGIN_CONNECT builds from Home.URL_CONNECT, but
         * as a separate literal, so editing one does not update the other.
         */
        public static final String URL_CONNECT = "https://www.rent-portal.example/zjzl/app/connect";
        public static final String URL_KEEP = "https://www.rent-portal.example/zjzl/html/Housekeeping.html";
        /**
         * This path and the four record paths below it end in '#/'. A route appended after them
         * lands in the fragment, which browsers handle on the page and do not send to the server.
         */
        public static final String URL_DJZD = "/commonH5/djRecord/#/"; //登记指单
        public static final String URL_HTCX = "/commonH5/htRecord/#/"; //合同查询
        public static final String URL_SFZD = "/commonH5/sfRecord/#/"; //收费记录
        public static final String URL_RZTZ = "/commonH5/rzRecord/#/"; //入住通知
        public static final String URL_XFJL = "/commonH5/xfRecord/#/"; //消费记录
        public static final String URL_B2CMAINPLATV5 = "https://bankservice.ccbhome.cn/LHECISM/B2CMainPlatV5";
        /**
         * Same address as URL_B2CMAINPLATV5 with two parameters already attached. Further
         * parameters are added with '&' here and with '?' on the bare form.
         */
        public static final String URL_B2CMAINPLATV52 = "https://bankservice.ccbhome.cn/LHECISM/B2CMainPlatV5?CCB_IBSVersion=V6&PT_STYLE=10";
        public static final String URL_BACK = "https://bankservice.ccbhome.cn/back";
        public static final String URL_CHECKMONITOR = "/h5/checkMonitor/index.html";
        public static final String URL_SJKM = "/h5/smartDoorOpen/index.html";
        public static final String URL_RELEASEHOUSE = "/h5/releaseHouse/index.html"; //发布房源
        public static final String URL_RELEASEHOUSELIST = "/h5/releaseHouseList/index.html"; //发布房源列表
        public static final String URL_BZFK = "/h5/consult/index.html"; //帮助反馈
        public static final String URL_TBZJ = "/h5/refundBzj/index.html"; //退保证金
        public static final String URL_YYQH = "/h5/AppointNumber/index.html"; //预约签户
        public static final String URL_FK = "/h5/smartDoorVisit/index.html"; //访客
        public static final String URL_CYCQ = "http://m.championsoft.net:10095/commonZone/index"; //常用专区
        /**
         * Its id parameter sits after '#', inside the fragment route, rather than in the query
         * string sent to the server.
         */
        public static final String URL_LIVING_PAYMENT = "http://gree-tv.giantfind.com.cn/tvh5/#/LifePay?id=582640612860497920";

        /**
         * The file name is already percent-encoded. Encoding the string again would turn each '%'
         * into '%25' and break the path, and the string cannot serve as a String.format pattern
         * because its '%' sequences would be read as conversions.
         */
        public static final String URL_BACKUP_CONTRACT = "/zjzl/userfiles/1/files/other/%E7%A7%9F%E8%B5%81%E5%A4%87%E6%A1%88.pdf"; //备案合同
        public static final String URL_BACK_HOME = "/zjzl/userfiles/1/files/other/checkoutHouse.pdf"; //退房

        //认证通知
        public static final String URL_AUTHENTICATION = "authenticationforregistersuccess";
        /**
         * URL_AUTHENTICATION above and this value are bare lowercase tokens with no slash or
         * scheme, so they are not addresses that can be loaded as given.
         */
        public static final String URL_AUTHENTICATIONFORLOGIN = "authenticationforlogin";
        public static final String URL_RUZHULC = "/zjzl/userfiles/1/files/img/sys/2019/08/ruzhulc.pdf"; //入住流程
    }

    public static class Sign {
        //签约入住
        public static final String URL_Z026 = "zjzl/SK/json/Z026";
        /**
         * URL_Z026 above and the Z-coded paths here share the zjzl/SK/json/ prefix with codes kept
         * in Pay, ZLBA and Fp. The code in the path, not the nested class, decides which endpoint
         * is reached.
         */
        public static final String URL_Z027 = "zjzl/SK/json/Z027";
        public static final String URL_Z029 = "zjzl/SK/json/Z029";
        /**
         * These GIHSS paths sit directly under zjzl/SK/ with no json segment. The contract signing
         * and contract query paths below instead use zjzl/SKUserPay/ and zjzl/a/info/zjLogin/.
         */
        public static final String URL_GIHSSFILEINFOACCESS = "zjzl/SK/GIHSSFileInfoAccess";
        public static final String URL_GIHSSADDBANKACCOUNT = "zjzl/SK/GIHSSAddBankAccount";
        public static final String URL_GIHSSQUERYBANKACCOUNT = "zjzl/SK/GIHSSQueryBankAccount";
        public static final String URL_GIHSSCHANGEBANKACCOUNT = "zjzl/SK/GIHSSChangeBankAccount";
        public static final String URL_GIHSSQUERYFILESTATUSBYID = "zjzl/SK/GIHSSQueryFileStatusById";
        public static final String URL_DOGIHSSCONTSIGN = "zjzl/SKUserPay/doGIHSSContSign";
        public static final String URL_GIHSSCONTQUERY = "zjzl/a/info/zjLogin/GIHSSContQuery";
        public static final String URL_ASYNCSTATUS = "zjzl/sign/asyncStatus";
        public static final String URL_SIGNSUCCESS = "zjzl/html/signSuccess";

        public static final String URL_PERSONALUSERREG = "zjzl/sign/personalUserReg"; //个人用户注册
        public static final String URL_SENDBYTEMPLATE = "zjzl/sign/sendByTemplate"; //套打
        public static final String URL_IDCARDFACEVERIFY = "zjzl/sign/idcardFaceVerify"; //人脸核身

        public static final String URL_SENDSMS = "zjzl/appSMS/sendSMS"; //发送短信
        public static final String URL_VALIDATESMS = "zjzl/appSMS/validateSMS"; //验证短信
        public static final String URL_GETXQALL = "zjzl/appRelation/getXqAll"; //获取小区、楼栋、房间信息
        public static final String URL_APPLEASEINFO = "zjzl/appLease/info"; //租赁信息查询

        //单位合同入住接口
        public static final String URL_APPBUCKLELIST = "zjzl/appBuckle/list"; //查询单位信息
        /**
         * The list, bind and update paths share the appBuckle prefix, while URL_UNITUPDATE and
         * URL_APPEMPLOYEE use appEmployee instead.
         */
        public static final String URL_APPBUCKLEBIND = "zjzl/appBuckle/bind"; //绑定当前单位信息
        public static final String URL_UNITUPDATE = "zjzl/appEmployee/update";
        public static final String URL_APPEMPLOYEE = "zjzl/appEmployee/list";//可添加单位所有员工
        public static final String URL_APPBUCKLEUPDATE = "zjzl/appBuckle/update";


        public static final String URL_GETCZRINFO = "zjzl/a/app/czrInfo/getCzrInfo"; //获取出账人信息
        public static final String URL_UPDATECZRINFO = "zjzl/a/app/czrInfo/updateCzrInfo"; //更新出账人
        public static final String URL_GETLSCRZ = "zjzl/a/app/czrInfo/getLscrz"; //获取历史出账人
        public static final String URL_SAVECZRINFOALL = "zjzl/a/app/czrInfo/saveCzrInfoAll"; //保存出账人汇总表

        /**
         * appLease and appReplacRoom use matching verbs: submit and updateAuding appear under both
         * prefixes. As a result, URL_UPDATEAUDING and URL_UPDATECHANGESTATUS differ only by
         * prefix.
         */
        public static final String URL_CHECKOUT= "zjzl/appLease/submit"; //退租提交
        public static final String URL_UPDATEAUDING= "zjzl/appLease/updateAuding"; //取消退租
        public static final String URL_CHANGECOMMIT= "zjzl/appReplacRoom/submit"; //换租提交申请
        public static final String URL_CHANGEQUERY= "zjzl/appReplacRoom/info"; //换租查询
        public static final String URL_UPDATECHANGESTATUS= "zjzl/appReplacRoom/updateAuding"; //换租取消
        /**
         * Z032 and Z035 keep the Z-code naming but live under appReplacRoom rather than
         * zjzl/SK/json/.
         */
        public static final String URL_Z032= "zjzl/appReplacRoom/Z032";
        public static final String URL_Z035= "zjzl/appReplacRoom/Z035";

        public static final String URL_GETRZTZ= "zjzl/rztz/getRztz"; //获取入住通知单位信息
        public static final String URL_ADDRZTZDW= "zjzl/rztz/addRztzDw"; //添加入住通知单位信息
        public static final String URL_UPDATERZTZBLZT= "zjzl/rztz/updateRztzBlzt"; //已读入住通知单位信息

    }

    public static class Pay {

        public static final String URL_POTTING = "zjzl/userPay/potting"; //生成订单(生成商户订单)
        //定期定额
        public static final String URL_Z003ANDZ006 = "zjzl/zjjn/z003Andz006"; //定期定额查询
        public static final String URL_Z004ANDZ006 = "zjzl/zjjn/z004Andz006"; //定期定额签约
        public static final String URL_Z005ANDSAVEDB = "zjzl/zjjn/z005AndSaveDb"; //定期定额签约解约
        /**
         * Z022 and Z023 use the same zjzl/SK/json/ prefix as the Z-codes in Sign.
         */
        public static final String URL_Z022 = "zjzl/SK/json/Z022"; //商户订单支付撤销
        public static final String URL_Z023 = "zjzl/SK/json/Z023"; //商户订单支付
        public static final String URL_GIHSSCREATEDEPOSITORDER = "zjzl/bzj/GIHSSCreateDepositOrder";   //支付保证金充值金额
        public static final String URL_GIHSSDEPOSITQUERYORDERS = "zjzl/bzj/GIHSSDepositQueryOrders";

        //云管家
        public static final String URL_PENDINGPAYMENTLIST = "zjzl/a/info/zjLogin/getUnpaidOrders";//获取待支付列表
        /**
         * Shares the zjzl/a/info/zjLogin/ prefix with URL_PENDINGPAYMENTLIST above and the rental
         * order paths below. The constant names do not repeat the path words.
         */
        public static final String URL_GETTOBEPAIDORDERS = "zjzl/a/info/zjLogin/getToBePaidOrders";//获取待支付汇总列表
        public static final String URL_DOGIHSSCREATERENTALORDER = "zjzl/a/info/zjLogin/doGIHSSCreateRentalOrder";//创建租金订单
        public static final String URL_DOGIHSSQUERYRENTALORDER= "zjzl/a/info/zjLogin/doGIHSSQueryRentalOrder";//查询子订单接口
        public static final String URL_DOGIHSSUNFREEZERENTALORDER= "zjzl/a/info/zjLogin/doGIHSSUnfreezeRentalOrder";//解冻汇总订单

        /**
         * An identifier rather than a path, and the only value in Pay that is not a server path.
         */
        public static final String APP_ID = "YOUR_WECHAT_APP_ID";
        /**
         * Sits under zjzl/SKUserPay/, the same prefix as Sign.URL_DOGIHSSCONTSIGN.
         */
        public static final String URL_DOGIHSSQUERYORDERS = "zjzl/SKUserPay/doGIHSSQueryOrders"; //查询已签约房屋


        public static final String URL_GIHSSQUERYDEPOSIT = "zjzl/bzj/GIHSSQueryDeposit"; //查询保证金余额
        /**
         * Differs from URL_GIHSSDEPOSITQUERYORDERS only by "Order" versus "Orders" in the last
         * path word.
         */
        public static final String URL_GIHSSQUERYDEPOSITORDER = "zjzl/bzj/GIHSSQueryDepositOrder";

    }

    public static class Me {
        /**
         * The paths in this group use several prefixes (sign, userRepairPic, appRelation, GKUser
         * and a/app), so the grouping does not follow the server path.
         */
        public static final String URL_SIGN_LIST = "zjzl/sign/list"; //我的签约
        public static final String URL_USER_REPAIR = "zjzl/userRepairPic/saveAndUploadPic"; //我的报修
        public static final String URL_COUNTSMSJ = "zjzl/appRelation/countSmsj";   //获取所有数据条数接口
        public static final String URL_INFOUPDATE = "zjzl/GKUser/infoUpdate";   //更新个人信息
        public static final String URL_APPRELATIONAREA = "zjzl/appRelation/xqgxList";   //查询历史出租房屋
        public static final String URL_SECRETKEY = "zjzl/GKUser/secretKey";   //查询签名aes密钥
        public static final String URL_UPDATEPWD = "zjzl/GKUser/updatepwd";   //更新APP密码
        public static final String URL_REPAIRNOTES = "zjzl/a/app/repairType";   //报修注意事项
        public static final String URL_SENDREPAIRYHPJ = "zjzl/a/app/sendRepairYhpj";   //发送报修用户评价
    }

    public static class Detail {
        public static final String URL_DETAIL_BUSINESS = "zjzl/a/app/bus002"; //详情页－业务办理
        public static final String URL_DETAIL_POLICY = "zjzl/a/app/gzf001"; //详情页－房屋政策
        /**
         * Same path as Home.URL_MARKETLIST, so both constants reach one endpoint.
         */
        public static final String URL_DETAIL_MARKET = "zjzl/app/scSearchList"; //精装房详情
        public static final String URL_DETAIL_POLICY_INFO = "zjzl/app/fyxxSearch"; //房源信息详情

    }

    public static class Home {
        public static final String URL_VRLIST = "zjzl/app/vrs"; //vr列表
        /**
         * Identical to Detail.URL_DETAIL_MARKET. URL_MARKETSEARCHLIST below has a different path
         * despite the same trailing description.
         */
        public static final String URL_MARKETLIST = "zjzl/app/scSearchList"; //精装房列表
        public static final String URL_MARKETSEARCHLIST = "zjzl/appSousc/list"; //精装房列表
        public static final String URL_SEARCH = "zjzl/app/appSearch"; //首页搜索
        public static final String URL_GZFSEARCHLIST = "zjzl/app/gzfSearchList"; //广租房列表
        public static final String URL_ENSUREANDRECOMMENDLIST = "zjzl/app/ensureAndRecommendList"; //广租房列表
        public static final String URL_FEEDBACK = "zjzl/appSuggest/submit"; //意见反馈
        public static final String URL_FEEDBACK_LIST = "zjzl/appSuggest/list"; //意见反馈列表
        /**
         * Starts with a slash, unlike its neighbours. Login.LOGIN_CONNECT appends it directly to a
         * host that has no trailing slash, so dropping the slash would fuse host and path.
         */
        public static final String URL_CONNECT = "/zjzl/app/connect";
        public static final String URL_APPROTATION = "zjzl/appRotation/list"; //获取广告
        public static final String URL_TAB5BANNER = "zjzl/appIndexImage/list"; //获取底部广告
        public static final String URL_BUSINESS = "zjzl/a/app/bus001"; //业务办理

    }

    public static class Collect {
        /**
         * The favourite and count paths share zjzl/a/app/; only URL_DECORATELIST in this group
         * uses decorateApp.
         */
        public static final String URL_ADDMYFAVORITES = "zjzl/a/app/addMyFavorites"; //添加收藏
        public static final String URL_GETMYFAVORITES = "zjzl/a/app/getMyFavorites"; //检查是否收藏
        public static final String URL_CANCELMYFAVORITES = "zjzl/a/app/cancelMyFavorites"; //取消收藏
        public static final String URL_GETMYFAVORITESLIST = "zjzl/a/app/getMyFavoritesList"; //收藏列表
        public static final String URL_GETCOUNT = "zjzl/a/app/count/getCount"; //获取数量
        public static final String URL_DECORATELIST = "zjzl/decorateApp/list"; //案例,解决方案
    }

    public static class Real {
        /**
         * The only path in Real without a leading slash; the three face paths below each start
         * with one.
         */
        public static final String URL_CHECKUSERINFO = "zjzl/GKUser/checkUserInfo"; //实名认证
        public static final String URL_FACETEST_SAVE = "/zjzl/faceTest/save"; //人脸识别base64
        public static final String URL_FACETEST_GET = "/zjzl/faceTest/get"; //人脸识别结果
        public static final String URL_FACEAUTHENTICATION = "/zjzl/GKUser/brushFaceAuthenticationC"; //刷脸认证
    }

    //预约
    public static class Reserve {

        /**
         * Sequential codes under zjzl/a/app/, following the same code style as bus001, bus002 and
         * gzf001 in Home and Detail.
         */
        public static final String URL_RESERVE = "zjzl/a/app/bes001"; //预约
        public static final String URL_CANCELRESERVE = "zjzl/a/app/bes002"; //取消预约
        public static final String URL_RESERVELIST = "zjzl/a/app/bes003"; //预约列表
    }

    public static class ZXYH {

        /**
         * Two code families appear here, DSS for 003, 020 and 021 and DSK for the 05x and 07x
         * entries. Names such as URL_020 and URL_050 drop those letters, so the path, not the
         * name, tells the families apart.
         */
        public static final String URL_DSS003 = "zjzl/zxyh/DSS003";
        //定时
        public static final String URL_SJSZ50 = "zjzl/zxyh/SJSZ50";
        //定期定额
        public static final String URL_020 = "zjzl/zxyh/DSS020";
        public static final String URL_021 = "zjzl/zxyh/DSS021";

        public static final String URL_050 = "zjzl/zxyh/DSK050"; //单笔扣款交易
        public static final String URL_051 = "zjzl/zxyh/DSK051"; //退款交易
        public static final String URL_052 = "zjzl/zxyh/DSK052"; //第三方支付结果查询接口--退款交易
        public static final String URL_053 = "zjzl/zxyh/DSK053"; //第三方支付结果查询接口--单笔扣款
        public static final String URL_054 = "zjzl/zxyh/DSK054"; //第三方服务分账请求
        public static final String URL_057 = "zjzl/zxyh/DSK057"; //返佣子商户查询接口
        public static final String URL_058 = "zjzl/zxyh/DSK058"; //运营商子商户开户
        public static final String URL_059 = "zjzl/zxyh/DSK059"; //运营商子商户开户结果查询接口
        public static final String URL_070 = "zjzl/zxyh/DSK070"; //第三方服务扣款接口
        public static final String URL_072 = "zjzl/zxyh/DSK072";

        public static final String URL_ZXYHUSERINFO = "zjzl/zxyh/getZxyhUserInfo"; //查询用户中信易行信息

        /**
         * These four PDF paths differ only in their trailing digit, and each starts with a slash
         * and has no host.
         */
        public static final String URL_CREATE_PROTOCOL1 = "/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf1.pdf";
        public static final String URL_CREATE_PROTOCOL2 = "/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf2.pdf";
        public static final String URL_CREATE_PROTOCOL3 = "/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf3.pdf";
        public static final String URL_CREATE_PROTOCOL4 = "/zjzl/userfiles/1/files/img/sys/2020/03/direckPdf4.pdf";

    }

    //生活缴费
    public static class Living {
        /**
         * Each address in Living except URL_CYLM ends in '=' ("wParam=" or "title="), so a value
         * is appended by concatenation and needs to be percent-encoded already.
         */
        public static final String URL_SJJF = "http://life.symetor.com/cn/paymentv3/mobile/item_detail/2012032220340441418183.html?wParam="; //通信缴费
        public static final String URL_JTFK = "http://life.symetor.com/cn/paymentv3/mobile/item_detail/2012032220302669969577.html?wParam="; //交通罚款
        public static final String URL_KSFK = "http://life.symetor.com/cn/paymentv3/mobile/item_detail/201506200848409307.html?wParam="; //快速付款
        public static final String URL_ETC = "http://m.symetor.com/cn/html1/office/ebank/subject/19/0627ETCyd/index.html?title="; //ETC专区
        public static final String URL_DF = "http://life.symetor.com/cn/paymentv3/mobile/item_detail/2012032220261854138674.html?wParam="; //定向支付
        /**
         * Same value as BankingService.URL_CYLM, but held as a separate literal, so the two differ
         * if only one is edited.
         */
        public static final String URL_CYLM = "http://gree-tv.giantfind.com.cn/tvh5/#/ShopCategory?id=594190308938616832"; //酬乐联盟,tv盒子重定向

    }

    //增值服务
    public static class BankingService {
        /**
         * Holds the same address as URL_WLSS below.
         */
        public static final String URL_GGMY = "http://buy.symetor.com/mTouchIndex.jhtml";
        public static final String URL_MHH = "http://buy.symetor.com/shop/indexTouch.jhtml?shopId=053794&from=singlemessage&isappinstalled=0";
        public static final String URL_WLSS = "http://buy.symetor.com/mTouchIndex.jhtml";
        /**
         * The wParam value is already percent-encoded and is used exactly as written. Encoding it
         * again would alter every '%' sequence, and it cannot serve as a String.format pattern.
         */
        public static final String URL_LC = "http://m.symetor.com/cn/finance/mobilev3/financeProducts.html?wParam=%2BGZtJch9%2FOEkHBo6kTl9eRMZW7JQsczSOFAaB72k5t95DMmKmiakvb7P%2F3oKi6dc8IprxqJ8oLCLrFtYkebLxFbZDZja3ibTpRZl1newAyKH128dO%2BdB5XegP2zprzwW2JTcJ5MzmbSfxjgPKiyxSvZGSyLngFCayma8Z0wueh4tFdkz9U7TtuzfGi4LLicVaaeac356TRkcNIHDFv1MdlT301h7w1Y%2BxVsuFqeN0MdEnmut8i%2B5k6YP3BgxIsKlpcKIHe5NnV9KjIztE5HnvrIe33taRgR0hF8JmwsnoTCSNbQ1t6fjNBziWjRHPA62GaqqlhFQrWrV9BBoOOeB1eN6jOe2eTBnJzkY6VTIJxelS1cwuMxZJk%2BCd6K0GkGb9quSz34wF%2BAQ1KGCmiYJqVYJlkn4nigijxWwxGBR5sgyLIqdmC1JjpCa0vFYUpUhL2ZSN08cYY605lofT4LW724CI9m%2B6jycCi%2B48Vaaofv2z0NlMjVe1sCrqZZYuU1GtM50qJ%2By2SqJgnXlQVUPy%2FilKwAic2Q%2FDDnTb1mT90ILshg6G27kEMuNBzD4Z5KmthHkGmXIO3HjJ9zcbJbehg%3D%3D";
        public static final String URL_KD = "https://mp.weixin.qq.com/s/Ob-FyVmJuGY1WiB5kyI6Pg";
        public static final String URL_RYWH = "http://buy.symetor.com/shop/indexTouch.jhtml?shopId=087727&from=singlemessage&isappinstalled=0";
        public static final String URL_YHK = "http://m.symetor.com/cn/home/indexv3m.html";
        public static final String URL_JDSX = "https://pro.m.jd.com/mall/active/4P9a2T9osR9JvtzHVaYTPvsecRtg/index.html";
        public static final String URL_XYK = "http://m.symetor.com/cn/creditcard/mobilev3/cards/product_list.html?Rcmd_insID=W00000001";

        public static final String URL_CLZ = "http://buy.symetor.com/ccbOnlineMarket/index.jhtml?channelNo=ccbwee";
        public static final String URL_DLXS = "http://buy.symetor.com/shop/indexTouch.jhtml?shopId=072695&from=singlemessage&isappinstalled=0";
        public static final String URL_CYLM = "http://gree-tv.giantfind.com.cn/tvh5/#/ShopCategory?id=594190308938616832"; //酬乐联盟,tv盒子重定向
        public static final String URL_LIFE = "https://zj.efala.net:16003/property/#/pages/communityPost/communityPostList?isShowTab=1";
        public static final String URL_LBHC = "http://buy.symetor.com/shop/indexTouch.jhtml?shopId=092467&from=singlemessage&isappinstalled=0";
        public static final String URL_58DAOJIA = "https://zh.daojia.com/";

        public static final String URL_GFYWXUU = "https://home.goodfield.cn/gfywx/index.html#/?type=home";

        public static final String URL_CZZX = "http://buy.symetor.com/charge/clientVoucherCenter.jhtml";

    }

    //用户缓存
    public static class Cache {
        public static final String KEY_USER = "key_user";
        /**
         * Same value as Login.KEY_PHONE.
         */
        public static final String KEY_PHONE = "key_phone";
        public static final String KEY_CHANGEROOM = "key_changeroom";
        public static final String KEY_CHECKPHONE = "key_checkphone";
        public static final String KEY_CHECKTYPEPOSITION = "key_checktypeposition";
        public static final String KEY_APPVERSION = "key_appversion";
        public static final String KEY_BUILD_DEBUG= "key_build_debug";
        public static final String KEY_CONTRACT= "key_contract"; //电子合同文件名称
        /**
         * Shares its description with KEY_CONTRACT, but the values differ, so the two keys address
         * separate entries.
         */
        public static final String KEY_UNITCONTRACT= "key_unitcontract"; //电子合同文件名称
        public static final String KEY_CERT= "key_cert"; //签章文件名称
        /**
         * The only Cache value with mixed case. Keys are matched exactly, so it must be read back
         * with this same capitalization.
         */
        public static final String KEY_TENCETORDERNO= "key_tencetOrderNo"; //签章订单号
        public static final String KEY_ISPERSONUSER= "key_ispersonuser"; //是否个人用户
        public static final String KEY_CHECKCOMMONMEMBER= "key_checkcommonmember"; //是否申办员账号
        public static final String KEY_TESTPDF= "key_testpdf"; //最近打开的pdf文件路径
        public static final String KEY_CHECKIN= "key_checkin"; //用户进入轮播页
        public static final String KEY_Z027= "key_z027";
    }


    //中能门锁

    public static class ZNMS {
        /**
         * Every door-lock path sits under zjzl/guard/.
         */
        public static final String URL_ADDCONTRACT = "zjzl/guard/addContract"; //添加合同
        public static final String URL_ADDPERSON = "zjzl/guard/addPerson"; //添加人员
        public static final String URL_GETOPENDOORLIST = "zjzl/guard/getOpenDoorList"; //获取开门列表
        public static final String URL_GETLOCKPOWERLIST = "zjzl/guard/getLockPowerList"; //获取门锁权限列表

    }


    public static class ZYFW {

        /**
         * Both volunteer paths share the zjzl/volunteer/ prefix, one for reading and one for
         * saving.
         */
        public static final String URL_LIST = "zjzl/volunteer/getVolunteer"; //志愿服务
        public static final String URL_COMMIT = "zjzl/volunteer/saveVolunteer"; //志愿服务申请

    }

    public static class ZLBA {

        /**
         * Z040, Z049 and Z039 use the zjzl/SK/json/ prefix shared with the Z-codes in Sign, Pay
         * and Fp.
         */
        public static final String URL_Z040 = "zjzl/SK/json/Z040";
        public static final String URL_Z049 = "zjzl/SK/json/Z049";
        public static final String URL_Z039 = "zjzl/SK/json/Z039";

    }

    public static class BZXX {

        public static final String URL_HELPINFOLIST = "zjzl/a/app/helpInfo/getHelpInfoList"; //获取帮助咨询信息

    }


    public static class Fp {

        /**
         * Same Z-code prefix as ZLBA and Sign, so the number alone separates these from the
         * others.
         */
        public static final String URL_Z037 = "zjzl/SK/json/Z037"; //发票物流接口
        public static final String URL_Z038 = "zjzl/SK/json/Z038"; //发票信息查询

    }

    public static class Message {

        /**
         * Every message path shares the zjzl/a/app/ prefix.
         */
        public static final String URL_MESSAGE_COUNT = "zjzl/a/app/getMyMessageCount"; //消息数量
        public static final String URL_MESSAGE_TITLE_LIST = "zjzl/a/app/getMyMessageCountDetail"; //消息标题列表
        public static final String URL_MESSAGE_CONTENT_LIST = "zjzl/a/app/getMyMessageList"; //消息内容列表
        public static final String URL_MESSAGE_STATUS_UPDATE = "zjzl/a/app/updateStatusByIds";//根据ids状态更新
        public static final String URL_MESSAGE_NOTICE_LIST = "zjzl/a/app/getNoticeList";//通知

    }

    public static class Push {

        /**
         * The only path in Push, under its own appGetui prefix.
         */
        public static final String URL_BIND = "zjzl/appGetui/bind"; //绑定推送的Clientid

    }
}
