/*
 * Loads picker data through a RegionPresenterImpl on the io scheduler, builds one of three wheel
 * dialog types from the result, and shows it on the main thread through the stored
 * FragmentManager. Each show method pairs a create method with a make method. The create method
 * maps a presenter call to a dialog, and the make method fills in the dialog's defaults and wheel
 * count. Each show method subscribes with handlers that show the host's loading dialog on
 * subscribe and hide it on error or completion. When the user picks, the helper writes the chosen
 * names or labels back into its default fields, so the next call of the same show method opens at
 * that choice, and then forwards the pick to that method's listener. Defaults and listeners are
 * set through chained setters before showing, and onStop disposes the load subscriptions collected
 * so far.
 */
package com.valrorio.app.component.common.dialog.wheel;

import android.support.v4.app.FragmentManager;

import com.valrorio.app.component.common.dialog.module.RegionPresenter;
import com.valrorio.app.component.common.dialog.module.RegionPresenterImpl;
import com.valrorio.app.component.common.entitiy.EducationEntity;
import com.valrorio.app.component.common.entitiy.MakingRoomEntity;
import com.valrorio.app.module.framework.BaseUI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance keeps the last choice of every picker for as long as it lives, so reusing one
 * helper lets a picker reopen at the previous selection.
 */
public class TakeAddrWheelHelper {

    /**
     * Held weakly so a pending load does not keep the host reachable through this field; get()
     * returns null once the host is collected, and every loading-dialog call below is then
     * skipped.
     */
    private WeakReference<BaseUI> baseUI;
    /**
     * Used on the main thread to show each built dialog, tagged with the simple class name of that
     * dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * Source of every list shown: regions for show and show2, education, title and apply-type
     * lists for show3 to show5, and making-room entries for show6.
     */
    private RegionPresenter mRegionPresenter = new RegionPresenterImpl();
    private List<Region> areas = new ArrayList<>();
    /**
     * proName and cityName feed both the three-wheel and the two-wheel region dialogs, and
     * countyName feeds only the three-wheel one; each is overwritten by the matching pick.
     */
    private String proName;  //省名
    private String cityName;    //城市
    private String countyName;  //县区
    /**
     * state and education are the defaults of the show3 dialog, rewritten from the labels picked
     * there.
     */
    private String state;//留学状态
    private String education;  //学历
    /**
     * month, day and details are the three defaults of the show6 dialog.
     */
    private String month;  // 月
    private String day;    //  日
    private String details;    //  详情
    /**
     * title1 and title2 are shared by show4 and show5: both dialogs start from them and both write
     * their picks back, so a choice made in one becomes the default of the other.
     */
    private String title1; //标签1
    private String title2; //标签2

    /**
     * Collects the subscription of every show call so onStop can dispose them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * One listener per show method: mListener for show, mListener2 for show2, mListener3 to
     * mListener5 for show3 to show5, and mListener6 for show6. Any of them may stay null, and a
     * pick then only updates the defaults.
     */
    private TakeAddrWheelDialog.OnSelectedComplete mListener;
    private TakeAddrWheelDialog.OnSelectedComplete2 mListener2;
    private TakeEducationDialog.OnSelectedComplete2 mListener3;
    private TakeEducationDialog.OnSelectedComplete2 mListener4;
    private TakeEducationDialog.OnSelectedComplete2 mListener5;
    private TakeMakingRoomDialog.OnSelectedComplete mListener6;

    /**
     * Takes the manager used to show dialogs and the host whose loading dialog is toggled while
     * data loads.
     */
    public TakeAddrWheelHelper(FragmentManager fm, BaseUI ui) {
        this.fragmentManager = fm;
        baseUI = new WeakReference<>(ui);
    }

    /**
     * 默认的区域
     *
     * @param proName
     * @param cityName
     * @return
     */
    public TakeAddrWheelHelper setInitDefault2(String proName, String cityName) {
        // Sets only the two values that the two-wheel region dialog of show2 reads; countyName
        // keeps its previous value.
        this.proName = proName;
        this.cityName = cityName;
        return this;
    }

    /**
     * Seeds the three defaults that show passes to the three-wheel region dialog, and returns this
     * so calls can be chained.
     */
    public TakeAddrWheelHelper setInitDefault(String proName, String cityName, String countyName) {
        this.proName = proName;
        this.cityName = cityName;
        this.countyName = countyName;
        return this;
    }

    /**
     * The arguments go to state and education, the defaults read by show3, not to the region
     * fields; Java picks this overload over the three-argument one by argument count.
     */
    public TakeAddrWheelHelper setInitDefault(String proName, String cityName) {
        this.state = proName;
        this.education = cityName;
        return this;
    }


    /**
     * The three arguments become month, day and details, the defaults of the show6 dialog.
     */
    public TakeAddrWheelHelper setInitDefault2(String proName, String cityName, String countyName) {
        this.month = proName;
        this.day = cityName;
        this.details = countyName;
        return this;
    }

    /**
     * Sets title1 and title2, which show4 and show5 both read.
     */
    public TakeAddrWheelHelper setInitDefault3(String proName, String cityName) {
        this.title1 = proName;
        this.title2 = cityName;
        return this;
    }

    /**
     * 区域选择结果回调
     *
     * @param onSelectedComplete
     * @return
     */
    public TakeAddrWheelHelper setOnSelectedCompleteListener(TakeAddrWheelDialog.OnSelectedComplete onSelectedComplete) {
        this.mListener = onSelectedComplete;
        return this;
    }

    public TakeAddrWheelHelper setOnSelectedCompleteListener2(TakeAddrWheelDialog.OnSelectedComplete2 onSelectedComplete2) {
        this.mListener2 = onSelectedComplete2;
        return this;
    }

    public TakeAddrWheelHelper setOnSelectedCompleteListener3(TakeEducationDialog.OnSelectedComplete2 onSelectedComplete) {
        this.mListener3 = onSelectedComplete;
        return this;
    }

    public TakeAddrWheelHelper setOnSelectedCompleteListener4(TakeEducationDialog.OnSelectedComplete2 onSelectedComplete) {
        this.mListener4 = onSelectedComplete;
        return this;
    }

    public TakeAddrWheelHelper setOnSelectedCompleteListener5(TakeEducationDialog.OnSelectedComplete2 onSelectedComplete) {
        this.mListener5 = onSelectedComplete;
        return this;
    }

    /**
     * This has the same name as the overload above but a different parameter type: passing a
     * TakeMakingRoomDialog.OnSelectedComplete selects this one and sets mListener6, the listener
     * used by show6, not show4.
     */
    public TakeAddrWheelHelper setOnSelectedCompleteListener4(TakeMakingRoomDialog.OnSelectedComplete onSelectedComplete6) {
        this.mListener6 = onSelectedComplete6;
        return this;
    }

    /**
     * 显示地址选择对话框
     */
    public void show() {
        // subscribeOn moves the presenter subscription to the io scheduler, and observeOn delivers
        // the built dialog to the main thread, where the fragment is shown. The fourth handler
        // runs when subscribe is called, before any data arrives, and shows the loading dialog;
        // the error and completion handlers both hide it.
        Disposable disposable = createAddressDialog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeAddrWheelDialog>() {
                    @Override
                    public void accept(@NonNull TakeAddrWheelDialog takeAddrWheelDialog) throws Exception {
                        // The selection listener is attached here, on the main thread, after the
                        // dialog was built. mListener is read only when the user picks, so it may
                        // be set after show has been called.
                        takeAddrWheelDialog.setOnSelectedCompleteListener(new TakeAddrWheelDialog.OnSelectedComplete() {
                            @Override
                            public void selectedDatas(Region first, Region second, Region third) {
                                //更改之前选择的数据
                                TakeAddrWheelHelper.this.proName = (first!=null ? first.getName():"");
                                // A null region stores an empty string rather than null: picking a
                                // province named A with no city or county gives proName A,
                                // cityName empty and countyName empty. These values become the
                                // defaults of the next show call.
                                TakeAddrWheelHelper.this.cityName = (second!=null ? second.getName():"");
                                TakeAddrWheelHelper.this.countyName = (third!=null ? third.getName(): "");
                                // The defaults are updated before the caller is told, so a
                                // listener that calls show again already sees the new choice.
                                if (TakeAddrWheelHelper.this.mListener != null) {
                                    TakeAddrWheelHelper.this.mListener.selectedDatas(first, second, third);
                                }
                            }
                        });

                        //显示对话框
                        takeAddrWheelDialog.show(fragmentManager, takeAddrWheelDialog.getClass().getSimpleName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On a failed load only the loading dialog is hidden: no picker appears,
                        // the listener is not called, and the defaults keep their values.
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion arrives after the dialog was delivered, so the loading dialog
                        // is hidden once the picker has been shown.
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().showLoadingDialog();
                        }
                    }
                });
        // Kept in the composite so onStop can cancel a load whose dialog has not yet been
        // delivered.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same flow as show, but the regions are loaded into a two-wheel dialog and only province and
     * city are reported.
     */
    public void show2() {
        Disposable disposable = createAddressDialog2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeAddrWheelDialog>() {
                    @Override
                    public void accept(@NonNull TakeAddrWheelDialog takeAddrWheelDialog) throws Exception {
                        takeAddrWheelDialog.setOnSelectedCompleteListener2(new TakeAddrWheelDialog.OnSelectedComplete2() {
                            @Override
                            public void selectedDatas(Region first, Region second) {
                                //更改之前选择的数据
                                TakeAddrWheelHelper.this.proName = (first!=null ? first.getName():"");
                                // countyName is left as it was, since this dialog has no third
                                // wheel.
                                TakeAddrWheelHelper.this.cityName = (second!=null ? second.getName():"");
                                if (TakeAddrWheelHelper.this.mListener2 != null) {
                                    TakeAddrWheelHelper.this.mListener2.selectedDatas(first, second);
                                }
                            }
                        });

                        //显示对话框
                        takeAddrWheelDialog.show(fragmentManager, takeAddrWheelDialog.getClass().getSimpleName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().showLoadingDialog();
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same flow with the list from getEducation; picks are read with getLabel and stored in state
     * and education.
     */
    public void show3() {
        Disposable disposable = createAddressDialog3()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeEducationDialog>() {
                    @Override
                    public void accept(@NonNull TakeEducationDialog takeAddrWheelDialog) throws Exception {
                        takeAddrWheelDialog.setOnSelectedCompleteListener2(new TakeEducationDialog.OnSelectedComplete2() {
                            @Override
                            public void selectedDatas(EducationEntity first, EducationEntity second) {
                                //更改之前选择的数据
                                TakeAddrWheelHelper.this.state = (first!=null ? first.getLabel():"");
                                // A null entry stores an empty string, as in the region pickers.
                                TakeAddrWheelHelper.this.education = (second!=null ? second.getLabel():"");
                                if (TakeAddrWheelHelper.this.mListener3 != null) {
                                    TakeAddrWheelHelper.this.mListener3.selectedDatas(first, second);
                                }
                            }
                        });

                        //显示对话框
                        takeAddrWheelDialog.show(fragmentManager, takeAddrWheelDialog.getClass().getSimpleName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().showLoadingDialog();
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }


    /**
     * Same flow, but the list comes from getMakingRoom for the given id, so each call may load a
     * different set; the three picks are stored in month, day and details.
     */
    public void show6(String id) {
        Disposable disposable = createAddressDialog6(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeMakingRoomDialog>() {
                    @Override
                    public void accept(@NonNull TakeMakingRoomDialog takeAddrWheelDialog) throws Exception {
                        takeAddrWheelDialog.setOnSelectedCompleteListener(new TakeMakingRoomDialog.OnSelectedComplete() {

                            @Override
                            public void selectedDatas(MakingRoomEntity first, MakingRoomEntity second, MakingRoomEntity third) {
                                //更改之前选择的数据
                                TakeAddrWheelHelper.this.month = (first!=null ? first.getName():"");
                                TakeAddrWheelHelper.this.day = (second!=null ? second.getName():"");
                                TakeAddrWheelHelper.this.details = (third!=null ? third.getName():"");
                                if (TakeAddrWheelHelper.this.mListener6 != null) {
                                    TakeAddrWheelHelper.this.mListener6.selectedDatas(first, second,third);
                                }
                            }
                        });

                        //显示对话框
                        takeAddrWheelDialog.show(fragmentManager, takeAddrWheelDialog.getClass().getSimpleName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().showLoadingDialog();
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Loads the list from getTitle into a two-wheel education dialog that starts from title1 and
     * title2 and writes the pick back to them.
     */
    public void show4() {
        Disposable disposable = createAddressDialog4()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeEducationDialog>() {
                    @Override
                    public void accept(@NonNull TakeEducationDialog takeAddrWheelDialog) throws Exception {
                        takeAddrWheelDialog.setOnSelectedCompleteListener2(new TakeEducationDialog.OnSelectedComplete2() {
                            @Override
                            public void selectedDatas(EducationEntity first, EducationEntity second) {
                                //更改之前选择的数据
                                TakeAddrWheelHelper.this.title1 = (first!=null ? first.getLabel() :"");
                                TakeAddrWheelHelper.this.title2 = (second!=null ? second.getLabel() :"");
                                if (TakeAddrWheelHelper.this.mListener4 != null) {
                                    TakeAddrWheelHelper.this.mListener4.selectedDatas(first, second);
                                }
                            }
                        });

                        //显示对话框
                        takeAddrWheelDialog.show(fragmentManager, takeAddrWheelDialog.getClass().getSimpleName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().showLoadingDialog();
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Like show4, but the list comes from getApplyType and the pick goes to mListener5, while the
     * defaults are still title1 and title2.
     */
    public void show5() {
        Disposable disposable = createAddressDialog5()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeEducationDialog>() {
                    @Override
                    public void accept(@NonNull TakeEducationDialog takeAddrWheelDialog) throws Exception {
                        takeAddrWheelDialog.setOnSelectedCompleteListener2(new TakeEducationDialog.OnSelectedComplete2() {
                            @Override
                            public void selectedDatas(EducationEntity first, EducationEntity second) {
                                //更改之前选择的数据
                                TakeAddrWheelHelper.this.title1 = (first!=null ? first.getLabel():"");
                                TakeAddrWheelHelper.this.title2 = (second!=null ? second.getLabel():"");
                                if (TakeAddrWheelHelper.this.mListener5 != null) {
                                    TakeAddrWheelHelper.this.mListener5.selectedDatas(first, second);
                                }
                            }
                        });

                        //显示对话框
                        takeAddrWheelDialog.show(fragmentManager, takeAddrWheelDialog.getClass().getSimpleName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().showLoadingDialog();
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The dialog is built inside map, so it is created on whichever thread emits the region list,
     * before observeOn hands it to the main thread.
     */
    private Observable<TakeAddrWheelDialog> createAddressDialog() {
        return mRegionPresenter.getRegion().map(new Function<List<Region>, TakeAddrWheelDialog>() {
            @Override
            public TakeAddrWheelDialog apply(@NonNull List<Region> regions) throws Exception {
                return makeTakeAddrWheelDialog(regions);
            }
        });
    }

    /**
     * Same region source as createAddressDialog, mapped to the two-wheel variant.
     */
    private Observable<TakeAddrWheelDialog> createAddressDialog2() {
        return mRegionPresenter.getRegion().map(new Function<List<Region>, TakeAddrWheelDialog>() {
            @Override
            public TakeAddrWheelDialog apply(@NonNull List<Region> regions) throws Exception {
                return makeTakeAddrWheelDialog2(regions);
            }
        });
    }

    /**
     * The create methods differ only in the presenter call and the make method they map to.
     */
    private Observable<TakeEducationDialog> createAddressDialog3() {
        return mRegionPresenter.getEducation().map(new Function<List<EducationEntity>, TakeEducationDialog>() {
            @Override
            public TakeEducationDialog apply(@NonNull List<EducationEntity> regions) throws Exception {
                return makeTakeAddrWheelDialog3(regions);
            }
        });
    }

    private Observable<TakeEducationDialog> createAddressDialog4() {
        return mRegionPresenter.getTitle().map(new Function<List<EducationEntity>, TakeEducationDialog>() {
            @Override
            public TakeEducationDialog apply(@NonNull List<EducationEntity> regions) throws Exception {
                return makeTakeAddrWheelDialog4(regions);
            }
        });
    }

    private Observable<TakeEducationDialog> createAddressDialog5() {
        return mRegionPresenter.getApplyType().map(new Function<List<EducationEntity>, TakeEducationDialog>() {
            @Override
            public TakeEducationDialog apply(@NonNull List<EducationEntity> regions) throws Exception {
                return makeTakeAddrWheelDialog5(regions);
            }
        });
    }

    /**
     * The id is passed straight to the presenter; the helper keeps no copy of it.
     */
    private Observable<TakeMakingRoomDialog> createAddressDialog6(String id) {
        return mRegionPresenter.getMakingRoom(id).map(new Function<List<MakingRoomEntity>, TakeMakingRoomDialog>() {
            @Override
            public TakeMakingRoomDialog apply(@NonNull List<MakingRoomEntity> regions) throws Exception {
                return makeTakeAddrWheelDialog6(regions);
            }
        });
    }

    /**
     * A fresh dialog is built for every call, so nothing carries over between shows except what
     * the default fields hold.
     */
    private TakeAddrWheelDialog makeTakeAddrWheelDialog(List<Region> regions) {
        TakeAddrWheelDialog dialog = new TakeAddrWheelDialog();
        dialog.setRegions(regions);
        // Passes the current defaults, which are still null if no setter or earlier pick has set
        // them.
        dialog.setDefaultDatas(proName, cityName, countyName);
        // Three wheels, matching the three defaults passed above.
        dialog.setWheelCount(3);
        return dialog;
    }

    private TakeAddrWheelDialog makeTakeAddrWheelDialog2(List<Region> regions) {
        TakeAddrWheelDialog dialog = new TakeAddrWheelDialog();
        dialog.setRegions(regions);
        // setDefaultDatas2 takes two values, matching the two wheels set below.
        dialog.setDefaultDatas2(proName, cityName);
        dialog.setWheelCount(2);
        return dialog;
    }

    private TakeEducationDialog makeTakeAddrWheelDialog3(List<EducationEntity> regions) {
        TakeEducationDialog dialog = new TakeEducationDialog();
        dialog.setRegions(regions);
        // state and education come from the two-argument setInitDefault or from an earlier show3
        // pick.
        dialog.setDefaultDatas2(state, education);
        dialog.setWheelCount(2);
        return dialog;
    }

    private TakeMakingRoomDialog makeTakeAddrWheelDialog6(List<MakingRoomEntity> regions) {
        TakeMakingRoomDialog dialog = new TakeMakingRoomDialog();
        // This dialog takes its list through setListDtos rather than setRegions.
        dialog.setListDtos(regions);
        dialog.setDefaultDatas(month, day, details);
        dialog.setWheelCount(3);
        return dialog;
    }

    private TakeEducationDialog makeTakeAddrWheelDialog4(List<EducationEntity> regions) {
        TakeEducationDialog dialog = new TakeEducationDialog();
        dialog.setRegions(regions);
        // Reads the same title fields as makeTakeAddrWheelDialog5, so show4 and show5 open at the
        // same defaults.
        dialog.setDefaultDatas2(title1, title2);
        dialog.setWheelCount(2);
        return dialog;
    }

    private TakeEducationDialog makeTakeAddrWheelDialog5(List<EducationEntity> regions) {
        TakeEducationDialog dialog = new TakeEducationDialog();
        dialog.setRegions(regions);
        // Same defaults as makeTakeAddrWheelDialog4; only the list passed in differs.
        dialog.setDefaultDatas2(title1, title2);
        dialog.setWheelCount(2);
        return dialog;
    }

    /**
     * clear() removes finished subscriptions as well as pending ones, so the composite does not
     * keep growing across repeated show calls.
     */
    public void onStop()
    {
        // clear() disposes the pending loads but keeps the composite usable, so the show methods
        // still work after the screen restarts.
        mCompositeDisposable.clear();
    }
}
