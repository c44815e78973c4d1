/*
 * Stand-in for libpag's PAGFont (the PAG renderer is native and cannot run on the JVM): a font file
 * registered for text layers, named after its file. A file that cannot be opened gives an empty
 * font, so the layer keeps the default one.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFont {

    public final String fontFamily;

    public final String fontStyle;

    private PAGFont(String fontFamily, String fontStyle) {
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
    }

    public static PAGFont RegisterFont(AssetManager manager, String fileName) {
        try (InputStream ignored = manager.open(fileName)) {
            String name = fileName.substring(fileName.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            return new PAGFont(dot > 0 ? name.substring(0, dot) : name, "Regular");
        } catch (IOException e) {
            return new PAGFont("", "");
        }
    }
}
