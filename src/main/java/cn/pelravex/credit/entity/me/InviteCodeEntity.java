package cn.pelravex.credit.entity.me;

/**
 * The user's invitation code and how many invitations remain.
 */
public class InviteCodeEntity {

    public String invitationCode;
    public int invitationCodeResidue;
}
