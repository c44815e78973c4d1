/*
 * Lists the entries of the account-and-security settings group, each typed as W6sSetting.
 */
package com.selnotro.atwork.infrastructure.model.settingPage

enum class W6sAccountAndSecureSetting : W6sSetting {

    ACCOUNT,

    MOBILE,

    MODIFY_PWD,

    BIOMETRIC_AUTHENTICATION,

    VPN,

    DEVICES

}
