package com.cydatix.zoomhelperapp.ui.calculator

import android.widget.TextView
import app.res.IdRes
import com.cydatix.zoomhelperapp.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalculatorActivityTest {
    private val screen = Robolectric.buildActivity(CalculatorActivity::class.java).setup().get()
    private val keys = mapOf('0' to IdRes.btn0, '1' to IdRes.btn1, '2' to IdRes.btn2, '3' to IdRes.btn3, '4' to IdRes.btn4,
        '5' to IdRes.btn5, '6' to IdRes.btn6, '7' to IdRes.btn7, '8' to IdRes.btn8, '9' to IdRes.btn9, '.' to IdRes.btnDot,
        '+' to IdRes.btnPlus, '-' to IdRes.btnMinus, 'x' to IdRes.btnMultiply, '/' to IdRes.btnDivide, '=' to IdRes.btnEqual,
        'C' to IdRes.btnAc, 'n' to IdRes.btnPlusMinus, '%' to IdRes.btnPercent)

    /** Presses the keys as typed, AC first, and returns the result line. */
    private fun press(input: String): String {
        ("C$input").forEach { screen.findViewById<TextView>(keys.getValue(it)).performClick() }
        return screen.findViewById<TextView>(IdRes.tvResult).text.toString()
    }

    @Test
    fun keysComputeWithPrecedence() {
        assertEquals("14", press("2+3x4="))
        assertEquals("2+3×4 =", screen.findViewById<TextView>(IdRes.tvExpression).text)
        assertEquals("0.3333333333", press("1/3="))
        assertEquals("错误", press("5/0="))
        assertEquals("5+0.5", press("5+50%"))
        assertEquals("-6", press("3n-3="))
        assertEquals("0.5", press(".5="))
        // An operator right after a result continues from it; a digit starts over.
        assertEquals("28", press("2+3x4=x2="))
        assertEquals("7", press("2+3x4=7"))
        // Two operators in a row replace each other.
        assertEquals("6", press("2+x3="))
        // +/- twice gives the operand back; a percent of a result is what an operator continues from.
        assertEquals("5", press("8-3nn="))
        assertEquals("1.5", press("50=%+1="))
    }
}
