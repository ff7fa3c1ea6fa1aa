package cn.vellavex.net.http.retrofit.promote;

/**
 * Item of /api/caiPu/promoteCate; no caller reads anything from it.
 */
public class CarteCateResp {
}
