/*
 * Stand-in for the SVGA animation player (not served by a registry): only the members this app
 * calls. The shared parser keeps the application context that later parsing works in.
 */
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser {

    private static final SVGAParser sShareParser = new SVGAParser();

    private Context mContext;

    public static SVGAParser shareParser() {
        return sShareParser;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
