/*
 * Static one-call wrappers around platform APIs: creating WindowInsets.Builder and setting its
 * insets, setting ShortcutInfo.Builder locus, long-lived and person values, turning off status bar
 * contrast, and saving CoordinatorLayout styleable attribute data. Each forwards its arguments
 * unchanged, except the two attribute savers, which fill in a zero. Every wrapped method was added
 * in API level 29, so callers must check for that level first.
 */
package app.compat;

import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class InsetsCompat {
    /**
     * Starts from empty insets.
     */
    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Copies every inset of the given object as the starting values.
     */
    public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setShortcutLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    /**
     * Stops the system from enforcing contrast behind a transparent status bar.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * Tappable element insets cover system UI that receives taps.
     */
    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets tappableInsets) {
        builder.setTappableElementInsets(tappableInsets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout cutout) {
        builder.setDisplayCutout(cutout);
    }

    /**
     * Passes 0 as defStyleAttr, so only the given style resource is recorded as the default source
     * for view inspection.
     */
    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray attributes, int defStyleRes) {
        layout.saveAttributeDataForStyleable(context, styleable, attrs, attributes, 0, defStyleRes);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets systemInsets) {
        builder.setSystemWindowInsets(systemInsets);
    }

    /**
     * Mirror of the method above: passes the given defStyleAttr and 0 as defStyleRes.
     */
    public static void saveStyleableAttributesIndexed(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray attributes, int defStyleAttr) {
        layout.saveAttributeDataForStyleable(context, styleable, attrs, attributes, defStyleAttr, 0);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    /**
     * Areas where system gestures take priority over the app.
     */
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets gestureInsets) {
        builder.setSystemGestureInsets(gestureInsets);
    }

    /**
     * The subset of gesture areas that the app cannot exclude.
     */
    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets mandatoryGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatoryGestureInsets);
    }
}
