/*
 * Generic holder for a decrypted answer, where T is the type of the data field; with no setters,
 * only a reflective parser fills the fields.
 */
package cn.pelravex.credit.base;

/**
 * The envelope of every decrypted answer: {status, message, data}. Status "10000" is success.
 */
public class BaseEntity<T> {
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Comparing from the literal side makes a missing (null) status read as failure instead of
     * throwing.
     */
    public boolean isSuccess() {
        return "10000".equals(status);
    }

    @Override
    public String toString() {
        return "BaseEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
