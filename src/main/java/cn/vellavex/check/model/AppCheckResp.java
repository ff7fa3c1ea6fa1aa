package cn.vellavex.check.model;

import com.google.gson.Gson;

/**
 * @Desc APP商店审核 结果: value "off" means the store review is still running
 */
public class AppCheckResp {
      private String value;

      public String getValue() {
            return value;
      }

      @Override
      public String toString() {
            return new Gson().toJson(this);
      }
}
