/*
 * Holds no data, so its type alone identifies this IDisplaySelectWorkStatusIcon entry.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

class DisplaySelectWorkStatusIconTitle: IDisplaySelectWorkStatusIcon
