/*
 * Stand-in for libpag's PAGLayer (the PAG renderer is native and cannot run on the JVM): a layer of a
 * PAG file with its transform. Only the members the app calls.
 */
package org.libpag;

import android.graphics.Matrix;

public class PAGLayer {

    private final Matrix matrix = new Matrix();

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public void resetMatrix() {
        matrix.reset();
    }
}
