package cn.vellavex.config;

/**
 * The policy pages and the ad config host.
 */
public class AppConfig {
    public static final String ADV_HOST = "https://api.example";

    /** 用户协议 */
    public static final String USER_AGREEMENT = "https://api.example/policy/user.html";
    /** 隐私政策 */
    public static final String PRIVACY_POLICY = "https://api.example/policy/privacy.html";
    /** 个人信息收集清单 */
    public static final String PRIVACY_GRXXSJ = "https://api.example/policy/grxxsj.html";
    /** 第三方信息共享清单 */
    public static final String PRIVACY_DSFXXGXQD = "https://api.example/policy/dsfxxgxqd.html";
}
