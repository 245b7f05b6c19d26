/*
 * Adapts the WindAds SDK to the ad core. getAd picks a loader class by slot type, and the two
 * version methods report the adapter and SDK versions. Personal-ad and privacy settings go to the
 * shared SGMInit singleton, so every loader this adapter creates sees them.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.app.Activity;

import com.sigmob.windad.WindAds;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.adapter.IAdAdapter;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;

public class SGMADAdapter implements IAdAdapter {

    public SGMADAdapter() {
    }

    @Override
    public DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot slot) {
        DCBaseAOLLoader adLoader = null;
        // Types 7 and 15 share the interstitial loader. Any other type not listed here falls to
        // default and returns null, so callers must handle a null loader.
        switch (slot.getType()){
            case 1:
                adLoader = new SGMSplashAOL(slot,activity);
                break;
            case 7:
            case 15:
                adLoader = new SGMInterstitialAOL(slot,activity);
                break;
            case 9:
                adLoader = new SGMRewardAOL(slot,activity);
                break;
            default:
                break;
        }
        return adLoader;
    }

    @Override
    public String getAdapterSDKVersion() {
        return "5.4.0";
    }

    @Override
    public String getSDKVersion() {
        return WindAds.getVersion();
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    @Override
    public void setPersonalAd(boolean isPersonalAd) {
        SGMInit.getInstance().setPersonalAd(isPersonalAd);
    }

    @Override
    public void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig config) {
        SGMInit.getInstance().setCustomPermission(config);
    }

}
