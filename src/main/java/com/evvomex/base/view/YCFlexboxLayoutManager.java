/*
 * Flexbox RecyclerView layout manager that can limit how many flex lines are kept, and that builds
 * flexbox layout params from any incoming params type. The most specific constructor is chosen in
 * each case, so RecyclerView and margin params keep their extra fields.
 */
package com.evvomex.base.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class YCFlexboxLayoutManager extends FlexboxLayoutManager {

    /**
     * Zero or negative, as by default, means no limit.
     */
    public int maxLines = -1;

    public YCFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    public void setMaxLines(int max) {
        maxLines = max;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof RecyclerView.LayoutParams) {
            return new FlexboxLayoutManager.LayoutParams((RecyclerView.LayoutParams) lp);
        } else {
            return lp instanceof ViewGroup.MarginLayoutParams ? new FlexboxLayoutManager.LayoutParams((ViewGroup.MarginLayoutParams) lp) : new FlexboxLayoutManager.LayoutParams(lp);
        }
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> lines = super.getFlexLinesInternal();

        // With maxLines 2 and five lines, the lines at indexes 2 to 4 are removed through the
        // subList view, which also removes them from the list that is returned.
        int lineCount = lines.size();

       // Drop every line beyond the configured maximum
       if (maxLines > 0 && lineCount > maxLines) {
           lines.subList(maxLines, lineCount).clear();
       }


      return lines;
    }
}
