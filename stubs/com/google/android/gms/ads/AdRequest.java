// Stand-in for Google's mobile ads SDK (old InterstitialAd API), which no registry here serves.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
