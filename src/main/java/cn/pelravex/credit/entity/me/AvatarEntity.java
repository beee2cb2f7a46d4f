package cn.pelravex.credit.entity.me;

/**
 * Avatar upload answer; list is the stored image path appended to the image URL.
 */
public class AvatarEntity {

    private String status;
    private String list;

    public String getStatus() {
        return status;
    }

    public String getList() {
        return list;
    }
}
