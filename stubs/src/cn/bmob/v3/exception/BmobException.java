// Stand-in for the Bmob SDK: the error a failed save reports.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
