package de.prirovik.ihb.bankingapp.json

import com.google.gson.reflect.TypeToken

import app.gson.createGson

/* Parses the JSON payload with the app's shared Gson instance */
fun VimPayInputJson.decode(): VimPayInput =
    createGson().fromJson(this.value, object : TypeToken<VimPayInput>() {}.type)
