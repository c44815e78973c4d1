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

    @SerializedName("full_name_path")
    public String fullNamePath = "";

    @SerializedName("path")
    public String path = "";
}
