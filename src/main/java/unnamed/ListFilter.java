/*
 * A back-stack operation that pops entries from its owner FragmentManager2, selected by name or by
 * an index range. When no name is given, startIndex is negative and a primary navigation fragment
 * exists, it first tries to pop that fragment's child stack.
 */
package unnamed;

import java.util.ArrayList;

public final class ListFilter implements BackStackOperation
{
	public final FragmentManager2 owner;
	public final String key;
	public final int startIndex;
	public final int endIndex;
	
	public ListFilter(FragmentManager2 owner, String key, int startIndex, int endIndex)
	{
		this.owner = owner;
		this.key = key;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}
	
	@Override
	public final boolean generateOps(ArrayList arrayList, ArrayList arrayList2)
	{
		BaseFragment primaryNav = owner.primaryNavigationFragment;
		if(primaryNav != null && startIndex < 0 && key == null && primaryNav.getChildFragmentManager().popBackStackImmediate(-1, 0))
		{
			// The child manager has already popped an entry, so the owner's own back stack is left
			// untouched.
			return false;
		}
		else
		{
			return owner.popBackStackState(arrayList, arrayList2, key, startIndex, endIndex);
		}
	}
}
