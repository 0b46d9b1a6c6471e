// Stand-in for the app's backend: an error reply of the main API ({"code": code, "msg": message}).
package stubserver;

public class ApiError extends RuntimeException {
    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
