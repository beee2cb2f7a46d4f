/*
 * Serializable holder for four checks, each stored in public fields as an int status, a time
 * string and a value string.
 */
package cn.pelravex.credit.entity.management;

import java.io.Serializable;

public class CreditIdentifyEntity implements Serializable{

    public int baseInfoStatus;
    public String baseInfoTime;
    public String baseInfoValue;

    public int operatorStatus;
    public String operatorTime;
    public String operatorValue;

    public int billStatus;
    public String billTime;
    public String billValue;

    public int fundsStatus;
    public String fundsTime;
    public String fundsValue;
}
