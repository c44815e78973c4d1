/*
 * Stand-in for libpag's PAGView (the PAG renderer is native and cannot run on the JVM): a plain view
 * that keeps the composition it plays, how often, and whether it was started. It draws nothing.
 */
package org.libpag;

import android.content.Context;
import android.view.View;

public class PAGView extends View {

    private PAGFile composition;

    private int repeatCount = 1;

    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void play() {
        playing = composition != null;
    }
}
