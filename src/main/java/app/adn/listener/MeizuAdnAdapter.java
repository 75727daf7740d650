/*
 * Routes ad SDK listener callbacks, plus a few unrelated helper jobs, through one class: the final
 * kind field picks the role an instance plays and target holds the object that role acts on. Most
 * callbacks switch on kind, cast target to the holder that kind expects and, when that holder has
 * a callback, build a SparseArray payload with an event code under key -99999987 and a result type
 * under -99999985. Some payloads add the ad action (50005), a wrapped error (50006), a reward map
 * (50010) or loaded items (50015). Some constructors choose their own target, but the two-argument
 * one trusts the caller to pair target with kind, or the casts throw ClassCastException. Instances
 * also resolve a device id and an OAID, save an image on long press, print to a writer and post
 * handler tasks.
 */
package app.adn.listener;

import app.common.util.CommonUtils;
import app.common.util.ConfigSource;
import adsdk.SdkHolder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.bdtracker.m5;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.DateFormatHelper;

import mediation.ExpressAdHolder;
import mediation.MediationAd;
import mediation.RewardVideoAdLoader;

import imageviewer.DayPickCallback;
import imageviewer.SaveImageTask;

import gdt.ConfirmAction;
import gdt.AdEventHolder;
import gdt.InterstitialAction;
import gdt.InterstitialHolder;
import gdt.NativeAdHolder;
import gdt.NativeAdItem;
import gdt.NativeAdItemListener;
import gdt.ReleasableLoader;
import gdt.RewardAction;
import gdt.RewardVideoNoDataAction;
import gdt.SplashAction;
import gdt.SplashHolder;

/**
 * Implements all the listener interfaces at once so one instance can be registered with any of
 * them. Which methods make sense depends on kind, and calling a method meant for another kind
 * usually fails at its cast of target.
 */
public final class MeizuAdnAdapter implements oaid.OaidProvider,
        NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener,
        common.Callback, NativeExpressMediaListener, NativeADUnifiedListener,
        UnifiedInterstitialADListener, RewardVideoADListener {
    /**
     * Volatile, so a reference written by one thread is seen by readers on other threads without
     * extra locking.
     */
    public static volatile MeizuAdnAdapter instance;
    /**
     * Final, so an instance never changes role after construction; values handled here include 0,
     * 1, 4, 5, 7, 8, 9, 10, 16, 17, 18, 19 and 23.
     */
    public final int kind;
    /**
     * Role-specific object each method casts by kind: an ad holder for callbacks,
     * SharedPreferences for getDeviceId, a PrintWriter for println, a String for toString, a task
     * list for dispatch.
     */
    public final Object target;

    /**
     * Stores both values with no check, so the caller must pass the target type the methods expect
     * for that kind.
     */
    public MeizuAdnAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 expects a RemovePredictionFilter. Any other kind expects a List of
     * HandlerWatchdogTask tasks.
     */
    public final void dispatch() {
        switch (kind) {
            case 0:
                {
                    RemovePredictionFilter filter = (RemovePredictionFilter) this.target;
                    // The flag is set only after the initializer is constructed, so a later
                    // dispatch on the same filter does nothing; if the constructor throws, the
                    // flag stays false and the next dispatch tries again.
                    if (!filter.initialized) {
                        new FilterInitializer(filter);
                        filter.initialized = true;
                    }
                    return;
                }
            default:
                {
                    for (records.HandlerWatchdogTask task : (List<records.HandlerWatchdogTask>) this.target) {
                        // Each post is guarded on its own, so a throw for one task is swallowed
                        // and the remaining tasks in the list are still posted.
                        try {
                            task.handler.post(task);
                        } catch (Throwable e) {}
                    }
                    return;
                }
        }
    }

    /**
     * Valid only when target is a PrintWriter; kind is not checked, so any other target throws
     * ClassCastException here.
     */
    public final void println(Object o) {
        ((PrintWriter) target).println(o);
    }

    @Override
    public final void finalize() throws Throwable {
        // Every branch reaches super.finalize; for kind 1 it sits in a finally block so it runs
        // even if the body throws.
        switch (kind) {
            case 1:
                try {
                    if ((DayPickCallback) target != null) {
                        ExecutorService service = DayPickCallback.executor;
                    }
                } finally {
                    super.finalize();
                }
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final String getName() {
        return "Meizu";
    }

    /**
     * Prefers the session id from the shared SDK config; a null, empty or literal "0" id falls
     * through to the "device_id" preference, which defaults to "0". Example: session id "0" with
     * no stored device_id gives "0", while session id "a1" is returned as is.
     */
    public final String getDeviceId() {
        String sessionId = ((ConfigSource) SdkHolder.instance.configSource).getSessionId();
        if (!TextUtils.isEmpty(sessionId) && !"0".equals(sessionId)) {
            return sessionId;
        }
        // Target is SharedPreferences only for instances built by the Context constructor with
        // kind 7.
        return ((SharedPreferences) target).getString("device_id", "0");
    }

    /**
     * Passes the popup's context and the URL at its real position to a SaveImageTask run on a
     * newly created single-thread executor, so the call returns without waiting for the task.
     */
    public final void onLongPress() {
        Context context = ((ImageViewerPopupView) this.target).getContext();
        ((ImageViewerPopupView) this.target).getClass();
        ImageViewerPopupView popupView = (ImageViewerPopupView) this.target;
        Object url = popupView.urls.get(popupView.getRealPosition());
        Executors.newSingleThreadExecutor().execute(new SaveImageTask(4, null, context, url));
    }

    @Override
    public final oaid.OaidResult getOaid(Context context) {
        // Queries the provider with no projection and "oaid" as the only selection argument, then
        // reads column "value" from the first row. The result is null when the query yields no
        // cursor or throws. It is a result with a null oaid when the cursor is closed or has no
        // "value" column.
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        // The labeled block lets the null-cursor case jump past the success return to the shared
        // null return at the end.
        noCursor: {
            oaid.OaidResult result;
            try {
                cursor = contentResolver.query(uri, null, null, new String[]{"oaid"}, null);
                if (cursor == null) {
                    break noCursor;
                }
                result = new oaid.OaidResult();
                String value;
                if (!cursor.isClosed()) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex("value");
                    if (columnIndex >= 0) {
                        value = cursor.getString(columnIndex);
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }
                result.oaid = value;
            } catch (Throwable e) {
                // Logging runs in try with closeQuietly in finally, so the cursor is still closed
                // even if logging itself throws.
                try {
                    CommonUtils.logErrorWithThrowable("getOaid failed", e);
                } finally {
                    DateFormatHelper.INSTANCE.closeQuietly(cursor);
                }
                return null;
            }
            // Every exit closes the cursor: success, null cursor and failure alike. A new
            // return path must do the same.
            DateFormatHelper.INSTANCE.closeQuietly(cursor);
            return result;
        }
        // Reached only when the query returned no cursor.
        DateFormatHelper.INSTANCE.closeQuietly(cursor);
        return null;
    }

    @Override
    public final boolean isSupported(Context context) {
        // A null context is answered false without touching target; otherwise the decision goes to
        // target's b method, whose Object result must be a Boolean for the cast to succeed.
        if (context == null) {
            return false;
        }
        return (Boolean) ((m5) target).b(context);
    }

    @Override
    public final void onADClick() {
        CommonUtils.logGdtDebug("adn onADClick");
        if (((ConfirmAction) target).adAction != null) {
            RewardAction rewardAction = ((ConfirmAction) target).adAction;
            if (rewardAction.callback != null) {
                SparseArray array = new SparseArray<>();
                putEvent(60004, array, -99999987,
                        -99999985, Void.class);
                rewardAction.callback.apply(array);
            }
        }
    }

    @Override
    public final void onADClicked() {
        // Splash and interstitial branches send 60004, the same code as the reward click, while
        // the mediation branch sends 1009.
        Integer eventCode = 60004;
        switch (kind) {
            // Feed and express holders are told through their own notify methods rather than a
            // SparseArray payload.
            case 8:
                ((mediation.FeedAdHolder) target).notifyOnClickAd();
                return;
            case 9:
                ((ExpressAdHolder) target).notifyOnClickAd();
                return;
            case 10:
                // When mGMAd is null the click is dropped with no payload built.
                if (((MediationAd) target).mGMAd != null) {
                    SparseArray<Object> array = new SparseArray<>();
                    putEvent(1009, array, -99999987,
                            -99999985, Void.class);
                    ((MediationAd) target).mGMAd.apply(array);
                }
                return;
            case 18:
                {
                    CommonUtils.logGdtDebug("onADClicked");
                    SplashAction splashAction = ((SplashHolder) target).adAction;
                    if (splashAction != null && splashAction.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, Void.class);
                        splashAction.callback.apply(array);
                    }
                    return;
                }
            // Any kind not listed, 19 included, is cast to InterstitialHolder here.
            default:
                {
                    CommonUtils.logGdtDebug("onADClicked");
                    InterstitialAction interstitialAction = ((InterstitialHolder) target).adAction;
                    if (interstitialAction != null && interstitialAction.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, Void.class);
                        interstitialAction.callback.apply(array);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onADClose() {
        CommonUtils.logGdtDebug("adn onADClose");
        if (((ConfirmAction) target).adAction != null) {
            RewardAction rewardAction = ((ConfirmAction) target).adAction;
            if (rewardAction.callback != null) {
                SparseArray array = new SparseArray<>();
                putEvent(60006, array, -99999987,
                        -99999985, Void.class);
                rewardAction.callback.apply(array);
            }
        }
    }

    @Override
    public final void onADClosed() {
        // Splash and the default branch send 60006, the same code as the reward close; the
        // mediation branch sends 1014.
        Integer eventCode = 60006;
        switch (kind) {
            case 10:
                if (((MediationAd) target).mGMAd != null) {
                    SparseArray<Object> array = new SparseArray<>();
                    putEvent(1014, array, -99999987,
                            -99999985, Void.class);
                    ((MediationAd) target).mGMAd.apply(array);
                }
                return;
            case 18:
                {
                    CommonUtils.logGdtDebug("onADClose");
                    SplashAction splashAction = ((SplashHolder) target).adAction;
                    if (splashAction != null && splashAction.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, Void.class);
                        splashAction.callback.apply(array);
                    }
                    return;
                }
            default:
                {
                    CommonUtils.logGdtDebug("onADClose");
                    InterstitialAction interstitialAction = ((InterstitialHolder) target).adAction;
                    if (interstitialAction != null && interstitialAction.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, Void.class);
                        interstitialAction.callback.apply(array);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onADError(AdError adError) {}

    @Override
    public final void onADExpose() {}

    @Override
    public final void onADExposed() {
        switch (kind) {
            case 8:
                ((mediation.FeedAdHolder) target).notifyOnShowAd();
                return;
            default:
                ((ExpressAdHolder) target).notifyOnShowAd();
                return;
        }
    }

    @Override
    public final void onADExposure() {
        // Splash and the default branch send 60009, while the mediation branch sends 1008.
        Integer eventCode = 60009;
        switch (kind) {
            case 10:
                if (((MediationAd) target).mGMAd != null) {
                    SparseArray<Object> array = new SparseArray<>();
                    putEvent(1008, array, -99999987,
                            -99999985, Void.class);
                    ((MediationAd) target).mGMAd.apply(array);
                }
                return;
            case 18:
                {
                    CommonUtils.logGdtDebug("onADExposure");
                    SplashAction splashAction = ((SplashHolder) target).adAction;
                    if (splashAction != null && splashAction.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, Void.class);
                        splashAction.callback.apply(array);
                    }
                    return;
                }
            default:
                {
                    CommonUtils.logGdtDebug("onADExposure");
                    InterstitialAction interstitialAction = ((InterstitialHolder) target).adAction;
                    if (interstitialAction != null && interstitialAction.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, Void.class);
                        interstitialAction.callback.apply(array);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onADLeftApplication() {
        // Splash (18) ignores this event; mediation sends 1016 and the default branch sends 60012
        // to the interstitial action's callback.
        switch (kind) {
            case 10:
                if (((MediationAd) target).mGMAd != null) {
                    SparseArray<Object> array = new SparseArray<>();
                    putEvent(1016, array, -99999987,
                            -99999985, Void.class);
                    ((MediationAd) target).mGMAd.apply(array);
                }
                return;
            case 18:
                break;
            default:
                {
                    CommonUtils.logGdtDebug("onADLeftApplication");
                    InterstitialAction interstitialAction = ((InterstitialHolder) target).adAction;
                    if (interstitialAction != null && interstitialAction.callback != null) {
                        SparseArray array = new SparseArray<>();
                        putEvent(60012, array,
                                -99999987, -99999985, Void.class);
                        interstitialAction.callback.apply(array);
                    }
                    break;
                }
        }
    }

    @Override
    public final void onADLoad() {
        // Reward-video load. prepare runs before adAction is read, so the listener gets under
        // 50005 whatever prepare leaves on the holder. The type slot is null here, unlike the
        // Void.class used by the per-event notifications.
        CommonUtils.logGdtDebug("adn onADLoad");
        ConfirmAction confirmAction = (ConfirmAction) this.target;
        if (confirmAction.callback != null) {
            confirmAction.prepare();
            SparseArray array = new SparseArray<>();
            array.put(-99999987, 60000);
            array.put(-99999985, null);
            array.put(50005, confirmAction.adAction);
            confirmAction.callback.apply(array);
        }
    }

    @Override
    public final void onADLoaded(List list) {
        int currentKind = kind;
        Integer eventCode = 60000;
        switch (currentKind) {
            case 17:
                {
                    CommonUtils.logGdtDebug(new StringBuilder("onADLoaded native list = ")
                            .append(list).append(" list.size = ").append(list != null ? list.size() : 0).toString());
                    NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
                    if (nativeAdHolder.callback != null && list != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, null);
                        // Presized to the SDK list's length, so building the items does not grow
                        // the array.
                        ArrayList items = new ArrayList<>(list.size());
                        // Unchecked cast: an element that is not a NativeUnifiedADData throws
                        // ClassCastException partway through, and the callback is then never
                        // called.
                        for (NativeUnifiedADData data : (List<NativeUnifiedADData>) list) {
                            NativeAdItem nativeAdItem = new NativeAdItem();
                            nativeAdItem.loaded = false;
                            // The listener is given its own item, so each item in the list has a
                            // distinct listener instance.
                            nativeAdItem.listener = new NativeAdItemListener(nativeAdItem);
                            nativeAdItem.data = data;
                            items.add(nativeAdItem);
                        }
                        array.put(50015, items);
                        nativeAdHolder.callback.apply(array);
                    }
                    return;
                }
            default:
                {
                    CommonUtils.logGdtDebug(new StringBuilder("onADLoaded native list = ")
                            .append(list).append(" list.size = ").append(list != null ? list.size() : 0).toString());
                    RewardVideoNoDataAction noDataAction = (RewardVideoNoDataAction) this.target;
                    if (noDataAction.callback != null && list != null) {
                        SparseArray array = new SparseArray<>();
                        ArrayList items = new ArrayList<>(list.size());
                        for (NativeUnifiedADData data : (List<NativeUnifiedADData>) list) {
                            gdt.ExpressAdItem expressAdItem = new gdt.ExpressAdItem();
                            expressAdItem.loaded = false;
                            // As in the native branch, each loader gets a reference to the item
                            // that holds it.
                            expressAdItem.loader = new ReleasableLoader(expressAdItem);
                            expressAdItem.nativeAd = data;
                            items.add(expressAdItem);
                        }
                        array.put(50015, items);
                        array.put(-99999987, eventCode);
                        array.put(-99999985, null);
                        noDataAction.callback.apply(array);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onADOpened() {
        // Splash ignores this event; other kinds send 60011 to the interstitial action's callback.
        switch (kind) {
            case 18:
                break;
            default:
                {
                    CommonUtils.logGdtDebug("onADOpened");
                    InterstitialAction interstitialAction = ((InterstitialHolder) target).adAction;
                    if (interstitialAction != null && interstitialAction.callback != null) {
                        SparseArray array = new SparseArray<>();
                        putEvent(60011, array,
                                -99999987, -99999985, Void.class);
                        interstitialAction.callback.apply(array);
                    }
                    break;
                }
        }
    }

    @Override
    public final void onADReceive() {
        Integer eventCode = 60008;
        switch (kind) {
            case 10:
                {
                    MediationAd mediationAd = (MediationAd) this.target;
                    // The received flag is shared with onNoAD, so whichever of the two fires first
                    // reports to the auction and any later receive or failure for the same ad is
                    // ignored.
                    if (!mediationAd.received) {
                        mediationAd.received = true;
                        if (mediationAd.gdtAd != null) {
                            // Client bidding takes the SDK's ECPM as the price, with zero or
                            // negative values floored to 0.0: ECPM -1 gives 0.0 and 350 gives 350.
                            // Multi-bidding records the ECPM level instead, and any other mode
                            // sets neither.
                            if (mediationAd.slot.auction.isClientBidding()) {
                                int ecpm = ((MediationAd) this.target).gdtAd.getECPM();
                                ((MediationAd) this.target).setCpm(ecpm > 0 ? ecpm : 0.0);
                            } else if (((MediationAd) this.target).slot.auction
                                    .isMultiBidding()) {
                                MediationAd biddingAd = (MediationAd) this.target;
                                biddingAd.setCpmLevel(biddingAd.gdtAd.getECPMLevel());
                            }
                        }
                        MediationAd receivedAd = (MediationAd) this.target;
                        // The auction is told of success even when gdtAd is null, just without a
                        // price or level set.
                        receivedAd.slot.auction.notifyAdSuccess(receivedAd,
                                receivedAd.mGMAd);
                    }
                    return;
                }
            case 18:
                {
                    CommonUtils.logGdtDebug("adn onADReceive");
                    SplashHolder splashHolder = (SplashHolder) this.target;
                    if (splashHolder.callback != null) {
                        // Same order as onADLoad: prepare first, then adAction is read into the
                        // payload under 50005 with code 60008.
                        splashHolder.prepare();
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, null);
                        array.put(50005, splashHolder.adAction);
                        splashHolder.callback.apply(array);
                    }
                    return;
                }
            default:
                {
                    CommonUtils.logGdtDebug("adn onADReceive");
                    InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                    if (interstitialHolder.callback != null) {
                        // The InterstitialAction is created lazily on the first receive and reused
                        // later, so the click, close, exposure and open callbacks read this same
                        // action from the holder.
                        if (interstitialHolder.adAction == null) {
                            UnifiedInterstitialAD interstitialAd = interstitialHolder.interstitialAd;
                            InterstitialAction interstitialAction = new InterstitialAction();
                            interstitialAction.interstitialAd = interstitialAd;
                            interstitialHolder.adAction = interstitialAction;
                        }
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, null);
                        array.put(50005, interstitialHolder.adAction);
                        interstitialHolder.callback.apply(array);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onADShow() {
        CommonUtils.logGdtDebug("adn onADShow");
        if (((ConfirmAction) target).adAction != null) {
            RewardAction rewardAction = ((ConfirmAction) target).adAction;
            if (rewardAction.callback != null) {
                SparseArray array = new SparseArray<>();
                putEvent(60002, array, -99999987,
                        -99999985, Void.class);
                rewardAction.callback.apply(array);
            }
        }
    }

    @Override
    public final void onADStatusChanged() {}

    @Override
    public final void onButtonClick(int index) {
        // getInitCallback is called twice, once for the null check and once to invoke it, so both
        // calls must return the same callback.
        if (((RewardVideoAdLoader) target).manager != null
                && ((RewardVideoAdLoader) target).manager.getInitCallback() != null) {
            SparseArray<Object> array = new SparseArray<>();
            // Sends 8212 with result type Void, and the clicked button index under 8095.
            putEvent(8212, array, -99999987, -99999985,
                    Void.class);
            array.put(8095, index);
            ((RewardVideoAdLoader) this.target).manager.getInitCallback().apply(array);
        }
    }

    @Override
    public final void onError(AdError adError) {
        // Reward-video failure: code 60001 with a null type slot and the wrapped error under
        // 50006.
        CommonUtils.logGdtDebug("adnOnError adError = " + adError);
        ConfirmAction confirmAction = (ConfirmAction) this.target;
        if (confirmAction.callback != null) {
            SparseArray array = new SparseArray<>();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            array.put(50006, new gdt.AdErrorWrapper(adError));
            confirmAction.callback.apply(array);
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        Integer eventCode = 60001;
        switch (kind) {
            case 10:
                {
                    MediationAd mediationAd = (MediationAd) this.target;
                    if (!mediationAd.received) {
                        mediationAd.received = true;
                        // A null adError is reported with code -1 and a fixed message; otherwise
                        // the SDK's code and message are passed through.
                        mediationAd.slot.auction.notifyAdFailed(adError != null ? adError.getErrorCode()
                                : -1, adError != null ? adError.getErrorMsg() : "\u4f4d\u7f6e\u9519\u8bef");
                    }
                    return;
                }
            case 17:
                {
                    CommonUtils.logGdtDebug("onNoAD adError = " + adError);
                    NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
                    if (nativeAdHolder.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, null);
                        array.put(50006, new gdt.AdErrorWrapper(adError));
                        nativeAdHolder.callback.apply(array);
                    }
                    return;
                }
            case 18:
                {
                    CommonUtils.logGdtDebug("adnOnError adError = " + adError);
                    SplashHolder splashHolder = (SplashHolder) this.target;
                    if (splashHolder.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, null);
                        array.put(50006, new gdt.AdErrorWrapper(adError));
                        splashHolder.callback.apply(array);
                    }
                    return;
                }
            case 19:
                {
                    CommonUtils.logGdtDebug("adnOnError adError = " + adError);
                    InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                    if (interstitialHolder.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, null);
                        array.put(50006, new gdt.AdErrorWrapper(adError));
                        interstitialHolder.callback.apply(array);
                    }
                    return;
                }
            default:
                CommonUtils.logGdtDebug("onNoAD adError = " + adError);
                // Any kind not listed hands the error to RewardVideoNoDataAction's static handler,
                // so target must be of that type.
                RewardVideoNoDataAction.handleNoAd((RewardVideoNoDataAction) this.target, adError);
                return;
        }
    }

    @Override
    public final void onRenderFail() {}

    @Override
    public final void onRenderSuccess() {}

    @Override
    public final void onReward(Map map) {
        // Sends 60007 with result type Void, plus the same map object from the SDK under 50010.
        CommonUtils.logGdtDebug("adn onReward map = " + map);
        if (((ConfirmAction) target).adAction != null) {
            RewardAction rewardAction = ((ConfirmAction) target).adAction;
            if (rewardAction.callback != null) {
                SparseArray array = new SparseArray<>();
                putEvent(60007, array, -99999987,
                        -99999985, Void.class);
                array.put(50010, map);
                rewardAction.callback.apply(array);
            }
        }
    }

    @Override
    public final void onVideoCached() {
        // Kind 19 ignores this event. Splash and every other kind both prepare, then send 60003
        // with their ad action under 50005, just like the load path.
        Integer eventCode = 60003;
        switch (kind) {
            case 18:
                {
                    CommonUtils.logGdtDebug("adn onVideoCached");
                    SplashHolder splashHolder = (SplashHolder) this.target;
                    if (splashHolder.callback != null) {
                        splashHolder.prepare();
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, null);
                        array.put(50005, splashHolder.adAction);
                        splashHolder.callback.apply(array);
                    }
                    return;
                }
            case 19:
                break;
            default:
                {
                    CommonUtils.logGdtDebug("adn onVideoCached");
                    ConfirmAction confirmAction = (ConfirmAction) this.target;
                    if (confirmAction.callback != null) {
                        confirmAction.prepare();
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, eventCode);
                        array.put(-99999985, null);
                        array.put(50005, confirmAction.adAction);
                        confirmAction.callback.apply(array);
                    }
                    break;
                }
        }
    }

    @Override
    public final void onVideoComplete() {
        // Sends 60005 with result type Void to the reward action's callback, if both are present.
        CommonUtils.logGdtDebug("adn onVideoComplete");
        if (((ConfirmAction) target).adAction != null) {
            RewardAction rewardAction = ((ConfirmAction) target).adAction;
            if (rewardAction.callback != null) {
                SparseArray array = new SparseArray<>();
                putEvent(60005, array, -99999987,
                        -99999985, Void.class);
                rewardAction.callback.apply(array);
            }
        }
    }

    @Override
    public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        switch (kind) {
            // Kind 16 ignores video errors. Every other kind needs an AdEventHolder target.
            case 16:
                break;
            default:
                {
                    CommonUtils.logGdtDebug("onVideoError nativeExpressADView = " + nativeExpressADView
                            + " adError = " + adError);
                    AdEventHolder holder = (AdEventHolder) this.target;
                    if (holder.callback != null) {
                        SparseArray array = new SparseArray<>();
                        // Code 60010 goes with result type Void.class and the wrapped error under
                        // 50006.
                        array.put(-99999987, 60010);
                        array.put(-99999985, Void.class);
                        array.put(50006, new gdt.AdErrorWrapper(adError));
                        holder.callback.apply(array);
                    }
                    break;
                }
        }
    }

    /**
     * The express video lifecycle callbacks here are no-ops for every kind; of the view-taking
     * callbacks, only onVideoError and onVideoComplete act.
     */
    @Override
    public final void onVideoInit(NativeExpressADView nativeExpressADView) {}

    @Override
    public final void onVideoLoading(NativeExpressADView nativeExpressADView) {}

    @Override
    public final void onVideoPageClose(NativeExpressADView nativeExpressADView) {}

    @Override
    public final void onVideoPageOpen(NativeExpressADView nativeExpressADView) {}

    @Override
    public final void onVideoPause(NativeExpressADView nativeExpressADView) {}

    @Override
    public final void onVideoReady(NativeExpressADView nativeExpressADView, long l) {}

    @Override
    public final void onVideoStart(NativeExpressADView nativeExpressADView) {}

    @Override
    public final String toString() {
        switch (kind) {
            case 23:
                // Wraps the target string in angle brackets: target "abc" gives "<abc>", and a
                // null target gives "<null>" because StringBuilder appends "null".
                return new StringBuilder("<").append((String) target).append('>').toString();
            default:
                return super.toString();
        }
    }

    public MeizuAdnAdapter(int kind) {
        this.kind = kind;
        // Kind 4 gets a SimpleQueue(1, 0); every other kind gets a LogConfig at level 1 with count
        // 0 and the current time as its start time.
        if (kind != 4) {
            logging.LogConfig config = new logging.LogConfig();
            config.level = 1;
            config.count = 0;
            config.startTime = System.currentTimeMillis();
            target = config;
            long currentTimeMillis = System.currentTimeMillis();
            ((logging.LogConfig) target).startTime = currentTimeMillis;
            return;
        }
        target = new queue.SimpleQueue(1, 0);
    }

    @Override
    public final void onVideoCached(NativeExpressADView nativeExpressADView) {}

    /**
     * Always kind 5. The list starts with one task for the handler, with room for three, and
     * dispatch's default branch posts each task to its own handler.
     */
    public MeizuAdnAdapter(Handler handler) {
        kind = 5;
        target = new ArrayList<>(3);
        ((ArrayList) target).add(new records.HandlerWatchdogTask(handler));
    }

    @Override
    public final void onVideoComplete(NativeExpressADView nativeExpressADView) {
        // Kind 16 ignores completion; any other kind sends 60005 with result type Void to an
        // AdEventHolder's callback.
        switch (kind) {
            case 16:
                break;
            default:
                {
                    CommonUtils.logGdtDebug("onVideoComplete nativeExpressADView = " + nativeExpressADView);
                    AdEventHolder holder = (AdEventHolder) this.target;
                    if (holder.callback != null) {
                        SparseArray array = new SparseArray<>();
                        putEvent(60005, array,
                                -99999987, -99999985, Void.class);
                        holder.callback.apply(array);
                    }
                    break;
                }
        }
    }

    public MeizuAdnAdapter(Context context, int kind) {
        this.kind = kind;
        // Only kind 7 holds the "npth" SharedPreferences. Any other kind gets a
        // RemovePredictionFilter, which is what case 0 of dispatch casts to.
        if (kind != 7) {
            target = new RemovePredictionFilter(context);
            return;
        }
        // MODE_PRIVATE keeps the file readable only by this app; getDeviceId reads "device_id"
        // from it.
        target = context.getSharedPreferences("npth", Context.MODE_PRIVATE);
    }

    /** Puts an event's code and result type into its payload under the given keys. */
    private static void putEvent(int code, SparseArray array, int codeKey, int typeKey, Object type) {
        // Example: putEvent(60004, a, -99999987, -99999985, Void.class) leaves 60004 at key
        // -99999987 and Void.class at -99999985, replacing any earlier entries at those keys.
        array.put(codeKey, code);
        array.put(typeKey, type);
    }
}
