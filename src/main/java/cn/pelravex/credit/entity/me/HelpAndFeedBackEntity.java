package cn.pelravex.credit.entity.me;

/**
 * One help row: its title and the feedback count as a string.
 */
public class HelpAndFeedBackEntity {

    private String title;
    private String num;

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }
}
