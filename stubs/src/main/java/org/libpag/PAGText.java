/*
 * Stand-in for libpag's PAGText (the PAG renderer is native and cannot run on the JVM): the text and
 * style of one text layer. Only the fields the app sets.
 */
package org.libpag;

public class PAGText {

    public String text = "";

    public String fontFamily = "";

    public String fontStyle = "";

    public int fillColor;

    public float fontSize;

    public float tracking;

    PAGText copy() {
        PAGText copy = new PAGText();
        copy.text = text;
        copy.fontFamily = fontFamily;
        copy.fontStyle = fontStyle;
        copy.fillColor = fillColor;
        copy.fontSize = fontSize;
        copy.tracking = tracking;
        return copy;
    }
}
