/*
 * Response model for one day of recipe detail: a day string plus a Recipe that holds three lists
 * of Meal entries, named zao, zhong and wan. Each Meal keeps every value as a String, numeric ones
 * included, so callers parse them themselves. All three classes extend SerializableSupport and
 * hold only plain getters and setters.
 */
package com.ly.recipe.response;

import cn.vellavex.util.SerializableSupport;

import java.util.List;

public class RecipeDetail extends SerializableSupport {

    /**
     * Kept as text; no date parsing is done here.
     */
    private String day;
    private Recipe recipe;

    public String getDay() {
        return day;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public static class Recipe extends SerializableSupport {

        /**
         * Any of the three lists is null until set, and the getters return the stored reference
         * itself.
         */
        private List<Meal> zao;
        private List<Meal> zhong;
        private List<Meal> wan;

        public List<Meal> getZao() {
            return zao;
        }

        public void setZao(List<Meal> zao) {
            this.zao = zao;
        }

        public List<Meal> getZhong() {
            return zhong;
        }

        public void setZhong(List<Meal> zhong) {
            this.zhong = zhong;
        }

        public List<Meal> getWan() {
            return wan;
        }

        public void setWan(List<Meal> wan) {
            this.wan = wan;
        }
    }

    /**
     * A single entry within one of the zao, zhong or wan lists.
     */
    public static class Meal extends SerializableSupport {
        private String name;
        private String thumb_image_url;
        private String amount;
        private String weight;
        /**
         * A String rather than a boolean, so it is returned exactly as it was filled in.
         */
        private String is_liquid;
        /**
         * Also a String; it is null when it was never set.
         */
        private String calory;

        public String getName() {
            return name;
        }

        public String getThumb_image_url() {
            return thumb_image_url;
        }

        public String getAmount() {
            return amount;
        }

        public String getWeight() {
            return weight;
        }

        public String getIs_liquid() {
            return is_liquid;
        }

        public String getCalory() {
            return calory;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setThumb_image_url(String thumb_image_url) {
            this.thumb_image_url = thumb_image_url;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setIs_liquid(String is_liquid) {
            this.is_liquid = is_liquid;
        }

        public void setCalory(String calory) {
            this.calory = calory;
        }
    }

}
