/*
 * A category node with a display name, a type and two icon strings, whose child list holds more
 * nodes of the same type to form a tree; toString renders the node and its whole subtree as JSON
 * through Gson.
 */
package cn.vellavex.net.http.retrofit.promote;

import com.google.gson.Gson;

import java.util.List;

public class CateResp {
    private String show_name;
    private String type;
    private String icon;
    private String icon_select;
    private List<CateResp> child;

    public String getShow_name() {
        return show_name;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_select() {
        return icon_select;
    }

    public List<CateResp> getChild() {
        return child;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
