package com.ly.recipe.response;

import cn.vellavex.util.SerializableSupport;

/**
 * Answer of /api/foodDetail; no caller reads anything from it.
 */
public class FoodDetail extends SerializableSupport {
}
