package com.obnorio.spanishlistening.utils.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers view models subscribe on (io) and observe on (ui).
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
