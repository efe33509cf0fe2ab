/*
 * Maps a question-set index to that set's title string resource and its three step string
 * resources; any integer, negative or past the end, is wrapped onto the six sets.
 */
package com.cydatix.zoomhelperapp.ui.mistap

import app.res.StringRes

/**
 * 6 套固定题库：每套 3 步，按套循环。
 */
object DrillQuestionBank {
    const val SET_COUNT = 6

    private val SET_TITLE_RES = listOf(
        StringRes.drill_set_1_title,
        StringRes.drill_set_2_title,
        StringRes.drill_set_3_title,
        StringRes.drill_set_4_title,
        StringRes.drill_set_5_title,
        StringRes.drill_set_6_title,
    )

    /**
     * One inner list per set, in the same order as SET_TITLE_RES, so a single index picks a
     * matching title and steps.
     */
    private val SET_STEPS = listOf(
        listOf(
            StringRes.drill_set_1_s1,
            StringRes.drill_set_1_s2,
            StringRes.drill_set_1_s3
        ),
        listOf(
            StringRes.drill_set_2_s1,
            StringRes.drill_set_2_s2,
            StringRes.drill_set_2_s3
        ),
        listOf(
            StringRes.drill_set_3_s1,
            StringRes.drill_set_3_s2,
            StringRes.drill_set_3_s3
        ),
        listOf(
            StringRes.drill_set_4_s1,
            StringRes.drill_set_4_s2,
            StringRes.drill_set_4_s3
        ),
        listOf(
            StringRes.drill_set_5_s1,
            StringRes.drill_set_5_s2,
            StringRes.drill_set_5_s3
        ),
        listOf(
            StringRes.drill_set_6_s1,
            StringRes.drill_set_6_s2,
            StringRes.drill_set_6_s3
        )
    )

    fun stepsForSet(setIndex: Int): List<Int> =
        SET_STEPS[normalize(setIndex)]

    fun titleRes(setIndex: Int): Int =
        SET_TITLE_RES[normalize(setIndex)]

    /**
     * Kotlin's % keeps the dividend's sign, so adding SET_COUNT and taking % again lands negatives
     * in 0..5: -1 gives (-1 + 6) % 6 = 5, and 7 gives 1.
     */
    private fun normalize(setIndex: Int): Int =
        ((setIndex % SET_COUNT) + SET_COUNT) % SET_COUNT
}
