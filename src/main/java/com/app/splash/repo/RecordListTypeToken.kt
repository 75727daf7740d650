package com.app.splash.repo

import com.google.gson.reflect.TypeToken
import app.menstrual.model.MenstrualCycle

// Same reasoning as DayRecordListTypeToken - Gson requires concrete type
// information for each list.
class RecordListTypeToken : TypeToken<List<MenstrualCycle>>()
