/*
 * Generic Gson envelope of every gateway answer; HttpResultFunc checks its code against the
 * constants below.
 */
package cn.sylarel.xinangou.lib.base.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The gateway's answer: a code, its message and the data.
 */
public class HttpResult<T> {
    /**
     * Any code other than 0, including 401, is turned into an ApiException.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NEED_LOGIN = 401;

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
