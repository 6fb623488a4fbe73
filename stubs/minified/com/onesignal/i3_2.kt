package com.onesignal

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * R8 name of the onboarding's tab strategy: the tabs are page dots, drawn by the tab layout's own
 * style, so a tab is given no text or icon.
 */
class i3_2 : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = null
        tab.icon = null
    }
}
