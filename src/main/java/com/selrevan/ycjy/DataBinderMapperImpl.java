/*
 * Resolves Android data binding requests for this module's layouts into concrete ViewDataBinding
 * instances. A static table, filled once when the class loads, maps each R.layout id to a dense
 * internal id from 1 to 77. getDataBinder looks the id up, requires the root view to carry a tag,
 * and passes control to one of two factory methods split at 50 internal ids. Each factory compares
 * the tag against the expected "layout/<name>_0" string before constructing that layout's binding
 * class. getLayoutId runs the same tag format backwards through reflection on R.layout,
 * convertBrIdToString searches BR fields by value, and collectDependencies hands over the mappers
 * of the other modules.
 */
package com.selrevan.ycjy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding2.CategoryItemBinding;
import app.binding2.ProjectCardBinding;
import app.binding2.RadioItemBinding;
import app.binding2.PagerActivityBinding;
import app.binding2.CircleFlowBinding;
import app.binding2.CommentDetailBinding;
import app.binding2.CategoryItemBinding2;
import app.binding2.ProjectCardBinding2;
import app.binding2.UserCardBinding;
import app.binding2.PostFormBinding;
import app.binding2.UserCardBinding2;
import app.binding2.SwitchPairBinding;
import app.binding2.TextRowBinding;
import app.binding2.ProjectCardBinding3;
import app.binding2.UserPanelBinding;
import app.binding2.ListBinding3;
import app.binding2.UserPerfectBindingImpl;
import app.binding2.ClassSectionBindingImpl;
import app.binding2.ProjectBindingImpl;
import app.binding2.MediaItemBindingImpl;
import app.binding2.MainTabsBindingImpl;
import app.binding2.TagsBindingImpl;
import app.binding2.CommentInputBinding;
import app.binding2.ClassSectionItemBinding;
import app.binding2.UserProfileBinding;
import app.binding2.FilterTabsBinding;
import app.binding2.NotificationBarBinding;
import app.binding2.CommentItemBinding;
import app.binding2.ArticleDetailBinding;
import app.binding2.CourseCardBinding;
import app.binding2.OptionRadioBinding;
import app.binding2.UserContainerBinding;
import app.binding2.ArticleCommentBinding;
import app.binding2.EmptyListBinding;
import app.binding2.AuditStatusBinding;
import app.binding2.EnterpriseCardBinding;
import app.binding2.TextItemBinding;
import app.binding2.CoverItemBinding;
import app.binding2.PlayerScreenBinding;
import app.binding2.TabBarBinding;
import app.binding2.CommentBinding;
import app.binding2.EnterpriseOperatorBinding;
import app.binding2.TagItemBinding;
import app.binding2.TextPairBinding;
import app.binding2.ProductDetailBinding;
import app.binding2.CategoryListBinding;
import app.binding2.CommentBinding2;
import app.binding2.TextItemBinding2;
import app.binding2.TagItemBinding2;
import app.binding2.IconItemBinding;
import app.binding2.ItemUserBinding;
import app.binding2.ListPageBinding;
import app.binding2.CommentBinding3;
import app.binding2.CardItemBinding;
import app.binding2.TagItemBinding3;
import app.binding2.ImagePairBinding;
import app.binding2.SearchResultBinding;
import app.binding2.MeBinding2;
import app.binding2.CommentListBinding;
import app.binding2.ProductCardBinding;
import app.binding2.TagItemBinding4;
import app.binding2.UserInfoBinding;
import app.binding2.CommentSheetBinding;
import app.binding2.FilterDialogBinding;
import app.binding2.CommentBinding4;
import app.binding2.ProductCardBinding2;
import app.binding2.TextItemBinding3;
import app.binding2.UserInfoDetailBinding;
import app.binding2.CommentActionBinding;
import app.binding2.CourseDetailBindingImpl;
import app.binding2.ArticleItemBindingImpl;
import app.binding2.ProjectItemBindingImpl;
import app.binding2.TagItemBinding6;
import app.binding2.ShareItemBinding;
import app.binding2.CommentBinding6;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R.layout resource id to this class's internal id. SparseIntArray.get returns 0 for a
   * key it lacks, so internal ids start at 1 and every lookup treats 0 as "not one of ours". The
   * initial capacity of 77 equals the number of puts in the static block, so filling the table
   * does not need to grow its arrays. The field is static, so every instance of the mapper shares
   * the one table.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(77);

  static {
    // The number given to each layout must equal the case label that builds its binding in
    // createBindingFirstGroup or createBindingSecondGroup, and it must fall in the range the group
    // split in getDataBinder expects. Adding a layout means adding a put here with the next free
    // id and a matching case, and keeping the capacity above in step with the entry count.
    layoutIds.put(R.layout.activity_about, 1);
    layoutIds.put(R.layout.activity_account_bind, 2);
    layoutIds.put(R.layout.activity_account_cancellation, 3);
    layoutIds.put(R.layout.activity_add_enterprise, 4);
    layoutIds.put(R.layout.activity_article_detail, 5);
    layoutIds.put(R.layout.activity_audit_status, 6);
    layoutIds.put(R.layout.activity_author, 7);
    layoutIds.put(R.layout.activity_category_product, 8);
    layoutIds.put(R.layout.activity_category_project, 9);
    layoutIds.put(R.layout.activity_category_trade, 10);
    layoutIds.put(R.layout.activity_change_password, 11);
    layoutIds.put(R.layout.activity_course_detail, 12);
    layoutIds.put(R.layout.activity_fragment, 13);
    layoutIds.put(R.layout.activity_guide, 14);
    layoutIds.put(R.layout.activity_id_card, 15);
    layoutIds.put(R.layout.activity_list, 16);
    layoutIds.put(R.layout.activity_main, 17);
    layoutIds.put(R.layout.activity_message_notification, 18);
    layoutIds.put(R.layout.activity_msg_detail, 19);
    layoutIds.put(R.layout.activity_play_course, 20);
    layoutIds.put(R.layout.activity_product_detail, 21);
    layoutIds.put(R.layout.activity_project_detail, 22);
    layoutIds.put(R.layout.activity_query, 23);
    layoutIds.put(R.layout.activity_role_list, 24);
    layoutIds.put(R.layout.activity_setting, 25);
    layoutIds.put(R.layout.activity_share, 26);
    layoutIds.put(R.layout.activity_user_focus_list_articles, 27);
    layoutIds.put(R.layout.activity_user_info_detail, 28);
    layoutIds.put(R.layout.activity_user_perfect, 29);
    layoutIds.put(R.layout.activity_user_tags, 30);
    layoutIds.put(R.layout.comment_title, 31);
    layoutIds.put(R.layout.fragment_articles, 32);
    layoutIds.put(R.layout.fragment_category, 33);
    layoutIds.put(R.layout.fragment_course, 34);
    layoutIds.put(R.layout.fragment_home, 35);
    layoutIds.put(R.layout.fragment_me, 36);
    layoutIds.put(R.layout.fragment_msg, 37);
    layoutIds.put(R.layout.item_article, 38);
    layoutIds.put(R.layout.item_category_product, 39);
    layoutIds.put(R.layout.item_category_project, 40);
    layoutIds.put(R.layout.item_category_trade, 41);
    layoutIds.put(R.layout.item_category_trade_type, 42);
    layoutIds.put(R.layout.item_class, 43);
    layoutIds.put(R.layout.item_class1, 44);
    layoutIds.put(R.layout.item_course, 45);
    layoutIds.put(R.layout.item_enterprise, 46);
    layoutIds.put(R.layout.item_enterprise_operator, 47);
    layoutIds.put(R.layout.item_grid_title, 48);
    layoutIds.put(R.layout.item_msg, 49);
    layoutIds.put(R.layout.item_product, 50);
    layoutIds.put(R.layout.item_product_1, 51);
    layoutIds.put(R.layout.item_project, 52);
    layoutIds.put(R.layout.item_project_1, 53);
    layoutIds.put(R.layout.item_project_2, 54);
    layoutIds.put(R.layout.item_project_3, 55);
    layoutIds.put(R.layout.item_project_4, 56);
    layoutIds.put(R.layout.item_project_user, 57);
    layoutIds.put(R.layout.item_role, 58);
    layoutIds.put(R.layout.item_tag, 59);
    layoutIds.put(R.layout.item_tag1, 60);
    layoutIds.put(R.layout.item_tag_act_add, 61);
    layoutIds.put(R.layout.item_tag_act_check, 62);
    layoutIds.put(R.layout.item_tag_act_del, 63);
    layoutIds.put(R.layout.item_tag_act_fixed, 64);
    layoutIds.put(R.layout.item_text, 65);
    layoutIds.put(R.layout.item_type, 66);
    layoutIds.put(R.layout.item_user, 67);
    layoutIds.put(R.layout.item_user_by_my_focus, 68);
    layoutIds.put(R.layout.item_user_focus, 69);
    layoutIds.put(R.layout.item_user_focus_list, 70);
    layoutIds.put(R.layout.item_user_focus_more, 71);
    layoutIds.put(R.layout.item_user_header, 72);
    layoutIds.put(R.layout.item_user_info_detail, 73);
    layoutIds.put(R.layout.layout_empty_tip, 74);
    layoutIds.put(R.layout.layout_guide, 75);
    layoutIds.put(R.layout.layout_user_info_detail, 76);
    layoutIds.put(R.layout.layout_user_info_detail_enterprise, 77);
  }

  /**
   * Lists the mappers of the other modules whose layouts can also be bound, so the data binding
   * runtime can consult them for ids this table does not know. A fresh list is built on each call.
   * Its capacity of 4 matches the four adds, and the order of the adds is the order the mappers
   * are returned in.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The mapper from the androidx data binding base adapters library is added first, ahead of the
    // three mappers from the project's own modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selrevan.base.DataBinderMapperImpl());
    result.add(new com.selrevan.image.DataBinderMapperImpl());
    result.add(new com.selrevan.mylibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The layout id is first turned into an internal id.
   * An unknown layout gives 0, and the method then returns null, leaving the caller free to ask
   * another mapper. For a known layout the view's tag is required, because the factory methods
   * choose and check the binding by that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive values belong to this mapper, since the table answers 0 for any layout id it
    // was never given.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on a known layout is reported with a RuntimeException rather than a null
      // result. That keeps a missing tag from being mistaken for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: internal id 1 gives (1 - 1) / 50 = 0 and id 50 gives 49 / 50 = 0, so
        // both go to the first group. Id 51 gives 50 / 50 = 1 and the largest id, 77, gives 76 /
        // 50 = 1, so ids 51 to 77 reach the second group. Subtracting 1 first is what keeps id 50
        // in the first group.
        case 0: {
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id the table lacks, or for a group index with no case. With ids from 1
    // to 77 the index is only ever 0 or 1.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several root views. Null or empty input gives null. For a
   * known layout only the first view's tag is checked, and a null tag throws. No binding is
   * constructed here, so apart from that exception the result is null for every layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unknown layout skips the tag check entirely and goes straight to the null return.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the tag with the literal
   * "layout/<name>_0" for its layout. On a match it constructs the binding over the given
   * component and view; any other tag throws IllegalArgumentException naming the layout and the
   * tag received. Calling equals on the literal means a tag of another type, such as an Integer,
   * does not throw ClassCastException; it simply fails the match and leads to that exception.
   */
  public final ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      case 1: {
        // Example: a view inflated from activity_about must carry the tag
        // "layout/activity_about_0". Any other value, including the same name with a different
        // suffix, is rejected below.
        if ("layout/activity_about_0".equals(tag)) {
          return new CommentDetailBinding(component, view);
        }
        // The message includes the received tag, so a view whose tag names another layout shows
        // which tag it actually had.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_account_bind_0".equals(tag)) {
          return new SwitchPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_bind is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_account_cancellation_0".equals(tag)) {
          // Written with its full package name because this class is not among the imports at the
          // top of the file.
          return new app.binding2.CommentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_cancellation is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_add_enterprise_0".equals(tag)) {
          return new CommentInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_enterprise is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ArticleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_audit_status_0".equals(tag)) {
          return new AuditStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audit_status is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_author_0".equals(tag)) {
          return new CommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_category_product_0".equals(tag)) {
          return new CommentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_product is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_category_project_0".equals(tag)) {
          return new CommentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_project is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_category_trade_0".equals(tag)) {
          return new CommentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_trade is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new CommentBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new CourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_fragment_0".equals(tag)) {
          return new CommentBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new PagerActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_id_card_0".equals(tag)) {
          return new PostFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_card is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_list_0".equals(tag)) {
          return new ListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_message_notification_0".equals(tag)) {
          return new NotificationBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_notification is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_msg_detail_0".equals(tag)) {
          return new ArticleCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_play_course_0".equals(tag)) {
          return new PlayerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_course is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_project_detail_0".equals(tag)) {
          return new ItemUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_detail is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_query_0".equals(tag)) {
          return new SearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_role_list_0".equals(tag)) {
          return new CommentSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_role_list is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new CommentActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ShareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_user_focus_list_articles_0".equals(tag)) {
          return new CircleFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_focus_list_articles is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_user_info_detail_0".equals(tag)) {
          return new UserCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_detail is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_user_perfect_0".equals(tag)) {
          return new UserPerfectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_perfect is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_user_tags_0".equals(tag)) {
          return new TagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_tags is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/comment_title_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_title is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_articles_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_articles is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new TabBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_course_0".equals(tag)) {
          return new CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new ListPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new MeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_msg_0".equals(tag)) {
          return new FilterDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/item_article_0".equals(tag)) {
          return new ArticleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/item_category_product_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_product is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/item_category_project_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_project is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/item_category_trade_0".equals(tag)) {
          return new TextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_trade is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/item_category_trade_type_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_trade_type is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/item_class_0".equals(tag)) {
          return new ClassSectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/item_class1_0".equals(tag)) {
          return new ClassSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class1 is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/item_course_0".equals(tag)) {
          return new CourseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/item_enterprise_0".equals(tag)) {
          return new EnterpriseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enterprise is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/item_enterprise_operator_0".equals(tag)) {
          return new EnterpriseOperatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enterprise_operator is invalid. Received: " + tag);
      }
      // Case 42 builds this same TextItemBinding2 class for item_category_trade_type, so a change
      // to that class affects both layouts; each case still requires its own tag.
      case 48: {
        if ("layout/item_grid_title_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_title is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_msg_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
      }
      // Internal id 50 is the last id this method handles. Since (51 - 1) / 50 = 1, getDataBinder
      // never sends 51 or above here.
      case 50: {
        if ("layout/item_product_0".equals(tag)) {
          return new ProductCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 1 to 50, which getDataBinder does not pass in. A
    // direct caller with such an id gets null rather than an exception.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 77 by the same rule as the first group. The tag must
   * equal "layout/<name>_0" for that layout, a different tag throws IllegalArgumentException with
   * the received value, and an id with no case returns null.
   */
  public final ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      case 51: {
        // Example: item_product_1 carries the id 51 from the static table and its tag must be
        // "layout/item_product_1_0". The layout's own "_1" stays part of the name; only the
        // trailing "_0" is the suffix.
        if ("layout/item_product_1_0".equals(tag)) {
          return new ProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_1 is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/item_project_0".equals(tag)) {
          return new ProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/item_project_1_0".equals(tag)) {
          return new ProjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_1 is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/item_project_2_0".equals(tag)) {
          return new ProjectCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_2 is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/item_project_3_0".equals(tag)) {
          return new ProjectCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_3 is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_project_4_0".equals(tag)) {
          return new ProjectCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_4 is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_project_user_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_user is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_role_0".equals(tag)) {
          return new OptionRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_role is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_tag_0".equals(tag)) {
          return new TextItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_tag1_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag1 is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/item_tag_act_add_0".equals(tag)) {
          return new TagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_act_add is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_tag_act_check_0".equals(tag)) {
          return new TagItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_act_check is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_tag_act_del_0".equals(tag)) {
          return new TagItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_act_del is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_tag_act_fixed_0".equals(tag)) {
          return new TagItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_act_fixed is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_text_0".equals(tag)) {
          return new TagItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_type_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_user_0".equals(tag)) {
          return new UserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_user_by_my_focus_0".equals(tag)) {
          return new UserPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_by_my_focus is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_user_focus_0".equals(tag)) {
          return new MediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_focus is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_user_focus_list_0".equals(tag)) {
          return new FilterTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_focus_list is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_user_focus_more_0".equals(tag)) {
          return new UserContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_focus_more is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_user_header_0".equals(tag)) {
          return new CoverItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_header is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_user_info_detail_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info_detail is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/layout_empty_tip_0".equals(tag)) {
          return new IconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_tip is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/layout_guide_0".equals(tag)) {
          return new ImagePairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/layout_user_info_detail_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_info_detail is invalid. Received: " + tag);
      }
      // Case 77 is the highest id put in the table. An id added after it would still land in this
      // method, since (78 - 1) / 50 = 1, and would keep doing so until ids pass 100, where (101 -
      // 1) / 50 = 2 has no case in getDataBinder.
      case 77: {
        if ("layout/layout_user_info_detail_enterprise_0".equals(tag)) {
          return new UserInfoDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_info_detail_enterprise is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this method.
    return null;
  }

  /**
   * Turns a tag of the form "layout/<name>_0" back into its R.layout id. The name is looked up as
   * a public static field of R.layout by reflection, and the id is returned only if this class's
   * table knows it. A null tag, a tag in another form, a name with no such field, or a layout
   * outside the table each give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Worked example: "layout/item_tag1_0" has length 18. substring(7, 16) drops the 7
      // characters of "layout/" and the final "_0", leaving "item_tag1", whose static field is
      // then read with getInt(null).
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists in R.layout but has no entry in the table still yields 0, so only the
      // 77 layouts this mapper can build are reported.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Finds the name of the BR constant whose value equals localId by scanning BR's public fields in
   * the order reflection returns them. The first match wins, and no match gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads each field as a static value, so no BR instance is needed.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // A field that cannot be read ends the whole search with null instead of moving on to the
        // remaining fields.
        return null;
      }
    }
    return null;
  }
}
