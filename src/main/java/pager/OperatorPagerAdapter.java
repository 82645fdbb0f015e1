/*
 * Supplies pages to a ViewPager2 in the server picker. The page count follows the operators list,
 * and each page is built from its position alone; the page then reads its operator back through
 * the activity's adapter.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import java.util.List;

/**
 * The server picker's pages: one OperatorPage per operator in operators.
 */
public final class OperatorPagerAdapter extends FragmentStateAdapter {
    public List operators;

    public OperatorPagerAdapter(ServerActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        // operators must be set before the pager asks for a count, or this throws.
        return operators.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return OperatorPage.newInstance(position);
    }
}
