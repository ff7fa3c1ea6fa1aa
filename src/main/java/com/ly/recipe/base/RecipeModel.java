package com.ly.recipe.base;

import cn.vellavex.net.http.base.BaseModel;

/**
 * The recipe server's {code, msg, data} answer: the same shape as BaseModel.
 */
public class RecipeModel<T> extends BaseModel<T> {
}
