package pages;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selrabex.jimbo2023.app.dto.OperatorModel;

import java.util.List;

/**
 * Names the server picker's tabs (kind 26): tab i shows the name of operator i.
 */
public final class TabPageFactory implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final List operators;

    public TabPageFactory(int kind, List operators) {
        this.kind = kind;
        this.operators = operators;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position i must exist in operators, which must be the list the pager shows, or tab names
        // and pages diverge.
        tab.setText(((OperatorModel) operators.get(position)).getName());
    }
}
