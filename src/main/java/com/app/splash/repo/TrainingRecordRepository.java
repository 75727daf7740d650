package com.app.splash.repo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.o0000u1a0o0000ub4bu1a0_2;

/**
 * Keeps training records in memory with an id counter starting at 1; the constructor restores both
 * and save writes them back.
 */
public final class TrainingRecordRepository {
    public static volatile TrainingRecordRepository instance;
    public final AtomicLong nextId;
    public final ArrayList records;
    public static final TrainingRecordRepositoryCompanion Companion = new TrainingRecordRepositoryCompanion();

    public TrainingRecordRepository() {
        this.records = new ArrayList();
        this.nextId = new AtomicLong(1L);
        try {
            String listJson = o0000u1a0o0000ub4bu1a0_2.O0oOoųO0oOoৈų("training_records_list", "");
            List list = null;
            // An empty string skips parsing; a parse error or null result also falls back to an
            // empty list.
            if (!listJson.isEmpty()) {
                try {
                    list = (List) com.dream.baselib.utils.GsonUtils.fromJson(listJson,
                            new RecordListTypeToken().getType());
                } catch (Exception e) {
                    Logger2.instance.logErrorWithThrowable("解析列表失败: training_records_list", e);
                    list = CollectionsKt.emptyList();
                }
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            List list2 = list;
            if (!list2.isEmpty()) {
                this.records.clear();
                this.records.addAll(list2);
            }
            String counterStr = o0000u1a0o0000ub4bu1a0_2.O0oOoųO0oOoৈų("training_id_counter", "1");
            // A non-numeric counter such as "abc" resets nextId to 1; "42" gives 42.
            Long longOrNull = StringsKt.toLongOrNull(counterStr);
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
            // Passes a snapshot of records, not the live list.
            o0000u1a0o0000ub4bu1a0_2.OoO0OƌOoO0Oҏƌ("training_records_list", CollectionsKt.toList(repository.records));
            o0000u1a0o0000ub4bu1a0_2.OoOoƒOoOoतƒ("training_id_counter", String.valueOf(repository.nextId.get()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
