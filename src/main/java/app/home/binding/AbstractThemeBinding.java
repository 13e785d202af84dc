/*
 * Base binding for the theme screen. Its constructor receives every view of the layout and keeps
 * three theme preview images, the reload and setting images, both radio groups, the toolbar and
 * the title text as public final fields. setViewModel is left to a subclass, and the view model
 * field is themeViewModel rather than the mViewModel used by the other base bindings.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.base.base.web.NestedScrollWebView;
import com.evvomex.base.view.ShadowLinear;
import com.evvomex.home.viewmodel.ThemeVm;

public abstract class AbstractThemeBinding extends ViewDataBinding {

  public final ImageView autoThemeImage;

  public final ImageView darkThemeImage;

  public final ImageView reloadImage;

  public final ImageView settingImage;

  public final ImageView lightThemeImage;

  public final RadioGroup modeGroup;

  public final RadioGroup colorGroup;

  public final Toolbar toolbar;

  public final TextView titleText;

  /**
   * Named themeViewModel, not mViewModel, so code written against the other base bindings cannot
   * reach it under that name.
   */
  public ThemeVm themeViewModel;

  /**
   * Views are matched by position, so swapping modeGroup and colorGroup, which are both
   * RadioGroup, or any of the five ImageView arguments compiles without error but stores the wrong
   * view.
   */
  public AbstractThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView autoThemeImage, ImageView darkThemeImage, ImageView ivReload,
      ImageView ivSetting, View lineBgOne, ImageView lightThemeImage, RadioButton rbMsg,
      RadioButton rbNews, RadioGroup modeGroup, RadioGroup colorGroup, RadioButton rbVideo,
      RadioButton rbWeb, RecyclerView recycler, SmartRefreshLayout refresh, RelativeLayout rlHead,
      ShadowLinear rlItemsContainer, View toolbarBg, RelativeLayout toolBar, Toolbar toolbar,
      TextView tvTitle, NestedScrollWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    // The other views are accepted but not kept.
    this.autoThemeImage = autoThemeImage;
    this.darkThemeImage = darkThemeImage;
    this.reloadImage = ivReload;
    this.settingImage = ivSetting;
    this.lightThemeImage = lightThemeImage;
    this.modeGroup = modeGroup;
    this.colorGroup = colorGroup;
    this.toolbar = toolbar;
    this.titleText = tvTitle;
  }

  public abstract void setViewModel(ThemeVm viewModel);

}
