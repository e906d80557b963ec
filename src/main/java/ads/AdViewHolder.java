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
    public boolean loadingDone = true;
    public boolean viewReady = true;
    public AdContainerView unifiedAdView;
    public ViewGroup choicesContainer;
    private AdEnvironment listener;

    public AdViewHolder(AdEnvironment adEnvironment, View view, boolean z) {
        super(adEnvironment, view, z);
        this.listener = adEnvironment;
    }

    @Override
    public void initView() {
        this.loadingView = findViewById(R.id.ad_loading_view);
        this.mAdView = findViewById(R.id.ad_view);
        this.bannerContainer = (ViewGroup) findViewById(R.id.ad_banner_view);
        this.appNameText = (TextView) findViewById(R.id.ad_app_name_tv);
        this.descriptionText = (TextView) findViewById(R.id.ad_app_description_tv);
        this.iconView = (ImageView) findViewById(R.id.ad_icon_iv);
        this.advertisingView = (ImageView) findViewById(R.id.ad_advertising_iv);
        this.ratingBar = (RatingBar) findViewById(R.id.ad_ratingbar);
        this.callToActionText = (TextView) findViewById(R.id.ad_cat_btn_tv);
        View view2 = this.loadingView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        View view3 = this.mAdView;
        if (view3 != null) {
            view3.setVisibility(View.INVISIBLE);
        }
        this.choicesContainer = (ViewGroup) findViewById(R.id.ad_choices_container);
        if (this.mAdView instanceof AdContainerView) {
            this.unifiedAdView = (AdContainerView) this.mAdView;
        } else {
            this.unifiedAdView = (AdContainerView) findViewById(R.id.ad_admob_unified_adview);
        }
    }

    @Override
    public void updateVisibility() {
        super.updateVisibility();
        boolean z = false;
        if (this.loadingDone && this.viewReady) {
            z = true;
        }
        if (z) {
            View view = this.loadingView;
            if (view != null) {
                view.setVisibility(8);
            }
            View view2 = this.mAdView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            this.loadingDone = false;
            this.viewReady = false;
            AdEnvironment adEnvironment = this.listener;
            if (adEnvironment != null) {
                adEnvironment.onHolderReady(this.view, this.sourceId);
                return;
            }
            return;
        }
        View view3 = this.loadingView;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }
        View view4 = this.mAdView;
        if (view4 != null) {
            view4.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
    }
}
