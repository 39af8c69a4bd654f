/*
 * Returns the OwnerFragmentProducer's fragment, typed as a ViewModelStoreOwner, on each call.
 */
package com.garmerex.arc.hzd.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: OwnerFragmentProducer
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
