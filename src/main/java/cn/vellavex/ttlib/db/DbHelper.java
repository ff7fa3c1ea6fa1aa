package cn.vellavex.ttlib.db;

import android.content.Context;

import cn.vellavex.ttlib.http.model.AdvertModel;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

/**
 * The app's database: the app's model tables plus the adverts of the ad module.
 */
public class DbHelper {

    /**
     * Opens the database dbName at version with the given model classes (fully qualified names)
     * and AdvertModel.
     */
    public static void initAdvDatabase(Context context, String dbName, int version, List<String> classNames) {
        LitePal.initialize(context);
        LitePalDB db = new LitePalDB(dbName, version);
        for (String className : classNames) {
            db.addClassName(className);
        }
        db.addClassName(AdvertModel.class.getName());
        LitePal.use(db);
    }

    public static List<AdvertModel> searchAdvertByLocation(String location) {
        return LitePal.where("advert_location = ?", location).find(AdvertModel.class);
    }

    public static AdvertModel searchFirstAdvertByType(String type) {
        return LitePal.where("advert_type = ?", type).findFirst(AdvertModel.class);
    }
}
