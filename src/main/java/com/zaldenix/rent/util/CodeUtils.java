/*
 * A response counts as successful only when its code equals the success code exactly; a null bean
 * or a null code fails.
 */
package com.zaldenix.rent.util;

import com.zaldenix.rent.entity.BaseBean;

/**
 * 接口返回码判断
 */
public class CodeUtils {
    /** 接口成功返回码 */
    public static final String CODE_SUCCESS = "0000000000";

    public static boolean checkSuccess(BaseBean bean) {
        return bean != null && checkSuccess(bean.code);
    }

    public static boolean checkSuccess(String code) {
        return CODE_SUCCESS.equals(code);
    }
}
