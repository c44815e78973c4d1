/*
 * Who holds which role on a volume or item: the roles, and one node per member (an employee or an
 * organization) with the role it was given and where it sits in the organization.
 */
package com.prirator.api.resp

import android.content.Context
import com.selnotro.atwork.infrastructure.model.employee.Position
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.RoleId

class RoleViewsResp : BasicResponseJSON() {

    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("roles")
        var docRoles: ArrayList<RoleId> = arrayListOf()

        @SerializedName("nodes")
        var nodes: ArrayList<DocRoleNode> = arrayListOf()
    }

    class DocRoleNode {
        @SerializedName("id")
        var id: String = ""

        /**
         * "employee" or "org".
         */
        @SerializedName("type")
        var type: String = ""

        @SerializedName("role_id")
        var roleId: String = ""

        @SerializedName("role_name")
        var roleName: String = ""

        @SerializedName("user_id")
        var userId: String = ""

        /**
         * An organization's path; an employee's scope is its first position's path and its user id.
         */
        @SerializedName("path")
        var path: String = ""

        @SerializedName("full_name_path")
        var fullNamePath: String = ""

        @SerializedName("positions")
        var positions: ArrayList<Position> = arrayListOf()

        @SerializedName("name")
        var name: String = ""

        @SerializedName("avatar")
        var avatar: String = ""

        @SerializedName("logo")
        var logo: String = ""

        @SerializedName("extended")
        var extended: Boolean = false

        @SerializedName("system")
        var system: Boolean = false

        fun getNameI18n(context: Context): String {
            return roleName
        }
    }
}
