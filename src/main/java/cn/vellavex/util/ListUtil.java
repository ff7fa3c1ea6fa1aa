package cn.vellavex.util;

import com.ly.recipe.base.RecipeModel;

import java.util.List;

public class ListUtil {

    /**
     * A response that arrived and reports success.
     */
    public static boolean isOk(RecipeModel<?> model) {
        return model != null && model.isSuccess();
    }

    /**
     * A list with at least one item.
     */
    public static boolean isNoNull(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
