/*
 * Holds one stored message (an id, display time, title and content) as a plain bean that MsgUtils
 * turns into JSON and back with Gson.
 */
package cn.pelravex.credit.app.message;

import android.support.annotation.Keep;

@Keep
public class MsgEntity {

    private Long id;
    private String timeStr;
    private String titleStr;
    private String content;

    public MsgEntity(Long id, String timeStr, String titleStr, String content) {
        this.id = id;
        this.timeStr = timeStr;
        this.titleStr = titleStr;
        this.content = content;
    }

    /**
     * Gives Gson a no-argument constructor to use when it rebuilds entries from JSON.
     */
    public MsgEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
