/*
 * Holds one department member shown when choosing recipients, and makes it Parcelable so Android
 * components can pass it in a Parcel.
 */
package com.drarenex.mt_home.mvp.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 日常检查指导书中接收人的部门人员bean：在选择要发送的人员时需要的部门人员数据bean
 */
data class DailyCheckDirectorMan(
    var id: String?="",
    var userid :String?="",
    var deptName:String?="",
    var name:String?="",
    var bSel:Int=0
): Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userid)
        parcel.writeString(deptName)
        parcel.writeString(name)
        // bSel goes last, as an int, to match the final readInt.
        parcel.writeInt(bSel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when rebuilding objects.
     */
    companion object CREATOR : Parcelable.Creator<DailyCheckDirectorMan> {
        override fun createFromParcel(parcel: Parcel): DailyCheckDirectorMan {
            return DailyCheckDirectorMan(parcel)
        }

        override fun newArray(size: Int): Array<DailyCheckDirectorMan?> {
            return arrayOfNulls(size)
        }
    }
}
