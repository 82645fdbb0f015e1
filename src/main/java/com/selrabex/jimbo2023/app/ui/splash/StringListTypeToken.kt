package com.selrabex.jimbo2023.app.ui.splash

import com.google.gson.reflect.TypeToken

/**
 * A TypeToken subclass keeps the generic type ArrayList<String?> at runtime, so
 * Gson can deserialize a JSON array of strings, nulls included.
 */
class StringListTypeToken : TypeToken<ArrayList<String?>?>() {

}
