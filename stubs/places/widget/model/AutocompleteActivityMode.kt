// Stands in for the Places SDK's autocomplete modes (see widget/Autocomplete): the stand-in's
// screen looks the same in both.
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
