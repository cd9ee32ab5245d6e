package de.prirovik.ihb.bankingapp.json

import com.google.gson.reflect.TypeToken

import de.prirovik.ihb.bankingapp.f.o.a as GsonProvider

/* Parses the JSON payload with the app's shared Gson instance */
fun VimPayInputJson.decode(): VimPayInput =
    GsonProvider.a().fromJson(this.value, object : TypeToken<VimPayInput>() {}.type)
