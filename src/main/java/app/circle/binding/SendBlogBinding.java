/*
 * Abstract binding base for the post-composing screen. A subclass locates the layout's views and
 * calls this constructor, which keeps ten of the twenty-two as public final fields. Screen code
 * reaches those views through the fields. setSendBlogModel, implemented by the subclass, stores
 * the SendBlogModel the layout is bound to and triggers the rebind.
 */
package app.circle.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvomex.circle.viewmodel.SendBlogModel;
import com.evvomex.rich.richtext.RichEditText;
import com.evvomex.rich.wx.keyboard.WxKeyBoardLayout;

public abstract class SendBlogBinding extends ViewDataBinding {
    /**
     * The argument order is fixed by the subclass. Some fields are renamed: nextView becomes
     * sendText, cancelView becomes counterText, loadingParent becomes refer (the link preview),
     * backView becomes closeButton, and loadingView becomes toSend (the link parsing animation).
     */
    public SendBlogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout actionLayout
            , ImageView emojiView
            , ImageView pictureView
            , ImageView videoView
            , TextView nextView
            , View editorBar
            , WxKeyBoardLayout keyboardRoot
            , RichEditText contentEditor
            , ImageView atView
            , TextView cancelView
            , LinearLayout publishLayout
            , NestedScrollView nsvRoot
            , CheckBox cbCircle
            , RadioGroup radioGroup
            , CheckBox cbSyncActivity
            , RecyclerView membersView
            , RecyclerView exceptMembersView
            , RecyclerView visibleMembersView
            , FrameLayout loadingParent
            , ImageView backView
            , FrameLayout flRoot
            , LottieAnimationView loadingView) {
        // Arguments are matched only by position. Reordering or inserting a parameter binds the
        // wrong view to a field whenever the types still agree, as with the several ImageView,
        // TextView and FrameLayout parameters.
        super(_bindingComponent, _root, _localFieldCount);

        this.emojiButton = emojiView;
        this.pictureButton = pictureView;
        this.videoButton = videoView;
        this.sendText = nextView;
        this.contentEditor = contentEditor;
        this.atButton = atView;
        this.counterText = cancelView;
        this.refer = loadingParent;
        this.closeButton = backView;
        this.toSend = loadingView;
    }

    /**
     * Not final: it is replaced each time the subclass implementation of setSendBlogModel runs,
     * and the generated bindings read it from here.
     */
    public SendBlogModel sendBlogModel;
    public final ImageView emojiButton;
    public final ImageView pictureButton;
    public final ImageView videoButton;
    public final TextView sendText;
    public final RichEditText contentEditor;
    public final ImageView atButton;
    public final TextView counterText;
    public final FrameLayout refer;
    public final ImageView closeButton;
    public final LottieAnimationView toSend;

    public abstract void setSendBlogModel(SendBlogModel sendBlogModel);
}
