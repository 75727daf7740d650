package com.app.splash.repo;

public final class TrainingRecordRepositoryCompanion {

    // Lazily creates the shared repository with double-checked locking.
    public final TrainingRecordRepository getInstance() {
        // Fast path skips the lock; instance is volatile, so a repository published by another
        // thread is seen fully built.
        TrainingRecordRepository trainingRecordRepository = TrainingRecordRepository.instance;
        TrainingRecordRepository trainingRecordRepository2 = trainingRecordRepository;
        if (trainingRecordRepository == null) {
            synchronized (this) {
                TrainingRecordRepository trainingRecordRepository3 = TrainingRecordRepository.instance;
                trainingRecordRepository2 = trainingRecordRepository3;
                // Re-check under the lock so two threads racing past the first check build only
                // one repository.
                if (trainingRecordRepository3 == null) {
                    TrainingRecordRepository trainingRecordRepository4 = new TrainingRecordRepository();
                    TrainingRecordRepository.instance = trainingRecordRepository4;
                    trainingRecordRepository2 = trainingRecordRepository4;
                }
            }
        }
        return trainingRecordRepository2;
    }
}
