/*
 * Carries the parameters of a second-version OCR call and lets them pass between Android
 * components as a Parcelable. writeToParcel and CREATOR must write and read the same fields in the
 * same order, and the extensions map is stored as a count followed by key and value strings.
 */
package com.selnotro.atwork.api.sdk.ocr.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

class OcrV2Params(
    @SerializedName("orientation") var orientation: Int = 0,
    @SerializedName("rate") var rate: Float = 1.0f,
    @SerializedName("padding") var padding: Int = 10,
    @SerializedName("service_type") var serviceType: String = "",
    @SerializedName("function_name") var functionName: String = "",
    @SerializedName("method") var method: String = "direct",
    @SerializedName("file") var file: String = "",
    @SerializedName("extensions") val extensions: HashMap<String, String> = HashMap()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(orientation)
            writeFloat(rate)
            writeInt(padding)
            writeString(serviceType)
            writeString(functionName)
            writeString(method)
            writeString(file)
            // The size goes first so the reader knows how many key/value pairs follow; a map with
            // zero entries writes only 0.
            writeInt(extensions.size)
            extensions.forEach { (k, v) ->
                writeString(k)
                writeString(v)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OcrV2Params> {
            override fun createFromParcel(source: Parcel): OcrV2Params = source.run {
                    val orientation = readInt()
                    val rate = readFloat()
                    val padding = readInt()
                    // These non-null assertions rely on the writer never storing a null string,
                    // which holds because the matching properties are non-null.
                    val serviceType = readString()!!
                    val functionName = readString()!!
                    val method = readString()!!
                    val file = readString()!!
                    val size = readInt()
                    val extension = HashMap<String?, String?>(size)
                    (0 until size).forEach { _ ->
                        extension[readString()] = readString()
                    }
                    @Suppress("UNCHECKED_CAST")
                    OcrV2Params(orientation, rate, padding, serviceType, functionName, method, file, extension as HashMap<String, String>)
            }

            override fun newArray(size: Int) = arrayOfNulls<OcrV2Params?>(size)
        }
    }
}
