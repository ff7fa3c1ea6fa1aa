package cn.vellavex.net.http.base;

import com.google.gson.Gson;

/**
 * The one {code, msg, data} answer of every server; the other wrappers (RecipeModel, DataModel,
 * LogBean) extend it.
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private T data;

    /** Same codes as AppCheckModel.isSuccess. */
    public boolean isSuccess() {
        return code == 10000 || code == 200 || code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
