package app.exception;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A failed request or an error raised on a response, with its code: the HTTP status for an HTTP
 * error, -1 for a failed connection, or the code given by whoever raised it.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The error of a request as an ApiException. */
    public static ApiException of(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            return new ApiException(e, ((HttpException) e).code());
        }
        if (e instanceof IOException) {
            return new ApiException(new IOException("网络连接异常", e), -1);
        }
        return new ApiException(e, -2);
    }
}
