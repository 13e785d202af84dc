package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.circle.binding2.BlogVideoBinding;
import com.evvomex.res.BR;

import com.evvomex.res.R;

/**
 * Blog item made of a root container, a content text and an included video layout that has its own
 * binding.
 */
public class ItemBlogVideoBinding extends ItemBlogBinding {

    public static final ViewDataBinding.h_2 includeBindings;
    public static final SparseIntArray sparseIds;

    static {
        // The included include_item_video layout takes slot 2, which the constructor casts to
        // BlogVideoBinding.
        includeBindings = new ViewDataBinding.h_2(3);
        includeBindings.a(0
                , new String[]{"include_item_video"}
                , new int[]{2}
                , new int[]{R.layout.include_item_video});
        sparseIds = null;
    }

    // views
    public final BlogVideoBinding videoBinding;
    public final android.widget.FrameLayout container;
    public final TextView contentText;
    // state variables
    public long mDirtyFlags = -1L;

    public ItemBlogVideoBinding(g.m.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.N(bindingComponent, root, 3, includeBindings, sparseIds));
    }

    public ItemBlogVideoBinding(g.m.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The nested binding is passed to a0 before the container and text are tagged.
        this.videoBinding = (BlogVideoBinding) bindings[2];
        a0(this.videoBinding);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        d0(root);
        // invalidate
        I();
    }

    /**
     * Pending work in the nested binding also counts, so G can be true while this binding's own
     * flags are 0.
     */
    @Override
    public boolean G() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.videoBinding.G()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidating also invalidates the nested binding, so both rebind fully on the next pass.
     */
    @Override
    public void I() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.videoBinding.I();
        W();
    }

    @Override
    public boolean S(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * After calling the parent, the same lifecycle owner is passed on to the nested binding.
     */
    @Override
    public void c0(g.q.m_2 lifecycleOwner) {
        super.c0(lifecycleOwner);
        this.videoBinding.c0(lifecycleOwner);
    }

    @Override
    public boolean g0(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.blog == variableId) {
            setBlog((com.evvomex.net.bean.circle.blog.Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    public void r() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String circleName = null;
        com.evvomex.net.bean.circle.blog.Blog blog = this.blog;

        // A null blog leaves circleName null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (blog != null) {
                // read blog.circleName
                circleName = blog.getCircleName();
            }

        }
        // The blog goes to the nested binding only when it or the first pass is dirty.
        if ((dirtyFlags & 0x3L) != 0) {
            this.videoBinding.setBlog(blog);
            g.m.p.d.f(this.contentText, circleName);
        }
        // This runs on every pass, even when no bit for this binding is set.
        ViewDataBinding.t(this.videoBinding);
    }

    /**
     * Bit 0x1 is in the 0x3 mask, so a new blog, including null, reaches both the nested binding
     * and the content text.
     */
    public void setBlog(com.evvomex.net.bean.circle.blog.Blog Blog) {
        this.blog = Blog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        g(BR.blog);
        super.W();
    }
}
