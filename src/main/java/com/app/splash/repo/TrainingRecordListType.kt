/*
 * A Gson type token that keeps the List<TrainingRecord> element type for deserialization.
 */
package com.app.splash.repo

import app.menstrual.model.TrainingRecord
import com.google.gson.reflect.TypeToken

class TrainingRecordListType : TypeToken<List<TrainingRecord>>()
