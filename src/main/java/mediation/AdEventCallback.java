package mediation;

import android.util.SparseArray;

import java.util.function.Function;

/** Receives one ad event as a payload keyed by event code (-99999987), result type (-99999985) and data keys. */
public interface AdEventCallback extends Function<SparseArray<Object>, Object> {
}
