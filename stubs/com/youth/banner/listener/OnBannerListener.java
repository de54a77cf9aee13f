/*
 * Stands for com.youth.banner.listener.OnBannerListener (Banner 1.4).
 * A small replacement written from the app's calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
