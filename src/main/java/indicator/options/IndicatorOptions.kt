package indicator.options

/** Sizes of an indicator's items, in pixels. */
class IndicatorOptions(private val width: Float, private val gap: Float) {
    fun itemWidth(): Float = width

    fun itemGap(): Float = gap
}
