/*
 * Three public string fields for task type and two status values.
 */
package cn.pelravex.credit.entity.management;

public class OperatorTaskStatusEntity {

    public String exTaskType;
    public String reportStatus;
    public String yssjStatus;
}
