/*
 * Keeps the blog compose screen in step with a SendBlogModel and the text of contentEditor. Six
 * model observables are registered in slots 0 to 5 during executeBindings. Their callbacks, the
 * editor's text watcher, setSendBlogModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, reads only the observables whose masks
 * match and records intermediate results as extra bits. It then reads some observables a second
 * time only when a derived result needs them, and from the results sets the counter label, send
 * state, three button states and icons, the refer preview and toSend visibility.
 */
package app.circle.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.SendBlogModel;
import com.evvomex.rich.richtext.RichEditText;
import com.evvomex.rich.wx.keyboard.WxKeyBoardLayout;
import com.evvomex.res.BR;
import app.circle.listener.ClickForwarder;
import app.common.binding.ImageViewKt;
import androidx.databinding.InverseBindingListener;

/**
 * Binds SendBlogModel to the compose views. Bits: 1 attachmentCount, 2 pictureCount, 4
 * parsingLink, 8/16/32 the string observables in slots 3/4/5, 64 model replaced, 128 editor text
 * changed, 256 full pass from invalidateAll(). Bits from 512 upward are set only inside executeBindings(), to carry derived
 * results from one stage to the next.
 */
public class SendBlogBindingImpl extends SendBlogBinding implements ClickForwarder.ClickCallback {

    /**
     * No included layouts, so hasPendingBindings has only this binding's own bits to check.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed indices 11 to 23 of the 24-entry views array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener mAndroidViewViewOnClickListener;
    /**
     * Attached as the editor's text-change listener only on a full pass; after that, every edit
     * sets bit 128.
     */
    public InverseBindingListener mContentAndroidTextAttrChanged;
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;
    public final TextView mboundView10;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.divider_title, 12);
        sViewsWithIds.put(R.id.nest_scroll, 13);
        sViewsWithIds.put(R.id.et_content, 14);
        sViewsWithIds.put(R.id.bottom, 15);
        sViewsWithIds.put(R.id.recycler_view_image, 16);
        sViewsWithIds.put(R.id.recycler_view_file, 17);
        sViewsWithIds.put(R.id.radio_group, 18);
        sViewsWithIds.put(R.id.radio_tag, 19);
        sViewsWithIds.put(R.id.radio_emoji, 20);
        sViewsWithIds.put(R.id.ll_tag, 21);
        sViewsWithIds.put(R.id.recycler_view_tag, 22);
        sViewsWithIds.put(R.id.emoji_keyboard, 23);
    }

    public SendBlogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    public SendBlogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // The 6 passed to super is the number of observable slots, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, view, 6, (LinearLayout) views[15], (ImageView) views[9], (ImageView) views[8],
                (ImageView) views[10], (TextView) views[1], (View) views[12], (WxKeyBoardLayout) views[23],
                (RichEditText) views[14], (ImageView) views[3], (TextView) views[5], (LinearLayout) views[21],
                (NestedScrollView) views[13], (CheckBox) views[20], (RadioGroup) views[18], (CheckBox) views[19],
                (RecyclerView) views[17], (RecyclerView) views[16], (RecyclerView) views[22], (FrameLayout) views[2],
                (ImageView) views[6], (FrameLayout) views[11], (LottieAnimationView) views[4]);
        // Marks the edited text as changed so the character counter is recomputed
        this.mContentAndroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                synchronized (SendBlogBindingImpl.this) {
                    SendBlogBindingImpl.this.mDirtyFlags |= 128;
                }
                SendBlogBindingImpl.this.requestRebind();
            }
        };
        // invalidateAll() at the end of the constructor overwrites this with 256.
        this.mDirtyFlags = -1;
        this.emojiButton.setTag((Object) null);
        this.pictureButton.setTag((Object) null);
        this.videoButton.setTag((Object) null);
        this.sendText.setTag((Object) null);
        this.atButton.setTag((Object) null);
        this.counterText.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) views[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView10 = (TextView) views[7];
        this.mboundView10.setTag((Object) null);
        this.refer.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.toSend.setTag((Object) null);
        setRootTag(view);
        // The only click forwarder. It is attached to closeButton on a full pass, and onItemClick
        // ignores its source id.
        this.mAndroidViewViewOnClickListener = new ClickForwarder(this, 1);
        // Schedules the first pass, which attaches the editor listener and the close listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 256 is in every mask that is tested against caller-set
            // bits, so the full pass recomputes every view anyway.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers slots 0 to 5 as attachmentCount, pictureCount, parsingLink,
        // referTitle, referUrl and referIcon, and each case ORs one bit from 1 to 32.
        switch (localFieldId) {
            case 0:
                return onChangeModelAttachmentCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeModelPictureCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeModelParsingLink((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelContent((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeModelTag((androidx.databinding.ObservableField) object, fieldId);
            case 5:
                return onChangeModelLinkText((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The click is ignored while no model is set; otherwise clearRefer is called on the model.
        SendBlogModel sendBlogModel = this.sendBlogModel;
        if (sendBlogModel != null) {
            sendBlogModel.clearRefer();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted; other ids return false. A value of another type throws
        // ClassCastException.
        if (BR.model != variableId) {
            return false;
        }
        setSendBlogModel((SendBlogModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under one lock means an edit or callback during the
            // pass sets a new bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SendBlogModel sendBlogModel = this.sendBlogModel;
        String counterLabel;
        boolean hasContent;
        // 384 is bits 128 and 256, so the label and send state are recomputed only on edits or a
        // full pass. For example, "  hi " gives "(5/10000)" and a trimmed length of 2, which
        // enables sendText; "   " gives "(3/10000)" and disables it; a null Editable gives
        // "(0/10000)".
        if ((dirtyFlags & 384) != 0) {
            Editable text = this.contentEditor.getText();
            String content;
            if (text != null) {
                content = text.toString();
            } else {
                content = null;
            }
            int length;
            String trimmed;
            if (content != null) {
                length = content.length();
                trimmed = content.trim();
            } else {
                trimmed = null;
                length = 0;
            }
            String prefix = "(" + length;
            int trimmedLength = trimmed != null ? trimmed.length() : 0;
            counterLabel = prefix + "/10000)";
            hasContent = trimmedLength > 0;
        } else {
            hasContent = false;
            counterLabel = null;
        }
        androidx.databinding.ObservableInt attachmentCount;
        int attachmentCountValue;
        boolean noAttachments;
        boolean noPictures;
        boolean parsing;
        int toSendVisibility;
        androidx.databinding.ObservableField<String> referUrl;
        String referUrlValue;
        int referVisibility;
        String referIconValue;
        // 383 is every caller-set bit except 128, so edits alone skip the model reads. Each block
        // below reads one observable only when its own mask matches and re-registers it, so a new
        // model moves every observer.
        if ((dirtyFlags & 383) != 0) {
            // 337 is bits 1, 16, 64 and 256, the inputs of the pictureButton state. Bit 65536
            // marks noAttachments and later causes referUrl to be read; 32768 marks the opposite.
            if ((dirtyFlags & 337) != 0) {
                attachmentCount = sendBlogModel != null ? sendBlogModel.getAttachmentCount() : null;
                updateRegistration(0, attachmentCount);
                if (attachmentCount != null) {
                    attachmentCountValue = attachmentCount.get();
                } else {
                    attachmentCountValue = 0;
                }
                // A count of zero or less, or a missing observable (read as 0), counts as no
                // attachments.
                noAttachments = attachmentCountValue <= 0;
                if ((dirtyFlags & 337) != 0) {
                    if (noAttachments) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
            } else {
                attachmentCount = null;
                attachmentCountValue = 0;
                noAttachments = false;
            }
            // 339 is the union of masks 323 and 338: bit 1048576 records noPictures for the link
            // state and 4194304 records it for the file state.
            if ((dirtyFlags & 339) != 0) {
                androidx.databinding.ObservableInt pictureCount = sendBlogModel != null ? sendBlogModel.getPictureCount() : null;
                updateRegistration(1, pictureCount);
                noPictures = (pictureCount != null ? pictureCount.get() : 0) <= 0;
                if ((dirtyFlags & 323) != 0) {
                    if (noPictures) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if ((dirtyFlags & 338) != 0) {
                    if (noPictures) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
            } else {
                noPictures = false;
            }
            // 348 covers parsingLink, referTitle and referUrl, which all feed counterText. 131072
            // means not parsing and later triggers the referTitle read; 262144 means parsing.
            if ((dirtyFlags & 348) != 0) {
                androidx.databinding.ObservableBoolean parsingLink = sendBlogModel != null ? sendBlogModel.getParsingLink() : null;
                updateRegistration(2, parsingLink);
                if (parsingLink != null) {
                    parsing = parsingLink.get();
                } else {
                    parsing = false;
                }
                if ((dirtyFlags & 348) != 0) {
                    if (parsing) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                if ((dirtyFlags & 324) != 0) {
                    if (parsing) {
                        dirtyFlags |= 16777216;
                    } else {
                        dirtyFlags |= 8388608;
                    }
                }
                // toSend is hidden (8) when no link is being parsed and shown (0) while one is.
                if ((dirtyFlags & 324) != 0 && !parsing) {
                    toSendVisibility = 8;
                } else {
                    toSendVisibility = 0;
                }
            } else {
                parsing = false;
                toSendVisibility = 0;
            }
            if ((dirtyFlags & 336) != 0) {
                referUrl = sendBlogModel != null ? sendBlogModel.getReferUrl() : null;
                updateRegistration(4, referUrl);
                if (referUrl != null) {
                    referUrlValue = referUrl.get();
                } else {
                    referUrlValue = null;
                }
                // A null or empty referUrl hides the refer view (8); any non-empty value shows it
                // (0).
                boolean hasReferUrl = (referUrlValue != null ? referUrlValue.length() : 0) > 0;
                if ((dirtyFlags & 336) != 0) {
                    if (hasReferUrl) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                referVisibility = hasReferUrl ? 0 : 8;
            } else {
                referUrl = null;
                referUrlValue = null;
                referVisibility = 0;
            }
            // 352 is bits 32, 64 and 256, so referIcon is read only when it changed, the model
            // changed or a full pass runs.
            if ((dirtyFlags & 352) != 0) {
                androidx.databinding.ObservableField<String> referIcon;
                if (sendBlogModel != null) {
                    referIcon = sendBlogModel.getReferIcon();
                } else {
                    referIcon = null;
                }
                updateRegistration(5, referIcon);
                if (referIcon != null) {
                    referIconValue = referIcon.get();
                } else {
                    referIconValue = null;
                }
            } else {
                referIconValue = null;
            }
        } else {
            noPictures = false;
            parsing = false;
            toSendVisibility = 0;
            referVisibility = 0;
            attachmentCount = null;
            attachmentCountValue = 0;
            referUrl = null;
            referUrlValue = null;
            noAttachments = false;
            referIconValue = null;
        }
        String referTitleValue;
        boolean emptyReferTitle;
        boolean emptyReferUrl;
        // Second stage: 5373952 is bits 131072, 1048576 and 4194304, each set above only when a
        // derived result needs one more observable. For example, with only bit 2 set the
        // attachment block was skipped, but a pictureCount of 0 sets 1048576, so attachmentCount
        // is read here for linkClickable.
        if ((dirtyFlags & 5373952) != 0) {
            if ((dirtyFlags & 1048576) != 0) {
                if (sendBlogModel != null) {
                    attachmentCount = sendBlogModel.getAttachmentCount();
                }
                updateRegistration(0, attachmentCount);
                // When attachmentCount is still null, the fallback attachmentCountValue of 0 makes
                // noAttachments true.
                noAttachments = (attachmentCount != null ? attachmentCount.get() : attachmentCountValue) <= 0;
                if ((dirtyFlags & 337) != 0) {
                    if (noAttachments) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
            }
            // referTitle is read only while no link is parsed, because parsing replaces the title
            // text later.
            if ((dirtyFlags & 131072) != 0) {
                androidx.databinding.ObservableField<String> referTitle;
                if (sendBlogModel != null) {
                    referTitle = sendBlogModel.getReferTitle();
                } else {
                    referTitle = null;
                }
                updateRegistration(3, referTitle);
                if (referTitle != null) {
                    referTitleValue = referTitle.get();
                } else {
                    referTitleValue = null;
                }
                if (referTitleValue != null) {
                    // A null title is not counted as empty, so it is not replaced by the URL
                    // below; only an empty string is.
                    emptyReferTitle = referTitleValue.isEmpty();
                } else {
                    emptyReferTitle = false;
                }
                if ((dirtyFlags & 131072) != 0) {
                    dirtyFlags |= emptyReferTitle ? 67108864 : 33554432;
                }
            } else {
                referTitleValue = null;
                emptyReferTitle = false;
            }
            if ((dirtyFlags & 4194304) != 0) {
                if (sendBlogModel != null) {
                    referUrl = sendBlogModel.getReferUrl();
                }
                updateRegistration(4, referUrl);
                if (referUrl != null) {
                    referUrlValue = referUrl.get();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing referUrl counts as
                // empty.
                emptyReferUrl = TextUtils.isEmpty(referUrlValue);
            } else {
                emptyReferUrl = false;
            }
        } else {
            emptyReferUrl = false;
            referTitleValue = null;
            emptyReferTitle = false;
        }
        Drawable linkDrawable;
        boolean linkClickable;
        // 323 is bits 1, 2, 64 and 256. The link state is clickable only when both counts are zero
        // or less; for example, 0 pictures and 2 attachments give false and ic_link_99_24.
        if ((dirtyFlags & 323) != 0) {
            if (noPictures) {
                linkClickable = noAttachments;
            } else {
                linkClickable = false;
            }
            if ((dirtyFlags & 323) != 0) {
                dirtyFlags |= linkClickable ? 268435456 : 134217728;
            }
            linkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.videoButton.getContext(),
                    linkClickable ? R.drawable.ic_link_33_24 : R.drawable.ic_link_99_24);
        } else {
            linkDrawable = null;
            linkClickable = false;
        }
        Drawable fileDrawable;
        boolean fileClickable;
        // The file state is clickable only with no pictures and an empty referUrl; it is applied
        // to emojiButton below.
        if ((dirtyFlags & 338) != 0) {
            if (noPictures) {
                fileClickable = emptyReferUrl;
            } else {
                fileClickable = false;
            }
            if ((dirtyFlags & 338) != 0) {
                dirtyFlags |= fileClickable ? 4096 : 2048;
            }
            fileDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emojiButton.getContext(),
                    fileClickable ? R.drawable.ic_file_33_24 : R.drawable.ic_file_99_24);
        } else {
            fileDrawable = null;
            fileClickable = false;
        }
        // 67174400 is bits 65536 and 67108864: referUrl is read again when noAttachments needs
        // emptyReferUrl or an empty referTitle needs the URL as fallback. emptyReferUrl is
        // recomputed only in the first case.
        if ((dirtyFlags & 67174400) != 0) {
            if (sendBlogModel != null) {
                referUrl = sendBlogModel.getReferUrl();
            }
            updateRegistration(4, referUrl);
            if (referUrl != null) {
                referUrlValue = referUrl.get();
            }
            if ((dirtyFlags & 65536) != 0) {
                emptyReferUrl = TextUtils.isEmpty(referUrlValue);
            }
        }
        Drawable imageDrawable;
        boolean imageClickable;
        // pictureButton is clickable only with no attachments and an empty referUrl. Together with
        // the two states above, each button is clickable only while the other two inputs are
        // absent.
        if ((dirtyFlags & 337) != 0) {
            if (noAttachments) {
                imageClickable = emptyReferUrl;
            } else {
                imageClickable = false;
            }
            if ((dirtyFlags & 337) != 0) {
                dirtyFlags |= imageClickable ? 16384 : 8192;
            }
            imageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.pictureButton.getContext(),
                    imageClickable ? R.drawable.ic_image_33_24 : R.drawable.ic_image_99_24);
        } else {
            imageDrawable = null;
            imageClickable = false;
        }
        // While a link is parsed a status text is shown, otherwise the refer title or, if that is empty, the refer URL
        if ((dirtyFlags & 131072) != 0) {
            if (emptyReferTitle) {
                // For example, a title of "" with a referUrl of "a" shows "a".
                referTitleValue = referUrlValue;
            }
        } else {
            referTitleValue = null;
        }
        if ((dirtyFlags & 348) != 0) {
            if (parsing) {
                // Applied last, so while parsing this fixed string replaces any title or URL
                // chosen above.
                referTitleValue = "\u6b63\u5728\u89e3\u6790\u94fe\u63a5";
            }
        } else {
            referTitleValue = null;
        }
        if ((dirtyFlags & 338) != 0) {
            this.emojiButton.setClickable(fileClickable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.emojiButton, fileDrawable);
        }
        if ((dirtyFlags & 337) != 0) {
            this.pictureButton.setClickable(imageClickable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.pictureButton, imageDrawable);
        }
        if ((dirtyFlags & 323) != 0) {
            this.videoButton.setClickable(linkClickable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.videoButton, linkDrawable);
        }
        if ((dirtyFlags & 384) != 0) {
            this.sendText.setEnabled(hasContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, counterLabel);
        }
        // Bit 256 comes only from invalidateAll(), so the editor callback and the close listener are attached
        // only on a full pass.
        if ((dirtyFlags & 256) != 0) {
            // Passing only the InverseBindingListener means each text change calls onChange, which
            // sets bit 128 and requests a rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEditor, null, null, null, this.mContentAndroidTextAttrChanged);
            this.closeButton.setOnClickListener(this.mAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 352) != 0) {
            ImageView view = this.atButton;
            // default_refer is resolved from atButton's own context on each pass that reads
            // referIcon, and a null referIconValue is passed through as is.
            ImageViewKt.loadImageUrl(view, referIconValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), R.drawable.default_refer),
                    false, 2, false, false, false);
        }
        if ((dirtyFlags & 348) != 0) {
            // counterText shows the refer or parsing text chosen above, while the "(n/10000)"
            // label goes to mboundView10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, referTitleValue);
        }
        if ((dirtyFlags & 336) != 0) {
            this.refer.setVisibility(referVisibility);
        }
        if ((dirtyFlags & 324) != 0) {
            this.toSend.setVisibility(toSendVisibility);
        }
    }

    @Override
    public void setSendBlogModel(SendBlogModel sendBlogModel) {
        this.sendBlogModel = sendBlogModel;
        synchronized (this) {
            // Bit 64 is in every model-dependent mask, so the next executeBindings() re-reads every observable
            // from the new model.
            this.mDirtyFlags |= 64;
        }
        // notifyPropertyChanged reports the new model to observers of this binding; requestRebind
        // schedules the pass that consumes bit 64.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public final boolean onChangeModelAttachmentCount(androidx.databinding.ObservableInt attachmentCount, int fieldId) {
        // Only BR._all counts as a change; other field ids return false and schedule no rebind.
        // The handlers below follow the same rule.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 reaches masks 337, 339 and 323, which drive the picture and link states.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeModelPictureCount(androidx.databinding.ObservableInt pictureCount, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reaches masks 339, 323 and 338, so a picture count change can update the link
            // and file states.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeModelParsingLink(androidx.databinding.ObservableBoolean parsingLink, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 4 reaches masks 348 and 324: counterText and toSend.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeModelContent(androidx.databinding.ObservableField<String> observable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 8 comes from slot 3, referTitle, and among the view masks it reaches only 348.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeModelTag(androidx.databinding.ObservableField<String> observable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 16 comes from slot 4, referUrl, and reaches masks 337, 339, 338, 348 and 336.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeModelLinkText(androidx.databinding.ObservableField<String> observable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 32 comes from slot 5, referIcon, and among the view masks it reaches only 352.
            this.mDirtyFlags |= 32;
        }
        return true;
    }
}
