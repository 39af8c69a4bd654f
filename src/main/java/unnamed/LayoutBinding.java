/*
 * Binds a small view layout into a single holder type, whose variant number decides how getRoot
 * casts the stored root. The static factories inflate or take a root view and look up its required
 * children. They throw a NullPointerException naming the first missing child, and each passes a
 * fixed variant. Which child ends up in firstView or secondView depends on which constructor
 * overload Java picks for the argument types.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.views.EOCFacilityCardView;
import com.google.android.material.card.MaterialCardView;

public final class LayoutBinding implements ViewRootHolder {
   public final int variant;
   /**
    * This is the root for most variants. Variant 5 stores a ScrollView here but returns firstView
    * as its root.
    */
   public final ViewGroup rootGroup;
   public final Object secondView;
   public final Object firstView;

   public LayoutBinding(ViewGroup rootGroup, View secondView, TextView firstView, int variant) {
      this.variant = variant;
      this.rootGroup = rootGroup;
      this.secondView = secondView;
      this.firstView = firstView;
   }

   public static LayoutBinding bind(View view) {
      // missingId always names the view looked up next, so the throw below reports the one that
      // was absent.
      int missingId = R.id.subtitle;
      TextView subtitle = (TextView)ViewFinder.findViewByIdRecursive(R.id.subtitle, view);
      if (subtitle != null) {
         missingId = R.id.text_container;
         // The text container is required but is not kept in the binding.
         if ((ScrollView)ViewFinder.findViewByIdRecursive(R.id.text_container, view) != null) {
            missingId = R.id.title;
            TextView title = (TextView)ViewFinder.findViewByIdRecursive(R.id.title, view);
            if (title != null) {
               // The Object casts select the (ViewGroup, Object, Object, int) constructor, so the
               // subtitle becomes firstView and the title becomes secondView.
               return new LayoutBinding((MaterialCardView)view, (Object)subtitle, (Object)title, 10);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static LayoutBinding bindToolbar(View view) {
      int missingId = R.id.change_language;
      ImageView changeLanguage = (ImageView)ViewFinder.findViewByIdRecursive(R.id.change_language, view);
      if (changeLanguage != null) {
         missingId = R.id.page_name;
         TextView pageName = (TextView)ViewFinder.findViewByIdRecursive(R.id.page_name, view);
         if (pageName != null) {
            // These argument types fit the (ViewGroup, View, TextView, int) constructor best, so
            // the icon becomes secondView and the page name becomes firstView.
            return new LayoutBinding((Toolbar)view, changeLanguage, pageName, 12);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // attachToRoot is false, so the view takes the parent's layout parameters but is not added
      // to the parent.
      View view = inflater.inflate(R.layout.view_article, parent, false);
      int missingId = R.id.loading_skeleton_view;
      LinearLayout loadingSkeleton = (LinearLayout)ViewFinder.findViewByIdRecursive(R.id.loading_skeleton_view, view);
      if (loadingSkeleton != null) {
         missingId = R.id.title;
         TextView title = (TextView)ViewFinder.findViewByIdRecursive(R.id.title, view);
         if (title != null) {
            // Same overload as in bindToolbar: the skeleton becomes secondView and the title
            // becomes firstView.
            return new LayoutBinding((MaterialCardView)view, loadingSkeleton, title, 9);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static LayoutBinding inflateAndAttach(LayoutInflater inflater, FrameLayout parent) {
      View view = inflater.inflate(R.layout.view_shelter, parent, false);
      // The view is added to the parent before its children are checked, so it stays attached even
      // when a required child is missing and this method throws.
      parent.addView(view);
      int missingId = R.id.accessibility_views_container;
      FrameLayout accessibilityContainer = (FrameLayout)ViewFinder.findViewByIdRecursive(R.id.accessibility_views_container, view);
      if (accessibilityContainer != null) {
         missingId = R.id.house;
         ImageView house = (ImageView)ViewFinder.findViewByIdRecursive(R.id.house, view);
         if (house != null) {
            // An ImageView is not a TextView, so this call goes to the (ViewGroup, Object, Object,
            // int) constructor. The container becomes firstView and the house image becomes
            // secondView.
            return new LayoutBinding((FrameLayout)view, accessibilityContainer, house, 11);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      // Each variant casts to the root type its layout uses, and a root of any other type fails
      // with a ClassCastException. Variant 13 and every unlisted value return the root as a
      // MaterialCardView.
      switch(this.variant) {
      case 0:
         return (ScrollView)this.rootGroup;
      case 1:
         return (LinearLayout)this.rootGroup;
      case 2:
         return (LinearLayout)this.rootGroup;
      case 3:
         return (NestedScrollView)this.rootGroup;
      case 4:
         return (ConstraintLayout)this.rootGroup;
      case 5:
         return (FrameLayout)this.firstView;
      case 6:
         return (ConstraintLayout)this.rootGroup;
      case 7:
         return (SwipeRefreshLayout)this.rootGroup;
      case 8:
         return (LinearLayout)this.rootGroup;
      case 9:
         return (MaterialCardView)this.rootGroup;
      case 10:
         return (MaterialCardView)this.rootGroup;
      case 11:
         return (FrameLayout)this.rootGroup;
      case 12:
         return (Toolbar)this.rootGroup;
      case 13:
         return (MaterialCardView)this.rootGroup;
      default:
         return (MaterialCardView)this.rootGroup;
      }
   }

   public LayoutBinding(ViewGroup rootGroup, Object firstView, Object secondView, int variant) {
      this.variant = variant;
      this.rootGroup = rootGroup;
      this.firstView = firstView;
      this.secondView = secondView;
   }

   /**
    * Always variant 5. Here getRoot returns the FrameLayout firstView rather than the ScrollView
    * rootGroup, and the ConstraintLayout argument is not stored.
    */
   public LayoutBinding(FrameLayout firstView, EOCFacilityCardView secondView, ScrollView rootGroup, ConstraintLayout layout) {
      this.variant = 5;
      this.firstView = firstView;
      this.secondView = secondView;
      this.rootGroup = rootGroup;
   }
}
