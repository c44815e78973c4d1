/*
 * Lists three error kinds a title can reflect: network, IM, proxy.
 */
package com.selnotro.atwork.modules.main.model;

/**
 * title的类型
 */

public enum MainTitleType {

   NETWORK_ERROR, IM_ERROR, PROXY_ERROR

}
