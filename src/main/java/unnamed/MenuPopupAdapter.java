/*
 * Adapts a menu's items to a popup list while leaving out the menu's expanded item.
 * updateSelectedIndex finds that item's position in the full item list, and getCount and getItem
 * skip over that position. includeHidden picks the source: the full list, refreshed first, or the
 * menu's non-hidden items. The skipped position is worked out again in the constructor and in
 * every notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuPopupAdapter extends BaseAdapter {
    public final Connection menu;
    /**
     * -1 means nothing is skipped; otherwise it is the expanded item's index in menu.items.
     */
    public int selectedIndex;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;
    public final boolean includeHidden;
    public boolean showIcon;

    public MenuPopupAdapter(Connection menu, LayoutInflater inflater, boolean includeHidden, int itemLayoutRes) {
        this.selectedIndex = -1;
        this.includeHidden = includeHidden;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateSelectedIndex();
    }

    public final void updateSelectedIndex() {
        MenuEntry curItem = this.menu.expandedItem;
        if (curItem != null) {
            // The list is refreshed before the search so that the index matches the current items.
            this.menu.refreshItems();
            ArrayList items = this.menu.items;
            int count = items.size();
            int i = 0;
            while (i < count) {
                MenuEntry menuEntry = (MenuEntry) items.get(i);
                // Items are matched by reference, not by equals.
                if (menuEntry == curItem) {
                    this.selectedIndex = i;
                    return;
                } else {
                    i++;
                }
            }
        }
        // Reached when there is no expanded item or it is not in the list.
        this.selectedIndex = -1;
    }

    @Override
    public final MenuEntry getItem(int position) {
        ArrayList items;
        if (this.includeHidden) {
            this.menu.refreshItems();
            items = this.menu.items;
        } else {
            items = this.menu.getNonHiddenItems();
        }
        // Positions at or after the skipped index move up by one. With selectedIndex 2, positions
        // 0 and 1 map to 0 and 1, and position 2 maps to 3.
        return (MenuEntry) items.get((this.selectedIndex < 0 || position < this.selectedIndex) ? position : position + 1);
    }

    @Override
    public final int getCount() {
        ArrayList items;
        if (this.includeHidden) {
            this.menu.refreshItems();
            items = this.menu.items;
        } else {
            items = this.menu.getNonHiddenItems();
        }
        // One row fewer when an item is skipped; for example, 5 items with one skipped give a
        // count of 4.
        return this.selectedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public final long getItemId(int position) {
        // The ID is just the position, so IDs shift whenever rows are added or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        boolean groupDividerEnabled = false;
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
        }
        View v = (View) convertView;
        int groupId = getItem(position).groupId;
        // The first row is compared with its own group, so it never gets a divider.
        int prevGroupId = position - 1 >= 0 ? getItem(position - 1).groupId : groupId;
        ListMenuItemView itemView = (ListMenuItemView) v;
        // A divider appears only at a change of group, and only if the menu enables group
        // dividers.
        if (this.menu.isGroupDividerEnabled() && groupId != prevGroupId) {
            groupDividerEnabled = true;
        }
        itemView.setGroupDividerEnabled(groupDividerEnabled);
        Item itemView2 = (Item) v;
        if (this.showIcon) {
            itemView.setForceShowIcon(true);
        }
        itemView2.bind(getItem(position));
        return v;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The skipped index is updated first, so the count and items the list reads after the
        // notification already reflect the current expanded item.
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
