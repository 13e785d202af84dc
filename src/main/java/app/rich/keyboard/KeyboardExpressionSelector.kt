/*
 * Handles taps in the expression grid by inserting the tapped expression into the keyboard
 * layout's edit text.
 */
package app.rich.keyboard

import com.evvomex.rich.wx.Expression
import com.evvomex.rich.wx.keyboard.WxKeyBoardLayout

class KeyboardExpressionSelector(private val layout: WxKeyBoardLayout) : ExpressionAdapter.OnExpressionClickListener {
    override fun onExpressionClick(expression: Expression) {
        layout.touchEditText.insertExpression(expression)
    }
}
