/*
 * Binds one file row. setFile stores the file, marks bit 0x1 and requests a rebind;
 * executeBindings later writes the file name, user name and a date-plus-size line into text views
 * and picks a type icon. The icon comes from a cascade of tests on the type FileOpener reports for
 * the file URL, in the order PDF, DOC, XLS, PPT, IMAGE, AUDIO. Each failed test sets a local flag
 * bit that enables the next test, and a second pass walks back up the chain so the type that
 * matched supplies the drawable.
 */
package app.circle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.circle.R;
import com.evvomex.net.bean.File;

import com.evvomex.res.BR;
import app.common.DateFormatter;
import app.common.FileOpener;
import app.common.FileType;

public class FileItemBindingImpl extends FileItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // View findViewById 映射表
    public static final SparseIntArray sViewsWithIds = null;

    // dirty bits: 0x1 file, 0x2 all bindings; higher bits select the file type icon
    public long mDirtyFlags = -1L;
    /**
     * With sViewsWithIds null, mapBindings fills all five slots from the layout's tagged views;
     * these three fields exist only in this subclass.
     */
    public final RelativeLayout rootView;
    public final ImageView iconView;
    public final TextView dateSizeView;

    public FileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root row, 1 icon, 2 file name, 3 user name, 4 date and size text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.dateSizeView = (TextView) bindings[4];
        this.dateSizeView.setTag(null);
        this.userNameView.setTag(null);
        this.fileNameView.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first executeBindings write every view once, even if setFile is never
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.file == variableId) {
            setFile((File) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the file and sets bit 0x1; the views change on the next executeBindings that the
     * rebind request schedules, not here. A null file is accepted: that pass reads no file fields,
     * so the name and user-name texts become null.
     */
    public void setFile(File File) {
        this.file = File;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setFile arriving during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        File file = this.file;


        java.lang.String fileFileSizeM = null;
        java.lang.String fileUserName = null;
        java.lang.String fileFileUrl = null;
        java.lang.String fileCtime = null;
        java.lang.String fileFileName = null;
        FileType fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl = null;
        java.lang.String dateFormatterINSTANCEFormatChineseDateFileGetCtime = null;
        java.lang.String dateFormatterINSTANCEFormatChineseDateFileGetCtimeFileFileSizeM = null;
        boolean fileTypeEqualsFileTypePDF = false;
        boolean fileTypeEqualsFileTypeDOC = false;
        boolean fileTypeEqualsFileTypeXLS = false;
        boolean fileTypeEqualsFileTypePPT = false;
        boolean fileTypeEqualsFileTypeIMAGE = false;
        boolean fileTypeEqualsFileTypeAUDIO = false;
        Drawable iconDrawable = null;

        // Mask 0x3 means the file changed or everything was invalidated; when neither bit is set
        // every local stays null and the final view update is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null file leaves all five values null; the type lookup and date formatting below
            // still run on those nulls.
            if (file != null) {
                // read file.fileSizeM()
                fileFileSizeM = file.fileSizeM();
                // read file.userName
                fileUserName = file.getUserName();
                // read file.fileUrl
                fileFileUrl = file.getFileUrl();
                // read file.ctime
                fileCtime = file.getCtime();
                // read file.fileName
                fileFileName = file.getFileName();
            }

            // read FileOpener.INSTANCE.getFileType(fileFileUrl)
            fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl = FileOpener.INSTANCE.getFileType(fileFileUrl);
            // read DateFormatter.INSTANCE.formatChineseDate(fileCtime)
            dateFormatterINSTANCEFormatChineseDateFileGetCtime = DateFormatter.INSTANCE.formatChineseDate(fileCtime);
            // read FileOpener.INSTANCE.getFileType(fileFileUrl) == FileType.PDF
            fileTypeEqualsFileTypePDF = (fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl) == (FileType.PDF);
            // The date line is built in two steps: the formatted date plus four spaces here, then
            // the size appended below.
            dateFormatterINSTANCEFormatChineseDateFileGetCtimeFileFileSizeM = (dateFormatterINSTANCEFormatChineseDateFileGetCtime) + ("    ");
            // Start of the cascade. A PDF sets 0x200, which no later test reads, so the chain
            // stops; any other type sets 0x100 to run the DOC test.
            if ((dirtyFlags & 0x3L) != 0) {
                if (fileTypeEqualsFileTypePDF) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read (DateFormatter.INSTANCE.formatChineseDate(fileCtime)) + ("    ") + (file.fileSizeM())
            dateFormatterINSTANCEFormatChineseDateFileGetCtimeFileFileSizeM = dateFormatterINSTANCEFormatChineseDateFileGetCtimeFileFileSizeM + fileFileSizeM;
        }
        if ((dirtyFlags & 0x100L) != 0) {

            if (file != null) {
                // read file.fileUrl
                fileFileUrl = file.getFileUrl();
            }
            // read FileOpener.INSTANCE.getFileType(fileFileUrl)
            fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl = FileOpener.INSTANCE.getFileType(fileFileUrl);


            // read FileOpener.INSTANCE.getFileType(fileFileUrl) == FileType.DOC
            fileTypeEqualsFileTypeDOC = (fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl) == (FileType.DOC);
            // DOC sets 0x80 and ends the chain; otherwise 0x40 enables the XLS test.
            if ((dirtyFlags & 0x100L) != 0) {
                if (fileTypeEqualsFileTypeDOC) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            if (file != null) {
                // read file.fileUrl
                fileFileUrl = file.getFileUrl();
            }
            // read FileOpener.INSTANCE.getFileType(fileFileUrl)
            fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl = FileOpener.INSTANCE.getFileType(fileFileUrl);


            // read FileOpener.INSTANCE.getFileType(fileFileUrl) == FileType.XLS
            fileTypeEqualsFileTypeXLS = (fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl) == (FileType.XLS);
            // XLS sets 0x8 and ends the chain; otherwise 0x4 enables the PPT test.
            if ((dirtyFlags & 0x40L) != 0) {
                if (fileTypeEqualsFileTypeXLS) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            if (file != null) {
                // read file.fileUrl
                fileFileUrl = file.getFileUrl();
            }
            // read FileOpener.INSTANCE.getFileType(fileFileUrl)
            fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl = FileOpener.INSTANCE.getFileType(fileFileUrl);


            // read FileOpener.INSTANCE.getFileType(fileFileUrl) == FileType.PPT
            fileTypeEqualsFileTypePPT = (fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl) == (FileType.PPT);
            // PPT sets 0x800 and ends the chain; otherwise 0x400 enables the IMAGE test.
            if ((dirtyFlags & 0x4L) != 0) {
                if (fileTypeEqualsFileTypePPT) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // read file.fileUrl
            java.lang.String imageUrl = file != null ? file.getFileUrl() : fileFileUrl;
            // read FileOpener.INSTANCE.getFileType(imageUrl)
            fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl = FileOpener.INSTANCE.getFileType(imageUrl);


            // read FileOpener.INSTANCE.getFileType(imageUrl) == FileType.IMAGE
            fileTypeEqualsFileTypeIMAGE = (fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl) == (FileType.IMAGE);
            // IMAGE sets 0x20 and ends the chain; otherwise 0x10 enables the AUDIO test.
            if ((dirtyFlags & 0x400L) != 0) {
                if (fileTypeEqualsFileTypeIMAGE) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // read FileOpener.INSTANCE.getFileType(imageUrl) == FileType.AUDIO
            fileTypeEqualsFileTypeAUDIO = (fileTypeFileOpenerINSTANCEGetFileTypeFileGetFileUrl) == (FileType.AUDIO);
            if ((dirtyFlags & 0x10L) != 0) {
                if (fileTypeEqualsFileTypeAUDIO) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // End of the chain: an audio file gets the audio icon, and a type that failed all six
            // tests gets the default icon.
            iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), fileTypeEqualsFileTypeAUDIO ? R.drawable.ic_file_audio : R.drawable.ic_file_default);
        } else {
            iconDrawable = null;
        }
        // Walking back up: each step replaces the icon only when its own test matched, and resets
        // it to null when its test never ran, because an earlier type matched and that type's step
        // further down assigns the drawable.
        if ((dirtyFlags & 0x400L) != 0) {
            if (fileTypeEqualsFileTypeIMAGE) {
                iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_file_image);
            }
        } else {
            iconDrawable = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (fileTypeEqualsFileTypePPT) {
                iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_file_ppt);
            }
        } else {
            iconDrawable = null;
        }
        // Example, an XLS file: PDF and DOC fail (0x100, 0x40 set), XLS matches (0x8), so 0x4 and
        // later bits stay clear; the audio, image and PPT steps leave the icon null, this step
        // loads ic_file_exl, and the DOC step and PDF check keep it.
        if ((dirtyFlags & 0x40L) != 0) {
            if (fileTypeEqualsFileTypeXLS) {
                iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_file_exl);
            }
        } else {
            iconDrawable = null;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (fileTypeEqualsFileTypeDOC) {
                iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_file_word);
            }
        } else {
            iconDrawable = null;
        }
        // PDF is checked last and overrides the cascade result; when bits 0x1 and 0x2 are clear
        // the value is null and never applied.
        Drawable drawable = (dirtyFlags & 0x3L) != 0
                ? (fileTypeEqualsFileTypePDF ? AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_file_pdf) : iconDrawable)
                : null;
        // Views are written only for a new file or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
            TextViewBindingAdapter.setText(this.dateSizeView, dateFormatterINSTANCEFormatChineseDateFileGetCtimeFileFileSizeM);
            TextViewBindingAdapter.setText(this.userNameView, fileUserName);
            TextViewBindingAdapter.setText(this.fileNameView, fileFileName);
        }
    }
}
