package cn.pelravex.credit.entity.management;

/**
 * Fund task answer: task_id on success, detail as the error text of a failed request.
 */
public class OperGetTaskEntity {

    private String detail;
    private String task_id;

    public String getDetail() {
        return detail;
    }

    public String getTask_id() {
        return task_id;
    }
}
