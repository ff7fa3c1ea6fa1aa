/*
 * Holds constants shared across screens: login-method codes, request and result codes with their
 * string keys for activity results, an intent action, section titles, extra keys for passing a
 * category between screens, the flags stored in the collected-recipe column, and a minimum
 * interval between pay clicks.
 */
package cn.evmemex.recipe;

public class Config {


    //是否选择微信登陆
    public static final String LOGIN_WECHAT="wx";
    //是否选择QQ登录
    public static final String LOGIN_QQ="qq";
    //跳过登陆
    public static final String LOGIN_SKIP="skip";



    //登录请求回显码
    public static final int REQUEST_LOGIN_CODE=0x00001001;

    public static final String REQUEST_LOGIN_CODE_STR="login_result";
    public static final String USER_UPDATE = "user_update";
    //登陆成功后返回码
    public static final int RESULT_LOGIN_CODE=-1;

    //VIP 成功后返回码
    public static final int RESULT_VIP_CODE=-1;
    //开通VIP/充值VIP请求回显码
    public static final int REQUEST_VIP_CODE=0x00001002;

    public static final String REQUEST_VIP_CODE_STR="vip_result";

    public static final String MAIN_PAGE_JUMP_ACTION="cn.shaqiumao.tcms.MAINPAGE";
    //中医经典古籍标题
    public static final String TCM_TITLE = "中医经典古籍";
    //名老中医经验集标题
    public static final String DOCTOR_TITLE = "名老中医经验集";
    //养生书籍标题
    public static final String HEALTH_TITLE = "养生书籍";
    //分类列表中携带的key
    public static String CATE_BOOK_TYPE_LIST_KEY = "cate_list";
    //分类列表中携带的分类bean
    public static String CATE_KEY = "cate_id";
    //分类列表中携带的名字
    public static String CATE_HEADER_KEY = "cate_name";
    //分类列表中携带的图片
    public static String CATE_HEADER_DESC_PIC_KEY = "cate_pic";

    /**
     * Strings so they can be passed directly as LitePal where() arguments, as
     * CarteCollectorActivity does when it matches db_love against DB_CARTE_COLLECTED to list
     * collected recipes.
     */
    public static String DB_CARTE_DEFAULT = "0";
    public static String DB_CARTE_COLLECTED = "1";

    //支付 两次点击弹框的最小间隔，单位 ms
    public static final int PAY_CLICK_TIMELINE = 2500;
}
