/*
 * Base for screen view models, generic over the navigator type N. It keeps the shared data manager
 * and schedulers passed in by the subclass, plus one CompositeDisposable that subclasses add their
 * Rx subscriptions to. The navigator stays null until the screen calls setNavigator.
 */
package com.obnorio.spanishlistening.common.base;

import androidx.lifecycle.ViewModel;

import com.obnorio.spanishlistening.data.DataManager;
import com.obnorio.spanishlistening.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the data manager, the schedulers, the subscriptions (disposed when the view model is
 * cleared) and the navigator the screen sets.
 */
public abstract class BaseViewModel<N> extends ViewModel {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    /**
     * Created with the view model and disposed once in onCleared; anything added after that is
     * disposed immediately.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private N navigator;

    public BaseViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    protected void onCleared() {
        // Disposed before super so running network or database work stops delivering results to a
        // cleared model.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public N getNavigator() {
        // Null until setNavigator is called, so callbacks that arrive earlier must not rely on it.
        return navigator;
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }
}
