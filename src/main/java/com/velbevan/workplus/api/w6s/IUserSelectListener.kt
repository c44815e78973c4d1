/*
 * Callback that receives the user-selection results as an ArrayList of UserSelectData.
 */
package com.velbevan.workplus.api.w6s

interface IUserSelectListener {
    fun onResult(userSelectDataList: ArrayList<UserSelectData>)
}
