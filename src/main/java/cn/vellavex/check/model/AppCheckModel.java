/*
 * Wraps a server reply as a numeric code, a typed data payload and a message, and classifies the
 * code; toString returns the Gson form after logging it.
 */
package cn.vellavex.check.model;

import com.google.gson.Gson;
import cn.vellavex.widget.bar.LogUtil;

/**
 * @Desc APP商店审核 请求返回 bean
 */
public class AppCheckModel<T> {
      private int code;
      private T data;
      private String msg;

      /**真正请求是否成功*/
      public boolean isSuccess() {
            // Any of these three codes counts as success; a model whose code was never set, for
            // example one parsed from a reply without it, stays at 0 and so reports success.
            return code == 10000 || code == 200 || code == 0;
      }

      /**使用code直接判断401问题*/
      public boolean isUnauthorized() {
            return code == 401 || code == 10001;
      }

      public int getCode() {
            return code;
      }

      public AppCheckModel<T> setCode(int code) {
            this.code = code;
            return this;
      }

      public T getData() {
            return data;
      }

      public void setData(T data) {
            this.data = data;
      }

      /**
       * Reads the msg field; Gson maps fields by name, so in the reply this value sits under msg,
       * not info.
       */
      public String getInfo() {
            return msg;
      }

      public void setInfo(String info) {
            this.msg = info;
      }

      @Override
      public String toString() {
            String jsonStr = new Gson().toJson(this);
           LogUtil.d("AppStoreModel", "toString() : " + jsonStr);
            return jsonStr;
      }
}
