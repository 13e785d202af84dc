/*
 * Abstract binding base for a related-topic row; it holds the topic and its name and count text
 * views.
 */
package app.home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.hot.RelatioinTopic;

public abstract class TopicBaseBinding extends ViewDataBinding {

    public final TextView tvTopicName;
    public final TextView tvTopicCount;

    public RelatioinTopic topic;

    /**
     * Takes four divider views and two text views but keeps only the two text views.
     */
    public TopicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View divTopic, View div2, View divTopic1, View divTopic2, TextView tvTopicName, TextView tvTopicCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTopicName = tvTopicName;
        this.tvTopicCount = tvTopicCount;
    }

}
