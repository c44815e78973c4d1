/*
 * An employee of an org: the user behind it (id in a domain), the org, the name and avatar the
 * org shows, and the positions held (job titles by department). An employee is a list item
 * (ShowListItem) and travels in Parcels as its JSON.
 */
package com.selnotro.atwork.infrastructure.model;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.employee.Position;

import java.util.ArrayList;
import java.util.List;

public class Employee implements ShowListItem {

    @SerializedName("id")
    public String id = "";

    @SerializedName("user_id")
    public String userId = "";

    @SerializedName("domain_id")
    public String domainId = "";

    @SerializedName("org_code")
    public String orgCode = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("pinyin")
    public String pinyin = "";

    @SerializedName("avatar")
    public String avatar = "";

    @SerializedName("mobile")
    public String mobile = "";

    @SerializedName("email")
    public String email = "";

    @SerializedName("org_info")
    public OrgInfo orgInfo = new OrgInfo();

    @SerializedName("status")
    public String status = "";

    @SerializedName("positions")
    public List<Position> positions = new ArrayList<>();

    private transient boolean mSelect;

    public static List<String> toUserIdList(List<? extends Employee> employees) {
        List<String> ids = new ArrayList<>();
        if (null != employees) {
            for (Employee employee : employees) {
                ids.add(employee.userId);
            }
        }
        return ids;
    }

    /**
     * The org-tree paths of the employee's positions, one a position.
     */
    public List<String> getPosPaths() {
        List<String> paths = new ArrayList<>();
        for (Position position : positions) {
            paths.add(position.path);
        }
        return paths;
    }

    /**
     * The title a position is shown by: its job title, or the last part of its department path
     * when it has none.
     */
    public String getThreeShowJobTitleFromPosition(Position position) {
        if (null == position) {
            return "";
        }
        if (null != position.jobTitle && !position.jobTitle.isEmpty()) {
            return position.jobTitle;
        }
        String path = position.fullNamePath == null ? "" : position.fullNamePath;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The unit the employee's first position is in, shown by the last two parts of its department
     * path ("Plant/Packing" of "Group/Plant/Packing").
     */
    public String getLastTwoShowJobTitleFrom() {
        if (null == positions || positions.isEmpty() || null == positions.get(0).fullNamePath) {
            return "";
        }
        String[] parts = positions.get(0).fullNamePath.replaceAll("^/+|/+$", "").split("/");
        int from = Math.max(0, parts.length - 2);
        return String.join("/", java.util.Arrays.asList(parts).subList(from, parts.length));
    }

    /**
     * The user id; an employee is picked and shown as the user it is.
     */
    @Override
    public String getId() {
        return userId;
    }

    @Override
    public String getDomainId() {
        return domainId;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getTitleI18n(Context context) {
        return name;
    }

    @Override
    public String getTitlePinyin() {
        return pinyin;
    }

    @Override
    public String getParticipantTitle() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    /**
     * The first position's department path.
     */
    @Override
    public String getInfo() {
        return positions == null || positions.isEmpty() ? "" : positions.get(0).fullNamePath;
    }

    @Override
    public String getPhone() {
        return mobile;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public transient long mReadTime = -1;

    @Override
    public long getReadTime() {
        return mReadTime;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void select(boolean isSelect) {
        mSelect = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
        dest.writeInt(mSelect ? 1 : 0);
    }

    /**
     * The org the employee record belongs to.
     */
    public static class OrgInfo {

        @SerializedName("org_name")
        public String orgName = "";
    }

    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel source) {
            Employee employee = new Gson().fromJson(source.readString(), Employee.class);
            employee.mSelect = 1 == source.readInt();
            return employee;
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };
}
