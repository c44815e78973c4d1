/*
 * Three-state setting parsed case-insensitively from strings, where parsing FORCE also clears the
 * saved ignore-lock-code flag, so each such parse has a side effect.
 */
package com.selnotro.atwork.infrastructure.model.domain;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;

/**
 * 设置状态: 禁用、启用、强制
 */
public enum CommonUsingSetting {
    /**
     * 已禁用
     */
    DISABLED,

    /**
     * 已启用
     */
    ENABLED,

    /**
     * 强制启用
     */
    FORCE;


    /**
     * 从字符串解析(忽略大小写), 无法识别时返回 DISABLED
     */
    public static CommonUsingSetting valueOfStr(String str){
        // The flag is reset before FORCE is returned, on every FORCE parse.
        if("FORCE".equalsIgnoreCase(str)) {
            //强制时取消忽略锁屏密码
            PersonalShareInfo.getInstance().setIgnoreLockCode(BaseApplicationLike.baseContext, false);
            return FORCE;
        }

        if("ENABLED".equalsIgnoreCase(str)){
            return ENABLED;
        }

        // Null, empty or unknown text lands here, since equalsIgnoreCase returns false for null.
        return DISABLED;
    }
}
