/*
 * Carries one screen ad configuration record and passes it through a Parcel by hand: writeToParcel
 * writes the nine strings in constructor order, and Creator reads them back in that same order, so
 * the two sequences must change together.
 */
package com.evvomex.net.bean.config

import android.os.Parcel
import android.os.Parcelable

data class ScreenAd(
    val action: String = "",
    val activeTime: String = "",
    val expireTime: String = "",
    val manageId: String = "",
    val positionType: String = "",
    val priority: String = "",
    val screenName: String = "",
    val screenUrl: String = "",
    val actionName: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(activeTime)
        parcel.writeString(expireTime)
        parcel.writeString(manageId)
        parcel.writeString(positionType)
        parcel.writeString(priority)
        parcel.writeString(screenName)
        parcel.writeString(screenUrl)
        parcel.writeString(actionName)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ScreenAd> {
        /**
         * The first eight reads use !!, so a null in any of them throws; only actionName may come
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): ScreenAd {
            return ScreenAd(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScreenAd?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenAd> = Creator()
    }
}
