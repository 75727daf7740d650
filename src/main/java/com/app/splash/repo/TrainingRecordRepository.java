/*
 * Keeps the training records in memory as a list plus a numeric id counter, loaded from AdUtils
 * key-value storage when the repository is constructed and written back by save. The constructor
 * parses the JSON list under "training_records_list" and the counter under "training_id_counter".
 * It falls back to an empty list and 1 whenever a value is blank, unparsable or a read throws.
 * save writes a copy of the list as Gson JSON and the counter as a decimal string. The shared
 * instance comes from TrainingRecordRepositoryCompanion.getInstance.
 */
package com.app.splash.repo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import ads.AdUtils;
import app.common.util.CommonUtils;
import app.menstrual.model.TrainingRecord;
import com.google.gson.Gson;

public final class TrainingRecordRepository {
    /**
     * Volatile so that the double-checked locking in the companion sees a fully constructed
     * repository.
     */
    public static volatile TrainingRecordRepository instance;
    public final AtomicLong nextId;
    public final ArrayList<TrainingRecord> records;
    public static final TrainingRecordRepositoryCompanion Companion = new TrainingRecordRepositoryCompanion();

    public TrainingRecordRepository() {
        this.records = new ArrayList<>();
        this.nextId = new AtomicLong(1L);
        try {
            String listJson = AdUtils.getString("training_records_list", "");
            List<TrainingRecord> list = null;
            // An empty stored string, which is also the default for an absent key, gives an empty
            // list without parsing.
            if (!listJson.isEmpty()) {
                try {
                    list = com.dream.baselib.utils.JsonUtils.fromJsonWithType(listJson,
                            new TrainingRecordListType().getType());
                } catch (Exception e) {
                    CommonUtils.Companion.logErrorWithThrowable("解析列表失败: training_records_list", e);
                    list = CollectionsKt.emptyList();
                }
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            if (!list.isEmpty()) {
                this.records.clear();
                this.records.addAll(list);
            }
            String counterStr = AdUtils.getString("training_id_counter", "1");
            Long longOrNull = StringsKt.toLongOrNull(counterStr);
            // A non-numeric counter falls back to 1: "42" gives 42, but "abc" gives 1.
            this.nextId.set(longOrNull != null ? longOrNull.longValue() : 1L);
        } catch (Exception e2) {
            e2.printStackTrace();
            this.records.clear();
            this.nextId.set(1L);
        }
    }

    // Persists the record list and the id counter.
    public static final void save(TrainingRecordRepository repository) {
        try {
            // toList copies the records so that Gson serializes a snapshot; the list is written
            // before the counter, so a failure between the two writes updates only the list.
            AdUtils.putValue("training_records_list", new Gson().toJson(CollectionsKt.toList(repository.records)));
            AdUtils.putValue("training_id_counter", String.valueOf(repository.nextId.get()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void save() {
        save(this);
    }
}
