/*
 * Carries no data; only its type sets this IDisplaySelectWorkStatusIcon entry apart.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

class DisplaySelectWorkStatusIconDivider: IDisplaySelectWorkStatusIcon
