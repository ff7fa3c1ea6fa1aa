package cn.vellavex.util;

/**
 * Reads an advert's container kind (its parameter 2).
 */
public class AdContianerUtil {

    /**
     * True when the advert is drawn inside a container view on the page; kind 0 (or none) means
     * the advert shows in its own window.
     */
    public static boolean isNeedContainer(Integer containerKind) {
        return containerKind != null && containerKind != 0;
    }
}
