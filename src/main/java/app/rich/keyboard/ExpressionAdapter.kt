/*
 * Shows expressions as a grid of image cells in a RecyclerView and reports taps to an optional
 * listener. Each cell is a bare ImageView sized in onCreateViewHolder and filled in
 * onBindViewHolder. The cell width comes from the shared column count, so the grid is laid out to
 * match RichTextManager.
 */
package app.rich.keyboard

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rich.RichTextManager
import app.util.AppUtils
import com.evvomex.rich.wx.Expression

/**
 * 表情列表
 */
class ExpressionAdapter(val expressionList: List<Expression>) : RecyclerView.Adapter<ExpressionAdapter.ExpressionViewHolder>() {
    var listener: OnExpressionClickListener? = null

    override fun onBindViewHolder(holder: ExpressionViewHolder, position: Int) {
        // Resolves the expression's image name to a mipmap resource id.
        val resId = AppUtils.getMipmapId(holder.imageView.context, expressionList[position].image)
        holder.imageView.setImageResource(resId)
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER)
        // The click lambda captures the position from this bind. When no listener is set, a tap
        // does nothing.
        holder.imageView.setOnClickListener {
            listener?.onExpressionClick(expressionList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpressionViewHolder {
        val imageView = ImageView(parent.context)
        val holder = ExpressionViewHolder(imageView)
        // Gives each cell an equal share of the parent width; a parent 800 px wide with 8 columns
        // gives cells 100 px wide.
        val layoutParams = ViewGroup.LayoutParams(parent.width / RichTextManager.columnCount, ViewGroup.LayoutParams.WRAP_CONTENT)
        holder.itemView.layoutParams = layoutParams
        return holder
    }

    override fun getItemCount(): Int {
        return expressionList.size
    }

    class ExpressionViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(
        imageView
    )

    interface OnExpressionClickListener {
        fun onExpressionClick(expression: Expression)
    }
}
