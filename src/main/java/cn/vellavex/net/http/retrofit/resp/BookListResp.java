/*
 * One list entry with an int id and four text fields, filled only by reflection-based parsing
 * since it has no setters; toString renders it as JSON.
 */
package cn.vellavex.net.http.retrofit.resp;

import com.google.gson.Gson;

public class BookListResp {

    /**
     * Gson skips static fields, so TAG never appears in toString output and plays no part in
     * parsing.
     */
    private final static String TAG = "BookListResp";
    private int txt_id;
    private String filename;
    private String age;
    private String author;
    private String preview;

    public int getTxt_id() {
        return txt_id;
    }

    public String getFilename() {
        return filename;
    }

    public String getAge() {
        return age;
    }

    public String getAuthor() {
        return author;
    }

    public String getPreview() {
        return preview;
    }

    public static String getTAG() {
        return TAG;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
