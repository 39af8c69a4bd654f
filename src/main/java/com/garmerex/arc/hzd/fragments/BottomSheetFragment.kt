package com.garmerex.arc.hzd.fragments

import androidx.annotation.StyleRes
import com.garmerex.arc.hzd.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet dialog in one of the app's sheet themes (corner size and sheet colour). */
open class BottomSheetFragment(private val sheetTheme: Theme) : BottomSheetDialogFragment() {

    enum class Theme(@StyleRes val styleRes: Int) {
        SMALL_CORNERS_WHITE(R.style.BottomSheetDialog_SmallCornersWhite),
        SMALL_CORNERS_GREY(R.style.BottomSheetDialog_SmallCornersGrey),
        BIG_CORNERS_WHITE(R.style.BottomSheetDialog_LargeCornersWhite),
        LARGE_CORNERS_WHITE(R.style.BottomSheetDialog_LargeCornersWhite),
        LARGE_CORNERS_GREY(R.style.BottomSheetDialog_LargeCornersGrey)
    }

    override fun getTheme(): Int = sheetTheme.styleRes
}
