/*
 * Holds the identifier that marks the add-more tile among feedback attachments.
 */
package com.selnotro.atwork.modules.aboutatwork.component

const val FEEDBACK_ICF_MORE = "icf_more"
