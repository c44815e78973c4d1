/*
 * One entry of the work-status icon picker: an icon, a title or a divider.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

interface IDisplaySelectWorkStatusIcon
