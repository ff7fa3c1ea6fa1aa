/*
 * Holds one record made of plain string fields, a long loveTime, a list of Step entries (order
 * number, image URL, text) and a list of Yl entries (name and unit pairs). Every field has a
 * getter and a setter, so an instance can be filled by reflection-based parsing or built field by
 * field in app code. Extending LitePalSupport lets an instance be stored through LitePal.
 * Implementing Serializable lets it pass through Java serialization together with its nested
 * lists. toString gives a readable dump for logging, not JSON.
 */
package cn.vellavex.net.http.retrofit.promote;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class CarteCookResp extends LitePalSupport implements Serializable {
    private String cpName;
    private String cp_id;
    private String largeImg;
    private String smallImg;
    private String ct;
    private String des;
    /**
     * Java serialization writes each element of this list with the outer object, so Step must stay
     * Serializable or writing the whole record throws NotSerializableException; a null list is
     * simply written as null.
     */
    private List<Step> steps;
    private String tip;
    private String type;
    private String type_v1;
    private String type_v2;
    private String type_v3;
    /**
     * Same rule as steps: Yl elements are serialized with the outer object, so Yl must keep
     * implementing Serializable.
     */
    private List<Yl> yl;
    /**
     * A primitive long, so it reads 0 until set and is never null; PromoteResp_old keeps a field
     * of the same name as a String.
     */
    private long loveTime;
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

    public long getLoveTime() {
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

    public void setLoveTime(long loveTime) {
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
        // Built by plain concatenation, so null fields print as the word null and both lists print
        // through each element's own toString; loveTime is wrapped in quotes like a string, so an
        // unset value shows as loveTime='0'.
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
     * A name and unit pair with setters, so entries can be built in code as well as parsed; it
     * must stay Serializable because the list holding these is serialized with CarteCookResp.
     */
    public static class Yl implements Serializable {
        private String ylName;
        private String ylUnit;

        public String getYlName() {
            return ylName;
        }

        public void setYlName(String ylName) {
            this.ylName = ylName;
        }

        public String getYlUnit() {
            return ylUnit;
        }

        public void setYlUnit(String ylUnit) {
            this.ylUnit = ylUnit;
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
     * One entry of the steps list; orderNum is a plain int that stays 0 until set, and nothing in
     * this class sorts the list by it, so the list keeps whatever order it was given.
     */
    public static class Step implements Serializable {
        private int orderNum;
        private String imgUrl;
        private String content;

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "Step{" +
                    "orderNum=" + orderNum +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
