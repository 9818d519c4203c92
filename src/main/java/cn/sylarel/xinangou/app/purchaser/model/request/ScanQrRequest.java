/*
 * Request with two string fields, roleType and qrOriginStr. Both start as "2", so an instance left
 * untouched sends that same value for each key until the setters overwrite them.
 */
package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

public class ScanQrRequest implements IRequest {
    /**
     * Kept as a String rather than an int, so the value is sent as a JSON string.
     */
    @SerializedName("roleType")
    private String roleType = "2";
    @SerializedName("qrOriginStr")
    private String qrOriginStr = "2";

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getQrOriginStr() {
        return qrOriginStr;
    }

    public void setQrOriginStr(String qrOriginStr) {
        this.qrOriginStr = qrOriginStr;
    }
}
