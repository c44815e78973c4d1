package com.velbevan.workplus.ui.component.dialogFragment

import android.content.Context

/**
 * The alert with its own set of types, for the screens that name them on this class; each type
 * shows the alert as the AtworkAlertDialog type of the same name.
 */
class W6sAtworkAlertDialog(context: Context) : AtworkAlertDialog(context) {

    enum class Type {
        CLASSIC,
        SIMPLE
    }

    fun setType(type: Type): W6sAtworkAlertDialog {
        setType(AtworkAlertDialog.Type.valueOf(type.name))
        return this
    }
}
