/*
 * An entry of the settings pages (top level, account and security...) that the org's settings
 * can hide.
 */
package com.selnotro.atwork.infrastructure.model.settingPage

interface W6sSetting
