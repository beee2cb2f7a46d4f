package cn.pelravex.credit.entity.management;

/**
 * The operator task id; empty or missing means no task was created.
 */
public class OperatorTaskEntity {

    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
