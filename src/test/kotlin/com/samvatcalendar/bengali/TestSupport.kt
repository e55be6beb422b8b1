/*
 * Shared helpers for the Robolectric tests: the lazily started stub server, building profiles and
 * saving them through the app's own view model, opening MainActivity on a named screen, and
 * polling helpers. Robolectric keeps the main looper paused, so every wait drains it while
 * background threads finish. stub must be touched before the app builds its Retrofit client,
 * because the server's URL reaches the app through a system property.
 */
package com.samvatcalendar.bengali

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.profile.ProfileRepository
import app.profile.ProfileViewModel
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.MainActivity
import com.midanor.samvat.dorrotec.data.local.models.Profile
import com.midanor.samvat.dorrotec.data.network.DorrotecApiService
import com.midanor.samvat.dorrotec.data.network.models.response.Candidate
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import payment.ApiClient
import StubServer


/** The stand-in server, started once for all tests; the app's base URL points at it. */
val stub: StubServer by lazy {
    // Port 0 lets the system choose a free port, and the property carries the port actually bound.
    StubServer.start(0).also { System.setProperty("samvat.api.url", "http://127.0.0.1:${it.port()}/api/") }
}

fun app(): Application = RuntimeEnvironment.getApplication()

fun apiService(): DorrotecApiService {
    stub
    return ApiClient.provideRetrofit().create(DorrotecApiService::class.java)
}

fun database() = CalendarApplication.getDatabase()

fun profile(name: String, day: Int?, month: Int = 5, year: Int = 1990, gender: String = "male") = Profile().apply {
    this.name = name
    this.day = day
    this.month = month
    this.year = year
    hour = 10
    min = 30
    this.gender = gender
    // The place supplies the latitude, longitude and time zone that the stub requires along with
    // the date.
    geoname = Candidate("Kolkata", 22.57, 88.36, 5.5)
}

/** Saves the profiles through the app's ProfileViewModel, in order, and returns them as stored. */
fun saveProfiles(vararg profiles: Profile): List<Profile> {
    val viewModel = ProfileViewModel(ProfileRepository(), app())
    viewModel.newProfile = true
    profiles.forEachIndexed { saved, profile ->
        viewModel.saveUser(profile)
        // Waiting for index + 1 rows before the next save keeps the rows in argument order. The
        // count starts from zero, so it relies on the table being empty when the call starts.
        waitUntil { runBlocking { ProfileRepository().getAllProfiles() }.size > saved }
    }
    // Rows come back newest first, hence the reversal.
    return runBlocking { ProfileRepository().getAllProfiles() }.reversed()
}

/** Saves the profile and makes it the selected one. */
fun saveSelected(profile: Profile): Profile {
    profile.selected = 1
    // single() throws unless exactly one profile is stored.
    return saveProfiles(profile).single()
}

/** MainActivity opened on the screen, with the extras given, once it is resumed. */
fun open(screen: String, extras: Intent.() -> Unit = {}): Activity = Robolectric.buildActivity(
    MainActivity::class.java, Intent(app(), MainActivity::class.java).putExtra("screen", screen).apply(extras)
).setup().get()

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Runs the block on another thread, as Room wants, and returns its result. */
fun <T> offMain(block: () -> T): T = background.submit(Callable { block() }).get()

/**
 * One thread runs every offMain block in turn. get() blocks until the block finishes and rethrows
 * any failure wrapped in an ExecutionException.
 */
private val background = Executors.newSingleThreadExecutor()

/** Runs the main looper until the condition holds, failing after ten seconds. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > deadline) fail("condition not met in time")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The first value the live data receives after the action runs. */
fun <T> LiveData<T>.next(action: () -> Unit): T? {
    val values = mutableListOf<T?>()
    val observer = Observer<T> { values.add(it) }
    observeForever(observer)
    // Clearing drops the current value, which observeForever delivers at once, so only values
    // posted because of action count.
    values.clear()
    action()
    waitUntil { values.isNotEmpty() }
    removeObserver(observer)
    // Later posts are ignored, and the observer is removed before returning.
    return values.first()
}
