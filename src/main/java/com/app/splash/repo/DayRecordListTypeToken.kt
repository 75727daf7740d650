package com.app.splash.repo

import com.google.gson.reflect.TypeToken
import app.menstrual.model.MenstrualRecord

// Gson needs generic type info. Since generics are erased at runtime,
// create named subclasses so Gson can resolve the types when reading.
class DayRecordListTypeToken : TypeToken<List<MenstrualRecord>>()
