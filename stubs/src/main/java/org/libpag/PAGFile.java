/*
 * Stand-in for libpag's PAGFile (the PAG renderer is native and cannot run on the JVM). A "file" here
 * is the plain JSON form of the placeholder animations in assets, {"textLayers": [{"name", "text"}]},
 * one editable text layer an entry, in editable index order; Load gives null for anything else, as for an unreadable file.
 * Only the members the app calls; nothing is drawn.
 */
package org.libpag;

import android.content.res.AssetManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PAGFile {

    private final PAGTextLayer[] textLayers;

    private PAGFile(PAGTextLayer[] textLayers) {
        this.textLayers = textLayers;
    }

    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static PAGFile read(InputStream in) throws IOException {
        try {
            JSONArray layers = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("textLayers");
            PAGTextLayer[] textLayers = new PAGTextLayer[layers.length()];
            for (int i = 0; i < layers.length(); i++) {
                PAGText text = new PAGText();
                text.text = layers.getJSONObject(i).optString("text");
                textLayers[i] = new PAGTextLayer(text);
            }
            return new PAGFile(textLayers);
        } catch (JSONException e) {
            return null;
        }
    }

    /** A copy of the text of editable text layer index, or null when there is none. */
    public PAGText getTextData(int index) {
        return index >= 0 && index < textLayers.length ? textLayers[index].text.copy() : null;
    }

    public void replaceText(int index, PAGText data) {
        if (data != null && index >= 0 && index < textLayers.length) {
            textLayers[index].text = data.copy();
        }
    }

    /** The layers of the given type (3 is a text layer) at an editable index. */
    public PAGLayer[] getLayersByEditableIndex(int index, int layerType) {
        if (layerType != PAGTextLayer.TYPE || index < 0 || index >= textLayers.length) {
            return new PAGLayer[0];
        }
        return new PAGLayer[]{textLayers[index]};
    }
}
