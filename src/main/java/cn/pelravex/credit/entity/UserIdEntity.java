/*
 * Public string fields carrying a status, a message and a user id, with no logic.
 */
package cn.pelravex.credit.entity;

public class UserIdEntity {

    public String status;
    public String message;
    public String userId;
}
