/*
 * Lays out a menu's visible items in an action bar row: it decides which items become buttons,
 * builds or reuses their views, and manages an overflow button plus popups for the overflow list
 * and for submenus. initForMenu must run first, because it stores the menu and derives the width
 * budget and the item cap from the screen configuration. computeItemLayout spends that budget and
 * calls setShownInMenu on each visible item. updateMenuView then makes the children of menuView
 * match the items whose 0x20 flag is set, and adds or removes the overflow button. Popups are
 * closed through dismissPopups and onCloseMenu, and SavedState carries the open submenu id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;

import com.garmerex.arc.hzd.R;

import java.util.ArrayList;

public final class ActionMenuPresenter 
implements MenuPresenter {
   public final Context context;
   /**
    * View that hosts the item views; other methods cast it to ViewGroup, View and ActionMenuView,
    * so it must be all three.
    */
   public ResultCallback4 menuView;
   /**
    * Pending overflow open posted to menuView; while it is non-null, showOverflowMenu posts
    * nothing more and dismissPopups can cancel it.
    */
   public PostedOpenRunnable postedOpenRunnable;
   /**
    * Context given to initForMenu, used to build the popups.
    */
   public Context systemContext;
   public final LayoutInflater inflater;
   
   public final FlagHolder flagHolder;
   public Connection menu;
   public OverflowMenuButton overflowButton;
   public ActionMenuPopupCallback popupCallback;
   public Drawable overflowIcon;
   public Shutdownable callback;
   /**
    * Overflow list popup; isOverflowMenuShowing and dismissPopups read it.
    */
   public SubmenuPopup overflowPopup;
   /**
    * Popup of the submenu most recently opened by showSubMenu.
    */
   public SubmenuPopup mActionButtonPopup;
   
   public final int itemLayoutRes;
   /**
    * Per group id, whether the group holds action buttons; computeItemLayout clears and refills it
    * on every pass.
    */
   public final SparseBooleanArray actionButtonGroups;
   
   public final int menuLayoutRes;
   public int id;
   /**
    * Width budget left after the overflow button is reserved; computeItemLayout spends a local
    * copy, so the stored value stays the same between passes.
    */
   public int remainingWidth;
   /**
    * Half the display width in pixels, e.g. 540 on a 1080 px wide display.
    */
   public int actionItemWidthLimit;
   public int maxActionItems;
   /**
    * Item id of the parent of the last submenu shown; this is the only value onSaveInstanceState
    * keeps.
    */
   public int openSubMenuId;
   /**
    * Unless reserveOverflowSet is true, initForMenu turns this on.
    */
   public boolean reserveOverflow;
   public boolean reserveOverflowSet;
   /**
    * Marks overflowIcon as pending; it is applied once, when initForMenu creates the overflow
    * button.
    */
   public boolean overflowIconSet;
   public boolean strictWidthLimit;
   
   
   public ActionMenuPresenter(final Context context) {
	  this.context = context;
	  this.inflater = LayoutInflater.from(this.context);
	  this.menuLayoutRes = R.layout.abc_action_menu_layout;
	  this.itemLayoutRes = R.layout.abc_action_menu_item_layout;
	  this.actionButtonGroups = new SparseBooleanArray();
	  this.flagHolder = new FlagHolder(2, this);
   }
   
   @Override
   public final void initForMenu(final Context context, final Connection menu) {
	  this.systemContext = context;
	  LayoutInflater.from(this.systemContext);
	  this.menu = menu;
	  final Resources resources = context.getResources();
	  // An explicitly set reserveOverflow is left alone; otherwise the overflow is reserved by
	  // default.
	  if (!this.reserveOverflowSet) {
		 this.reserveOverflow = true;
	  }
	  this.actionItemWidthLimit = context.getResources().getDisplayMetrics().widthPixels / 2;
	  final Configuration configuration = context.getResources().getConfiguration();
	  final int screenWidthDp = configuration.screenWidthDp;
	  final int screenHeightDp = configuration.screenHeightDp;
	  int maxActionItems;
	  // Large screens get a cap of 5. For example, at 411 x 800 dp with a smallest width of 411,
	  // the outer test holds; 411 is below 500, so the inner test fails and the cap falls through
	  // to 3 because 411 >= 360; a 320 dp screen gets 2.
	  if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600 && (screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960)) {
		 if (screenWidthDp >= 500 || (screenWidthDp > 640 && screenHeightDp > 480) || (screenWidthDp > 480 && screenHeightDp > 640)) {
			maxActionItems = 4;
		 }
		 else if (screenWidthDp >= 360) {
			maxActionItems = 3;
		 }
		 else {
			maxActionItems = 2;
		 }
	  }
	  else {
		 maxActionItems = 5;
	  }
	  this.maxActionItems = maxActionItems;
	  int remainingWidth = this.actionItemWidthLimit;
	  if (this.reserveOverflow) {
		 if (this.overflowButton == null) {
			this.overflowButton = new OverflowMenuButton(this, this.context);
			if (this.overflowIconSet) {
			   this.overflowButton.setImageDrawable(this.overflowIcon);
			   // The pending icon is consumed here so that it is not applied again.
			   this.overflowIcon = null;
			   this.overflowIconSet = false;
			}
			// Mode 0 is MeasureSpec.UNSPECIFIED, so the button measures at its natural size.
			final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, (int)0);
			this.overflowButton.measure(measureSpec, measureSpec);
		 }
		 // The overflow button's width comes out of the budget: a 48 px button turns 540 into 492.
		 remainingWidth -= this.overflowButton.getMeasuredWidth();
	  }
	  else {
		 // With no reserved overflow, the button is dropped so that a later call builds it fresh.
		 this.overflowButton = null;
	  }
	  this.remainingWidth = remainingWidth;
	  final float density = resources.getDisplayMetrics().density;
   }
   
   @Override
   public final void updateMenuView(final boolean b) {
	  // Children are matched to action items by position n; an existing child is passed to
	  // getItemView so that it can be reused.
	  final ViewGroup viewGroup = (ViewGroup)this.menuView;
	  if (viewGroup != null) {
		 int n;
		 final Connection menu = this.menu;
		 if (menu != null) {
			menu.refresh();
			final ArrayList visibleItems = this.menu.getVisibleItems();
			final int size = visibleItems.size();
			n = 0;
			for (int i = 0; i < size; ++i) {
			   final MenuItemImpl itemImpl = (MenuItemImpl)visibleItems.get(i);
			   // Only items currently shown as action buttons get a child view.
			   if ((itemImpl.flags & 0x20) == 0x20) {
				  final View child = viewGroup.getChildAt(n);
				  MenuItemImpl itemData;
				  if (child instanceof Item) {
					 itemData = ((Item)child).getItemData();
				  }
				  else {
					 itemData = null;
				  }
				  final View itemView = this.getItemView(itemImpl, child, viewGroup);
				  // A reused view that now shows a different item loses its pressed state, so the
				  // old item's highlight does not carry over.
				  if (itemImpl != itemData) {
					 itemView.setPressed(false);
					 itemView.jumpDrawablesToCurrentState();
				  }
				  if (itemView != child) {
					 // A view can have only one parent, so it is detached from any old parent
					 // before it is inserted at n.
					 final ViewGroup viewGroup2 = (ViewGroup)itemView.getParent();
					 if (viewGroup2 != null) {
						viewGroup2.removeView(itemView);
					 }
					 ((ViewGroup)this.menuView).addView(itemView, n);
				  }
				  ++n;
			   }
			}
		 }
		 else {
			n = 0;
		 }
		 // Any child past the action items is removed, except the overflow button, which is
		 // re-handled below.
		 while (n < viewGroup.getChildCount()) {
			if (viewGroup.getChildAt(n) == this.overflowButton) {
			   ++n;
			}
			else {
			   viewGroup.removeViewAt(n);
			}
		 }
	  }
	  ((View)this.menuView).requestLayout();
	  final Connection menu2 = this.menu;
	  if (menu2 != null) {
		 menu2.refresh();
		 final ArrayList actionItems = menu2.actionItems;
		 for (int size2 = actionItems.size(), j = 0; j < size2; ++j) {
			final MenuItemExtra extra = ((MenuItemImpl)actionItems.get(j)).extra;
		 }
	  }
	  final Connection menu3 = this.menu;
	  Object nonActionItems;
	  if (menu3 != null) {
		 menu3.refresh();
		 nonActionItems = menu3.nonActionItems;
	  }
	  else {
		 nonActionItems = null;
	  }
	  final boolean reserveOverflow = this.reserveOverflow;
	  boolean hidden = false;
	  boolean b2 = false;
	  // Here hidden means the overflow button is needed: with one non-action item, only if that
	  // item is not hidden; with two or more, always; with none, never.
	  if (reserveOverflow && nonActionItems != null) {
		 final int size3 = ((ArrayList)nonActionItems).size();
		 if (size3 == 1) {
			hidden = !((MenuItemImpl)((ArrayList<MenuItemImpl>)nonActionItems).get(0)).hidden;
		 }
		 else {
			if (size3 > 0) {
			   b2 = true;
			}
			hidden = b2;
		 }
	  }
	  if (hidden) {
		 if (this.overflowButton == null) {
			this.overflowButton = new OverflowMenuButton(this, this.context);
		 }
		 final ViewGroup viewGroup3 = (ViewGroup)this.overflowButton.getParent();
		 // The button is re-parented only if it is not already in menuView, and its layout params
		 // get isOverflowButton set.
		 if (viewGroup3 != this.menuView) {
			if (viewGroup3 != null) {
			   viewGroup3.removeView(this.overflowButton);
			}
			final ActionMenuView menuView = (ActionMenuView)this.menuView;
			final OverflowMenuButton overflowButton = this.overflowButton;
			final ActionMenuLayoutParams j = menuView.generateDefaultLayoutParams();
			j.isOverflowButton = true;
			menuView.addView((View)overflowButton, (ViewGroup.LayoutParams)j);
		 }
	  }
	  else {
		 final View overflowButton2 = this.overflowButton;
		 if (overflowButton2 != null) {
			final ViewParent parent = overflowButton2.getParent();
			final ResultCallback4 menuView2 = this.menuView;
			// The button is removed only when menuView is its parent.
			if (parent == menuView2) {
			   ((ViewGroup)menuView2).removeView((View)this.overflowButton);
			}
		 }
	  }
	  ((ActionMenuView)this.menuView).setOverflowReserved(this.reserveOverflow);
   }
   
   /**
    * Uses the item's own action view unless it has none or requiresItemView is true; otherwise it
    * reuses view when it is an Item, or inflates itemLayoutRes unattached so that the caller can
    * add it. viewGroup must be an ActionMenuView.
    */
   public final View getItemView(final MenuItemImpl menuItemImpl, View view, final ViewGroup viewGroup) {
	  final View actionView = menuItemImpl.getActionView();
	  if (actionView == null || menuItemImpl.requiresItemView()) {
		 Item object;
		 if (view instanceof Item) {
			object = (Item)view;
		 }
		 else {
			object = (Item)this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
		 }
		 object.initialize(menuItemImpl);
		 final ActionMenuView menuView = (ActionMenuView)this.menuView;
		 ((ActionMenuItemView)object).setItemInvoker(menuView);
		 // A single popupCallback is created on first use and shared by every item view.
		 if (this.popupCallback == null) {
			this.popupCallback = new ActionMenuPopupCallback(this);
		 }
		 ((ActionMenuItemView)object).setPopupCallback(this.popupCallback);
		 view = (View)object;
	  }
	  else {
		 view = actionView;
	  }
	  int visibility;
	  if (menuItemImpl.hidden) {
		 // 8 is View.GONE and 0 is View.VISIBLE, so hidden items take no space.
		 visibility = 8;
	  }
	  else {
		 visibility = 0;
	  }
	  view.setVisibility(visibility);
	  final ActionMenuView actionMenuView = (ActionMenuView)viewGroup;
	  final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
	  // Layout params of any other type are converted so that ActionMenuView can lay the view out.
	  if (!(layoutParams instanceof ActionMenuLayoutParams)) {
		 view.setLayoutParams(actionMenuView.generateLayoutParams(layoutParams));
	  }
	  return view;
   }
   
   @Override
   public final void onCloseMenu(final Connection connection, final boolean b) {
	  this.dismissPopups();
	  final SubmenuPopup mActionButtonPopup = this.mActionButtonPopup;
	  if (mActionButtonPopup != null && mActionButtonPopup.isShowing()) {
		 mActionButtonPopup.popup.dismiss();
	  }
	  final Shutdownable cb = this.callback;
	  if (cb != null) {
		 cb.onCloseMenu(connection, b);
	  }
   }
   
   /**
    * Returns true when a pending open was cancelled or an overflow popup exists, whether or not it
    * is showing. Cancelling a posted open returns at once, so overflowPopup is not looked at in
    * that case.
    */
   public final boolean dismissPopups() {
	  final PostedOpenRunnable postedOpenRunnable = this.postedOpenRunnable;
	  if (postedOpenRunnable != null) {
		 final ResultCallback4 menuView = this.menuView;
		 if (menuView != null) {
			((View)menuView).removeCallbacks(postedOpenRunnable);
			this.postedOpenRunnable = null;
			return true;
		 }
	  }
	  final SubmenuPopup overflowPopup = this.overflowPopup;
	  if (overflowPopup != null) {
		 if (overflowPopup.isShowing()) {
			overflowPopup.popup.dismiss();
		 }
		 return true;
	  }
	  return false;
   }
   
   @Override
   public final boolean onItemSelected(final MenuItemImpl menuItemImpl) {
	  return false;
   }
   
   @Override
   public final void onRestoreInstanceState(final Parcelable parcelable) {
	  if (!(parcelable instanceof SavedState)) {
		 return;
	  }
	  final int openSubMenuId = ((SavedState)parcelable).openSubMenuId;
	  // Only positive ids reopen a submenu, and menu must already be set, since findItem is called
	  // on it.
	  if (openSubMenuId > 0) {
		 final MenuItem item = this.menu.findItem(openSubMenuId);
		 if (item != null) {
			this.showSubMenu((SubmenuBuilder)item.getSubMenu());
		 }
	  }
   }
   
   @Override
   public final boolean onHideItem(final MenuItemImpl menuItemImpl) {
	  return false;
   }
   
   @Override
   public final int getId() {
	  return this.id;
   }
   
   public final boolean isOverflowMenuShowing() {
	  final SubmenuPopup overflowPopup = this.overflowPopup;
	  return overflowPopup != null && overflowPopup.isShowing();
   }
   
   @Override
   public final boolean computeItemLayout() {
	  final Connection menu = this.menu;
	  int size;
	  ArrayList visibleItems;
	  if (menu != null) {
		 visibleItems = menu.getVisibleItems();
		 size = visibleItems.size();
	  }
	  else {
		 visibleItems = null;
		 size = 0;
	  }
	  int maxActionItems = this.maxActionItems;
	  int remainingWidth = this.remainingWidth;
	  final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, (int)0);
	  final ViewGroup viewGroup = (ViewGroup)this.menuView;
	  boolean hasOtherItems = false;
	  int requiredItems = 0;
	  int requestedItems = 0;
	  // Bit 0x2 marks items always shown as actions, bit 0x1 items shown if there is room.
	  for (int i = 0; i < size; ++i) {
		 final MenuItemImpl menuItemImpl = (MenuItemImpl)visibleItems.get(i);
		 final int showAsAction = menuItemImpl.showAsAction;
		 if ((showAsAction & 0x2) == 0x2) {
			++requiredItems;
		 }
		 else if ((showAsAction & 0x1) == 0x1) {
			++requestedItems;
		 }
		 else {
			hasOtherItems = true;
		 }
		 // With strictWidthLimit, one hidden visible item sets the cap to 0.
		 if (this.strictWidthLimit && menuItemImpl.hidden) {
			maxActionItems = 0;
		 }
	  }
	  // One slot goes to the overflow button. With a cap of 3, 1 required and 3 requested items, 4
	  // > 3, so the cap drops to 2 and remainingSlots becomes 1.
	  if (this.reserveOverflow && (hasOtherItems || requestedItems + requiredItems > maxActionItems)) {
		 --maxActionItems;
	  }
	  int remainingSlots = maxActionItems - requiredItems;
	  final SparseBooleanArray actionButtonGroups = this.actionButtonGroups;
	  actionButtonGroups.clear();
	  int firstCellWidth = 0;
	  for (int j = 0; j < size; ++j) {
		 final MenuItemImpl menuItemImpl2 = (MenuItemImpl)visibleItems.get(j);
		 final int showAsAction2 = menuItemImpl2.showAsAction;
		 final boolean b2 = (showAsAction2 & 0x2) == 0x2;
		 final int groupId = menuItemImpl2.groupId;
		 if (b2) {
			final View itemView = this.getItemView(menuItemImpl2, (View)null, viewGroup);
			itemView.measure(measureSpec, measureSpec);
			final int measuredWidth = itemView.getMeasuredWidth();
			remainingWidth -= measuredWidth;
			// The width of the first measured action is kept as slack for the fit test below.
			if (firstCellWidth == 0) {
			   firstCellWidth = measuredWidth;
			}
			if (groupId != 0) {
			   actionButtonGroups.put(groupId, true);
			}
			menuItemImpl2.setShownInMenu(true);
		 }
		 else if ((showAsAction2 & 0x1) == 0x1) {
			final boolean inGroup = actionButtonGroups.get(groupId);
			boolean isAction;
			// A requested item may join a group that already has buttons even with no slot left,
			// but never once the width budget is 0 or less.
			if (remainingSlots <= 0 && !inGroup || remainingWidth <= 0) {
			   isAction = false;
			}
			else {
			   isAction = true;
			}
			if (isAction) {
			   final View itemView2 = this.getItemView(menuItemImpl2, (View)null, viewGroup);
			   itemView2.measure(measureSpec, measureSpec);
			   final int measuredWidth2 = itemView2.getMeasuredWidth();
			   remainingWidth -= measuredWidth2;
			   if (firstCellWidth == 0) {
				  firstCellWidth = measuredWidth2;
			   }
			   // The item stays if the budget minus its width is still above minus firstCellWidth:
			   // with 30 left, a 60 px item and a first cell of 50, -30 + 50 = 20 > 0, so it is
			   // kept.
			   isAction &= remainingWidth + firstCellWidth > 0;
			}
			if (isAction && groupId != 0) {
			   actionButtonGroups.put(groupId, true);
			}
			else if (inGroup) {
			   // The group no longer fits: move its earlier items back into the overflow.
			   actionButtonGroups.put(groupId, false);
			   // Earlier items of the same group are marked not shown, and each one that had flag
			   // 0x20 set gives its slot back.
			   for (int k = 0; k < j; ++k) {
				  final MenuItemImpl menuItemImpl3 = (MenuItemImpl)visibleItems.get(k);
				  if (menuItemImpl3.groupId == groupId) {
					 if ((menuItemImpl3.flags & 0x20) == 0x20) {
						++remainingSlots;
					 }
					 menuItemImpl3.setShownInMenu(false);
				  }
			   }
			}
			if (isAction) {
			   --remainingSlots;
			}
			menuItemImpl2.setShownInMenu(isAction);
		 }
		 else {
			menuItemImpl2.setShownInMenu(false);
		 }
	  }
	  return true;
   }
   
   @Override
   public final boolean showSubMenu(final SubmenuBuilder subMenuBuilder) {
	  if (!subMenuBuilder.hasVisibleItems()) {
		 return false;
	  }
	  SubmenuBuilder submenuBuilder;
	  Connection parentMenu;
	  // Walks up the parent chain to the submenu whose parent is this.menu; this requires the
	  // chain to reach this.menu.
	  for (submenuBuilder = subMenuBuilder; (parentMenu = submenuBuilder.parentMenu) != this.menu; submenuBuilder = (SubmenuBuilder)parentMenu) {}
	  final MenuItemImpl parentItem = submenuBuilder.parentItem;
	  final ViewGroup viewGroup = (ViewGroup)this.menuView;
	  View anchor = null;
	  if (viewGroup != null) {
		 for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
			final View child = viewGroup.getChildAt(i);
			if (child instanceof Item && ((Item)child).getItemData() == parentItem) {
			   anchor = child;
			   break;
			}
		 }
	  }
	  if (anchor == null) {
		 return false;
	  }
	  this.openSubMenuId = subMenuBuilder.parentItem.itemId;
	  final int size = subMenuBuilder.items.size();
	  int n = 0;
	  boolean forceShowIcon;
	  // Icons are forced on for the popup as soon as any visible item has an icon.
	  while (true) {
		 forceShowIcon = false;
		 if (n >= size) {
			break;
		 }
		 final MenuItem item = subMenuBuilder.getItem(n);
		 if (item.isVisible() && item.getIcon() != null) {
			forceShowIcon = true;
			break;
		 }
		 ++n;
	  }
	  final SubmenuPopup mActionButtonPopup = new SubmenuPopup(this, this.systemContext, subMenuBuilder, anchor);
	  this.mActionButtonPopup = mActionButtonPopup;
	  mActionButtonPopup.forceShowIcon = forceShowIcon;
	  final MenuPopup popup = mActionButtonPopup.popup;
	  if (popup != null) {
		 popup.setForceShowIcon(forceShowIcon);
	  }
	  final PopupHelper helper = this.mActionButtonPopup;
	  if (!helper.isShowing()) {
		 if (helper.anchor == null) {
			throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
		 }
		 helper.show(0, 0, false, false);
	  }
	  final Shutdownable cb = this.callback;
	  if (cb != null) {
		 cb.onOpenSubMenu(subMenuBuilder);
	  }
	  return true;
   }
   
   @Override
   public final Parcelable onSaveInstanceState() {
	  final SavedState savedState = new SavedState();
	  savedState.openSubMenuId = this.openSubMenuId;
	  return savedState;
   }

   /**
    * Needs a reserved overflow, a set menu and menuView, no overflow showing and no open already
    * pending. It posts the open to menuView's message queue instead of showing it at once, so true
    * means the open is queued, not visible yet.
    */
   public final boolean showOverflowMenu() {
	  if (this.reserveOverflow && !this.isOverflowMenuShowing() && this.menu != null && this.menuView != null && this.postedOpenRunnable == null) {
		 this.menu.refresh();
		 // With no non-action items there is nothing to list, so nothing is posted.
		 if (!this.menu.nonActionItems.isEmpty()) {
			final PostedOpenRunnable postedOpenRunnable = new PostedOpenRunnable(this, new SubmenuPopup(this, this.systemContext, this.menu, this.overflowButton), 1, false);
			this.postedOpenRunnable = postedOpenRunnable;
			((View)this.menuView).post(postedOpenRunnable);
			return true;
		 }
	  }
	  return false;
   }

   // Not supported; always throws a NullPointerException.
   @Override
   public final void setCallback(final Shutdownable callback) {
	  throw null;
   }
}
