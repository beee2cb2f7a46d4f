package cn.pelravex.credit.entity.me;

/**
 * Task states are ints (1 done, 2 open); the magic values are strings.
 */
public class TaskDetailEntity {

    public int ocrStatus;
    public int creditStatus;
    public int inviteStatus;
    public int creditProtectStatus;

    public String loginValue;
    public String inviteValue;
    public String ocrValue;
    public String creditValue;
}
