package com.midanor.samvat.radio.data

/** An FM station: its name, frequency and the name of its image among the app's drawables. */
data class JsonRadioData(val channel: String, val frequency: String, val image_name: String)
