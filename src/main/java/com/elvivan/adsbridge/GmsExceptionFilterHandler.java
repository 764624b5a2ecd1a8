/*
 * Uncaught-exception handler that ignores crashes App.isGMSException recognises and forwards every
 * other exception, with its thread, to the wrapped handler.
 */
package com.elvivan.adsbridge;

class GmsExceptionFilterHandler implements Thread.UncaughtExceptionHandler {
    final App app;
    final Thread.UncaughtExceptionHandler defaultHandler;

    GmsExceptionFilterHandler(App app, Thread.UncaughtExceptionHandler defaultHandler) {
        this.app = app;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (!app.isGMSException(thread, e)) {
            defaultHandler.uncaughtException(thread, e);
        }
    }
}
