package com.garmerex.arc.hzd.lib.utils

import com.garmerex.arc.hzd.R

/** Shared values of the enhanced learning stories. */
object EnhancedLearningUtils {

    /** Up and down move vertically, left and right horizontally. */
    enum class Direction { UP_DIRECTION, DOWN_DIRECTION, LEFT_DIRECTION, RIGHT_DIRECTION }

    /**
     * The homes of the tornado shelter game. imageRes is a layer list whose layers after the first
     * are the rooms (roomNames in order); correctRooms are the indices of the safe rooms.
     */
    enum class ShelterImage(
        val imageRes: Int,
        val iconRes: Int,
        val roomNames: List<String>,
        val correctRooms: List<Int>,
        val offsetDp: Int,
        val titleKey: String,
        val descriptionKey: String,
        val screenName: String,
        val resultScreenName: String,
    ) {
        APARTMENT_BUILDING(R.drawable.shelter_apartment_building, R.drawable.ic_shelter_apartment,
            listOf("ENHANCED_TORNADO_SHELTERS_ROOM_TOP_FLOOR", "ENHANCED_TORNADO_SHELTERS_ROOM_INTERIOR_LOWEST_FLOOR"), listOf(1), 0,
            "ENHANCED_TORNADO_SHELTERS_APARTMENT_TITLE", "ENHANCED_TORNADO_SHELTERS_APARTMENT_DESCRIPTION", "apartment", "apartment_result"),
        MOBILE_HOUSE(R.drawable.shelter_mobile_house, R.drawable.ic_shelter_mobile_home,
            listOf("ENHANCED_TORNADO_SHELTERS_ROOM_MOBILE_HOME"), listOf(), 0,
            "ENHANCED_TORNADO_SHELTERS_MOBILE_HOME_TITLE", "ENHANCED_TORNADO_SHELTERS_MOBILE_HOME_DESCRIPTION", "mobile_home", "mobile_home_result"),
        HOUSE_WITH_BASEMENT(R.drawable.shelter_house_with_basement, R.drawable.ic_shelter_house,
            listOf("ENHANCED_TORNADO_SHELTERS_ROOM_UPSTAIRS", "ENHANCED_TORNADO_SHELTERS_ROOM_BASEMENT"), listOf(1), 40,
            "ENHANCED_TORNADO_SHELTERS_BASEMENT_TITLE", "ENHANCED_TORNADO_SHELTERS_BASEMENT_DESCRIPTION", "house_with_basement", "house_with_basement_result"),
        HOUSE_WITHOUT_BASEMENT(R.drawable.shelter_house_without_basement, R.drawable.ic_shelter_house,
            listOf("ENHANCED_TORNADO_SHELTERS_ROOM_WINDOW_ROOM", "ENHANCED_TORNADO_SHELTERS_ROOM_INTERIOR_ROOM"), listOf(1), 0,
            "ENHANCED_TORNADO_SHELTERS_NO_BASEMENT_TITLE", "ENHANCED_TORNADO_SHELTERS_NO_BASEMENT_DESCRIPTION", "house_without_basement", "house_without_basement_result"),
    }
}
