// Stand-in for the ad SDK: a light grey box in the banner's place, which loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFDDDDDD);
	}

	/**
	 * Empty here, so nothing loads; the SDK's loadAd fetches an ad and shows it in the view.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
