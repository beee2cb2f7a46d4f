/*
 * Serializable holder of an int org id plus name, auth time and portrait strings.
 */
package cn.pelravex.credit.entity.management;

import java.io.Serializable;

public class AuthOrgEntity implements Serializable{

    public int orgId;
    public String orgName;
    public String authTime;
    public String OrgHeadPortrait;
}
