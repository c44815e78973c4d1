/*
 * The employees of the user's orgs kept on the device: a row per employee id with org code, name
 * and pinyin in columns for searches and the employee as JSON.
 */
package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

class EmployeeRepository : W6sBaseRepository() {

    private fun db(): SQLiteDatabase = getWritableDatabase().apply {
        execSQL("create table if not exists $TABLE_NAME ( id_ text primary key, org_code_ text, name_ text, pinyin_ text, data_ text )")
    }

    /**
     * Employees of the given orgs whose name or pinyin holds the search value.
     */
    fun searchEmployees(searchValue: String, orgCodes: List<String>): List<Employee> {
        val employees = ArrayList<Employee>()
        if (orgCodes.isEmpty()) {
            return employees
        }
        val like = "%$searchValue%"
        val marks = orgCodes.joinToString(",") { "?" }
        val args = (orgCodes + listOf(like, like)).toTypedArray()
        db().rawQuery("select data_ from $TABLE_NAME where org_code_ in ($marks) and (name_ like ? or pinyin_ like ?)", args).use { cursor ->
            while (cursor.moveToNext()) {
                employees.add(Gson().fromJson(cursor.getString(0), Employee::class.java))
            }
        }
        return employees
    }

    companion object {
        private const val TABLE_NAME = "employee_"

        private val instance = EmployeeRepository()

        @JvmStatic
        fun getInstance(): EmployeeRepository = instance
    }
}
