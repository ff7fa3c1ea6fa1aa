package cn.vellavex.net.http.retrofit.promote;

/**
 * Request of /api/caiPu/cateList; no caller sets anything on it.
 */
public class CateListReq {
}
