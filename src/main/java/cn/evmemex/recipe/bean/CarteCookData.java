/*
 * Mutable list item for a favourite recipe: id, name, description, image URLs, an ingredient list
 * of CarteCookResp.Yl, the time it was favourited, and a checked flag for picking items in manage
 * mode.
 */
package cn.evmemex.recipe.bean;

import cn.vellavex.net.http.retrofit.promote.CarteCookResp;

import java.util.List;

/**
 * One favourite recipe in the favourites list, with its pick state in manage mode.
 */
public class CarteCookData {
    private String cp_id;
    private String cpName;
    private String db_love;
    private String des;
    private String largeImg;
    private String smallImg;
    /**
     * A primitive long, so an unset time reads 0 rather than null.
     */
    private long loveTime;
    private List<CarteCookResp.Yl> yl;
    /**
     * Defaults to false, so new items start unpicked.
     */
    private boolean checked;

    public String getCp_id() {
        return cp_id;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getDb_love() {
        return db_love;
    }

    public void setDb_love(String db_love) {
        this.db_love = db_love;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLargeImg() {
        return largeImg;
    }

    public void setLargeImg(String largeImg) {
        this.largeImg = largeImg;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public long getLoveTime() {
        return loveTime;
    }

    public void setLoveTime(long loveTime) {
        this.loveTime = loveTime;
    }

    public List<CarteCookResp.Yl> getYl() {
        return yl;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show through here.
     */
    public void setYl(List<CarteCookResp.Yl> yl) {
        this.yl = yl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // Prints only the id, name, db_love, time and pick state; the images, description and
        // ingredient list are left out.
        return "CarteCookData{cp_id='" + cp_id + "', cpName='" + cpName + "', db_love='" + db_love
                + "', loveTime=" + loveTime + ", checked=" + checked + "}";
    }
}
