/*
 * Hands out one shared TrainingRecordRepository, built lazily on the first request.
 */
package com.app.splash.repo;

public final class TrainingRecordRepositoryCompanion {

    // Lazily creates the shared repository with double-checked locking.
    public final TrainingRecordRepository getInstance() {
        TrainingRecordRepository current = TrainingRecordRepository.instance;
        TrainingRecordRepository result = current;
        if (current == null) {
            synchronized (this) {
                // Re-reads the field under the lock because another thread may have created the
                // repository between the unlocked check and taking the lock.
                TrainingRecordRepository locked = TrainingRecordRepository.instance;
                result = locked;
                if (locked == null) {
                    TrainingRecordRepository created = new TrainingRecordRepository();
                    TrainingRecordRepository.instance = created;
                    result = created;
                }
            }
        }
        return result;
    }
}
