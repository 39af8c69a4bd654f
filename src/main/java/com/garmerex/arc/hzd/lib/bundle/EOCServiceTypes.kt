package com.garmerex.arc.hzd.lib.bundle

import com.garmerex.arc.hzd.R

/** The service categories of the webeoc_service_types bundle the app knows, with their icons. */
object EOCServiceTypes {
    enum class ServiceType(val key: String, val iconRes: Int) {
        WEBEOC_SHELTER_CATEGORY("WEBEOC_SHELTER_CATEGORY", R.drawable.ic_eoc_shelter),
        WEBEOC_PET_FRIENDLY_SHELTER_CATEGORY_("WEBEOC_PET_FRIENDLY_SHELTER_CATEGORY", R.drawable.ic_eoc_pet_friendly),
    }
}
