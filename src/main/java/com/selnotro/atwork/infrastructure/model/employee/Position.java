/*
 * One position an employee holds: the org, the job title, and the full path of the department
 * ("Org/Dept/Team").
 */
package com.selnotro.atwork.infrastructure.model.employee;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Position implements Serializable {

    @SerializedName("org_code")
    public String orgCode = "";

    @SerializedName("org_name")
    public String orgName = "";

    @SerializedName("job_title")
    public String jobTitle = "";

    /** the department's path of ids in the org tree */
    @SerializedName("path")
    public String path = "";

    @SerializedName("full_name_path")
    public String fullNamePath = "";

    /**
     * The org path as the contact lists show it: "/a/b/c/" becomes "a-b-c".
     */
    public String convertFullNamePath() {
        if (null == fullNamePath) {
            return "";
        }
        String path = fullNamePath.startsWith("/") ? fullNamePath.substring(1) : fullNamePath;
        path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return path.replace("/", "-");
    }
}
