/*
 * A category entry with an id, name, picture string and loosely typed child, printed as JSON by
 * toString.
 */
package cn.vellavex.net.http.retrofit.resp;

import com.google.gson.Gson;

public class BookTypeResp {
    private int cate_id;
    private String name;
    private String pic;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds, such as a map for an object
     * or a list for an array; callers must check its runtime type.
     */
    private Object child;


    public int getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public Object getChild() {
        return child;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
