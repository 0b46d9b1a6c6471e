/*
 * Base presenter that ties a view to a model and follows an Android Lifecycle through annotated
 * callbacks, which run once the presenter is registered as an observer of that Lifecycle. The
 * constructor links the view back to the presenter and builds the model. The first ON_START
 * triggers onFirstIn once, and ON_DESTROY drops the view and disposes every subscription collected
 * in the CompositeDisposable. tranMain gives streams io-thread subscription with main-thread
 * delivery.
 */
package com.valrorio.app.component.lib.core.framework.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.valrorio.app.lib.log.Logs;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class AbsPresenter<V extends BaseView, M extends BaseModel> implements BasePresenter {
    protected static final String TAG = "AbsPresenter";

    private V view;
    private M model;
    private boolean firstIn = true;

    /** 订阅回收池，在 onDestroy 中释放并置空，onStart 时重新创建 */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**默认初始化的时候  把通信导向自己*/
    public AbsPresenter(V view) {
        this.view = view;
        this.view.setPresenter(this);
        // createModel runs inside the superclass constructor, so fields a subclass sets in its own
        // declarations or constructor are still unset when it runs.
        model = createModel();
    }

    public V getView() {
        return this.view;
    }

    public M getModel() {
        return model;
    }

    public <T> ObservableTransformer<T, T> tranMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io());
            }
        };
    }

    protected abstract M createModel();

    protected void onFirstIn() { }

    /**
     * Recreates the container lazily after onDestroy has nulled it; after detach alone it returns
     * the disposed container, which disposes anything added to it at once.
     */
    protected CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public void detach() {
        if ( compositeDisposable != null){
            compositeDisposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Logs.d("onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Logs.d("onStart");
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        // firstIn is never reset, so ON_START events after a stop skip onFirstIn.
        if(firstIn) {
            firstIn = false;
            onFirstIn();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Logs.d("onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Logs.d("onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Logs.d("onStop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Logs.d("onDestroy");
        view = null;
        detach();

        compositeDisposable = null;
    }

}
