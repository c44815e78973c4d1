/*
 * Text available in simplified Chinese (the default), traditional Chinese and English.
 */
package com.selnotro.atwork.infrastructure.model.i18n;

public interface I18nData {

    String getStringName();

    String getStringTwName();

    String getStringEnName();
}
