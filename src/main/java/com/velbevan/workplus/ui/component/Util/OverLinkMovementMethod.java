/*
 * A LinkMovementMethod that swallows finger-drag events while the shared canScroll flag is false,
 * so link taps still work but the text does not scroll; getInstance hands out one lazily created
 * instance.
 */
package com.velbevan.workplus.ui.component.Util;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {

    private static OverLinkMovementMethod sInstance;
    /**
     * Static, so one assignment changes drag handling for every TextView using this method.
     */
    public static boolean canScroll = false;
    private static Object FROM_BELOW = new NoCopySpan.Concrete();


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {


        if(event.getAction()==MotionEvent.ACTION_MOVE){
            if(!canScroll){
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }


    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new OverLinkMovementMethod();

        return sInstance;
    }



}
