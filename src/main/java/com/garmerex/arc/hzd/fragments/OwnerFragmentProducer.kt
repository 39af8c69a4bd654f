/*
 * Hands back the same MapsAndSheltersFragment each time it is invoked.
 */
package com.garmerex.arc.hzd.fragments

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val fragment: MapsAndSheltersFragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
