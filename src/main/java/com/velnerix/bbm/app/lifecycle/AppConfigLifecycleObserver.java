/*
 * Ties app foreground and background transitions to the config manager and relays its outcomes as
 * broadcasts. On ON_START it first sends a maintenance broadcast if the settings report a reset,
 * then registers itself as the manager's listener. On ON_STOP it calls stop on the manager. The
 * listener callbacks forward each maintenance or ready event straight to the same broadcaster, so
 * the lifecycle path and the callback path share one broadcaster.
 */
package com.velnerix.bbm.app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velnerix.bbm.app.broadcast.MaintenanceBroadcaster;
import com.velnerix.bbm.app.domain.config.AppConfigManager;
import com.velnerix.bbm.app.domain.config.AppSettings;

/**
 * This is an observer to control app configuration stuff based on app lifecycle (foregrounded/backgrounded)
 */
public class AppConfigLifecycleObserver implements LifecycleObserver, AppConfigManager.ConfigListener {

    private final AppConfigManager appConfigRepository;
    private final AppSettings reset;
    private final MaintenanceBroadcaster broadcastSender;

    public AppConfigLifecycleObserver(AppConfigManager appConfigRepository,
                                      AppSettings reset,
                                      MaintenanceBroadcaster broadcastSender) {
        this.appConfigRepository = appConfigRepository;
        this.reset = reset;
        this.broadcastSender = broadcastSender;
    }

    // Lifecycle events

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // If the settings report a reset, broadcast the maintenance state
        if (reset.isReset()) {
            broadcastSender.sendMaintenance();
        }

        // Registration comes after the reset check, so a reset's maintenance broadcast goes out
        // before this registration can deliver any callback.
        appConfigRepository.addListener(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        appConfigRepository.stop();
    }

    // AppConfigManager listener callbacks

    @Override
    public void onMaintenance() {
        broadcastSender.sendMaintenance();
    }

    @Override
    public void onReady() {
        broadcastSender.sendReady();
    }
}
