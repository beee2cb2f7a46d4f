package cn.pelravex.credit.entity.management;

/**
 * One login type of a fund city; the JSON key keeps its underscore.
 */
public class FundLoginTypeEntity {

    private String login_type;

    public String getLogin_type() {
        return login_type;
    }
}
