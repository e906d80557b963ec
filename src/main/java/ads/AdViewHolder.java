/*
 * Holds the child views of one ad layout and decides when to swap the loading indicator for the
 * ad. initView looks the children up by id and starts with loading shown and the ad view hidden.
 * Banners set loadingDone and viewReady and then call updateVisibility. That call reveals the ad,
 * resets both flags and reports the holder's view and sourceId to the environment.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taltalor.solitaire.merge.card.R;

import adcore.AdEnvironment;
import adcore.AdHolder;

public class AdViewHolder extends AdHolder {
    public ViewGroup bannerContainer;
    public TextView appNameText;
    public TextView descriptionText;
    public ImageView iconView;
    public ImageView advertisingView;
    public RatingBar ratingBar;
    public TextView callToActionText;
    public View loadingView;
    public View mAdView;
    /**
     * Both flags start true, so an updateVisibility before any banner is shown already counts as
     * ready.
     */
    public boolean loadingDone = true;
    public boolean viewReady = true;
    public AdContainerView unifiedAdView;
    public ViewGroup choicesContainer;
    /**
     * Kept so updateVisibility can report back; when null, no report is made.
     */
    private AdEnvironment environment;

    public AdViewHolder(AdEnvironment adEnvironment, View view, boolean nativeAd) {
        super(adEnvironment, view, nativeAd);
        this.environment = adEnvironment;
    }

    @Override
    public void initView() {
        this.loadingView = findViewById(R.id.ad_loading_view);
        this.mAdView = findViewById(R.id.ad_view);
        // findViewById returns null for ids absent from the layout, so the loading, ad and banner
        // views are null-checked wherever they are used.
        this.bannerContainer = (ViewGroup) findViewById(R.id.ad_banner_view);
        this.appNameText = (TextView) findViewById(R.id.ad_app_name_tv);
        this.descriptionText = (TextView) findViewById(R.id.ad_app_description_tv);
        this.iconView = (ImageView) findViewById(R.id.ad_icon_iv);
        this.advertisingView = (ImageView) findViewById(R.id.ad_advertising_iv);
        this.ratingBar = (RatingBar) findViewById(R.id.ad_ratingbar);
        this.callToActionText = (TextView) findViewById(R.id.ad_cat_btn_tv);
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
        }
        if (this.mAdView != null) {
            this.mAdView.setVisibility(View.INVISIBLE);
        }
        this.choicesContainer = (ViewGroup) findViewById(R.id.ad_choices_container);
        // The ad view itself serves as the unified container when it has that type; otherwise a
        // separate view id is looked up.
        if (this.mAdView instanceof AdContainerView) {
            this.unifiedAdView = (AdContainerView) this.mAdView;
        } else {
            this.unifiedAdView = (AdContainerView) findViewById(R.id.ad_admob_unified_adview);
        }
    }

    @Override
    public void updateVisibility() {
        super.updateVisibility();
        boolean ready = false;
        // Both flags must be set. After one ready pass they are reset, so later calls show the
        // loading view again until a banner sets them anew.
        if (this.loadingDone && this.viewReady) {
            ready = true;
        }
        if (ready) {
            if (this.loadingView != null) {
                this.loadingView.setVisibility(View.GONE);
            }
            if (this.mAdView != null) {
                this.mAdView.setVisibility(View.VISIBLE);
            }
            this.loadingDone = false;
            this.viewReady = false;
            if (this.environment != null) {
                // Returns right after reporting, so the not-ready branch below is skipped.
                this.environment.onHolderReady(this.view, this.sourceId);
                return;
            }
            return;
        }
        // Not ready: the loading view is shown and the ad view hidden as INVISIBLE, which keeps
        // its layout space.
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
        }
        if (this.mAdView != null) {
            this.mAdView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
    }
}
