/*
 * Extends HttpObserver so that HTTP error responses show the server's own message. When the error
 * is an HTTP exception, it reads the error body as JSON and passes its message field to the normal
 * service-error path. Any other throwable, or a body that cannot be read or parsed, goes to the
 * inherited handling.
 */
package com.valrorio.app.component.window.http;

import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class WindowObserver<T> extends HttpObserver<T> {
    public WindowObserver(@Nullable BaseView<?> view, @NotNull CompositeDisposable compositeDisposable, boolean showLoading, boolean showDialog) {
        super(view, compositeDisposable, showLoading, showDialog);
    }

    public WindowObserver(@Nullable BaseView<?> view, @NotNull CompositeDisposable compositeDisposable, boolean showLoading) {
        super(view, compositeDisposable, showLoading);
    }

    @Override
    public void handleOtherException(@NotNull Throwable e) {
        e.printStackTrace();

        // Both the rxjava2 adapter's HttpException and retrofit2.HttpException are accepted, and
        // the value is then treated as retrofit2.HttpException to reach response().
        if (e instanceof HttpException || e instanceof retrofit2.HttpException){
            try {
                retrofit2.HttpException httpException = (retrofit2.HttpException) e;
                ResponseBody responseBody = httpException.response().errorBody();
                String string = responseBody.string();
                JSONObject jsonObject = new JSONObject(string);
                String message = jsonObject.getString("message");
                // The code 0 is passed because only the message is taken from the body; any status
                // code in it is not read.
                handleNormalServiceError(0,message);
            } catch (IOException | JSONException e1) {
                // A failed read of the body or a body without a string message falls back to the
                // parent's handling of the original exception, not of e1.
                super.handleOtherException(e);
            }
        }else {
            super.handleOtherException(e);
        }
    }
}
