package apache.rio.kluas_update.bean;

import cn.vellavex.net.http.base.BaseModel;

/**
 * The update server's {code, msg, data} answer: the same shape as BaseModel.
 */
public class DataModel<T> extends BaseModel<T> {
}
