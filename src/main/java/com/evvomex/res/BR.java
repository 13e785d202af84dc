/*
 * Every value from 0 to 48 is used by exactly one name, so an id never stands for two variables.
 * Ids mostly follow the alphabetical order of the names. The exceptions: coupon and circleStatus
 * trade places, and viewModel sits out of order, which pushes section and everything after it up
 * by one.
 */
package com.evvomex.res;

/**
 * The ids of the binding variables, one set for every module: binding classes take them in setVariable and
 * notifyPropertyChanged, and list adapters pass them as their item type. _all (0) is the id that LiveData and
 * observable fields report a change with. viewModel keeps 38, the id that app.databinding.BindingVariables and
 * the start screen's binding use, and coupon 8, the id that app.pay.ConfigConstants.VALUE_ONE gives the coupon sheet's rows.
 */
public class BR {
  public static final int _all = 0;
  public static final int attachment = 1;
  public static final int avatarUrl = 2;
  public static final int blog = 3;
  public static final int category = 4;
  public static final int chapter = 5;
  public static final int circle = 6;
  public static final int circleFilter = 7;
  /**
   * Holds 13, the slot alphabetical order would give coupon.
   */
  public static final int circleStatus = 13;
  public static final int circleUser = 9;
  public static final int collectBlog = 10;
  public static final int columnFilter = 11;
  public static final int comment = 12;
  /**
   * Changing this value alone would leave the coupon rows binding to a different variable.
   */
  public static final int coupon = 8;
  public static final int course = 14;
  public static final int courseItem = 15;
  public static final int coverUrl = 16;
  public static final int dateFilter = 17;
  public static final int dateModel = 18;
  public static final int detailVm = 19;
  public static final int file = 20;
  public static final int history = 21;
  public static final int hotSpot = 22;
  public static final int hotTag = 23;
  public static final int info = 24;
  public static final int item = 25;
  public static final int limitsManagerModel = 26;
  public static final int message = 27;
  public static final int model = 28;
  public static final int module = 29;
  public static final int order = 30;
  public static final int picUrl = 31;
  public static final int product = 32;
  public static final int recommend = 33;
  public static final int refer = 34;
  public static final int relatedTopicItem = 35;
  public static final int reply = 36;
  public static final int searchRes = 37;
  /**
   * Starts at 39 because viewModel keeps 38.
   */
  public static final int section = 39;
  public static final int sectionTitle = 40;
  public static final int sectionWare = 41;
  public static final int settingModel = 42;
  public static final int tagAdd = 43;
  public static final int tagOut = 44;
  public static final int url = 45;
  public static final int user = 46;
  public static final int userManager = 47;
  /**
   * Reusing 38, or any other taken number, for another name would make two variables share an id;
   * new names can take 49 onward.
   */
  public static final int viewModel = 38;
  public static final int vm = 48;
}
