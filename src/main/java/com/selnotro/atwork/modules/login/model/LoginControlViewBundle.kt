/*
 * The views of a login screen that the login handling changes: the secure code row, shown when
 * the server asks for a code, and the image the code is loaded into.
 */
package com.selnotro.atwork.modules.login.model

import android.view.View
import android.widget.ImageView

class LoginControlViewBundle(
    val secureCodeLayout: View?,
    val secureCodeImage: ImageView?
)
