/*
 * Stand-in for libpag's PAGTextLayer (the PAG renderer is native and cannot run on the JVM): an
 * editable text layer of a PAG file and its text.
 */
package org.libpag;

public class PAGTextLayer extends PAGLayer {

    /** The layer type that getLayersByEditableIndex asks for text layers. */
    static final int TYPE = 3;

    PAGText text;

    PAGTextLayer(PAGText text) {
        this.text = text;
    }
}
