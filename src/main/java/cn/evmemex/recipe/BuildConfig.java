package cn.evmemex.recipe;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fanchu.recipe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 365;
  public static final String VERSION_NAME = "3.6.5";
  public static final String BASE_HOST = "https://main.service.example";
  public static final String lyb_url = "http://browser.portal.example:8080";
  public static final String recipe_url = "http://test.service.example";
}
