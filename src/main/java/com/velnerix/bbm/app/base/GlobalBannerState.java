/*
 * Activity lifecycle callbacks that also hold global banner state. That state is a timestamp, the
 * banner content and a height, each with its own getter and setter pair.
 */
package com.velnerix.bbm.app.base;

import android.app.Application;

import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent;

public interface GlobalBannerState extends Application.ActivityLifecycleCallbacks {

    long getBannerTimestamp();

    void setBannerTimestamp(long timestamp);

    GlobalBannerContent getBannerContent();

    void setBannerContent(GlobalBannerContent bannerContent);

    int getBannerHeight();

    void setBannerHeight(int bannerHeight);
}
