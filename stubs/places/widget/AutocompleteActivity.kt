// Stands in for the Places SDK's autocomplete screen, whose service can't be reached from here:
// a search field and the places that match what is typed, asked of the places service that the
// places.url setting names (the backend stand-in serves places.json there). A tapped place is
// handed back as the result, with the fields that the caller asked for; a failed search ends
// with RESULT_ERROR.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import java.util.concurrent.Executors
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray

class AutocompleteActivity : Activity() {
    private val search = Executors.newSingleThreadExecutor { Thread(it, "places").apply { isDaemon = true } }
    private lateinit var field: EditText
    private lateinit var results: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        field = EditText(this).apply { hint = "Search" }
        results = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(ScrollView(this@AutocompleteActivity).apply { addView(results) })
        })
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = find(s.toString().trim())
        })
    }

    /** Lists the places that match [query], once the service answers, if the field still shows it. */
    private fun find(query: String) {
        if (query.isEmpty()) {
            results.removeAllViews()
            return
        }
        val country = intent.getStringExtra(Autocomplete.EXTRA_COUNTRY)
        search.execute {
            val places = try {
                fetch(query, country)
            } catch (error: Exception) {
                runOnUiThread { setResult(RESULT_ERROR); finish() }
                return@execute
            }
            runOnUiThread { if (field.text.toString().trim() == query) show(places) }
        }
    }

    private fun fetch(query: String, country: String?): List<Place> {
        val address = System.getProperty("places.url") ?: throw java.io.IOException("No places address is set")
        val url = address.toHttpUrl().newBuilder().addQueryParameter("input", query)
            .apply { country?.let { addQueryParameter("country", it) } }.build()
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("The places service answered ${response.code}")
            val found = JSONArray(response.body!!.string())
            return (0 until found.length()).map { found.getJSONObject(it) }.map {
                Place(it.getString("name"), it.getString("address"), LatLng(it.getDouble("lat"), it.getDouble("lng")))
            }
        }
    }

    private fun show(places: List<Place>) {
        results.removeAllViews()
        val fields = intent.getStringArrayExtra(Autocomplete.EXTRA_FIELDS).orEmpty().map { Place.Field.valueOf(it) }
        places.forEach { place ->
            results.addView(TextView(this).apply {
                text = "${place.name}\n${place.address}"
                textSize = 16f
                setPadding(32, 24, 32, 24)
                setOnClickListener {
                    val picked = Place(
                        place.name.takeIf { Place.Field.NAME in fields },
                        place.address.takeIf { Place.Field.ADDRESS in fields },
                        place.latLng.takeIf { Place.Field.LAT_LNG in fields },
                    )
                    setResult(RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, picked))
                    finish()
                }
            })
        }
    }

    companion object {
        const val RESULT_ERROR = 2
    }
}
