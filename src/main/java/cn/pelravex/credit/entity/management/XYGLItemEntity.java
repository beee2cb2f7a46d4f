package cn.pelravex.credit.entity.management;

/**
 * One certification row: its title and whether it is verified.
 */
public class XYGLItemEntity {

    private String title;
    private boolean verified;

    public String getTitle() {
        return title;
    }

    public boolean isVerified() {
        return verified;
    }
}
