/*
 * Serves a caller-supplied list of fragments as pager pages, in list order. The page count is the
 * list size.
 */
package brilarex.zct.hsgd.wincrm.frame.message

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class RbMessageTabPagerAdapter(fragmentManager: FragmentManager, private val mFragments: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {

	override fun getCount(): Int {
		return mFragments.size
	}

	override fun getItem(position: Int): Fragment {
		// A position outside the list throws IndexOutOfBoundsException.
		return mFragments[position]
	}

	override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
		super.destroyItem(container, position, `object`)
	}
}
