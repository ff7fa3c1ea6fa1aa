/*
 * Same record layout as CarteCookResp, except that loveTime is a String rather than a long. The
 * outer class has a getter and setter for every field, extends LitePalSupport so instances can be
 * stored through LitePal, and is Serializable together with its nested lists. The nested Yl and
 * Step types here expose getters only. toString gives a readable dump, not JSON.
 */
package cn.vellavex.net.http.retrofit.promote;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class PromoteResp_old   extends LitePalSupport implements Serializable {
    private String cpName;
    private String cp_id;
    private String largeImg;
    private String smallImg;
    private String ct;
    private String des;
    /**
     * Each Step element is serialized with this object, so Step must remain Serializable; a null
     * list is written as null.
     */
    private List<Step> steps;
    private String tip;
    private String type;
    private String type_v1;
    private String type_v2;
    private String type_v3;
    /**
     * Yl elements are serialized with this object too, so Yl must remain Serializable.
     */
    private List<Yl> yl;
    /**
     * A String, so an unset value is null rather than 0 and toString prints loveTime='null';
     * whatever text is stored here is kept as given, with no number parsing.
     */
    private String loveTime;
    private String db_love;
    private String ylStrs;
    private String stepsStrs;

    public String getCpName() {
        return cpName;
    }

    public String getCp_id() {
        return cp_id;
    }

    public String getLargeImg() {
        return largeImg;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public String getCt() {
        return ct;
    }

    public String getDes() {
        return des;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public String getTip() {
        return tip;
    }

    public String getType() {
        return type;
    }

    public String getType_v1() {
        return type_v1;
    }

    public String getType_v2() {
        return type_v2;
    }

    public String getType_v3() {
        return type_v3;
    }

    public String getLoveTime() {
        return loveTime;
    }

    public String getDb_love() {
        return db_love;
    }

    public String getYlStrs() {
        return ylStrs;
    }

    public String getStepsStrs() {
        return stepsStrs;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public void setLargeImg(String largeImg) {
        this.largeImg = largeImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_v1(String type_v1) {
        this.type_v1 = type_v1;
    }

    public void setType_v2(String type_v2) {
        this.type_v2 = type_v2;
    }

    public void setType_v3(String type_v3) {
        this.type_v3 = type_v3;
    }

    public void setYl(List<Yl> yl) {
        this.yl = yl;
    }

    public void setLoveTime(String loveTime) {
        this.loveTime = loveTime;
    }

    public void setDb_love(String db_love) {
        this.db_love = db_love;
    }

    public void setYlStrs(String ylStrs) {
        this.ylStrs = ylStrs;
    }

    public void setStepsStrs(String stepsStrs) {
        this.stepsStrs = stepsStrs;
    }

    public List<Yl> getYl() {
        return yl;
    }

    @Override
    public String toString() {
        // Concatenates every field: null fields become the word null, and the lists print in the
        // bracketed form of List.toString through each element's own toString, for example
        // yl=[Yl{ylName='a', ylUnit='b'}].
        return "PromoteResp{" +
                "cpName='" + cpName + '\'' +
                ", cp_id='" + cp_id + '\'' +
                ", largeImg='" + largeImg + '\'' +
                ", smallImg='" + smallImg + '\'' +
                ", ct='" + ct + '\'' +
                ", des='" + des + '\'' +
                ", steps=" + steps +
                ", tip='" + tip + '\'' +
                ", type='" + type + '\'' +
                ", type_v1='" + type_v1 + '\'' +
                ", type_v2='" + type_v2 + '\'' +
                ", type_v3='" + type_v3 + '\'' +
                ", yl=" + yl +
                ", loveTime='" + loveTime + '\'' +
                ", db_love='" + db_love + '\'' +
                ", ylStrs='" + ylStrs + '\'' +
                ", stepsStrs='" + stepsStrs + '\'' +
                '}';
    }

    /**
     * Has only getters, so ylName and ylUnit are filled by reflection-based parsing such as Gson.
     * Code cannot change them after parsing.
     */
    public static class Yl implements Serializable {
        /**
         * Stays null when the parsed data lacks this key, and toString then prints ylName='null'.
         */
        private String ylName;
        private String ylUnit;

        public String getYlName() {
            return ylName;
        }

        public String getYlUnit() {
            return ylUnit;
        }

        @Override
        public String toString() {
            return "Yl{" +
                    "ylName='" + ylName + '\'' +
                    ", ylUnit='" + ylUnit + '\'' +
                    '}';
        }
    }

    /**
     * Has only getters, as in Yl, so the values come from reflection-based parsing alone.
     */
    public static class Step implements Serializable {
        /**
         * An int, so a step without this key in the parsed data reads 0 rather than null.
         */
        private int orderNum;
        private String imgUrl;
        private String content;

        public int getOrderNum() {
            return orderNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getContent() {
            return content;
        }

        @Override
        public String toString() {
            // Mirrors Yl.toString; orderNum is printed without quotes because it is an int.
            return "Step{" +
                    "orderNum=" + orderNum +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
