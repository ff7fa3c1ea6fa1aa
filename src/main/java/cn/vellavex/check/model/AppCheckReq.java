/*
 * Body of the app store review check; toString gives the JSON with the keys package_name, version
 * and channel, named after the fields.
 */
package cn.vellavex.check.model;

import com.google.gson.Gson;

/**
 * @Desc APP商店审核 请求 bean
 */
public class AppCheckReq {
      private String package_name;
      private String version;
      private String channel;

      public AppCheckReq(String package_name, String version, String channel) {
            this.package_name = package_name;
            this.version = version;
            this.channel = channel;
      }

      @Override
      public String toString() {
            return new Gson().toJson(this);
      }
}
