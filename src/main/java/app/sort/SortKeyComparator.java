package app.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.menstrual.model.TrainingRecord;

import belteRio.WaterRecord;

public final class SortKeyComparator implements Comparator {
    /**
     * Also fixes the element type: 0 expects Strings, 1 and 2 TrainingRecords, others
     * WaterRecords. A mismatch throws ClassCastException.
     */
    public final int sortKey;

    public SortKeyComparator(int key) {
        this.sortKey = key;
    }

    // Keys 0 and default sort descending, 1 and 2 ascending.
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (sortKey) {
            case 0:
                // compareValues puts null before non-null, so nulls sort last here.
                return ComparisonsKt.compareValues((String) second, (String) first);
            case 1:
                return ComparisonsKt.compareValues(((TrainingRecord) first).getDate(), ((TrainingRecord) second).getDate());
            case 2:
                return ComparisonsKt.compareValues(((TrainingRecord) first).getDate(), ((TrainingRecord) second).getDate());
            default:
                return ComparisonsKt.compareValues(((WaterRecord) second).getTimestamp(), ((WaterRecord) first).getTimestamp());
        }
    }
}
