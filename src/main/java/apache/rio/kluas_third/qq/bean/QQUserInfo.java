/*
 * Read-only holder of a QQ user's nickname and avatar URL; nothing in this class assigns the
 * fields, and toString prints both for logging.
 */
package apache.rio.kluas_third.qq.bean;

/**
 * The QQ user of a sign-in.
 */
public class QQUserInfo {
    private String nickname;
    private String figureurl_qq_1;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }

    @Override
    public String toString() {
        return "QQUserInfo{nickname='" + nickname + "', figureurl_qq_1='" + figureurl_qq_1 + "'}";
    }
}
