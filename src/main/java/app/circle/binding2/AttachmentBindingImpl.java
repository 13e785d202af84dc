/*
 * Binds one Attachment to a row of three views: the root LinearLayout, a View whose background
 * shows a file-type icon, and a TextView with the file name. setAttachment stores the value, sets
 * dirty bit 0 and asks for a rebind. executeBindings later reads and clears the flags under the
 * instance lock, then pushes the icon and the name to the views. invalidateAll sets bit 1 instead,
 * so the first pass after construction redraws even when no attachment was set.
 */
package app.circle.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evvomex.res.BR;
import app.common.FileType;
import com.evvomex.net.bean.circle.blog.Attachment;
import com.evvomex.res.R;

public class AttachmentBindingImpl extends AttachmentBinding {
   /**
    * There are no included layouts and no id-only views, so mapBindings finds all three views
    * through their binding tags.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   public final LinearLayout mboundView0;
   /**
    * Starts with every bit set, so the binding counts as pending until its first pass; the
    * constructor then narrows it to 2 through invalidateAll.
    */
   public long mDirtyFlags = -1L;
   public final View mboundView1;
   public final TextView mboundView2;

   public AttachmentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings returns a three-slot array: slot 0 is the root layout, slot 1 the icon view
      // and slot 2 the name text.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public AttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.mboundView0 = (LinearLayout)bindings[0];
      // The binding tags are cleared once each view is captured, so the layout markers do not stay
      // on the views.
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (View)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.mboundView2 = (TextView)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean var3;
      if(BR.attachment == variableId) {
         this.setAttachment((Attachment)variable);
         var3 = true;
      } else {
         var3 = false;
      }

      return var3;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Attachment attachment = this.attachment;
      // bit 0: the attachment variable changed
      long attachmentDirty = dirtyFlags & 3L;
      if(attachmentDirty != 0L) {
         FileType fileType = null;
         String fileName = null;
         // A null attachment leaves both values null: the icon falls through to the default
         // drawable and the name text is set to null.
         if(attachment != null) {
            fileType = attachment.getFileType();
            fileName = attachment.getFileName();
         }

         // icon by file type, default icon for unknown types or no attachment
         int iconRes;
         if(fileType == FileType.PDF) {
            iconRes = R.drawable.ic_file_pdf;
         } else if(fileType == FileType.DOC) {
            iconRes = R.drawable.ic_file_word;
         } else if(fileType == FileType.XLS) {
            iconRes = R.drawable.ic_file_exl;
         } else if(fileType == FileType.PPT) {
            iconRes = R.drawable.ic_file_ppt;
         } else if(fileType == FileType.IMAGE) {
            iconRes = R.drawable.ic_file_image;
         } else if(fileType == FileType.AUDIO) {
            iconRes = R.drawable.ic_file_audio;
         } else {
            iconRes = R.drawable.ic_file_default;
         }

         // The drawable is loaded with the icon view's own Context and set as that view's
         // background.
         Drawable icon = AppCompatResources.getDrawable(this.mboundView1.getContext(), iconRes);
         ViewBindingAdapter.setBackground(this.mboundView1, icon);
         TextViewBindingAdapter.setText(this.mboundView2, fileName);
      }
   }

   /**
    * Stores the attachment before setting dirty bit 0, so the pass started by requestRebind reads
    * the new value; notifyPropertyChanged also tells listeners of the attachment property.
    */
   public void setAttachment(Attachment Attachment) {
      this.attachment = Attachment;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.attachment);
      super.requestRebind();
   }
}
