/*
 * Common abstract parent for the doc module's activities, built on SingleFragmentActivity.
 */
package com.selnotro.atwork.modules.doc.activity

import com.selnotro.atwork.support.SingleFragmentActivity

abstract class BaseDocActivity : SingleFragmentActivity()
