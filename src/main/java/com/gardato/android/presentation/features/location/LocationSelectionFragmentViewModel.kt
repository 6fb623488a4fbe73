/*
 * Holds the location the user picked: the selection starts as null and selectLocation replaces it,
 * so observers of selection see each new choice.
 */
package com.gardato.android.presentation.features.location

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import livedata.ResultError
import livedata.ResultLiveData
import locationmodel.LocationItem
import locations.LocationRepository
import selection.LocationSelection

internal class LocationSelectionFragmentViewModel(
  private val repository: LocationRepository,
  private val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {

  private val mutableLocations = ResultLiveData<List<LocationItem>, ResultError>()
  /**
   * Exposes the same mutable instance rather than a read-only view.
   */
  val locations = mutableLocations


  /**
   * Null means no location has been chosen yet.
   */
  private val mutableSelection = MutableLiveData<LocationSelection?>(null)
  val selection = mutableSelection

  fun selectLocation(value: LocationSelection) {
    mutableSelection.value = value
  }
}
