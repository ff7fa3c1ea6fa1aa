package com.ly.recipe.response;

import cn.vellavex.util.SerializableSupport;

/**
 * One diet plan of /api/recipe; code picks its picture and its days (/api/recipeDetail), des is
 * HTML text.
 */
public class RecipeType extends SerializableSupport {

    private int code;
    private String name;
    private String tag;
    private String des;
    private String target;
    private String cycle;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getDes() {
        return des;
    }

    public String getTarget() {
        return target;
    }

    public String getCycle() {
        return cycle;
    }
}
