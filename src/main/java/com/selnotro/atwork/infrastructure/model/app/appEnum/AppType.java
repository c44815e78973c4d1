/*
 * Maps each app kind to a fixed int code: intValue gives the code and toAppType turns a stored int
 * back into a constant.
 */
package com.selnotro.atwork.infrastructure.model.app.appEnum;

public enum  AppType {
    //免授权应用。
    ACCESS{
        @Override
        public int intValue() {
            return 0;
        }
    },
    //免授权企业管理类应用。
    ADMIN{
        @Override
        public int intValue(){
            return 1;
        }
    };

    public static AppType toAppType(int i){
        if(ACCESS.intValue() == i){
            return ACCESS;
        }
        // Any value other than 0, including unknown codes, falls to ADMIN.
        return ADMIN;
    }


    public abstract int intValue();
}
