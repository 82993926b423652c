/*
 * Public String fields only, with no logic; every column, flags and timestamp included, is kept as
 * text and starts out null.
 */
package com.symetor.framework.pageConfig.Bean;

/**
 * 页面级功能配置的一行（与 FUNC_CONFDEPLOY 表的列同名），由 Gson 按同名键填写
 */
public class FunConfigEntity {
    public String FUNC_ID;
    public String FUNC_NAME;
    public String FUNC_DISP_NAME;
    public String CLASS_NAME;
    public String FUNC_FLAG;
    public String FUNC_STATUS;
    public String FUNC_KEYWORD;
    public String FUNC_ICON;
    public String UPD_TIMESTAMP;
}
