package apache.rio.kluas_third.alipay.bean;

/**
 * An Alipay order as the app's server signed it: the order string to pay.
 */
public class AliPayBean {
    private String link;

    public String getLink() {
        return link;
    }
}
