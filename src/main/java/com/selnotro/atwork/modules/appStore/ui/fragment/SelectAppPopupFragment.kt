package com.selnotro.atwork.modules.appStore.ui.fragment

const val INTENT_SELECTED_BUNDLE = "INTENT_SELECTED_BUNDLE"
