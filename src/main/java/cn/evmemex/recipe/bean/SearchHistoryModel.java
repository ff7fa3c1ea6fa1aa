package cn.evmemex.recipe.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One search keyword of the history, stored in the database.
 */
public class SearchHistoryModel extends LitePalSupport {
    /** type of the recipe searches */
    public static final String SEARCH_TYPE_COOK = "cook";
    /** the history keeps at most this many keywords */
    public static final int HISTORY_TOTAL = 10;

    private String type;
    private String key;
    private long currentTime;

    public SearchHistoryModel() {
    }

    public SearchHistoryModel(String type, String key, long currentTime) {
        this.type = type;
        this.key = key;
        this.currentTime = currentTime;
    }

    public String getKey() {
        return key;
    }
}
