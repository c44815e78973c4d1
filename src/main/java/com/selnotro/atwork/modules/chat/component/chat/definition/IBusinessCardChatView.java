/*
 * The views a presenter fills for a personal card item: the picture, the name, the gender icon,
 * the job title and the signature.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.widget.ImageView;
import android.widget.TextView;

public interface IBusinessCardChatView extends IChatView {

    ImageView coverView();

    TextView titleView();

    ImageView genderView();

    TextView jobTitleView();

    TextView signatureView();
}
