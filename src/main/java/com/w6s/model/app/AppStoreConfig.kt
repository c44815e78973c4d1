/*
 * Default page size, used as the initial limit of AppStoreDataConfig.
 */
package com.w6s.model.app

const val AppStoreFetchLimit = 20
