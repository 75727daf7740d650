package oaid;

import android.content.Context;

/** Reads the device's OAID from one vendor's provider. */
public interface OaidProvider {
    String getName();

    OaidResult getOaid(Context context);

    boolean isSupported(Context context);
}
