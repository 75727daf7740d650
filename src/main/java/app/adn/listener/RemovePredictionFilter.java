package app.adn.listener;

import android.content.Context;

/** The context the adapter's start-up runs with, and whether that start-up has run. */
public class RemovePredictionFilter {
    public final Context context;
    public boolean initialized;

    public RemovePredictionFilter(Context context) {
        this.context = context;
    }
}
