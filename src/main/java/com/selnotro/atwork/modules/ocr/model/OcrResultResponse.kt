/*
 * Carries an OCR crop result, filled by Gson from the crop_path and crop_img JSON keys, and
 * flattens it into a Parcel so it can pass between Android components.
 */
package com.selnotro.atwork.modules.ocr.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OcrResultResponse(
  @SerializedName("crop_path")
  var cropPath: String,
  @SerializedName("crop_img")
  var cropImg: String? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(cropPath)
    parcel.writeString(cropImg)

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OcrResultResponse> = object : Parcelable.Creator<OcrResultResponse> {
      override fun createFromParcel(parcel: Parcel): OcrResultResponse {
        // Reads the strings in the same order writeToParcel wrote them; cropPath must be non-null
        // or the assertion throws.
        return OcrResultResponse(parcel.readString()!!, parcel.readString())
      }

      override fun newArray(size: Int): Array<OcrResultResponse?> {
        return arrayOfNulls(size)
      }

    }
  }

}
