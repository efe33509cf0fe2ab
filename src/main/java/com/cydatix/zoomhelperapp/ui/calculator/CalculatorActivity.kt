/*
 * Runs a four-function calculator screen. The keys edit one expression string, shown as it is
 * typed, and the equals key evaluates it with BigDecimal arithmetic. The click handlers share four
 * fields: the expression text, the last result, whether the text ends in an operator, and whether
 * the next digit starts a new expression. Equals strips trailing operators and turns the text into
 * numbers and operator strings. It folds × and ÷ first, then + and -, and stores the outcome both
 * as lastResult and as the new expression text. A failed parse or a division by zero gives null,
 * and the error word is shown instead.
 */
package com.cydatix.zoomhelperapp.ui.calculator

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cydatix.zoomhelperapp.databinding.ActivityCalculatorBinding
import java.math.BigDecimal
import java.math.RoundingMode

class CalculatorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCalculatorBinding

    // 计算器状态
    private var expression = StringBuilder()
    /**
     * Set by equals and by percent right after equals, and cleared by AC; while it is non-null, an
     * operator key can continue from the previous answer.
     */
    private var lastResult: BigDecimal? = null
    /**
     * True while the text ends in an operator, so a second operator key replaces that operator
     * instead of stacking a new one.
     */
    private var lastInputIsOperator = false
    /**
     * True at start, after AC and after equals; the next digit or dot then discards the old text
     * instead of appending to it.
     */
    private var waitingForNewInput = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        setupNumberButtons()
        setupOperatorButtons()
        setupFunctionButtons()
    }

    private fun setupNumberButtons() {
        val numberButtons = mapOf(
            binding.btn0 to "0",
            binding.btn1 to "1",
            binding.btn2 to "2",
            binding.btn3 to "3",
            binding.btn4 to "4",
            binding.btn5 to "5",
            binding.btn6 to "6",
            binding.btn7 to "7",
            binding.btn8 to "8",
            binding.btn9 to "9"
        )

        for ((button, value) in numberButtons) {
            button.setOnClickListener {
                onNumberClick(value, button)
            }
        }

        binding.btnDot.setOnClickListener { onDotClick(it) }
    }

    private fun setupOperatorButtons() {
        binding.btnPlus.setOnClickListener { onOperatorClick("+", it) }
        binding.btnMinus.setOnClickListener { onOperatorClick("-", it) }
        binding.btnMultiply.setOnClickListener { onOperatorClick("×", it) }
        binding.btnDivide.setOnClickListener { onOperatorClick("÷", it) }
        binding.btnEqual.setOnClickListener { onEqualClick(it) }
    }

    private fun setupFunctionButtons() {
        binding.btnAc.setOnClickListener { onAcClick(it) }
        binding.btnPlusMinus.setOnClickListener { onPlusMinusClick(it) }
        binding.btnPercent.setOnClickListener { onPercentClick(it) }
    }

    private fun onNumberClick(number: String, view: View) {
        performHaptic(view)
        if (waitingForNewInput) {
            expression = StringBuilder()
            waitingForNewInput = false
        }
        // 限制长度
        if (expression.length >= 32) return

        // 避免开头多余的0
        if (expression.toString() == "0" && number != ".") {
            // Replacing the lone zero turns "0" then "7" into "7" rather than "07".
            expression = StringBuilder(number)
        } else {
            expression.append(number)
        }
        lastInputIsOperator = false
        updateDisplay()
    }

    private fun onDotClick(view: View) {
        performHaptic(view)
        if (waitingForNewInput) {
            // Starting from "0" means a dot pressed right after equals gives "0." instead of
            // extending the old answer.
            expression = StringBuilder("0")
            waitingForNewInput = false
        }
        // 防止一个数字里出现多个小数点
        val lastNumber = getCurrentNumberString()
        if (lastNumber.contains(".")) return

        // After an operator the operand has no digits yet, so a leading zero is added: "5+"
        // becomes "5+0.".
        if (expression.isEmpty() || lastInputIsOperator) {
            expression.append("0.")
        } else {
            expression.append(".")
        }
        lastInputIsOperator = false
        updateDisplay()
    }

    private fun onOperatorClick(operator: String, view: View) {
        performHaptic(view)
        // An operator pressed first, or right after AC, is ignored because there is nothing to
        // apply it to.
        if (expression.isEmpty() && lastResult == null) return
        // Pressing × after "5+" gives "5×", so an operator key cannot enter a negative operand;
        // the plus/minus key does that.
        if (lastInputIsOperator) {
            // 替换最后一个运算符
            expression.deleteCharAt(expression.length - 1)
            expression.append(operator)
        } else if (waitingForNewInput) {
            // 用上次结果继续运算
            val result = lastResult
            if (result != null) {
                // Rebuilding from lastResult makes "8" followed by + give "8+", continuing from
                // the answer instead of clearing it.
                expression = StringBuilder(formatNumber(result))
                expression.append(operator)
                waitingForNewInput = false
            } else {
                expression.append(operator)
            }
        } else {
            expression.append(operator)
        }
        lastInputIsOperator = true
        updateDisplay()
    }

    private fun onEqualClick(view: View) {
        performHaptic(view)
        if (expression.isEmpty()) return

        // 确保表达式没有以运算符结尾
        while (expression.isNotEmpty() && isOperator(expression.last())) {
            expression.deleteCharAt(expression.length - 1)
            lastInputIsOperator = false
        }
        if (expression.isEmpty()) return

        val exprStr = expression.toString()
        val result = evaluate(exprStr)
        // On failure the expression, without its trailing operators, and the state are kept, so
        // input can continue.
        if (result == null) {
            binding.tvResult.text = "错误"
            return
        }
        // Uses the expression before it is replaced by the result, showing for example "2+6÷4 ="
        // above "3.5".
        binding.tvExpression.text = "$expression ="
        binding.tvResult.text = formatNumber(result)
        lastResult = result
        expression = StringBuilder(formatNumber(result))
        waitingForNewInput = true
        lastInputIsOperator = false
    }

    private fun onAcClick(view: View) {
        performHaptic(view)
        expression = StringBuilder()
        lastResult = null
        waitingForNewInput = true
        lastInputIsOperator = false
        binding.tvExpression.text = ""
        binding.tvResult.text = "0"
    }

    private fun onPlusMinusClick(view: View) {
        performHaptic(view)
        // Ignored while waitingForNewInput, that is right after equals or AC.
        if (expression.isEmpty() || waitingForNewInput) return
        // 能够对运算符前的最后一个数字操作
        val lastNum = getCurrentNumberString()
        if (lastNum.isEmpty()) return
        var startIndex = expression.length - lastNum.length
        // A '-' at the start or right after another operator is the operand's sign and belongs to
        // it, so "5×-3" is read as "-3" and a second press gives "5×3" back.
        if (startIndex > 0 && expression[startIndex - 1] == '-' &&
            (startIndex == 1 || isOperator(expression[startIndex - 2]))) startIndex--
        val operand = expression.substring(startIndex)
        val newLastNum = if (operand.startsWith("-")) {
            operand.substring(1)
        } else {
            "-$operand"
        }
        expression.replace(startIndex, expression.length, newLastNum)
        updateDisplay()
    }

    private fun onPercentClick(view: View) {
        performHaptic(view)
        if (expression.isEmpty()) return
        val lastNum = getCurrentNumberString()
        if (lastNum.isEmpty()) return
        // The digits after the last operator are replaced, so "5+50" becomes "5+0.5"; a sign '-'
        // is not part of lastNum and stays in front.
        val startIndex = expression.length - lastNum.length
        val numValue = lastNum.toBigDecimalOrNull() ?: return
        val percentValue = numValue.divide(BigDecimal(100), 10, RoundingMode.HALF_UP)
        expression.replace(startIndex, expression.length, formatNumber(percentValue))
        // An operator right after = continues from lastResult, so that takes the new value too.
        if (waitingForNewInput) lastResult = percentValue
        updateDisplay()
    }

    /**
     * 更新显示
     */
    private fun updateDisplay() {
        binding.tvExpression.text = ""
        // Clearing this line means the previous "… =" line stays visible only until the next key
        // edits the text.
        binding.tvResult.text = if (expression.isEmpty()) "0" else expression.toString()
    }

    /**
     * 获取当前正在输入的数字字符串（最后一个数值片段）
     */
    private fun getCurrentNumberString(): String {
        // Walks back from the end until it meets an operator or '(': "12+3.5" gives "3.5" and
        // "12+" gives "". A sign minus also stops the walk, so "5×-3" gives "3".
        if (expression.isEmpty()) return ""
        var start = expression.length - 1
        val sb = StringBuilder()
        while (start >= 0) {
            val ch = expression[start]
            if (isOperator(ch) || ch in listOf('(')) break
            sb.insert(0, ch)
            start--
        }
        return sb.toString()
    }

    /**
     * 安全解析数字字符串（可能负号）
     */
    private fun parseNumber(str: String): BigDecimal {
        // A sign with no digits reads as zero; any other malformed text makes BigDecimal throw,
        // and evaluate catches that.
        return if (str == "-") BigDecimal(0) else BigDecimal(str)
    }

    /**
     * 表达式求值（手撕，支持+ - × ÷ 和负号）
     */
    private fun evaluate(expr: String): BigDecimal? {
        return try {
            val tokens = tokenize(expr)
            if (tokens.isEmpty()) return null
            // 先处理乘除
            val filtered = mutableListOf<Any>()
            var i = 0
            while (i < tokens.size) {
                val token = tokens[i]
                if (token == "×" || token == "÷") {
                    // The left operand is the last item already folded, so chains run left to
                    // right: "2×3×4" folds 2×3 into 6, then 6×4 into 24. An operator or an empty
                    // list here throws and ends as null.
                    val left = filtered.removeAt(filtered.size - 1) as BigDecimal
                    // The right operand must be the very next token, which i += 2 then skips.
                    val right = tokens.getOrNull(i + 1) as? BigDecimal ?: return null
                    val res = if (token == "×") {
                        left.multiply(right)
                    } else {
                        if (right.signum() == 0) return null
                        // Quotients keep 10 decimal places, rounded half up, so 1÷3 gives
                        // 0.3333333333.
                        left.divide(right, 10, RoundingMode.HALF_UP)
                    }
                    filtered.add(res)
                    i += 2
                } else {
                    filtered.add(token)
                    i++
                }
            }
            // 现在只有+-
            var result = BigDecimal(0)
            var sign = "+"
            for (item in filtered) {
                if (item is BigDecimal) {
                    if (sign == "+") result = result.add(item)
                    else if (sign == "-") result = result.subtract(item)
                    else return null
                } else if (item == "+" || item == "-") {
                    sign = item as String
                } else {
                    return null
                }
            }
            result
        } catch (e: Exception) {
            // Runtime failures such as a bad cast or a bad number format end as null, just like
            // division by zero.
            null
        }
    }

    /**
     * 将表达式字符串转为token列表（处理负号问题）
     * 将运算符和数字分开，负号紧跟数字视为一部分
     */
    private fun tokenize(expr: String): List<Any> {
        val tokens = mutableListOf<Any>()
        val sb = StringBuilder()
        var prevIsOp = true // 行首或前一个是运算符时，下一个负号视为符号
        for (ch in expr) {
            // The '-' is marked as '~' because '-' is also an operator and would otherwise split
            // the number: "5×-3" becomes "5×~3", then the tokens [5, "×", -3].
            if (ch == '-' && prevIsOp) {
                // 视为负号，放入sb
                sb.append('~') // 临时标记，后面替换
            } else {
                sb.append(ch)
            }
            // This tests the original character, so in "5--3" the second '-' becomes a sign, and
            // the result is 5 minus -3, which is 8.
            prevIsOp = isOperator(ch)
        }
        // 后扫描替换~为负号
        val str = sb.toString()
        sb.clear()
        var i = 0
        while (i < str.length) {
            val ch = str[i]
            // Each operator closes the number collected so far, and '~' is written back as that
            // number's leading '-'.
            if (isOperator(ch)) {
                if (sb.isNotEmpty()) {
                    tokens.add(parseNumber(sb.toString()))
                    sb.clear()
                }
                tokens.add(ch.toString())
            } else if (ch == '~') {
                sb.append('-')
            } else {
                sb.append(ch)
            }
            i++
        }
        if (sb.isNotEmpty()) tokens.add(parseNumber(sb.toString()))
        return tokens
    }

    private fun formatNumber(bd: BigDecimal): String {
        // 去除末尾的0，保留精度
        val stripped = bd.stripTrailingZeros()
        // Stripping removes padding, so 1.5000000000 prints as 1.5; a negative scale, as when 100
        // is stripped to 1E+2, is set back to 0.
        return if (stripped.scale() < 0) {
            stripped.setScale(0).toPlainString()
        } else {
            stripped.toPlainString()
        }
    }

    private fun isOperator(char: Char): Boolean {
        // The display symbols × and ÷ are matched here, not * and /, so the same characters serve
        // both the display and the parsing.
        return char == '+' || char == '-' || char == '×' || char == '÷'
    }

    private fun performHaptic(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY) // 使用虚拟按键反馈
    }
}
